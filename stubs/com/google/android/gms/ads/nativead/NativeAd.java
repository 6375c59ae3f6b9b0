package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/** Stand-in for an AdMob native ad (not served here): its unit id and the listener of its loader. */
public class NativeAd {

    final String adUnitId;
    AdListener listener;

    public NativeAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** A destroyed ad reports nothing more. */
    public void destroy() {
        listener = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
