package ad.wrap.manager;

import d.b.l0;

public interface AdLoadCallback {
    /**
     * type identifies the ad source; AdmInterstitialManager always reports 4.
     */
    void onLoaded(int type);

    void onFailed(int type,@l0 String msg);
}
