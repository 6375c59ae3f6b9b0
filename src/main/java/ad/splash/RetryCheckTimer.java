/*
 * On each countdown tick, checks whether the shared banner can now be shown in the
 * ShowRetryCallback's container, in template mode with that callback's load type. A successful
 * show cancels the timer stored in NativeBannerManager2, and when time runs out, polling simply
 * stops.
 */
package ad.splash;

import android.os.CountDownTimer;

import ad.util.Logger;

public class RetryCheckTimer extends CountDownTimer {
    public final ShowRetryCallback owner;

    public RetryCheckTimer(ShowRetryCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner=owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logDebug("TAG_TradNativeManager","goto checkBannerAdAfterFail");
        if (NativeBannerManager2.tryShowBanner(owner.activity,owner.container,owner.scenario,true,owner.loadType)){
            Logger.logDebug("TAG_TradNativeManager","checkBannerAdAfterFail == TRUE");
            NativeBannerManager2.getRetryTimer().cancel();
        }
    }

    @Override
    public void onFinish() {

    }
}
