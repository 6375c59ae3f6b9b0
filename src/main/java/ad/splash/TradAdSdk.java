/*
 * Stores the AdConfig passed to configure in a static field and then starts the TradPlus SDK with
 * that config's application and the fixed APP_ID. start reads options, so it needs configure to
 * have set them first.
 */
package ad.splash;

import com.tradplus.ads.open.TradPlusSdk;

/**
 * TradPlus sdk 的配置与启动
 */
public class TradAdSdk {

    /** TradPlus 应用 id, a placeholder like the unit keys of AdConfig. */
    public static final String APP_ID = "YOUR_TRADPLUS_APP_ID";

    /**
     * Stays null until configure; the TradPlus managers refuse to work while it is null.
     */
    public static AdConfig options = null;

    public static void configure(AdConfig tradOptions) {
        options = tradOptions;
        start();
    }

    /**
     * 启动 sdk
     */
    public static void start() {
        TradPlusSdk.initSdk(options.getApplication(), APP_ID);
    }
}
