/*
 * Holds the validated AdMob config in a static field read by other managers and starts the SDK
 * through AdInitializer; refreshNative discards the preloaded native ad.
 */
package ad.wrap.admob;

public class AdmManager {

    public static AdConfig options = null;

    public static void refreshNative() {
        NativeAdManager.destroyPreloadedAd();
    }

    /**
     * 广告初始化
     */
    public static void init(AdConfig admOptions) {
        if (admOptions == null || admOptions.isApplicationMissing()) {
            throw new IllegalArgumentException("ad init failed cause :options is null");
        }

        options = admOptions;
        // 初始化 sdk
        AdInitializer.initialize(admOptions);
    }

}
