/*
 * Polls NativeBannerManager.showLoadedBanner on every tick, about every 500 ms for 8 s as set up
 * by BannerShowRetryListener, until one attempt attaches the banner and the stored timer is
 * cancelled. If no attempt succeeds, the timer just runs out, since onFinish does nothing.
 */
package ad.splash;

import android.os.CountDownTimer;

import ad.util.Logger;

/** 用于实现基于时间的重试逻辑 */
public class BannerShowRetryTimer extends CountDownTimer {

    private final BannerShowRetryListener listener;

    public BannerShowRetryTimer(BannerShowRetryListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.logDebug(NativeBannerManager.TAG, "goto checkBannerAdAfterFail");

        if (NativeBannerManager.tryShowDelayed(listener.activity, listener.group, listener.scenarioId, listener.autoShow, 0)) {
            Logger.logDebug(NativeBannerManager.TAG, "checkBannerAdAfterFail == TRUE");
            NativeBannerManager.getRetryTimer().cancel();//成功上屏后  取消重试
        }
    }

    @Override
    public void onFinish() {
    }

}
