/*
 * Keeps one preloaded Admob native ad, along with the load, show and reporting state, in static
 * fields shared by every caller. load builds a fresh AdLoader per request: its native callback
 * stores the ad, and its listener reports load failure, impression and click. showNativeAd places
 * the held ad in a new NativeAdView inside the caller's container, then drops it and preloads the
 * next. The listener reads showCallback, autoShow and scenario at event time, so impressions and
 * clicks are reported with the values of the latest show call.
 */
package ad.wrap.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ad.report.ReportManager;
import ad.report.events.ReportEvents;
import ad.util.Logger;
import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;

/**
 * Holds one preloaded Admob native ad in static fields, as AdmInterstitialManager holds its
 * interstitial. Load results report type 4; a shown ad is used up and the next one is loaded.
 */
public class NativeAdManager {

    public static final String TAG = "TAG_AdmNativeManager";
    // 预加载的原生广告
    public static NativeAd nativeAd = null;
    /**
     * True from an accepted load until its native or failure callback arrives; while it is set,
     * further loads fail at once.
     */
    public static boolean loading = false;
    /**
     * Holds only the callback of the accepted load; rejected callers are never stored.
     */
    public static AdLoadCallback loadCallback;
    public static AdShowCallback showCallback;
    /**
     * Mirrors the firstShow of the last show call and starts true, so events before any show use
     * the auto variants.
     */
    public static boolean autoShow = true;
    /**
     * Set by showNativeAd and attached as the result property of impression and click reports.
     */
    public static String scenario = "";

    /**
     * 检查广告是否可用,不可用时触发加载
     */
    public static boolean loadIfNotReady(Activity activity, AdLoadCallback callback) {
        // Any held ad counts as ready; no readiness query is made, so ready only means a load has
        // finished and no show has used the ad since.
        if (nativeAd != null) {
            return true;
        }
        load(activity, callback);
        return false;
    }

    /**
     * Type 4 identifies native results in every callback this method makes, failures included.
     */
    public static void load(Activity activity, AdLoadCallback callback) {
        if (activity == null || AdmManager.options == null) {
            if (callback != null) {
                callback.onFailed(4, "activity is null or AdmManager un init");
            }
            return;
        }
        if (loading) {
            if (callback != null) {
                callback.onFailed(4, "is loading");
            }
            return;
        }
        loadCallback = callback;
        loading = true;
        // The listener uses only the static fields, so events from ads of earlier loads are also
        // reported with the latest show's values.
        AdLoader adLoader = new AdLoader.Builder(activity, AdmManager.options.getNativeUnitId())
                .forNativeAd(ad -> {
                    Logger.logDebug(TAG, "onNativeAdLoaded");
                    loading = false;
                    // A successful load replaces the held ad, which is then ready for the next
                    // show.
                    nativeAd = ad;
                    if (loadCallback != null) {
                        loadCallback.onLoaded(4);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Logger.logDebug(TAG, "onAdFailedToLoad = " + loadAdError.getCause() + ":" + loadAdError.getMessage());
                        loading = false;
                        if (loadCallback != null) {
                            // The failure text is the cause, a colon, then the message.
                            loadCallback.onFailed(4, loadAdError.getCause() + ":" + loadAdError.getMessage());
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (autoShow) {
                            ReportManager.reportEvent(ReportEvents.ImpressionEvent.setPropertyResults(scenario).setAdType("ADM"));
                        } else {
                            ReportManager.reportEvent(ReportEvents.ImpressionNoAutoEvent.setPropertyResults(scenario).setAdType("ADM"));
                        }
                        if (showCallback != null) {
                            showCallback.onShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (autoShow) {
                            ReportManager.reportEvent(ReportEvents.ClickEvent.setPropertyResults(scenario).setAdType("ADM"));
                        } else {
                            ReportManager.reportEvent(ReportEvents.ClickNoAutoEvent.setPropertyResults(scenario).setAdType("ADM"));
                        }
                        if (showCallback != null) {
                            showCallback.onClick();
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * 展示已加载的广告; 未就绪时回调失败并触发加载
     */
    public static void showNativeAd(@NonNull Activity activity, @NonNull ViewGroup container, String place, boolean firstShow, AdShowCallback callback) {
        // The loading event is reported before the ready check, so it counts every call, including
        // calls that fail.
        if (firstShow) {
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults(place).setAdType("ADM"));
        } else {
            ReportManager.reportEvent(ReportEvents.LoadingNoAutoEvent.setPropertyResults(place).setAdType("ADM"));
        }
        // These three are set even when the call fails below, and they stay in effect for
        // impressions and clicks until the next call.
        showCallback = callback;
        autoShow = firstShow;
        scenario = place;
        // A missing ad starts a load with no callback and the show fails at once; the caller has
        // to call again after that load completes.
        if (!loadIfNotReady(activity, null)) {
            if (callback != null) {
                callback.onFailed("native ad is not ready");
            }
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        // Makes a hidden or gone container visible so the ad can appear.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // The new ad takes the place of an earlier one; the container may be a whole page.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            // Walks from the end so that removing a child does not shift the indexes still to be
            // checked; only NativeAdView children are removed, and other content stays.
            if (container.getChildAt(i) instanceof NativeAdView) {
                container.removeViewAt(i);
            }
        }
        container.addView(adView);
        // NativeReadyEvent is reported for an automatic show and NativeReadyNonHomeEvent
        // otherwise.
        if (firstShow) {
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults(place).setAdType("ADM"));
        } else {
            ReportManager.reportEvent(ReportEvents.NativeReadyNonHomeEvent.setPropertyResults(place).setAdType("ADM"));
        }
        // 已展示 主动预加载下一个
        nativeAd = null;
        // The preload uses this activity and a null callback, so no caller hears when the next ad
        // arrives; if a load is already running, this call does nothing.
        load(activity, null);
    }

    /**
     * 丢弃预加载的广告
     */
    public static void destroyPreloadedAd() {
        if (nativeAd != null) {
            // Only the held, not yet shown ad is destroyed; ads already placed in a NativeAdView
            // are no longer referenced here.
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
