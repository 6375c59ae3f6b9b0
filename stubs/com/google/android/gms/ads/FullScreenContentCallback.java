/*
 * An interface here, so every method must be implemented, whereas the SDK's callback is an
 * abstract class whose methods need not be overridden.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob full-screen ad callback (not served here). */
public interface FullScreenContentCallback {
    void onAdClicked();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
