/*
 * Background work that looks up the device's public network location from ip-api.com and publishes
 * it to the shared PositionLiveData singleton. doWork only starts an asynchronous Retrofit call
 * and returns at once, so the callbacks run later and the worker's result does not reflect the
 * outcome of the lookup.
 */
package com.brivovel.conch.app.pages.location.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.location.data.PositionLiveData;
import app.location.net.PositionApi;
import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import commlib.net.client.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessLocWorker extends BaseWorker {
    public AccessLocWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        //获取设备外网ip和国家、城市等信息
        String url = "http://ip-api.com/json/";
        // The same URL serves as both the service base and the request target passed to
        // fetchPosition.
        Call<PositionInfo> call = RetrofitClient.createService(PositionApi.class, url).fetchPosition(url);
        call.enqueue(new Callback<PositionInfo>() {
            @Override
            public void onResponse(Call<PositionInfo> call, Response<PositionInfo> response) {
                // A missing response or body returns without touching the live data, so any
                // earlier position stays published.
                if (response == null || response.body() == null) {
                    return;
                }
                PositionLiveData.getInstance().setData(response.body());
            }

            @Override
            public void onFailure(Call<PositionInfo> call, Throwable t) {
                // A network failure clears the stored position instead of keeping an old one.
                PositionLiveData.getInstance().clearData();
            }
        });
        // Reached before either callback fires, since enqueue does not block.
        return super.doWork();
    }
}
