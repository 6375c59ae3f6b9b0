/*
 * Serializable server entry holding its own copy of an IpInfo list plus country, city, latency and
 * selection flags. The constructors copy the given list only when it is non-empty. isSame compares
 * two entries by their IP strings in order and then by country and city, all trimmed and
 * case-insensitive. The getters format values for display.
 */
package de.blinkt.openvpn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerInfo implements Serializable {

    public List<IpInfo> ipInfoList = new ArrayList<>();
    /**
     * Defaults to 300, which getSpeedTips renders as "300ms".
     */
    public long speed = 300;
    public String country = "UK";          //国家
    public String city;           //城市
    public boolean isSelect = false;
    public boolean hasSpeed = false;
    public boolean isVip = false;

    public ServerInfo(List<IpInfo> ipInfoList) {
        // isEmpty is called on the argument, so a null list throws NullPointerException; an empty
        // list keeps the default empty list, country UK and a null city.
        if (ipInfoList.isEmpty()) {
            return;
        }
        this.ipInfoList.addAll(ipInfoList);
    }

    public String getCountry() {
        // Example: country "DE" and city "Berlin" give "DE Berlin".
        return country + " " + city;
    }

    public String getIpInfoList() {
        StringBuilder item = new StringBuilder("");
        for (IpInfo ipInfo : ipInfoList) {
            // Each IP is followed by a newline, the last one too.
            item.append(ipInfo.ip + "\n");
        }
        return item.toString();
    }

    public String getSpeedTips() {
        return speed + "ms";
    }


    public ServerInfo(String country, String city, List<IpInfo> ipInfoList) {
        this.city = city;
        this.country = country;
        if (!ipInfoList.isEmpty()) {
            this.ipInfoList.addAll(ipInfoList);
        }
    }

    public ServerInfo(String country, String city, boolean isSelect, List<IpInfo> ipInfoList) {
        this.city = city;
        this.country = country;
        this.isSelect = isSelect;
        if (!ipInfoList.isEmpty()) {
            this.ipInfoList.addAll(ipInfoList);
        }
    }

    public boolean isSame(ServerInfo serverInfo) {
        // Order matters: the same IPs in another order make the entries differ.
        if (serverInfo.ipInfoList.size() != this.ipInfoList.size()) {
            return false;
        }
        for (int i = 0; i < ipInfoList.size(); i++) {
            if (!ipInfoList.get(i).ip.trim().equalsIgnoreCase(serverInfo.ipInfoList.get(i).ip.trim())) {
                return false;
            }
        }
        // Both sides are trimmed and case is ignored, so " uk " matches "UK"; city must be
        // non-null on both entries for this to return.
        return this.country.trim().equalsIgnoreCase(serverInfo.country.trim()) && this.city.trim().equalsIgnoreCase(serverInfo.city.trim());

    }

    @Override
    public String toString() {
        // Only the first IP is printed, so the list must hold at least one entry.
        return "ServerInfo{" +
                "ipInfoList=" + ipInfoList.get(0).ip +
                ", speed=" + speed +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
