package com.tradplus.ads.open;

import android.content.Context;

/** Stand-in for the TradPlus SDK entry point (not served here): loads succeed only after initSdk. */
public class TradPlusSdk {

    private static String appId = null;

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }

    public static boolean isInited() {
        return appId != null;
    }
}
