package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK entry point (play-services-ads is not served here): loads succeed
 * only after initialize.
 */
public class MobileAds {

    private static boolean initialized = false;

    public static void initialize(Context context) {
        // Takes effect at once, whereas the SDK initialises in the background.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
