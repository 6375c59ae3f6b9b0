/*
 * Thin facade over SplashAdManager for ready checks, loading and showing; show passes the
 * activity's content view as the container and does not pass on place-independent firstShow.
 */
package ad.wrap.manager;

import android.app.Activity;

import ad.splash.SplashAdManager;

public class OpenAdManager {
    public static boolean isReady() {
        return SplashAdManager.isReady();
    }

    public static void load(Activity activity, AdLoadCallback callback) {
        SplashAdManager.loadSplashAd(activity, callback);
    }

    public static void show(Activity activity, String place, boolean firstShow, final AdShowCallback callback) {
        SplashAdManager.showSplashAd(activity, callback, place, activity.findViewById(android.R.id.content));
    }
}
