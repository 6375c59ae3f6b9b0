package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.TradPlusSdk;

/**
 * Stand-in for the TradPlus interstitial (not served here): a load puts an ad into the cache on a
 * later main-looper turn; a show takes it out and reports shown, then closed.
 */
public class TPInterstitial {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private InterstitialAdListener listener;

    public TPInterstitial(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!TradPlusSdk.isInited()) {
                listener.onAdFailed(new TPAdError(1, "TradPlus SDK is not initialized"));
                return;
            }
            AdCacheManager.getInstance().putAd(unitId);
            listener.onAdLoaded(new TPAdInfo(unitId));
        });
    }

    public boolean isReady() {
        return AdCacheManager.getInstance().getReadyAdNum(unitId) > 0;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!AdCacheManager.getInstance().takeAd(unitId)) {
            return;
        }
        handler.post(() -> listener.onAdImpression(new TPAdInfo(unitId)));
        handler.post(() -> listener.onAdClosed(new TPAdInfo(unitId)));
    }
}
