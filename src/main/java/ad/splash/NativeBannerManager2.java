/*
 * Manages one shared TradPlus native banner through static state: it loads the banner, shows it in
 * a caller's container and retries after failures. The show methods cancel any pending retry
 * timer, record the scenario and callback, and create the banner on first use. They then either
 * attach and show a cached ad or start a load with a ShowRetryCallback or ScenarioRetryCallback.
 * loadNativeBanner is gated by isLoading and by a 12-second pause after the last failure. The
 * banner listener reports results to the stored loadListener, schedules one delayed retry after a
 * failure and reloads after each impression.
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

import ad.report.ReportManager;
import ad.report.events.ReportEvents;
import ad.util.Logger;
import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;
import androidx.annotation.NonNull;

public class NativeBannerManager2 {

    public static final String TAG = "TAG_TradNativeManager";

    /**
     * The single banner view shared by all callers; createBanner creates it, and release destroys
     * it and sets it back to null.
     */
    public static TPNativeBanner nativeBanner ;

    /**
     * Receives the outcome of the current load only; the banner listener calls it once and then
     * clears it, so a later load result never reaches an older caller.
     */
    public static AdLoadCallback loadListener = null;

    /****************************加载和重试机制变量 **********************************/

     public static final int TYPE_FIRST_LOADING =  1;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced on each show call and cleared in onAdClosed; impression and click events go to
     * whichever callback was stored last.
     */
    public static AdShowCallback showCallback= null; //本次加载触发的回调监听

    /**
     * Set only when a load fails, so the interval check in loadNativeBanner blocks new loads just
     * after a failure; e.g. a failure at 10 000 ms blocks loads until 22 000 ms, since
     * loadIntervalMs is 12 000.
     */
    public static long lastLoadTime = 0;

     /**
      * Raised to 1 by scheduleRetryLoad and reset to 0 on a successful load, which limits
      * automatic retries to one per run of failures.
      */
     public static int retryCount = 0;//重试 次数

    public static boolean isLoading = false;// 是否正在加载

    public static long initialDelayMs =    5 * 1000L;

     public static long loadIntervalMs =     12 * 1000L;// 加载失败后 12s 内不再加载

    public static long retryDelayMs =      12 * 1000L;    //失败后重试间隔

    /**
     * Only one polling timer is kept; each show call and release cancel it before a retry callback
     * can store a new one.
     */
    public static CountDownTimer retryTimer;

    /**
     * Scenario label and mode last set by a show call; the impression and click handlers read them
     * to pick which event to report.
     */
    public static String scenarioId = "";
    public static boolean templateMode = true;

    //首页 专用逻辑，无可用广告时 先加载再展示
    public static void showTemplateBanner(@NonNull Activity context, @NonNull ViewGroup ad_container, String scenario, int type, AdShowCallback listener) {

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");

        //处理一下上一次的逻辑
        if(retryTimer != null){
            retryTimer.cancel();
        }

        // The reporting label comes from type: 1 gives the first-loading label, 3 the wake label
        // and any other value the common label; the same mapping repeats for the start and ready
        // events below.
        if (type == TYPE_FIRST_LOADING){
            scenarioId = "home_native_first_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_first_loading").setAdType("LAST"));
        }else if (type == 3){
            scenarioId = "home_native_wake_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_wake_loading").setAdType("LAST"));
        }else{
            scenarioId = "home_native_comm_loading";
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults("home_native_comm_loading").setAdType("LAST"));
        }

        showCallback = listener;
        // showCallback is already replaced at this point, so the failure goes to the new listener.
        if ( context == null || ad_container == null ) {
            showCallback.onFailed("context  or  adContainer is null!!");
            return;
        }

        // The ready check and the load read the native key from TradAdSdk.options, so a missing
        // options object is thrown as a setup error rather than reported to the callback.
        if(TradAdSdk.options == null){
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd tpNativeBanner == null");
            createBanner(context);
        }

        // Template mode is forced on for this path, so impression and click events use the
        // template event names.
        templateMode = true;

        Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenario);
        nativeBanner.entryAdScenario(scenario);
        if (type == TYPE_FIRST_LOADING){
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_first_loading").setAdType("LAST"));
        }else if (type == 3){
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_wake_loading").setAdType("LAST"));
        }else{
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults("home_native_comm_loading").setAdType("LAST"));
        }

        /********* 加载 并展示广告 **********/
        if (!hasReadyAd()) {
            // With nothing cached, the show is deferred: ShowRetryCallback shows the ad when the
            // load succeeds, or starts a polling timer when the load fails or loadNativeBanner's
            // gates refuse it.
            loadNativeBanner(new ShowRetryCallback(context, ad_container, scenario, type));
            return;
        }
        Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd show");

        if (ad_container.getVisibility() != View.VISIBLE) {
            ad_container.setVisibility(View.VISIBLE);
        }
        // A view can have only one parent, so the banner is detached from its previous container
        // before being added here.
        if (nativeBanner.getParent() != null) {
            ((ViewGroup)nativeBanner.getParent()).removeView(nativeBanner);
        }
        // Clears the loading flag so the next loadNativeBanner call, such as the reload triggered
        // by the impression, is not refused.
        isLoading = false;
        ad_container.addView(nativeBanner);
        nativeBanner.showAd();
        if (type == TYPE_FIRST_LOADING){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_first_loading").setAdType("LAST"));
        }else if (type == 3){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_wake_loading").setAdType("LAST"));
        }else{
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults("home_native_comm_loading").setAdType("LAST"));
        }
    }

    //按场景展示，展示不成功，延迟展示
    public static void showBanner(@NonNull Activity context, @NonNull ViewGroup ad_container, String scenario,boolean templateMode, AdShowCallback listener) {

        Logger.logDebug(TAG, "tryShowTemplateNativeBannerAd");
        //处理一下上一次的逻辑
        if(retryTimer != null){
            retryTimer.cancel();
        }

        // Non-template scenarios report the no-auto event names here and in the start and ready
        // events below.
        if (templateMode){
            ReportManager.reportEvent(ReportEvents.LoadingShowEvent.setPropertyResults(scenario).setAdType("LAST"));
        }else{
            ReportManager.reportEvent(ReportEvents.LoadingNoAutoEvent.setPropertyResults(scenario).setAdType("LAST"));
        }

        showCallback = listener;
        if ( context == null ||  ad_container == null) {
            showCallback.onFailed("context  or  adContainer is null!!");
            return;
        }

        if(TradAdSdk.options == null){
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd tpNativeBanner == null");
            createBanner(context);
        }

        // The parameter shadows the static field, so the class name is needed to store the mode
        // for the listener's impression and click reports.
        NativeBannerManager2.templateMode = templateMode;

        NativeBannerManager2.scenarioId = scenario;

        Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenario);
        nativeBanner.entryAdScenario(scenario);

        if (templateMode){
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartEvent.setPropertyResults(scenario).setAdType("LAST"));
        }else{
            ReportManager.reportEvent(ReportEvents.NativeLoadingStartNonHomeEvent.setPropertyResults(scenario).setAdType("LAST"));
        }

        if (!hasReadyAd()) {
            // ScenarioRetryCallback keeps the caller's template flag and passes type 0 to
            // showLoadedBanner, so delayed shows are reported under the scenario label.
            loadNativeBanner(new ScenarioRetryCallback(context, ad_container, scenario, templateMode));
            return;
        }

        Logger.logDebug(TAG,"tryShowTemplateNativeBannerAd show");

        if (ad_container.getVisibility() != View.VISIBLE) {
            ad_container.setVisibility(View.VISIBLE);
        }
        if (nativeBanner.getParent() != null) {
            ((ViewGroup)nativeBanner.getParent()).removeView(nativeBanner);
        }
        isLoading = false;
        ad_container.addView(nativeBanner);
        nativeBanner.showAd();
        if (templateMode){
            ReportManager.reportEvent(ReportEvents.NativeReadyEvent.setPropertyResults(scenario).setAdType("LAST"));
        }else{
            ReportManager.reportEvent(ReportEvents.NativeReadyNonHomeEvent.setPropertyResults(scenario).setAdType("LAST"));
        }
    }

    public static AdShowCallback getShowCallback(){
        return showCallback;
    }

    public static AdShowCallback setShowCallback(AdShowCallback callback){
        showCallback = callback;
        return callback;
    }

    public static boolean isTemplateMode(){
        return templateMode;
    }

    public static CountDownTimer getRetryTimer() {
        return retryTimer;
    }

    public static CountDownTimer setRetryTimer(CountDownTimer timer) {
        retryTimer = timer;
        return timer;
    }

    public static String getScenarioId(){
        return scenarioId;
    }

    public static boolean setLoading(boolean loading){
        isLoading = loading;
        return loading;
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

    public static AdLoadCallback setLoadListener(AdLoadCallback listener) {
        loadListener = listener;
        return listener;
    }

    public static void reloadBanner(AdLoadCallback listener){
        loadNativeBanner(listener);
    }

    public static long setLastLoadTime(long time) {
        lastLoadTime = time;
        return time;
    }

    public static void retryLoad(){
        scheduleRetryLoad();
    }

    /**
     *  尝试展示已加载的广告
     * @param templateMode true 模版类型显示
     */
    public static boolean tryShowBanner(Activity context, ViewGroup ad_container, String scenario,boolean templateMode,int type) {
        return showLoadedBanner(context,ad_container,scenario,templateMode,type);
    }

    /**
     * Also true before any failure, since lastLoadTime starts at 0.
     */
    public static boolean isLoadIntervalElapsed() {
        return System.currentTimeMillis() - lastLoadTime >= loadIntervalMs;
    }

    public static boolean showLoadedBanner(@NonNull Activity context, @NonNull ViewGroup ad_container, String scenario,boolean templateMode,int type) {
        // Returns false without side effects when there is no banner, no cached ad or no usable
        // container; the retry timers treat false as a reason to try again on the next tick.
        if (nativeBanner == null || ! hasReadyAd() || ad_container == null || ad_container.getContext() == null) {
            return false;
        }
        // A destroyed or finishing activity cannot host the view, so the show is refused.
        if (context.isDestroyed() || context.isFinishing()) {
            return false;
        }
        // Visibility is judged from the container's parent: if no part of the parent's local
        // rectangle is visible, the container is set to GONE and the show is refused.
        ViewGroup viewGroup = (ViewGroup)ad_container.getParent();

        Logger.logDebug(TAG,"fail tryShowTemplateNativeBannerAd 3 - 1-" + scenario);

        Rect localVisibleRect = new Rect();
        boolean localVisibleRectFlag =  viewGroup.getLocalVisibleRect(localVisibleRect);
        if (!localVisibleRectFlag){
            Logger.logDebug(TAG,"延迟展示时 目标不可见了");
            ad_container.setVisibility(View.GONE);
            return false;
        }

        if (ad_container.getVisibility() != View.VISIBLE) {
            ad_container.setVisibility(View.VISIBLE);
        }
        if (nativeBanner.getParent() != null) {
            ((ViewGroup)nativeBanner.getParent()).removeView(nativeBanner);
        }
        isLoading = false;
        ad_container.addView(nativeBanner);

        nativeBanner.showAd();
        // A type above 0 comes from the home-screen path and picks the home label by the same 1, 3
        // or other mapping; type 0 from the scenario callbacks picks the event by templateMode,
        // with scenario as the label.
        if(type > 0){
            if (type == TYPE_FIRST_LOADING){
                ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_first_loading").setAdType("LAST"));
            }else if (type == 3){
                ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_wake_loading").setAdType("LAST"));
            }else{
                ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults("home_native_comm_loading").setAdType("LAST"));
            }
        }else{
            if (templateMode){
                ReportManager.reportEvent(ReportEvents.DelayedShowEvent.setPropertyResults(scenario).setAdType("LAST"));
            }else{
                ReportManager.reportEvent(ReportEvents.DelayedShowNoAutoEvent.setPropertyResults(scenario).setAdType("LAST"));
            }

        }
        return true;
    }

    /**
     * 释放广告资源
     */
    public static void release() {
        // Once the banner is null, later loads and retries return early until createBanner runs
        // again.
        if (nativeBanner != null) {
            nativeBanner.onDestroy();
            nativeBanner = null;
        }

        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }

        isLoading = false;
        // Also drops any delayed retry posted by scheduleRetryLoad.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public static void initAndLoad(Activity context, AdLoadCallback listener) {
        // createBanner does nothing when the banner already exists, so this reuses it and only
        // starts a load.
        createBanner(context);

        loadNativeBanner(listener);
    }

    public static void createBanner(Activity context) {
        if(context == null) return;
        // Listeners are attached once, when the banner is created; because they read and write the
        // static fields, they serve every later show and load.
        if (nativeBanner == null) {
            nativeBanner = new TPNativeBanner(context);
            nativeBanner.setAdListener(new BannerAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo adInfo) {
                    Logger.logDebug(TAG,"Banner onAdLoaded: " + adInfo.adSourceName + "加载成功");
                    // A success ends loading and resets the retry count, so a later failure may
                    // schedule a retry again.
                    isLoading = false;
                    setRetryCount(0);
                    if (getLoadListener()!=null){
                        getLoadListener().onLoaded(2);
                        setLoadListener(null);
                    }
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    // Recording the failure time starts the 12-second pause that
                    // isLoadIntervalElapsed enforces.
                    setLastLoadTime(System.currentTimeMillis());
                    setLoading(false);
                    if (getLoadListener()!=null){
                        getLoadListener().onFailed(2,tpAdError.getErrorCode()+", msg :"+tpAdError.getErrorMsg());
                        setLoadListener(null);
                    }
                    // Runs after the listener is told, so a retry callback may already be polling
                    // while this delayed reload is pending.
                    retryLoad();
                    Logger.logDebug(TAG,"Banner onAdLoadFailed:加载失败: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                }

                @Override
                public void onAdImpression(TPAdInfo adInfo) {
                    Logger.logDebug(TAG, "Banner onAdImpression: " + adInfo.adSourceName + "展示");
                    if (getShowCallback()!=null){
                        getShowCallback().onShow();
                    }
                    // Starts loading the next ad right after an impression so the cache is
                    // refilled for the next show; this load still has to pass the interval and
                    // loading gates.
                    reloadBanner(null);
                    if (isTemplateMode()){
                        ReportManager.reportEvent(ReportEvents.ImpressionEvent.setPropertyResults(getScenarioId()).setAdType("LAST"));
                    }else{
                        ReportManager.reportEvent(ReportEvents.ImpressionNoAutoEvent.setPropertyResults(getScenarioId()).setAdType("LAST"));
                    }
                }

                @Override
                public void onAdClicked(TPAdInfo adInfo) {
                    Logger.logDebug(TAG, "Banner onAdClicked: " + adInfo.adSourceName + "被点击了");
                    if (getShowCallback()!=null){
                        getShowCallback().onClick();
                    }
                    if (isTemplateMode()){
                        ReportManager.reportEvent(ReportEvents.ClickEvent.setPropertyResults(getScenarioId()).setAdType("LAST"));
                    }else{
                        ReportManager.reportEvent(ReportEvents.ClickNoAutoEvent.setPropertyResults(getScenarioId()).setAdType("LAST"));
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo adInfo) {
                    if (getShowCallback()!=null){
                        getShowCallback().onClose();
                    }
                    // After a close the callback is dropped, so later impressions or clicks reach
                    // no listener until a new show call stores one.
                    setShowCallback(null);
                    Logger.logDebug(TAG,"Banner onAdClosed: " + adInfo.adSourceName + "被关闭");
                }
            });
            nativeBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
                @Override
                public void onAdAllLoaded(boolean isAllFailed) {
                    // Cleared whatever the value of isAllFailed.
                    isLoading = false;
                    Logger.logDebug(TAG,"Banner onAdAllLoaded: " + isAllFailed);
                }

                @Override
                public void onAdStartLoad(String key) {
                    Logger.logDebug(TAG,"Banner onAdStartLoad: " + key);
                }

                @Override
                public void oneLayerLoaded(TPAdInfo tPAdInfo) {
                    Logger.logDebug(TAG,"Banner oneLayerLoaded: " + tPAdInfo.toString());
                }

                @Override
                public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG,"Banner oneLayerLoadFailed: getErrorCode = " + tpAdError.getErrorCode() + ",getErrorMsg = " + tpAdError.getErrorMsg());
                }

                @Override
                public void oneLayerLoadStart(TPAdInfo tPAdInfo) {
                    Logger.logDebug(TAG,"Banner oneLayerLoadStart: " + tPAdInfo.toString());
                }

                @Override
                public void onBiddingStart(TPAdInfo tPAdInfo) {
                    Logger.logDebug(TAG,"Banner onBiddingStart: " + tPAdInfo.toString());
                }

                @Override
                public void onBiddingEnd(TPAdInfo tPAdInfo, TPAdError tpAdError) {
                    Logger.logDebug(TAG,"Banner onBiddingEnd: tpAdError = " + tpAdError.toString()+",tpAdInfo = "+tPAdInfo.toString());
                }
            });
        }

    }

    /**
     * banner 是否不可用
     */
    public static boolean isBannerNotReady() {
        // True when there is no banner or no cached ad for the native key.
        return nativeBanner == null || !hasReadyAd();
    }

    public static boolean hasReadyAd() {
        // Counts ads held in the TradPlus cache for the native key; the state of the banner view
        // itself does not enter into it.
        return AdCacheManager.getInstance().getReadyAdNum(TradAdSdk.options.getNativeKey()) > 0;
    }

    /**
     * True only when no load is running and nothing is cached.
     */
    public static boolean shouldLoadAd(){
        if (isLoading){
            return false;
        }
        if (hasReadyAd()){
            return false;
        }
        return true;
    }

    /**
     * Returns true when an ad is ready to show. Otherwise it creates the banner if needed, starts
     * a load whose result goes to listener, and returns false.
     */
    public static boolean ensureBannerReady(Activity context, AdLoadCallback listener) {
        if (!isBannerNotReady()) {
            return true;
        }
        initAndLoad(context, listener);
        return false;
    }

        /* ================= 加载相关 ================= */

    // 加载广告
    public static void loadNativeBanner(AdLoadCallback listener) {
        Logger.logDebug(TAG, "loadNativeBanner");
        // A refused load still calls the listener's onFailed with code 2 and an empty message, so
        // retry callbacks start their polling timer even though no request was made.
        if (nativeBanner == null || !isLoadIntervalElapsed() || isLoading ) {
            if (listener!=null){
                listener.onFailed(2,"");
            }
            return;
        }

        // Stored only when the load actually starts, so the banner listener reports this load to
        // this listener.
        loadListener = listener;
        nativeBanner.closeAutoShow();
        isLoading = true;
        // Cancels any pending delayed retry, since this load replaces it.
        mainHandler.removeCallbacksAndMessages(null);
        nativeBanner.loadAd(TradAdSdk.options.getNativeKey());
    }


    public static void scheduleRetryLoad(){
        if (nativeBanner == null){
            return;
        }
        // Only the first failure since the last success schedules a retry; once retryCount is 1,
        // further failures stop here.
        if (retryCount >= 1) {
            return;
        }
        retryCount++;
        Logger.logDebug(TAG, "banner ready retryLoad == " + retryCount);

        // Removing earlier posts keeps at most one retry pending.
        mainHandler.removeCallbacksAndMessages(null);

        // Runs after retryDelayMs, 12 000 ms, which equals loadIntervalMs, so the retried load
        // passes the interval check that the failure set.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug(TAG,"banner retryLoading == "+getRetryCount());
                reloadBanner(null);
            }
        }, retryDelayMs);
    }

}
