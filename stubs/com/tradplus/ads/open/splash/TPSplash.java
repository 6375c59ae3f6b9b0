package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * Stand-in for the TradPlus splash ad (not served here): a load puts an ad into the cache on a
 * later main-looper turn; a show takes it out, puts a placeholder into the container and reports
 * the impression, then removes it and reports the close.
 */
public class TPSplash {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private SplashAdListener listener;

    public TPSplash(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup adContainer) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!TradPlusSdk.isInited()) {
                listener.onAdLoadFailed(new TPAdError(1, "TradPlus SDK is not initialized"));
                return;
            }
            AdCacheManager.getInstance().putAd(unitId);
            listener.onAdLoaded(new TPAdInfo(unitId), new TPBaseAd());
        });
    }

    public boolean isReady() {
        return AdCacheManager.getInstance().getReadyAdNum(unitId) > 0;
    }

    public void showAd(ViewGroup adContainer) {
        if (!AdCacheManager.getInstance().takeAd(unitId)) {
            return;
        }
        TextView placeholder = new TextView(adContainer.getContext());
        placeholder.setText("Ad " + unitId);
        adContainer.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdImpression(new TPAdInfo(unitId));
            }
        });
        handler.post(() -> {
            adContainer.removeView(placeholder);
            if (listener != null) {
                listener.onAdClosed(new TPAdInfo(unitId));
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
