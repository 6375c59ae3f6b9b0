/*
 * Wraps one shared TPNativeBanner from the TradPlus SDK in static state, loading it and attaching
 * it to caller containers. Both show entry points attach the banner at once when the SDK cache
 * holds a ready ad; otherwise they start a load with a retry listener. The SDK listener built in
 * initBanner later forwards success or failure to that retry listener through loadListener.
 * Failures set a throttle window, schedule at most RETRY_LIMIT delayed reloads on mainHandler, and
 * let the retry listeners poll showLoadedBanner with a CountDownTimer. Every field is static, so
 * each show call replaces the callback, scenario and autoShow read by later SDK events.
 */
package ad.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;
import ad.report.events.ReportEvents;
import ad.util.Logger;
import ad.report.ReportManager;

import androidx.annotation.NonNull;

public class NativeBannerManager {

    /**
     * Log tag, also used by both retry timers.
     */
    public static final String TAG = "TAG_TradNativeManager";
    /**
     * Caps the delayed reloads in retryLoad: with 1, a failure schedules one reload and a second
     * failure schedules none until onAdLoaded resets retryCount to 0. The same value is passed as
     * the source argument of every AdLoadCallback call in this class.
     */
    public static final int RETRY_LIMIT = 1;//加载重试次数
    /**
     * Main-looper handler that holds the reload posted by retryLoad; loadNativeBanner and release
     * clear it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The single banner view, created lazily by initBanner and moved between containers; release
     * destroys it and sets it back to null.
     */
    public static TPNativeBanner banner;

    /**
     * Caller's callback for click, close and impression events; each show call overwrites it and
     * onAdClosed clears it.
     */
    public static AdShowCallback callback = null;
    /**
     * Epoch milliseconds of the last failed load; the class sets it only in onAdLoadFailed, and
     * the initial 0 lets the first load pass isRefreshDue.
     */
    public static long lastLoadTime = 0L;
    /**
     * Delayed reloads scheduled since the last successful load.
     */
    public static int retryCount = 0;

    /**
     * True from banner.loadAd until the SDK reports loaded, failed or all layers done, or until a
     * banner is shown; while true, loadNativeBanner refuses to start another load.
     */
    public static boolean loading = false; //当前正在加载
    public static long showTimeout = 5000L; //5S
    /**
     * Minimum gap after a failed load before loadNativeBanner starts another one; see
     * isRefreshDue.
     */
    public static long refreshInterval = 12000L;//12秒 刷新间隔 防止太频繁刷新广告
    /**
     * Delay before the reload that retryLoad posts.
     */
    public static long retryDelay = 12000L;//重试间隔距离上次失败加载广告12s

    /**
     * Callback for the load in flight; the SDK listener calls it once and then sets it to null, so
     * a load started with null reports to nobody.
     */
    public static AdLoadCallback loadListener; // 每次主动请求广告时，保存回调
    /**
     * Scenario name read by the click and impression reports; showTemplateNativeBanner stores a
     * fixed name chosen by showType, while showNativeBanner stores scenarioId.
     */
    public static String scenario = "";
    /**
     * Selects between the auto and no-auto report events in the SDK listener.
     */
    public static boolean autoShow = true;

