/*
 * Polls NativeBannerManager.showLoadedBanner with auto-show on and the listener's placement type,
 * about every 500 ms for 8 s, until one attempt attaches the banner and the stored timer is
 * cancelled. If no attempt succeeds, it simply runs out, since onFinish does nothing.
 */
package ad.splash;

import android.os.CountDownTimer;

import ad.util.Logger;

/** 用于实现基于时间的重试逻辑 */
public class TemplateShowRetryTimer extends CountDownTimer {

    private final TemplateShowRetryListener listener;

    public TemplateShowRetryTimer(TemplateShowRetryListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logDebug(NativeBannerManager.TAG, "goto checkBannerAdAfterFail");

        if (NativeBannerManager.tryShowDelayed(listener.activity, listener.group, listener.scenarioId, true, listener.type)) {
            Logger.logDebug(NativeBannerManager.TAG, "checkBannerAdAfterFail == TRUE");
            NativeBannerManager.getRetryTimer().cancel();//成功上屏后  取消重试
        }
    }

    @Override
    public void onFinish() {
    }

}
