package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.banner.BannerAdListener;

/**
 * Stand-in for the TradPlus native banner view (not served here): a load puts an ad into the
 * cache on a later main-looper turn; a show takes it out, shows a plain placeholder and reports
 * the impression on a later turn.
 */
public class TPNativeBanner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private LoadAdEveryLayerListener layerListener;
    private String unitId;

    public TPNativeBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener layerListener) {
        this.layerListener = layerListener;
    }

    /** The scene only feeds the vendor's own statistics, which the stand-in has none of. */
    public void entryAdScenario(String sceneId) {
    }

    /** The stand-in never shows a loaded ad on its own. */
    public void closeAutoShow() {
    }

    public void loadAd(String unitId) {
        this.unitId = unitId;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            boolean failed = !TradPlusSdk.isInited();
            if (failed) {
                listener.onAdLoadFailed(new TPAdError(1, "TradPlus SDK is not initialized"));
            } else {
                AdCacheManager.getInstance().putAd(unitId);
                listener.onAdLoaded(new TPAdInfo(unitId));
            }
            if (layerListener != null) {
                layerListener.onAdAllLoaded(failed);
            }
        });
    }

    public void showAd() {
        if (unitId == null || !AdCacheManager.getInstance().takeAd(unitId)) {
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad " + unitId);
        addView(placeholder);
        handler.post(() -> {
            if (listener != null) {
                listener.onAdImpression(new TPAdInfo(unitId));
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        listener = null;
        layerListener = null;
    }
}
