/*
 * Serializable holder for three ServerInfo lists; toString prints only the first entry of frequent
 * and of locations, so both must be non-null and non-empty.
 */
package de.blinkt.openvpn.bean;

import java.io.Serializable;
import java.util.List;

public class ServerInfoConfig implements Serializable {

    public List<ServerInfo> frequent;
    public List<ServerInfo> locations;
    public List<ServerInfo> vipList;

    @Override
    public String toString() {
        return "ServerInfoConfig{" +
                "Frequently=" + frequent.get(0).toString() +
                ", Locations=" + locations.get(0).toString() +
                '}';
    }
}
