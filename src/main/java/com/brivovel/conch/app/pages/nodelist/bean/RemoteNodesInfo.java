/*
 * Holds the server-list response: status code, message, success flag, timestamp and the
 * ServerInfoConfig in result. It is Serializable and is cached as Gson JSON by the worker.
 */
package com.brivovel.conch.app.pages.nodelist.bean;

import de.blinkt.openvpn.bean.ServerInfoConfig;

import java.io.Serializable;

public class RemoteNodesInfo implements Serializable {
    public int code;
    public String message = "";
    public boolean success;
    public long timestamp;
    public ServerInfoConfig result;

    @Override
    public String toString() {
        return "RemoteServersInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", timestamp=" + timestamp +
                ", serverInfoConfig=" + result +
                '}';
    }
}
