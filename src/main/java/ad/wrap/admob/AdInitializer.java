/*
 * Starts the Mobile Ads SDK with the given config's application; a null config throws.
 */
package ad.wrap.admob;

import com.google.android.gms.ads.MobileAds;

/**
 * 初始化 Admob sdk
 */
public class AdInitializer {

    public static void initialize(AdConfig admOptions) {
        MobileAds.initialize(admOptions.getApplication());
    }
}
