/*
 * An interface here, so every method must be implemented, whereas the SDK's AdListener is an
 * abstract class whose methods need not be overridden.
 */
package com.google.android.gms.ads;

/** Stand-in for the AdMob native ad listener (not served here). */
public interface AdListener {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdImpression();

    void onAdClicked();
}
