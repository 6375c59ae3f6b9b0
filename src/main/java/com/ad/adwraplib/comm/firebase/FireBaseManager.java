/*
 * Keeps ad on/off switches and a server list taken from Firebase Remote Config, and sends
 * analytics events. init stores the analytics instance and the ReportFields, then applies the
 * saved switch JSON or the default from ReportFields. fetchOpenConfig reads remote switch JSON
 * under a key from that config and applies it with override, which marks the remote copy as
 * applied so saved copies no longer replace it. fetchServers caches the server JSON in
 * preferences, falls back to the cache, and hands the result to a callback. All state is held in
 * static fields, and init must run before the fetch methods because they read their keys from the
 * config it stores.
 */
package com.ad.adwraplib.comm.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.NonNull;

import ad.report.ReportFields;
import ad.report.ResultCallback;
import ad.report.model.AdEventBean;
import ad.util.Logger;
import ad.util.TradAdPrefs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase 统计事件上报，以及通过远程配置获取广告开关和服务器配置
 */

public class FireBaseManager {

    /**
     * Set only by init; both logging methods return without effect until then.
     */
    public static boolean analyticsReady = false;
    public static FirebaseAnalytics analytics;
    /**
     * Preference key under which the last applied switch JSON is stored.
     */
    public static String adOpenKey = "adOpenKey";
    /**
     * Maps an ad name to its open value; applyConfig replaces it as a whole.
     */
    public static Map<String, Integer> adOpens = new HashMap<>();
    /**
     * True after a remote (override) apply, which stops later saved-config applies from replacing
     * it.
     */
    public static boolean configApplied = false;
    public static ReportFields openConfig;
    public static final String serversPrefKey = "PREF_KEY_FIREBASE_SEVERS";
    public static final String nativeBannerDelayOpenKey = "native_banner_delay_open";

    public static ReportFields getConfig() {
        return openConfig;
    }

    // 解析是否打开广告的数据
    public static Map<String, Integer> parseAdOpens(String json) {
        // Empty input gives null rather than an empty map.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Map<String, Integer> map = new HashMap<>();
        Gson gson = new Gson();
        // Expects a JSON array of objects with name and open, e.g. [{"name":"banner","open":1}]
        // yields {banner=1}; malformed text throws JsonParseException, which applyConfig catches.
        List<AdOpen> adOpens = gson.fromJson(json, new TypeToken<List<AdOpen>>() {
        }.getType());
        for (AdOpen adOpen : adOpens) {
            // Entries without a name are skipped; a repeated name keeps the last entry's value.
            if (adOpen == null || adOpen.name == null) {
                continue;
            }
            map.put(adOpen.name, adOpen.open);
        }
        return map;
    }

    /**
     * 配置广告是否打开
     */
    public class AdOpen implements Serializable {
        public String name;
        public int open;
    }

    // 获取广告开关值，没有对应的数据时返回101
    public static int getAdOpen(String name) {
        // 101 is returned when no switch data is loaded and also when name has no entry.
        if (adOpens == null || adOpens.isEmpty()) {
            return 101;
        }
        // An "all" entry of 0 overrides every name, e.g. {all=0, banner=1} gives 0 for banner; any
        // other "all" value has no effect.
        if (adOpens.containsKey("all") && adOpens.get("all") == 0) {
            return 0;
        }
        Integer adOpen = adOpens.get(name);
        if (adOpen == null) {
            return 101;
        }
        Log.d("TAG", name + "getAdOpen: " + adOpen);
        return adOpen;
    }

    //获取配置
    public static ReportFields getServerConfig() {
        return openConfig;
    }

