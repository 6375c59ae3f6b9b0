package com.brivovel.conch.app.pages.nodelist.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.brivovel.conch.app.pages.nodelist.bean.RemoteNodesInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import d.b.l0;

import core.util.AppLog;
import core.util.SpUtils;
import core.json.GsonUtils;
import commlib.net.client.RetrofitClient;

import app.serverlist.ServerListApi;
import app.vpn.VpnInfoManager;

import m.Call;
import m.Callback;
import m.Response;

public class GetRemoteNodesWorker extends BaseWorker {
    public GetRemoteNodesWorker(@l0 Context context, @l0 WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public final String tag = "TAG_GetRemoteServerWorker";

    @l0
    @Override
    public ListenableWorker.Result doWork() {
        ServerListApi api = RetrofitClient.createService(ServerListApi.class, "https://api.nodes.example/");
        api.fetchServerList().enqueue(new Callback<RemoteNodesInfo>() {
            @Override
            public void onFailure(Call<RemoteNodesInfo> call, Throwable e) {
                AppLog.log(tag, "getRemoteServerConfig fail," +
                        "cause = " + e.getCause() + ",message = " + e.getMessage());
                // On a network failure the last stored config is applied again. If nothing was
                // stored, nothing is applied.
                String oldConfig = SpUtils.getString("PREF_KEY_SEVERS", "");
                if (!TextUtils.isEmpty(oldConfig)) {
                    RemoteNodesInfo info = GsonUtils.fromJson(oldConfig, RemoteNodesInfo.class);
                    VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                }
            }

            @Override
            public void onResponse(Call<RemoteNodesInfo> call, Response<RemoteNodesInfo> response) {
                AppLog.log(tag, "getRemoteServerConfig success ");
                RemoteNodesInfo info = response.a();

                // Only a successful response with a non-null result replaces the stored copy. It
                // is applied first and then written under PREF_KEY_SEVERS.
                if (info != null && info.success && info.result != null) {
                    AppLog.log(tag, "getRemoteServerConfig success 1");
                    VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                    SpUtils.putString("PREF_KEY_SEVERS", GsonUtils.toJson(info));
                } else {
                    AppLog.log(tag, "getRemoteServerConfig success 2");
                    // An unsuccessful or empty response falls back to the stored copy, the same as
                    // onFailure.
                    String oldConfig = SpUtils.getString("PREF_KEY_SEVERS", "");
                    if (!TextUtils.isEmpty(oldConfig)) {
                        AppLog.log(tag, "getRemoteServerConfig success 3 = " + oldConfig);
                        info = GsonUtils.fromJson(oldConfig, RemoteNodesInfo.class);
                        VpnInfoManager.getInstance().applyServerConfig(info.result, true);
                    } else {
                        AppLog.log(tag, "getRemoteServerConfig success 4 oldConfig is empty");
                    }
                }
            }
        });
        return super.doWork();
    }
}
