/*
 * Receives the result of a load started by NativeBannerManager.showNativeBanner, and keeps that
 * request's activity, container, scenario and auto-show flag for a later show. On success it tries
 * once to attach the banner. On failure it stores a BannerShowRetryTimer that polls for 8 s in 500
 * ms steps. Neither path does anything while FireBaseManager.isEnabled() returns false.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import ad.wrap.manager.AdLoadCallback;

public class BannerShowRetryListener implements AdLoadCallback {

    public final Activity activity;
    public final ViewGroup group;
    public final String scenarioId;
    public final boolean autoShow;

    public BannerShowRetryListener(Activity activity,
                                   ViewGroup group,
                                   String scenarioId,
                                   boolean autoShow){
        this.activity = activity;
        this.group = group;
        this.scenarioId = scenarioId;
        this.autoShow = autoShow;
    }

    @Override
    public void onLoaded(int source) {
        if (!FireBaseManager.isEnabled()){
            return;
        }
        // Passing showType 0 makes the delayed-show report use scenarioId and the auto-show flag
        // instead of a placement name.
        NativeBannerManager.tryShowDelayed(activity, group, scenarioId, autoShow, 0);
    }

    @Override
    public void onFailed(int source, String msg) {
        if (!FireBaseManager.isEnabled()){
            return;
        }
        NativeBannerManager.setRetryTimer(new BannerShowRetryTimer(BannerShowRetryListener.this, 8000L ,500L));
        NativeBannerManager.getRetryTimer().start();
    }
}