    /**
     * Shows the banner for one of three home placements. showType 1 maps to the first-loading
     * name, 3 to the wake name, and any other value to the common name; that name is stored in
     * scenario and used in the reports. If no ad is cached, it only starts a load with a
     * TemplateShowRetryListener and returns, and the banner appears later through
     * showLoadedBanner. Throws if TradAdSdk.options is null.
     */
    public static void showTemplateNativeBanner(@NonNull final Activity activity, @NonNull final ViewGroup adContainer, final String scenarioId, final int showType, AdShowCallback callback){
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
        if (retryTimer != null) {
            // 取消任何正在进行的倒计时，以确保重新加载广告时，旧的监听和展示逻辑不再生效
            retryTimer.cancel();
        }

        if (showType == 1) {// 首页首次加载
            scenario = "home_native_first_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_first_loading").setAdType("FB"));
        }else if(showType == 3){
            scenario = "home_native_wake_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_wake_loading").setAdType("FB"));
        }else {
            scenario = "home_native_comm_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_comm_loading").setAdType("FB"));
        }
        NativeBannerManager.callback = callback;
        // The show event is reported before this check, so it is sent even when the call fails
        // here.
        if (activity == null || adContainer == null){
            NativeBannerManager.callback.onFailed("context  or  adContainer is null!!");
            return;
        }
        if (TradAdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }
        if (banner == null){
            Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            initBanner(activity);
        }
        // Template placements always report with the auto events.
        autoShow = true;
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioId);
        // The SDK gets the caller's scenarioId, not the placement name stored in scenario.
        banner.entryAdScenario(scenarioId);

        if (showType == 1){
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_first_loading").setAdType("FB"));
        }else if (showType == 3){
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_wake_loading").setAdType("FB"));
        }else {
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_comm_loading").setAdType("FB"));
        }

        // No ready ad is in the SDK cache. The listener shows the banner when the load succeeds,
        // or starts polling if the load fails or is refused by the throttle.
        if (!isBannerReady()) {
            loadNativeBanner(new TemplateShowRetryListener(activity, adContainer, scenarioId, showType));
            return;
        }

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
        if (adContainer.getVisibility() != View.VISIBLE){
            adContainer.setVisibility(View.VISIBLE);
        }
        // A View can have only one parent, so the shared banner is detached from any previous
        // container before addView.
        if (banner.getParent() != null){
            ((ViewGroup)banner.getParent()).removeView(banner);
        }
        // Clearing loading here lets the next load start even if a load was still marked in
        // flight.
        loading = false;
        adContainer.addView(banner);
        banner.showAd();

        if (showType == 1){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_first_loading").setAdType("FB"));
        }else if (showType == 3){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_wake_loading").setAdType("FB"));
        }else {
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_comm_loading").setAdType("FB"));
        }
    }

    /**
     * 尝试展示
     * @param activity  Activity
     * @param adContainer  banner container
     * @param scenarioId  场景id
     * @param isAutoShow  自动加载显示
     */
    public static void showNativeBanner(@NonNull final Activity activity, @NonNull final ViewGroup adContainer, final String scenarioId, boolean isAutoShow, AdShowCallback callback){
        // Same flow as showTemplateNativeBanner, but the caller's scenarioId and isAutoShow go
        // into the shared state and choose the events. Auto requests report the standard events;
        // the others report the no-auto or non-home variants. A missing ad starts a load with a
        // BannerShowRetryListener.
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
        if (retryTimer != null) {
            // 取消任何正在进行的倒计时，以确保重新加载广告时，旧的监听和展示逻辑不再生效
            retryTimer.cancel();
        }
        if (isAutoShow) {
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }else {
            ReportManager.reportEvent(ReportEvents.LoadingNoAutoEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }
        NativeBannerManager.callback = callback;
        if (activity == null || adContainer == null){
            NativeBannerManager.callback.onFailed("context  or  adContainer is null!!");
            return;
        }
        if (TradAdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }
        if (banner == null){
            Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            initBanner(activity);
        }
        autoShow = isAutoShow;
        scenario = scenarioId;
        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioId);
        banner.entryAdScenario(scenarioId);

        if (isAutoShow) {
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }else {
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartNonHomeEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }

        if (!isBannerReady()) {
            loadNativeBanner(new BannerShowRetryListener(activity, adContainer, scenarioId, isAutoShow));
            return;
        }

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd show");
        if (adContainer.getVisibility() != View.VISIBLE){
            adContainer.setVisibility(View.VISIBLE);
        }
        if (banner.getParent() != null){
            ((ViewGroup)banner.getParent()).removeView(banner);
        }
        loading = false;
        adContainer.addView(banner);
        banner.showAd();

        if (isAutoShow){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }else {
            ReportManager.reportEvent(ReportEvents.NativeReadyNonHomeEvent.setPropertyResults(scenarioId).setAdType("FB"));
        }
    }



