/*
 * Fetches the server configuration in the background and applies it through VpnInfoManager,
 * falling back to the last good copy stored in TradAdPrefs. A response with success set and a
 * non-null result is applied and then saved as JSON under PREF_KEY_SEVERS. A failed call, a null
 * body or an unsuccessful response reloads that saved JSON instead, and does nothing if none is
 * stored. Both apply calls pass true.
 */
package com.brivovel.conch.app.pages.nodelist.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.GsonUtils;
import com.brivovel.conch.app.pages.nodelist.bean.RemoteNodesInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import ad.util.Logger;
import ad.util.TradAdPrefs;
import commlib.net.client.RetrofitClient;

import app.serverlist.ServerListApi;
import app.vpn.VpnInfoManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRemoteNodesWorker extends BaseWorker {
    public GetRemoteNodesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public final String tag = "TAG_GetRemoteServerWorker";

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        ServerListApi api = RetrofitClient.createService(ServerListApi.class, "https://api.nodes.example/");
        // The call is enqueued rather than executed, so doWork returns super.doWork() without
        // waiting for either callback.
        api.fetchServerList().enqueue(new Callback<RemoteNodesInfo>() {
            @Override
            public void onFailure(Call<RemoteNodesInfo> call, Throwable e) {
                Logger.logDebug(tag, "getRemoteServerConfig fail," +
                        "cause = " + e.getCause() + ",message = " + e.getMessage());
                // The cached JSON is parsed back into a full RemoteNodesInfo, and only its result
                // is applied.
                String oldConfig = TradAdPrefs.getString("PREF_KEY_SEVERS", "");
                if (!TextUtils.isEmpty(oldConfig)) {
                    RemoteNodesInfo info = GsonUtils.fromJson(oldConfig, RemoteNodesInfo.class);
                    VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                }
            }

            @Override
            public void onResponse(Call<RemoteNodesInfo> call, Response<RemoteNodesInfo> response) {
                Logger.logDebug(tag, "getRemoteServerConfig success ");
                RemoteNodesInfo info = response.body();

                // The fresh config is applied before it is cached. Only a response passing all
                // three checks overwrites the cache, so a failed fetch never erases the last good
                // copy.
                if (info != null && info.success && info.result != null) {
                    Logger.logDebug(tag, "getRemoteServerConfig success 1");
                    VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                    TradAdPrefs.putString("PREF_KEY_SEVERS", GsonUtils.toJson(info));
                } else {
                    Logger.logDebug(tag, "getRemoteServerConfig success 2");
                    String oldConfig = TradAdPrefs.getString("PREF_KEY_SEVERS", "");
                    if (!TextUtils.isEmpty(oldConfig)) {
                        Logger.logDebug(tag, "getRemoteServerConfig success 3 = " + oldConfig);
                        info = GsonUtils.fromJson(oldConfig, RemoteNodesInfo.class);
                        VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                    } else {
                        Logger.logDebug(tag, "getRemoteServerConfig success 4 oldConfig is empty");
                    }
                }
            }
        });
        return super.doWork();
    }
}
