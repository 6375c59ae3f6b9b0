/*
 * Keeps one preloaded AdMob interstitial in static fields and shows it, reporting an event at each
 * step. loadNow rejects the request when the activity or config is missing, when a load is already
 * running or when a cached ad is still valid; otherwise it requests an ad. On success the callback
 * caches the ad and its load time; on failure it records the failure time and retries once through
 * retryLoad. show reports events, checks readiness with checkReady, which starts a reload when the
 * ad is missing or older than 30 minutes, then attaches a full-screen callback and shows the ad.
 * All state is static, so every caller reads and overwrites the same fields.
 */
package ad.wrap.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.annotation.NonNull;

import ad.report.events.ReportEvents;
import ad.report.ReportManager;
import ad.util.Logger;
import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;

public class AdmInterstitialManager {

    public static final String TAG = "TAG_IntAdmManager";
    // 预加载的插屏广告
    public static InterstitialAd interstitialAd = null;
    /**
     * Set by loadNow just before a request and read back from the SDK callback; a loadNow call
     * that a guard rejects does not overwrite it.
     */
    public static AdLoadCallback loadCallback;
    /**
     * Replaced by each show call that passes the null-activity check; the full-screen callbacks
     * read it when an event fires, not the value passed to that show call.
     */
    public static AdShowCallback showCallback;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the age after which isValid treats a cached ad as expired.
     */
    public static final long expireMillis = 30 * 60 * 1000; // 广告有效期
    // 静态 Handler，绑定到主线程的 Looper
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 广告加载状态
    public static boolean loading = false;
    // 广告是否正在展示
    public static boolean showing = false;
    // 上次加载失败时间
    public static long lastFailTime = 0L;
    // 重试间隔
    public static final long retryDelay = 12 * 1000L;
    // 上次加载成功时间
    public static long lastLoadTime = 0L;

    // 失败重试的次数,因这个方法是个自调用的,所以得有一个上限,不然无限调用下去
    public static int failCount = 0;
    // 最大重试次数
    public static final int maxLoadRetries = 1;

    /**
     * firstShow and placement are copied from the latest show call and read by the full-screen
     * callbacks to pick INIT or REPEAT events and the placement label.
     */
    public static boolean firstShow = true;
    public static String placement = "";

    /**
     * 广告是否已加载且未过期
     */
    public static boolean isValid() {
        if (interstitialAd == null) {
            return false;
        }
        // Example: an ad loaded at t=0 is valid up to t=1,799,999 ms; at 1,800,000 ms the strict
        // comparison makes it invalid.
        return System.currentTimeMillis() - lastLoadTime < expireMillis;
    }

    public static boolean isRetryAllowed() {
        // Strictly greater, so right after a failure this stays false for 12 seconds; with the
        // initial lastFailTime of 0 it is true.
        return System.currentTimeMillis() - lastFailTime > retryDelay;
    }

    public static long setLastFailTime(long lastFailTime) {
        AdmInterstitialManager.lastFailTime = lastFailTime;
        return lastFailTime;
    }

    public static boolean setShowing(boolean showing) {
        AdmInterstitialManager.showing = showing;
        return showing;
    }

    public static InterstitialAd getInterstitial() {
        return interstitialAd;
    }