//   ─────────────────────────────────────────────────── 以下 getFun   setFun ──────────────────────────────────────────────────────────

    public static AdShowCallback getCallback() {
        // Plain accessors over the shared static state; each setter returns the value it was
        // given.
        return callback;
    }

    public static AdShowCallback setCallback(AdShowCallback callback) {
        NativeBannerManager.callback = callback;
        return callback;
    }

    public static boolean isAutoShow() {
        return autoShow;
    }

    /**
     * Polling timer started by a retry listener; each show call cancels it, and release cancels
     * and clears it.
     */
    public static CountDownTimer retryTimer;

    public static CountDownTimer getRetryTimer() {
        return retryTimer;
    }

    public static CountDownTimer setRetryTimer(CountDownTimer retryTimer) {
        NativeBannerManager.retryTimer = retryTimer;
        return retryTimer;
    }

    public static String getScenario() {
        return scenario;
    }

    public static boolean setLoading(boolean isLoading) {
        loading = isLoading;
        return isLoading;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int count) {
        retryCount = count;
        return count;
    }

    public static AdLoadCallback getLoadListener() {
        return loadListener;
    }

    public static AdLoadCallback setLoadListener(AdLoadCallback loadListener) {
        NativeBannerManager.loadListener = loadListener;
        return loadListener;
    }

    public static void loadBanner(AdLoadCallback listener){
        // Same as loadNativeBanner; the impression handler and the delayed reload call it with
        // null to preload without a listener.
        loadNativeBanner(listener);
    }

    public static long setLastLoadTime(long time) {
        lastLoadTime = time;
        return time;
    }

    public static void scheduleRetry(){
        // Called from onAdLoadFailed to schedule a delayed reload.
        retryLoad();
    }

//   ─────────────────────────────────────────────────── 以下是 延迟展示方法 ──────────────────────────────────────────────────────────

    public static boolean tryShowDelayed(Activity activity, ViewGroup adContainer, String scenarioId, boolean autoShow, int showType) {
        // Returns whether the banner was attached on this call. The retry listeners and timers
        // call it, and showType 0 makes the report use scenarioId.
        return showLoadedBanner(activity, adContainer,  scenarioId , autoShow, showType);
    }

    public static boolean isRefreshDue() {
        // Example: with refreshInterval 12000 and lastLoadTime 100000, a call at 110000 gives
        // 10000 and returns false, while a call at 112000 returns true.
        return System.currentTimeMillis() - lastLoadTime >= refreshInterval;
    }

    public static boolean showLoadedBanner(@NonNull Activity activity, @NonNull ViewGroup adContainer,String scenarioId, boolean isAutoShow, int showType) {
        // All of these must hold: banner built, an ad cached, container and context present, and
        // the activity neither destroyed nor finishing. Otherwise it returns false and a polling
        // timer keeps trying.
        if (banner != null && isBannerReady() && adContainer != null  && adContainer.getContext() != null && !activity.isDestroyed() && !activity.isFinishing()) {
            ViewGroup parent = (ViewGroup) adContainer.getParent();

            Logger.logDebug(TAG, "fail tryShowTemplateNativeBannerAd 3 - 1-"+scenarioId);

            Rect visibleRect = new Rect();
            // getLocalVisibleRect returns false when the container's parent has no visible area on
            // screen, for example when it was scrolled off or hidden since the request.
            boolean targetIsStillVisible = parent.getLocalVisibleRect(visibleRect);
            if (!targetIsStillVisible){
                Logger.logDebug(TAG, "延迟展示时 目标不可见了");
                // The container is hidden and false is returned, so a polling timer tries again on
                // its next tick.
                adContainer.setVisibility(View.GONE);
                return false;
            }

            if (adContainer.getVisibility() != View.VISIBLE){
                adContainer.setVisibility(View.VISIBLE);
            }
            if (banner.getParent() != null){
                ((ViewGroup)banner.getParent()).removeView(banner);
            }
            loading = false;
            adContainer.addView(banner);
            banner.showAd();
            // A positive showType means a template placement, mapped as in
            // showTemplateNativeBanner; 0 falls back to scenarioId and the isAutoShow choice.
            if (showType > 0) {
                if (showType == 1){
                    ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_first_loading").setAdType("FB"));
                }else if (showType == 3){
                    ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_wake_loading").setAdType("FB"));
                }else {
                    ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_comm_loading").setAdType("FB"));
                }
            }else {
                if (isAutoShow){
                    ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults(scenarioId).setAdType("FB"));
                }else {
                    ReportManager.reportEvent(ReportEvents.DelayedShowNoAutoEvent.setPropertyResults(scenarioId).setAdType("FB"));
                }
            }
            // A true result makes a retry timer cancel itself.
            return true;
        } else {
            return false;
        }
    }

