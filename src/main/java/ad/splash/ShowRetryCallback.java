/*
 * Receives the result of a banner load started by NativeBannerManager2.showTemplateBanner and
 * keeps what a later show needs. On success it tries one template-mode show with the stored load
 * type. On failure, including a refused load, it starts a RetryCheckTimer that checks every 500 ms
 * for 8 seconds.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import ad.wrap.manager.AdLoadCallback;
import com.ad.adwraplib.comm.firebase.FireBaseManager;

public class ShowRetryCallback implements AdLoadCallback {

    public final Activity activity;
    public final ViewGroup container;
    public final String scenario;
    public final int loadType;

    public ShowRetryCallback(Activity activity, ViewGroup container, String scenario, int loadType) {
        this.activity = activity;
        this.container = container;
        this.scenario = scenario;
        this.loadType = loadType;
    }

    @Override
    public void onLoaded(int from) {
        if (! FireBaseManager.isEnabled()){
            return ;
        }
        // The show result is ignored, so if this show fails, for example because the container is
        // hidden, nothing tries again.
        NativeBannerManager2.tryShowBanner(activity,container,scenario,true,loadType);
    }

    @Override
    public void onFailed(int from, String msg) {
        // When FireBaseManager.isEnabled() returns false, no polling timer is started.
        if (! FireBaseManager.isEnabled()){
            return ;
        }

        NativeBannerManager2.setRetryTimer(
                new RetryCheckTimer(this,8 * 1000,500));
        NativeBannerManager2.getRetryTimer().start();
    }
}
