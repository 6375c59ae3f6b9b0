/*
 * Holds the Application and seven ad unit keys for the ad wrapper, with ConfigBuilder as the way
 * to fill them. The builder creates one AdConfig, stores the Application in it and writes keys
 * through chained setters, and getConfig hands back that same instance. Each key getter returns
 * the stored key only when it is non-empty and useDefaults is false. Otherwise it overwrites the
 * field with a fixed placeholder string and returns that. copyFrom moves every field, including
 * useDefaults, from another instance.
 */
package ad.splash;

import android.app.Application;
import android.text.TextUtils;

public  class AdConfig {

    /**
     * Starts true, and no builder setter changes it, so a built config returns the placeholder
     * from every key getter until this is set to false directly or through copyFrom.
     */
    public boolean useDefaults = true;

    public Application application;

    public String bannerKey;

    public String openKey;

    public String videoKey;

    public String interstitialKey;

    public String splashKey;

    public String rewardKey;

    public String nativeKey;
    
    /**
     * A null source leaves this instance untouched; otherwise every field is overwritten, even
     * with null or empty keys, which the getters then replace with placeholders.
     */
    public void copyFrom(AdConfig other){
        if(other==null)return;
        this. application =other.application;
        this. bannerKey =other. bannerKey ;
        this. videoKey =other. videoKey ;
        this. openKey =other. openKey ;
        this. splashKey =other. splashKey ;
        this. rewardKey =other. rewardKey ;
        this. nativeKey =other. nativeKey ;
        this. interstitialKey =other. interstitialKey ;
        this. useDefaults =other. useDefaults ;
    }

    /**
     * Throws instead of returning null, so callers that may run before the application is set
     * should check isApplicationMissing first.
     */
    public Application getApplication() {
        if(application==null){
            throw new IllegalArgumentException("application is null");
        }
        return application;
    }

    /**
     * All seven key getters follow this pattern: the check writes the placeholder back into the
     * field, so once a key is replaced it stays gone even if useDefaults is later set to false.
     */
    public String getBannerKey() {
        if(TextUtils.isEmpty( bannerKey )||useDefaults ){
            bannerKey ="YOUR_BANNER_AD_UNIT_ID";
        }
        return bannerKey;
    }

    public String getInterstitialKey() {
        if(TextUtils.isEmpty( interstitialKey )||useDefaults ){
            interstitialKey ="YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return interstitialKey;
    }

    public String getRewardKey() {
        if(TextUtils.isEmpty( rewardKey )||useDefaults ){
            rewardKey ="YOUR_REWARD_AD_UNIT_ID";
        }
        return rewardKey;
    }

    public String getSplashKey() {
        if(TextUtils.isEmpty( splashKey )||useDefaults ){
            splashKey ="YOUR_SPLASH_AD_UNIT_ID";
        }
        return splashKey;
    }

    public String getNativeKey() {
        if(TextUtils.isEmpty( nativeKey )||useDefaults ){
            nativeKey ="YOUR_NATIVE_AD_UNIT_ID";
        }
        return nativeKey;
    }

    public String getVideoKey() {
        if(TextUtils.isEmpty( videoKey )||useDefaults ){
            videoKey ="YOUR_VIDEO_AD_UNIT_ID";
        }
        return videoKey;
    }


    public String getOpenKey() {
        if(TextUtils.isEmpty( openKey )||useDefaults ){
            openKey ="YOUR_OPEN_AD_UNIT_ID";
        }
        return openKey;
    }


    public boolean isApplicationMissing(){
        return application== null;
    }

    /**
     * 是否使用默认配置
     */
    public boolean isUsingDefaults(){
       return  useDefaults ;
    }


    /**
     * The chained setters write straight into the one config created in the constructor. Later
     * calls therefore overwrite earlier ones, and changes show through any reference already
     * returned by getConfig.
     */
    public static class ConfigBuilder{

        public AdConfig config;
        
       public ConfigBuilder(Application application) {
            config=new AdConfig();
            config.application =application;
       }

        public AdConfig getConfig() {
            return config;
        }

        public ConfigBuilder setBannerKey(String bannerKey) {
            config.bannerKey = bannerKey;
            return this;
        }

        public ConfigBuilder setInterstitialKey(String interstitialKey) {
            config.interstitialKey = interstitialKey;
            return this;
        }

        public ConfigBuilder setRewardKey(String rewardKey) {
            config.rewardKey = rewardKey;
            return this;
        }

        public ConfigBuilder setSplashKey(String splashKey) {
            config.splashKey = splashKey;
            return this;
        }

        public ConfigBuilder setNativeKey(String nativeKey) {
            config.nativeKey = nativeKey;
            return this;
        }

        public ConfigBuilder setVideoKey(String videoKey) {
            config.videoKey = videoKey;
            return this;
        }

        public ConfigBuilder setOpenKey(String openKey) {
            config.openKey = openKey;
            return this;
        }

    }


}