    public static InterstitialAd setInterstitial(InterstitialAd interstitialAd) {
        AdmInterstitialManager.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public static boolean isLoading() {
        return loading;
    }

    public static boolean setLoading(boolean loading) {
        AdmInterstitialManager.loading = loading;
        return loading;
    }

    public static AdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    public static int getFailCount() {
        return failCount;
    }

    public static int setFailCount(int failCount) {
        AdmInterstitialManager.failCount = failCount;
        return failCount;
    }

    public static int incrementFailCount() {
        return failCount++;
    }

    public static boolean isShowing() {
        return showing;
    }

    public static long setLastLoadTime(long lastLoadTime) {
        AdmInterstitialManager.lastLoadTime = lastLoadTime;
        return lastLoadTime;
    }

    public static boolean isFirstShow() {
        return firstShow;
    }

    public static String getPlacement() {
        return placement;
    }

    public static AdShowCallback getShowCallback() {
        return showCallback;
    }

    /**
     * 加载广告
     */
    public static void load(Activity activity, AdLoadCallback callback) {
        // Delegates straight to loadNow; the delayed Runnable in loadAfterDelay calls this method,
        // so every guard is checked again when it fires.
        loadNow(activity, callback);
    }

    /**
     * 直接加载广告
     */
    public static void loadNow(Activity activity, AdLoadCallback callback) {
        // The guards run in order: missing activity or uninitialised AdmManager, then an active
        // request, then a cached valid ad, which is reported as loaded without a new request. Each
        // reports type 4 when a callback is given.
        if (activity == null || AdmManager.options == null) {
            if (callback != null) {
                callback.onFailed(4, "activity is null or AdmManager un init");
            }
            return;
        }
        if (isLoading()) {
            if (callback != null) {
                callback.onFailed(4, "is loading or isReady");
            }
            return;
        }
        if (getInterstitial() != null && isValid()) {
            if (callback != null) {
                callback.onLoaded(4);
            }
            return;
        }
        // 缓存加载回调
        loadCallback = callback;
        // Set before the asynchronous request so any other call made before it finishes is turned
        // away by the isLoading guard.
        setLoading(true);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from the config stored by AdmManager.init, which is why options is
        // checked for null above.
        InterstitialAd.load(activity, AdmManager.options.getInterstitialUnitId(), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger.logDebug(TAG, "onAdFailedToLoad = "+loadAdError.getCause()+":"+loadAdError.getMessage());
                // The failure time feeds isRetryAllowed; clearing the ad and the loading flag lets
                // the next loadNow send a fresh request.
                setLastFailTime(System.currentTimeMillis());
                setInterstitial(null);
                setLoading(false);
                // 回调加载失败
                if (getLoadCallback() != null) {
                    getLoadCallback().onFailed(4, loadAdError.getCause()+":"+loadAdError.getMessage());
                }

                //广告加载失败要重试的逻辑
                //限制自刷新的次数
                incrementFailCount();
                // failCount goes from 0 to 1 on the first failure, so one retry runs; a second
                // failure in a row makes it 2 and no retry follows until a successful load resets
                // it to 0.
                if (getFailCount() <= maxLoadRetries) {
                    // lastFailTime was set a moment ago, so isRetryAllowed is false here and the
                    // retry is posted with the 12-second delay instead of running at once.
                    retryLoad(activity, callback);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                Logger.logDebug(TAG, "onAdLoaded success ");
                setFailCount(0);
                // 加载成功缓存广告和加载时间
                setInterstitial(ad);
                // The load time starts the 30-minute window that isValid checks.
                setLastLoadTime(System.currentTimeMillis());
                setLoading(false);

                // 回调加载成功
                if (getLoadCallback() != null) {
                    getLoadCallback().onLoaded(4);
                }

                // admob收益回调
                getInterstitial().setOnPaidEventListener(adValue -> {
                });
            }
        });

    }

    public static void retryLoad(Activity activity, AdLoadCallback callback) {
        loadAfterDelay(activity, callback);
    }

