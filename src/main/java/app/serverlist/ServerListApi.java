/*
 * Retrofit POST without a body to a fixed relative path, parsed as RemoteNodesInfo.
 */
package app.serverlist;

import com.brivovel.conch.app.pages.nodelist.bean.RemoteNodesInfo;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ServerListApi {
    @POST("ruoyi-admin/vpn/server/vpnList")
    Call<RemoteNodesInfo> fetchServerList();
}
