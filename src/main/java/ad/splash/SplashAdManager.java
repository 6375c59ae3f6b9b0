/*
 * Wraps one shared TradPlus splash ad kept in static fields: initSplash creates it once with the
 * key from TradAdSdk.options, loadSplashAd starts a load, and showSplashAd draws it into a
 * container if ready. The SDK listener forwards load results to the stored loadListener and
 * impression, click and close to the stored showListener, reading both at event time, so whichever
 * callbacks were set last receive the events. destroy releases the ad so the next init or load
 * builds a new one.
 */
package ad.splash;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import ad.util.Logger;
import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;

import androidx.annotation.NonNull;

public class SplashAdManager {

    public static final String TAG = "TAG_TradSplashAdManager";

    public static TPSplash splashAd = null;
    public static AdShowCallback showListener ;
    public static AdLoadCallback loadListener ;

    public static AdShowCallback getShowListener() {
        return showListener;
    }

    public static AdLoadCallback getLoadListener() {
        return loadListener;
    }

    public static AdLoadCallback setLoadListener(AdLoadCallback loadListener) {
        SplashAdManager.loadListener = loadListener;
        return SplashAdManager.loadListener;
    }

    /**
     * After destroy, splashAd is null again, so the next load or show builds a new TPSplash
     * against the activity passed then.
     */
    public static void destroy(){
        if (splashAd != null){
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    public static void initSplash(Activity activity) {
        if (TradAdSdk.options == null) {
            return;
        }
        // Only the first call creates the ad and attaches the listener; later calls keep the
        // activity and key used then.
        if ( splashAd == null) {
            splashAd = new TPSplash(activity, TradAdSdk.options.getOpenKey());
            splashAd.setAdListener(new SplashAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                    Logger.logDebug(TAG,"onAdLoaded: ");
                    if (getLoadListener()!= null){
                        // Load results go to whatever listener is stored when the SDK reports,
                        // with the constant 1 as the first argument on both success and failure.
                        getLoadListener().onLoaded(1);
                    }
                }

                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    Logger.logDebug(TAG,"onAdLoadFailed: "+tpAdError.getErrorCode()+":"+tpAdError.getErrorMsg());
                    if (getLoadListener()!= null){
                        getLoadListener().onFailed(1,tpAdError.getErrorCode()+":"+tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG,"onAdImpression: ");
                    if (getShowListener()!=null){
                        getShowListener().onShow();
                    }
                    // Clearing the load listener at impression means load callbacks arriving after
                    // a shown ad reach nobody until the next loadSplashAd sets one; the show
                    // listener is kept.
                    setLoadListener(null);
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG,"onAdClicked: ");
                    if (getShowListener()!=null){
                        getShowListener().onClick();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.logDebug(TAG,"onAdClosed: ");
                    if (getShowListener()!=null){
                        getShowListener().onClose();
                    }
                }
            });
        }
    }

    /**
     * 是否准备就绪
     * @return
     */
    public static boolean isReady() {
        if (splashAd == null) {
            return false;
        }
        return splashAd.isReady();
    }


    /**
     * 加载启动广告
     */
    public static void loadSplashAd(Activity activity,AdLoadCallback loadCallback){
        // A null activity returns without calling loadCallback.
        if (activity == null){
            return;
        }
        if (splashAd == null) {
            initSplash(activity);
        }
        // initSplash leaves splashAd null until TradAdSdk is initialised, so the load fails at once.
        if (splashAd == null) {
            if (loadCallback != null) {
                loadCallback.onFailed(1, "TradAdSdk un init");
            }
            return;
        }
        // Storing the callback replaces any earlier one, so a load still pending reports to this
        // callback instead.
        loadListener = loadCallback;
        splashAd.loadAd(null);
        Logger.logDebug(TAG,"loadSplashAd------");
    }

    /**
     * 展示启动广告
     * @param adContainer
     */
    public static void showSplashAd(@NonNull Activity activity,@NonNull AdShowCallback showCallback,String scene,@NonNull FrameLayout adContainer) {

        // The show callback is stored first so impression, click and close reach it; if no ad is
        // ready it gets onFailed at once instead.
        showListener = showCallback;
        if (splashAd == null) {
            initSplash(activity);
        }

        if (isReady()){
            // The container is made visible before showAd draws into it.
            if(adContainer.getVisibility()!=View.VISIBLE){
                adContainer.setVisibility(View.VISIBLE);
            }
            splashAd.showAd(adContainer);
        }else {
            showListener.onFailed("splash ad is unAvailable");
        }

    }
}
