/*
 * Chooses which network shows an interstitial for a placement. A remote percentage from
 * FireBaseManager controls it: zero or below fails at once, otherwise a random roll from 1 to 100
 * at or under the percentage tries the Trad helper first, then AdMob if checkReady passes, and
 * finally the Trad last helper with no readiness check. readyAdCount sums the three readiness
 * checks, and each check may also start a load.
 */
package ad.wrap.manager;

import android.app.Activity;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import java.util.Random;

import ad.util.Logger;
import ad.wrap.admob.AdmInterstitialManager;
import ad.splash.TradInterstitialHelper;
import ad.splash.TradInterstitialLastHelper;

/**
 * 插屏广告的调度: 按开关比例在 TradPlus FB、Admob 和 TradPlus Last 之间选择
 */

public class IntAdManager {

    public static final String TAG = "TAG_WrapIntManager";

    public static int readyAdCount(Activity activity, AdLoadCallback callback) {
        // AdMob adds 4, the Trad helper 1 and the last helper 2, so every mix gives its own value
        // from 0 to 7; AdMob and the last helper ready gives 6.
        int count = 0;
        boolean isAdmReady = AdmInterstitialManager.checkReady(activity, callback);

        if (isAdmReady) {
            count = count + 4;
        }

        boolean isTradReady = TradInterstitialHelper.loadAndCheckReady(activity, callback);
        if (isTradReady) {
            count = count + 1;
        }

        boolean isLastReady = TradInterstitialLastHelper.loadAndCheckReady(activity, callback);
        if (isLastReady) {
            count = count + 2;
        }
        return count;
    }

    public static boolean isAnyShowing() {
        return AdmInterstitialManager.isShowing() || TradInterstitialHelper.isAdShowing() || TradInterstitialLastHelper.isAdShowing();
    }

    public static void showIntAd(Activity activity, String place, boolean firstShow, final AdShowCallback callback) {
        //打开开关为百分之多少
        int open = FireBaseManager.getAdOpen(place);
        Logger.logDebug(TAG, "showIntAd open " + place + " = " + open);

        //开关没打开时,直接不展示广告
        if (open <= 0) {
            if (callback != null) {
                callback.onFailed("open is close");
            }
            return;
        }
        Random rand = new Random();
        //产生一个1-100的随机数
        int random = rand.nextInt(100) + 1;
        Logger.logDebug(TAG, "showIntAd randomValue " + place + " = " + random);

        // Values above 100 skip this branch; a roll in range still falls through to AdMob when the
        // Trad helper is not ready.
        if (open <= 100 && random <= open) {
            //随机数小于等于开放比例且已就绪时展示TradPlus FB
            if (TradInterstitialHelper.loadAndCheckReady(activity, null)) {
                Logger.logDebug(TAG, "showIntAd TradPlus FB");
                TradInterstitialHelper.showAd(activity, place, firstShow, callback);
                return;
            }
        }
        boolean isAdmReady = AdmInterstitialManager.checkReady(activity, null);
        //其次用Admob
        if (isAdmReady) {
            Logger.logDebug(TAG, "showIntAd admob");
            AdmInterstitialManager.show(activity, place, firstShow, callback);
            return;
        }

        //最终走TradPlus Last
        Logger.logDebug(TAG, "showIntAd TradPlus LAST");
        // Reached whenever neither earlier branch returned, with no readiness check of its own.
        TradInterstitialLastHelper.showAd(activity, place, firstShow, callback);
    }
}
