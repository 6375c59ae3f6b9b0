/*
 * Wraps one TradPlus interstitial per instance. checkReady either reports readiness or starts a
 * load, and show reports the entry events and displays a ready ad. The SDK listener passes load
 * results to loadCallback and impression, click and close events to showCallback. All state lives
 * in the instance's public fields, which are shared by the static facade for FB and by
 * TradInterstitialLastHelper's LAST instance. The listener is attached only when the
 * TPInterstitial is first created, and each close starts a fresh load so the next show can find an
 * ad ready.
 */
package ad.splash;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import ad.report.ReportManager;
import ad.report.events.ReportEvents;
import ad.report.model.AdEventBean;
import ad.util.Logger;
import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;

/**
 * TradPlus 插屏 (source "FB", load type 1). TradInterstitialLastHelper runs a second instance
 * (source "LAST", load type 2) through the same code. Each instance holds one TPInterstitial and
 * reports the CP events as AdmInterstitialManager does.
 */
public class TradInterstitialHelper {

    public static final String TAG = "TAG_TradIntManager";
    /**
     * The instance behind the three static methods below; TradInterstitialLastHelper builds its
     * own, so the two never share an ad or flags.
     */
    public static final TradInterstitialHelper FB = new TradInterstitialHelper("FB", 1);

    public final String source;
    public final int type;
    /**
     * Created lazily by the first load that gets past the guards and kept afterwards; later loads
     * reuse it, so its unit id and listener come from that first load.
     */
    public TPInterstitial interstitial = null;
    /**
     * Replaced by each accepted load; the listener always calls whichever callback is current, so
     * an earlier caller's callback stops hearing results.
     */
    public AdLoadCallback loadCallback;
    public AdShowCallback showCallback;
    /**
     * Set by load and cleared only by the listener's loaded or failed callbacks; while it is set,
     * other loads fail at once.
     */
    public boolean loading = false;
    /**
     * Set just before showAd and again on impression, cleared on close.
     */
    public boolean showing = false;
    // 为true时上报INIT打点,否则上报REPEAT打点
    public boolean firstShow = true;
    /**
     * Set by show and read by report, so listener events carry the placement of the most recent
     * show call.
     */
    public String placement = "";

    TradInterstitialHelper(String source, int type) {
        this.source = source;
        this.type = type;
    }

    /**
     * Returns whether FB's ad is ready now; when it is not, starts a load that reports to
     * callback.
     */
    public static boolean loadAndCheckReady(Activity activity, AdLoadCallback callback) {
        return FB.checkReady(activity, callback);
    }

    public static boolean isAdShowing() {
        return FB.showing;
    }

    public static void showAd(Activity activity, String place, boolean firstShow, AdShowCallback callback) {
        FB.show(activity, place, firstShow, callback);
    }

    /**
     * FB uses the interstitial key and LAST the video key, so the two hold separate ads.
     */
    String unitId() {
        // Any type other than 1 selects the video key. Reads TradAdSdk.options without a null
        // check, so it is reached only after load has checked options.
        return type == 1 ? TradAdSdk.options.getInterstitialKey() : TradAdSdk.options.getVideoKey();
    }

    /**
     * 检查广告是否可用,不可用时触发加载
     */
    boolean checkReady(Activity activity, AdLoadCallback callback) {
        if (interstitial != null && interstitial.isReady()) {
            return true;
        }
        // The load result goes to the callback, not to this return value, so false only means the
        // ad is not ready right now.
        load(activity, callback);
        return false;
    }

    void load(Activity activity, AdLoadCallback callback) {
        // Failures are reported through the callback with this instance's type, not thrown; with a
        // null callback they pass silently.
        if (activity == null || TradAdSdk.options == null) {
            if (callback != null) {
                callback.onFailed(type, "activity is null or TradAdSdk un init");
            }
            return;
        }
        // A caller arriving during a load gets an immediate failure and its callback is not kept,
        // so it will not hear the pending result.
        if (loading) {
            if (callback != null) {
                callback.onFailed(type, "is loading");
            }
            return;
        }
        loadCallback = callback;
        loading = true;
        if (interstitial == null) {
            interstitial = new TPInterstitial(activity, unitId());
            // The listener captures the activity of this first load; the reload in onAdClosed uses
            // that activity even when later loads passed another.
            interstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, source + " onAdLoaded");
                    // Clearing loading before the callback lets the callback start another load
                    // without hitting the "is loading" guard.
                    loading = false;
                    if (loadCallback != null) {
                        loadCallback.onLoaded(type);
                    }
                }

                @Override
                public void onAdFailed(TPAdError tpAdError) {
                    Logger.logDebug(TAG, source + " onAdFailed = " + tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    loading = false;
                    if (loadCallback != null) {
                        loadCallback.onFailed(type, tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    // Fires onShow on the callback of the latest show call, and marks the instance
                    // showing even if show had not set it.
                    report(ReportEvents.INIT_CP_SHOW_SUCC, ReportEvents.REPEAT_CP_SHOW_SUCC);
                    showing = true;
                    if (showCallback != null) {
                        showCallback.onShow();
                    }
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    report(ReportEvents.INIT_CP_CLICK, ReportEvents.REPEAT_CP_CLICK);
                    if (showCallback != null) {
                        showCallback.onClick();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    // The reload after the notifications passes a null callback, which replaces
                    // loadCallback, so earlier load callers hear nothing of it.
                    report(ReportEvents.INIT_CP_CLOSE, ReportEvents.REPEAT_CP_CLOSE);
                    showing = false;
                    if (showCallback != null) {
                        showCallback.onClose();
                    }
                    //再次加载广告
                    load(activity, null);
                }
            });
        }
        // Runs on every accepted load, both for a newly created object and for a reused one.
        interstitial.loadAd();
    }

    void report(AdEventBean initEvent, AdEventBean repeatEvent) {
        // Example: with firstShow false and placement "home", a click reports REPEAT_CP_CLICK with
        // results "home" and ad type "FB" or "LAST".
        ReportManager.reportEvent((firstShow ? initEvent : repeatEvent).setPropertyResults(placement).setAdType(source));
    }

    /**
     * 展示广告
     */
    void show(Activity activity, String place, boolean firstShow, AdShowCallback callback) {
        // Both fields are set before any check, so even a call that fails below changes what later
        // listener reports carry.
        this.firstShow = firstShow;
        placement = place;
        // TRY_ENTER is reported before the activity check, so it counts every attempt; ENTER_SCENE
        // below counts only attempts that have an activity.
        report(ReportEvents.INIT_CP_TRY_ENTER, ReportEvents.REPEAT_CP_TRY_ENTER);
        if (activity == null) {
            if (callback != null) {
                callback.onFailed("activity is null");
            }
            return;
        }
        showCallback = callback;
        report(ReportEvents.INIT_CP_ENTER_SCENE, ReportEvents.REPEAT_CP_ENTER_SCENE);
        // A not-ready ad starts a load with no load callback, which clears loadCallback unless a
        // load is already running; the show still fails at once instead of waiting.
        if (!checkReady(activity, null)) {
            if (callback != null) {
                callback.onFailed("int ad is not ready");
            }
            return;
        }
        report(ReportEvents.INIT_CP_TRIGGER_SHOW, ReportEvents.REPEAT_CP_TRIGGER_SHOW);
        // Set before the SDK confirms an impression; onAdImpression sets it again.
        showing = true;
        interstitial.showAd(activity, place);
    }
}
