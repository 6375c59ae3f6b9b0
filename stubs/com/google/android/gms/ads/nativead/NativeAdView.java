package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMob native ad view (not served here): shows a plain placeholder for the ad
 * and reports its impression on a later main-looper turn.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Removes the caller's child views, which the SDK keeps and registers the ad with instead.
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad " + nativeAd.adUnitId);
        addView(placeholder);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAd.listener != null) {
                nativeAd.listener.onAdImpression();
            }
        });
    }
}
