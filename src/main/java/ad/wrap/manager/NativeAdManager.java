/*
 * Picks the network for a native ad placed in the given ViewGroup. A remote percentage gates
 * display, a roll from 1 to 100 within it prefers NativeBannerManager, then the AdMob native
 * manager in ad.wrap.admob, and NativeBannerManager2 is the final choice. readyAdCount adds 4 for
 * AdMob, 1 for NativeBannerManager and 2 for NativeBannerManager2.
 */
package ad.wrap.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import androidx.annotation.NonNull;

import ad.util.Logger;
import ad.splash.NativeBannerManager;
import ad.splash.NativeBannerManager2;

import java.util.Random;

/**
 * 原生广告的调度: 按开关比例在 TradPlus FB、Admob 和 TradPlus Last 之间选择
 */

public class NativeAdManager {

    public static final String TAG = "TAG_WrapNativeManager";

    public static int readyAdCount(Activity activity, AdLoadCallback callback) {
        int count = 0;
        // Fully qualified because this class has the same simple name as
        // ad.wrap.admob.NativeAdManager.
        boolean isAdmReady = ad.wrap.admob.NativeAdManager.loadIfNotReady(activity, callback);
        if (isAdmReady) {
            count = count + 4;
        }

        boolean isTradReady = NativeBannerManager.ensureBannerLoaded(activity, callback);
        if (isTradReady) {
            count = count + 1;
        }

        boolean isLastReady = NativeBannerManager2.ensureBannerReady(activity, callback);
        if (isLastReady) {
            count = count + 2;
        }
        // Example: only NativeBannerManager ready gives 1, all three ready gives 7.
        return count;
    }

    public static void showNativeAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, String place, boolean firstShow, final AdShowCallback callback) {
        //打开开关为百分之多少
        int open = FireBaseManager.getAdOpen(place);
        Logger.logDebug(TAG, "showNativeAd open " + place + " = " + open);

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
        Logger.logDebug(TAG, "showNativeAd randomValue " + place + " = " + random);

        // open=100 lets every roll through; open=150 skips the branch because it fails open <=
        // 100.
        if (open <= 100 && random <= open) {
            //随机数小于等于开放比例且已就绪时展示TradPlus FB
            if (NativeBannerManager.ensureBannerLoaded(activity, null)) {
                Logger.logDebug(TAG, "showNativeAd TradPlus FB");
                NativeBannerManager.showNativeBanner(activity, viewGroup, place, firstShow, callback);
                return;
            }
        }

        // Reached when the roll misses or the first manager is not ready; the check gets a null
        // callback.
        boolean isAdmReady = ad.wrap.admob.NativeAdManager.loadIfNotReady(activity, null);
        if (isAdmReady) {
            Logger.logDebug(TAG, "showNativeAd Admob");
            ad.wrap.admob.NativeAdManager.showNativeAd(activity, viewGroup, place, firstShow, callback);
            return;
        }
        //最终走TradPlus Last
        Logger.logDebug(TAG, "showNativeAd TradPlus LAST");
        // The final fallback runs without a readiness check of its own.
        NativeBannerManager2.showBanner(activity, viewGroup, place, firstShow, callback);
    }
}
