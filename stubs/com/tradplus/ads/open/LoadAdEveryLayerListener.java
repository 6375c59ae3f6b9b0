package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/** Stand-in for the TradPlus per-layer load listener (not served here): the stand-in has one layer and reports only its end. */
public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean isAllFailed);

    void onAdStartLoad(String unitId);

    void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError);

    void onBiddingStart(TPAdInfo tpAdInfo);

    void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo);

    void oneLayerLoadStart(TPAdInfo tpAdInfo);

    void oneLayerLoaded(TPAdInfo tpAdInfo);
}
