package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Stand-in for an AdMob interstitial (not served here): a load succeeds on a later main-looper
 * turn once MobileAds is initialised; a show reports shown, then closed, and each ad shows once.
 */
public class InterstitialAd {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;
    private boolean shown = false;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        handler.post(() -> {
            if (MobileAds.isInitialized()) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError("MobileAds is not initialized"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing is paid for a stand-in ad, so the listener is not kept. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void show(Activity activity) {
        // Without an earlier setFullScreenContentCallback the posted calls throw on the main
        // thread, whereas the SDK shows an ad that has no callback.
        final FullScreenContentCallback target = callback;
        if (shown) {
            handler.post(() -> target.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown")));
            return;
        }
        shown = true;
        handler.post(target::onAdShowedFullScreenContent);
        // Dismissal follows on the next main-looper turn with no user action, whereas a real
        // interstitial stays up until the user closes it.
        handler.post(target::onAdDismissedFullScreenContent);
    }
}