    //获取服务器配置
    public static void fetchOpenConfig(Activity context) {

        // Without an initialized Firebase app nothing is fetched.
        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        if (apps.isEmpty()) {
            return;
        }


        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetches within 600 seconds of the last one are served from the cache.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(600).build()); // 每10min更新一次远程并激活
        remoteConfig.fetchAndActivate().addOnCompleteListener(context, new OnCompleteListener<Boolean>() {

            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Runs on failure too; getString then returns the last activated or default value.
                String json = remoteConfig.getString(getConfig().getAdOpenConfigKey());
                if (!TextUtils.isEmpty(json)) {
                    Logger.logDebug("getOpenConfig", "getOpenConfig = " + json);
                    // Override lets the remote value win over the saved one and marks it applied.
                    applyConfig(json, true);
                }
            }
        });
    }

    // 获取服务器列表配置，失败时使用本地缓存
    public static void fetchServers(Activity context, final ResultCallback callback) {
        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        if (apps.isEmpty()) {
            return;
        }


        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(720).build()); // 每12min更新一次远程并激活
        remoteConfig.fetchAndActivate().addOnCompleteListener(context, new OnCompleteListener<Boolean>() {

            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // updated is true only when the fetch succeeded and activated new values.
                boolean success = task.isSuccessful();
                boolean updated = false;
                if (success) {
                    updated = task.getResult();
                }
                String json = remoteConfig.getString(getConfig().getServerConfigKey());
                // A non-empty remote value refreshes the cache; otherwise the cached copy, or ""
                // if none, goes to the callback.
                if (json != null && !TextUtils.isEmpty(json)) {
                    TradAdPrefs.putString(serversPrefKey, json);
                } else {
                    json = TradAdPrefs.getString(serversPrefKey, "");
                }
                if (callback != null) {
                    callback.onResult(json, success, updated);
                }
            }
        });
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void init(Context context, ReportFields config) {
        analytics = FirebaseAnalytics.getInstance(context);
        analyticsReady = true;
        openConfig = config;
        applySavedConfig();
    }

    public static void applySavedConfig() {
        if (openConfig == null) {
            return;
        }
        // The value of getDefaultAdOpenConfig() is used when nothing has been saved yet.
        String savedConfig = TradAdPrefs.getString(adOpenKey, openConfig.getDefaultAdOpenConfig());
        applyConfig(savedConfig, false);
    }
    // 发送简单的事件
     public static void logSimpleEvent(AdEventBean event) {
        if (!analyticsReady) {
            return;
        }
        analytics.logEvent(event.event, null);
    }
    // 发送事件
    public static void logEvent(AdEventBean event) {
        if (!analyticsReady) {
            return;
        }
        Bundle bundle = new Bundle();
        String eventId = event.eventId;
        // The id joins the non-empty parts with "_", e.g. "show", "ok", "banner" becomes
        // "show_ok_banner".
        if (!TextUtils.isEmpty(event.propertyResults)) {
            eventId = eventId + "_" + event.propertyResults;
        }
        if (!TextUtils.isEmpty(event.adType)) {
            eventId = eventId + "_" + event.adType;
        }

        bundle.putString("Event_id", eventId);  // 分析的事件ID
        Logger.logDebug("logEvent", event.toString());

        // event.event is the event name; the composed id travels as the Event_id parameter.
        analytics.logEvent(event.event, bundle); // 上传需要分析的事件名字
    }

    public static void applyConfig(String json, boolean override) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // override false is the saved or default path, skipped once a remote config has been
        // applied.
        if (configApplied && !override) {
            return;
        }
        // Parsed first: text that is not a list of entries changes neither the switches nor the
        // saved copy.
        Map<String, Integer> parsed;
        try {
            parsed = parseAdOpens(json);
        } catch (JsonParseException e) {
            return;
        }
        // Remote applies set this to true; saved applies can only run while it is false and leave
        // it so.
        configApplied = override;
        // Stored so applySavedConfig can restore it at the next init.
        TradAdPrefs.putString(adOpenKey, json);
        synchronized (adOpens) {
            adOpens.clear();
            adOpens = parsed;
        }
    }


}
