/*
 * Receives the result of a load started by NativeBannerManager.showTemplateNativeBanner, keeping
 * that request's activity, container, scenario and placement type. On success it tries one delayed
 * show with auto-show on, and the type picks the placement name in the report. On failure it
 * stores a TemplateShowRetryTimer that polls for 8 s in 500 ms steps. Nothing happens while
 * FireBaseManager.isEnabled() returns false.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad.adwraplib.comm.firebase.FireBaseManager;

import ad.wrap.manager.AdLoadCallback;

public class TemplateShowRetryListener implements AdLoadCallback {
    public final Activity activity;
    public final ViewGroup group;
    public final String scenarioId;
    public final int type;

    public TemplateShowRetryListener(Activity activity,
                                     ViewGroup group,
                                     String scenarioId,
                                     int type){
        this.activity = activity;
        this.group = group;
        this.scenarioId = scenarioId;
        this.type = type;
    }

    @Override
    public void onLoaded(int source) {
        if (!FireBaseManager.isEnabled()){
            return;
        }
        NativeBannerManager.tryShowDelayed(activity, group, scenarioId, true, type);
    }

    @Override
    public void onFailed(int source, String msg) {
        if (!FireBaseManager.isEnabled()){
            return;
        }
        NativeBannerManager.setRetryTimer(new TemplateShowRetryTimer(TemplateShowRetryListener.this, 8000L ,500L));
        NativeBannerManager.getRetryTimer().start();
    }
}
