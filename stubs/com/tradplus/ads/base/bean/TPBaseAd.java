package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus loaded ad object (not served here): the callers only receive it. */
public class TPBaseAd {
}
