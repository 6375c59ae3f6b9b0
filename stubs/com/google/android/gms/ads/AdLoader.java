package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the AdMob native ad loader (not served here): a load hands a new NativeAd to the
 * listener on a later main-looper turn, or fails while MobileAds is not initialised.
 */
public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!MobileAds.isInitialized()) {
                // A loader built without withAdListener throws here when the load fails, whereas
                // the SDK lets the ad listener be left out.
                builder.adListener.onAdFailedToLoad(new LoadAdError("MobileAds is not initialized"));
                return;
            }
            builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.adUnitId, builder.adListener));
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
