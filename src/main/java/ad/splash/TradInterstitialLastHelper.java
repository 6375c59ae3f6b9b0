/*
 * Static facade over a second TradInterstitialHelper instance, LAST, which loads from the video
 * key with type 2. Its three methods forward to that instance, so FB and LAST keep separate ads,
 * callbacks and flags.
 */
package ad.splash;

import android.app.Activity;

import ad.wrap.manager.AdLoadCallback;
import ad.wrap.manager.AdShowCallback;

/**
 * TradPlus 插屏的最后兜底 (source "LAST", load type 2), run by TradInterstitialHelper's code.
 */
public class TradInterstitialLastHelper {

    public static final TradInterstitialHelper LAST = new TradInterstitialHelper("LAST", 2);

    public static boolean loadAndCheckReady(Activity activity, AdLoadCallback callback) {
        return LAST.checkReady(activity, callback);
    }

    public static boolean isAdShowing() {
        return LAST.showing;
    }

    public static void showAd(Activity activity, String place, boolean firstShow, AdShowCallback callback) {
        LAST.show(activity, place, firstShow, callback);
    }
}
