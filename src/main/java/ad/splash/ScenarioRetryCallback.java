/*
 * Receives the result of a banner load started by NativeBannerManager2.showBanner and keeps what a
 * later show needs. On success it tries one show with type 0. On failure, including a load refused
 * by the gates, it starts a ScenarioRetryTimer that checks every 500 ms for 8 seconds.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import ad.wrap.manager.AdLoadCallback;
import com.ad.adwraplib.comm.firebase.FireBaseManager;

public class ScenarioRetryCallback implements AdLoadCallback {

    public final Activity activity;
    public final ViewGroup container;
    public final String scenario;
    public final boolean template;

    public ScenarioRetryCallback(Activity activity, ViewGroup container, String scenario, boolean template) {
        this.activity = activity;
        this.container = container;
        this.scenario = scenario;
        this.template = template;
    }

    @Override
    public void onLoaded(int from) {
        if (! FireBaseManager.isEnabled()){
            return ;
        }
        // The show result is ignored, so if this show fails, for example because the container is
        // hidden, nothing tries again.
        NativeBannerManager2.tryShowBanner(activity,container,scenario,template,0);
    }

    @Override
    public void onFailed(int from, String msg) {
        // When FireBaseManager.isEnabled() returns false, no polling timer is started.
        if (! FireBaseManager.isEnabled()){
            return ;
        }

        NativeBannerManager2.setRetryTimer(
                new ScenarioRetryTimer(this,8 * 1000,500));
        NativeBannerManager2.getRetryTimer().start();
    }
}
