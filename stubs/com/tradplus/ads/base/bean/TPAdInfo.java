package com.tradplus.ads.base.bean;

/** Stand-in for the TradPlus ad info (not served here): names the unit the ad came from. */
public class TPAdInfo {

    public String adSourceName;

    public TPAdInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }
}