//   ─────────────────────────────────────────────────── 以上是 延迟展示方法 ──────────────────────────────────────────────────────────

    /** 释放 banner、倒计时和待执行消息 */
    public static void release(){
        // Destroys the banner so the next show call builds a new one through initBanner.
        if (banner != null){
            banner.onDestroy();
            banner = null;
        }
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        // Drops any pending reload posted by retryLoad.
        mainHandler.removeCallbacksAndMessages(null);
        loading = false;
    }


    /**
     * Builds the banner once and attaches both listeners; with a null activity or an existing
     * banner it does nothing. The listeners read the shared static fields when each event fires,
     * so they act on whichever request set those fields last.
     */
    public static void initBanner(Activity activity) {
        if (activity == null) return;
        if (banner == null) {
            banner = new TPNativeBanner(activity);
            banner.setAdListener(new BannerAdListener() {
                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner onAdClicked: " + tpAdInfo.adSourceName+"被点击了");
                    if (getCallback() != null) getCallback().onClick();
                    
                    if (isAutoShow()){
                        ReportManager.reportEvent(ReportEvents.ClickEvent.setPropertyResults(getScenario()).setAdType("FB"));
                    }else {
                        ReportManager.reportEvent(ReportEvents.ClickNoAutoEvent.setPropertyResults(getScenario()).setAdType("FB"));
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    if (getCallback() != null) getCallback().onClose();
                    // The show callback is dropped after a close, so later events from this banner
                    // reach no earlier caller.
                    setCallback(null);
                    Logger.logDebug(TAG, "Banner onAdClosed: " + tpAdInfo.adSourceName+"被关闭");
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner onAdImpression: " + tpAdInfo.adSourceName+"展示");
                    if (getCallback() != null) getCallback().onShow();
                    // Preloads the next ad with no listener; loadNativeBanner does nothing if a
                    // load is running or the throttle window has not passed.
                    loadBanner(null);//已经展示 主动预加载下一个
                    
                    if (isAutoShow()){
                        ReportManager.reportEvent(ReportEvents.ImpressionEvent.setPropertyResults(getScenario()).setAdType("FB"));
                    }else {
                        ReportManager.reportEvent(ReportEvents.ImpressionNoAutoEvent.setPropertyResults(getScenario()).setAdType("FB"));
                    }
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    // Starts the refreshInterval window that isRefreshDue measures.
                    setLastLoadTime(System.currentTimeMillis());
                    setLoading(false);//无论成功还是失败，都要重置loading状态
                    if (getLoadListener() != null) {
                        // The listener is called once and cleared; the delayed reload below is
                        // scheduled whether or not a listener was present.
                        getLoadListener().onFailed(RETRY_LIMIT,tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                        setLoadListener(null);
                    }
                    scheduleRetry();//延迟重试
                    Logger.logDebug(TAG, "Banner onAdLoadFailed" + ":"+"加载失败: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner onAdLoaded: " + tpAdInfo.adSourceName+"加载成功");
                    setLoading(false);//无论成功还是失败，都要重置loading状态
                    // Success resets the retry budget so the next failure can schedule a reload
                    // again.
                    setRetryCount(0);
                    if (getLoadListener() != null) {
                        getLoadListener().onLoaded(RETRY_LIMIT);
                        setLoadListener(null);
                    }
                }
            });

            banner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onAdAllLoaded(boolean isAllFailed) {
                    // Clears loading when all layers finish, whether or not onAdLoaded or
                    // onAdLoadFailed ran.
                    setLoading(false);
                    Logger.logDebug(TAG, "Banner onAdAllLoaded: " + isAllFailed);
                }

                @Override
                public void onAdStartLoad(String key) {
                    Logger.logDebug(TAG, "Banner onAdStartLoad: " + key);
                }

                @Override
                public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                    Logger.logDebug(TAG, "Banner onBiddingEnd: tpAdError = " + tpAdError.toString() + ",tpAdInfo = "+tpAdInfo.toString() );
                }

                @Override
                public void onBiddingStart(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner onBiddingStart: " + tpAdInfo.toString());
                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner oneLayerLoadFailed: " + "getErrorCode = " + tpAdError.getErrorCode()
                            + ",getErrorMsg = " + tpAdError.getErrorMsg());
                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner oneLayerLoadStart: " + tpAdInfo.toString());
                }

                @Override
                public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG, "Banner oneLayerLoaded: " + tpAdInfo.toString());
                }
            });
        }
    }



    public static boolean needsBannerInit() {
        // True when there is no banner or no cached ad.
        return banner == null || !isBannerReady();
    }

    public static boolean isBannerReady() {
        // Counts ready ads in the SDK cache for the banner key; TradAdSdk.options must be set, or
        // this throws a NullPointerException.
        int readyAdNum = AdCacheManager.getInstance().getReadyAdNum(TradAdSdk.options.getBannerKey());
        return readyAdNum > 0;
    }

    public static boolean isIdle() {
        // True only when no load is in flight and nothing is cached.
        return !loading && !isBannerReady();
    }

    public static boolean ensureBannerLoaded(Activity activity, AdLoadCallback callback) {
        // Returns true when an ad is ready. Otherwise it builds and loads the banner and returns
        // false, and the result arrives later through callback.
        if (!needsBannerInit()) {
            return true;
        }
        initAndLoad(activity, callback);
        return false;
    }

    public static void initAndLoad(Activity activity, AdLoadCallback callback) {
        initBanner(activity);
        loadNativeBanner(callback);
    }


    public static void loadNativeBanner(AdLoadCallback callback) {
        Logger.logDebug(TAG, "loadNativeBanner");

        // Starts a load only when the banner exists, at least refreshInterval has passed since the
        // last failure, and no load is in flight. In any other case it fails the callback at once
        // with an empty message, which makes a retry listener start polling.
        if (banner != null && isRefreshDue() && !loading) {//刷新间隔12s 且 当前没有正在加载的广告
            loadListener = callback; // 加载成功/失败时回调
            banner.closeAutoShow();
            loading = true;
            // A real load replaces any reload still waiting from retryLoad.
            mainHandler.removeCallbacksAndMessages(null);//清除待执行消息
            banner.loadAd(TradAdSdk.options.getBannerKey());
        } else {
            if (callback != null) callback.onFailed(RETRY_LIMIT, "");
        }
    }


    public static void retryLoad() {
        if (banner == null) return;

        // Example: with retryCount 0 and RETRY_LIMIT 1, one reload is posted and retryCount
        // becomes 1; the next failure posts nothing until onAdLoaded resets it.
        if (retryCount < RETRY_LIMIT) {
            ++retryCount;
            Logger.logDebug(TAG, "banner ready retryLoad == " + retryCount);
            // Removing pending messages first keeps at most one reload queued.
            mainHandler.removeCallbacksAndMessages(null);//清除待执行消息
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logDebug(TAG, "banner retryLoading == " + getRetryCount());
                    // The reload still goes through the throttle. retryDelay equals
                    // refreshInterval, and lastLoadTime is set just before the failure schedules
                    // this, so the window from that failure has elapsed by the time it runs.
                    loadBanner(null);
                }
            } ,retryDelay);
        }
    }
}