    public static void loadAfterDelay(Activity activity, AdLoadCallback callback) {
        // 如果当前时间距离上次失败已经超过重试间隔,再重试加载
        if (isRetryAllowed()) {
            loadNow(activity, callback);
        } else {
            // Posted on the main looper after retryDelay.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    load(activity, callback);
                }
            }, retryDelay);
        }
    }

    /**
     * 检查广告是否可用,不可用时触发加载
     */
    public static boolean checkReady(Activity activity, AdLoadCallback callback) {
        // A valid cached ad returns true and starts no load; a missing or expired ad triggers
        // loadAfterDelay, which loads at once unless a load failed within the last 12 seconds.
        if (getInterstitial() == null || !isValid()) {
            //重新加载
            loadAfterDelay(activity, callback);
            return false;
        }
        return true;
    }

    /**
     * 展示广告
     *
     * @param activity        宿主activity
     * @param placement       广告位置标识
     * @param firstShow       为true时上报INIT打点,否则上报REPEAT打点
     * @param showAdmCallback 展示回调
     */
    public static void show(Activity activity, String placement, boolean firstShow,
                            final AdShowCallback showAdmCallback) {

        // The TRY_ENTER event is sent before any check, so it is reported even when activity is
        // null.
        if (firstShow) {
            ReportManager.reportEvent(ReportEvents.INIT_CP_TRY_ENTER.setPropertyResults(placement).setAdType("ADM"));
        } else {
            ReportManager.reportEvent(ReportEvents.REPEAT_CP_TRY_ENTER.setPropertyResults(placement).setAdType("ADM"));
        }

        if (activity == null) {
            if (showAdmCallback != null) {
                showAdmCallback.onFailed("activity is null");
            }
            return;
        }

        // The shared fields are written only after the activity check, so a call with a null
        // activity leaves the previous placement and callback in place.
        AdmInterstitialManager.firstShow = firstShow;
        AdmInterstitialManager.showCallback = showAdmCallback;
        AdmInterstitialManager.placement = placement;

        if (firstShow) {
            ReportManager.reportEvent(ReportEvents.INIT_CP_ENTER_SCENE.setPropertyResults(placement).setAdType("ADM"));
        } else {
            ReportManager.reportEvent(ReportEvents.REPEAT_CP_ENTER_SCENE.setPropertyResults(placement).setAdType("ADM"));
        }

        // checkReady gets a null callback, so any reload it starts reports to no one; the caller
        // only sees the onFailed below.
        if (!checkReady(activity, null)) {
            if (showAdmCallback != null) {
                showAdmCallback.onFailed("int ad is not ready");
            }
            return;
        }

        if (firstShow) {
            ReportManager.reportEvent(ReportEvents.INIT_CP_TRIGGER_SHOW.setPropertyResults(placement).setAdType("ADM"));
        } else {
            ReportManager.reportEvent(ReportEvents.REPEAT_CP_TRIGGER_SHOW.setPropertyResults(placement).setAdType("ADM"));
        }

        // showing is set before the SDK show call, so IntAdManager.isAnyShowing reports true from
        // here on.
        setShowing(true);
        getInterstitial().setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Logger.logDebug(TAG, "onAdClicked");
                if (isFirstShow()) {
                    ReportManager.reportEvent(ReportEvents.INIT_CP_CLICK.setPropertyResults(getPlacement()).setAdType("ADM"));
                } else {
                    ReportManager.reportEvent(ReportEvents.REPEAT_CP_CLICK.setPropertyResults(getPlacement()).setAdType("ADM"));
                }
                if (getShowCallback() != null) {
                    getShowCallback().onClick();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger.logDebug(TAG, "onAdDismissedFullScreenContent");
                if (isFirstShow()) {
                    ReportManager.reportEvent(ReportEvents.INIT_CP_CLOSE.setPropertyResults(getPlacement()).setAdType("ADM"));
                } else {
                    ReportManager.reportEvent(ReportEvents.REPEAT_CP_CLOSE.setPropertyResults(getPlacement()).setAdType("ADM"));
                }
                // Clearing the ad makes checkReady fail until the reload below succeeds; that
                // reload runs at once unless a load failed within the last 12 seconds.
                setShowing(false);
                // 广告关闭，重置状态
                setInterstitial(null);

                if (getShowCallback() != null) {
                    getShowCallback().onClose();
                }

                //再次加载广告
                retryLoad(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Logger.logDebug(TAG, "onAdFailedToShowFullScreenContent = "+adError.getCause()+":"+adError.getMessage());
                // Same reset as on close: the failed ad is dropped and a reload without callback
                // follows.
                setShowing(false);
                // 广告展示失败，重置状态
                setInterstitial(null);

                if (getShowCallback() != null) {
                    getShowCallback().onFailed(adError.getCause()+":"+adError.getMessage());
                }

                //再次加载广告
                retryLoad(activity, null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger.logDebug(TAG, "onAdShowedFullScreenContent");
                if (isFirstShow()) {
                    ReportManager.reportEvent(ReportEvents.INIT_CP_SHOW_SUCC.setPropertyResults(getPlacement()).setAdType("ADM"));
                } else {
                    ReportManager.reportEvent(ReportEvents.REPEAT_CP_SHOW_SUCC.setPropertyResults(getPlacement()).setAdType("ADM"));
                }

                setShowing(true);

                if (getShowCallback() != null) {
                    getShowCallback().onShow();
                }
            }
        });
        // The full-screen callback is attached before show so that no display event is missed.
        getInterstitial().show(activity);
    }
}
