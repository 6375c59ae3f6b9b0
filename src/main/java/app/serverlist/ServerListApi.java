package app.serverlist;

import com.brivovel.conch.app.pages.nodelist.bean.RemoteNodesInfo;

import m.r.o;

public interface ServerListApi {
    /**
     * The path has no host part, so the host comes from the client that creates this interface.
     */
    @o("ruoyi-admin/vpn/server/vpnList")
    m.b<RemoteNodesInfo> fetchServerList();
}
