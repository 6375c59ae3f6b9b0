/*
 * Validates the AdMob config, the Trad config and the report fields, throwing
 * IllegalArgumentException if any is missing, then starts AdMob, the Trad SDK and the Firebase
 * manager in that order. The global application is taken from the AdMob config, so that config
 * must carry one before init runs. resetAll restarts the Trad SDK and drops the preloaded AdMob
 * native ad.
 */
package ad.wrap;

import android.app.Application;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import ad.report.ReportFields;
import ad.wrap.admob.AdConfig;
import ad.wrap.admob.AdmManager;
import ad.splash.TradAdSdk;

public class AdWrapper {

    // 全局标志位,用来判断是否是debug模式
    public static boolean debugMode = false;

    // 全局 application
    public static Application application;


    //广告重置
    public static void resetAll() {
        TradAdSdk.start();
        AdmManager.refreshNative();
    }

    /**
     * 广告初始化
     */
    public static void init(AdConfig admOptions, ad.splash.AdConfig tradOptions, boolean isDebug, ReportFields config) {
        if (admOptions == null || admOptions.isApplicationMissing()) {
            throw new IllegalArgumentException("ad init failed cause :admOptions is null");
        }

        if (tradOptions == null || tradOptions.isApplicationMissing()) {
            throw new IllegalArgumentException("ad init failed cause :tradOptions is null");
        }

        if (config == null) {
            throw new IllegalArgumentException("ad init failed cause :IFireBaseDataCallBack is null");
        }

        // isDebug puts the AdMob config into test mode and makes the Trad config use its defaults;
        // both configs are changed before they are passed to the managers below.
        admOptions.testMode = isDebug;
        tradOptions.useDefaults = isDebug;

        application = admOptions.getApplication();
        AdWrapper.debugMode = isDebug;

        AdmManager.init(admOptions);
        TradAdSdk.configure(tradOptions);
        FireBaseManager.init(application, config);

    }

}
