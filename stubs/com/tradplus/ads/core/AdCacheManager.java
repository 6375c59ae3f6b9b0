package com.tradplus.ads.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TradPlus ad cache (not served here): counts, per unit id, the ads that loads
 * put in and shows have not yet taken out.
 */
public class AdCacheManager {

    private static final AdCacheManager instance = new AdCacheManager();
    private final Map<String, Integer> readyAds = new HashMap<>();

    public static AdCacheManager getInstance() {
        return instance;
    }

    public synchronized int getReadyAdNum(String unitId) {
        Integer num = readyAds.get(unitId);
        return num == null ? 0 : num;
    }

    /** A finished load puts one ad in. */
    public synchronized void putAd(String unitId) {
        readyAds.put(unitId, getReadyAdNum(unitId) + 1);
    }

    /** A show takes one ad out; false when the unit has none. */
    public synchronized boolean takeAd(String unitId) {
        int num = getReadyAdNum(unitId);
        if (num == 0) {
            return false;
        }
        readyAds.put(unitId, num - 1);
        return true;
    }
}
