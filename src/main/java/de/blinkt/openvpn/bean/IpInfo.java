/*
 * Carries one server address for a VPN server's address list, as the remote line text in its only
 * public field.
 */
package de.blinkt.openvpn.bean;

import java.io.Serializable;

/**
 * One address of a server: an OpenVPN remote line such as "remote 1.2.3.4 1194".
 */
public class IpInfo implements Serializable {
    public String ip;
}
