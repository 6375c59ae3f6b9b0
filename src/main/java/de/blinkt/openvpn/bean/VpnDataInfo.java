/*
 * Serializable snapshot of VPN traffic totals and speeds; toString formats the byte totals and
 * per-second speeds through ByteFormatter.formatBytes with 2 as its second argument, one field per
 * line, while lastReceiveTime and duration print raw.
 */
package de.blinkt.openvpn.bean;

import app.main.base.util.ByteFormatter;

import java.io.Serializable;

public class VpnDataInfo implements Serializable {
    public long totalByteIn;
    public long totalByteOut;
    public long byteInSpeed;
    public long byteOutSpeed;
    public long lastReceiveTime;
    public long duration;

    @Override
    public String toString() {
        return  "totalByteIn=" + ByteFormatter.formatBytes(totalByteIn, 2) + "\n" +
                "totalByteOut=" + ByteFormatter.formatBytes(totalByteOut, 2) + "\n" +
                "byteInSpeed=" + ByteFormatter.formatBytes(byteInSpeed, 2) + "/s" + "\n" +
                "byteOutSpeed=" + ByteFormatter.formatBytes(byteOutSpeed, 2) + "/s" + "\n" +
                "lastReceiveTime=" + lastReceiveTime + "\n" +
                "duration=" + duration;
    }
}
