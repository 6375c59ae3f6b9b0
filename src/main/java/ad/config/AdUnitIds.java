package ad.config;

/**
 * 统一管理所有 AdMob 广告单元 ID
 */
public class AdUnitIds {
    /**
     * 测试场景的广告 ID
     */
    public static final String SPLASH_AD_UNIT = "ca-app-pub-3940256099942544/3419835294";

    // Banner（测试）
    public static final String BANNER_AD_UNIT = "ca-app-pub-3940256099942544/2247696110";
    // Native Advanced（测试）
    public static final String NATIVE_BANNER_AD_UNIT = "ca-app-pub-3940256099942544/1044960115";
    // 插页（测试）
    public static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    // 插页（备用）
    public static final String INTERSTITIAL_ALT_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    // 激励（测试）
    public static final String REWARDED_AD_UNIT = "ca-app-pub-3940256099942544/5224354917";
    // 激励插页（测试）
    public static final String REWARDED_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/5354046379";

}
