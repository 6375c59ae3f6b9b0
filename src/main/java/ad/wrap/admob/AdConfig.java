/*
 * Holds the Application used to start Admob and returns the interstitial and native unit ids
 * straight from the constants in AdUnitIds, so the ids do not depend on the instance.
 */
package ad.wrap.admob;

import android.app.Application;

import ad.config.AdUnitIds;

/**
 * Admob 配置: the application and the unit ids of AdUnitIds.
 */
public class AdConfig {

    public Application application;

    /** Set from the debug flag of AdWrapper.init. */
    public boolean testMode = false;

    public AdConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * True only when the constructor got null or the public field was later set to null.
     */
    public boolean isApplicationMissing() {
        return application == null;
    }

    public String getInterstitialUnitId() {
        return AdUnitIds.INTERSTITIAL_AD_UNIT;
    }

    public String getNativeUnitId() {
        return AdUnitIds.NATIVE_BANNER_AD_UNIT;
    }
}
