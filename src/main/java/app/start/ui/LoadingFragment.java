/*
 * Runs the splash loading bar and signals when loading ends. createRootView reports one of three
 * analytics events, chosen by privacy agreement and warm start, and initViews starts a
 * CountDownTimer that moves the seek bar in shrinking steps. From 20% on, each tick checks the
 * PrivacyPrefs load-done flag that fits the agreement state, so other code setting that flag ends
 * loading early; otherwise the timer runs out. Either way onFinish fills the bar and posts
 * EventMessage 3.
 */
package app.start.ui;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.self.proxy.conch.R;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.FragmentSplashLoadingBinding;
import app.base.ui.BaseFragment;
import app.base.ui.EventMessage;
import app.analytics.AnalyticsEvents;
import app.melmelin.AdPrefs;
import ad.report.ReportManager;
import ad.util.Logger;

public class LoadingFragment extends BaseFragment {

    public final String TAG = "TAG_LoadingFragment";
    public FragmentSplashLoadingBinding binding;
    public int progress = 0;
    public int maxProgress = 500;

    @Override
    public void initViews() {
        progress = 0;
        binding.seekBar.setMax(maxProgress);
        binding.seekBar.setProgress(0);

        // On a warm start, 5000 ms at 50 ms ticks; otherwise 10000 ms at 100 ms. Either way that
        // is about 100 ticks.
        long maxMillis = PrivacyPrefs.isWarmStart() ? 5000L : 10000L;
        long stepMillis = PrivacyPrefs.isWarmStart() ? 50L : 100L;

        countDownTimer = new CountDownTimer(maxMillis, stepMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress++;
                // Each tick adds 11 below 250, 6 below 450 and 3 after that. Starting from 0, the
                // bar reaches 253 on tick 23 and 451 on tick 56, and it is capped at 500 on tick
                // 73.
                if (progress < 250) {
                    progress = progress + 10;
                } else if (progress < 450) {
                    progress = progress + 5;
                } else {
                    progress = progress + 2;
                }
                if (progress >= maxProgress) {
                    progress = maxProgress;
                }
                binding.seekBar.setProgress(progress);
                // maxProgress * 0.2 is 100, first reached on tick 10 at 110, so loading never ends
                // before that tick.
                if (progress >= maxProgress * 0.2) {
                    if (isLoadComplete()) {
                        // cancel stops the timer from calling onFinish itself, so it is called
                        // here by hand, once.
                        cancel();
                        onFinish();
                    }
                }
            }

            @Override
            public void onFinish() {
                binding.seekBar.setProgress(maxProgress);
                postLoadingFinished();
            }
        };
        countDownTimer.start();
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), viewGroup, false);
        binding.setFragment(this);
        // Not having agreed takes priority; the warm-start check only matters once the user has
        // agreed.
        if (!PrivacyPrefs.isAgreed()) {
            Logger.logDebug("ReportManager", "loading initView 1");
            ReportManager.reportEvent(AnalyticsEvents.initFirstLoading);
        } else {
            if (PrivacyPrefs.isWarmStart()) {
                Logger.logDebug("ReportManager", "loading initView 2");
                AdPrefs.setStopRequested(true);
                AdPrefs.setPendingConnect(false);
                ReportManager.reportEvent(AnalyticsEvents.initLoadingWake);
            } else {
                Logger.logDebug("ReportManager", "loading initView 3");
                ReportManager.reportEvent(AnalyticsEvents.initLoadingComm);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onTick and onFinish use binding and post the finish event, so the timer must not outlive
        // the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_loading;
    }

    public void postLoadingFinished() {
        EventBus.getDefault().post(new EventMessage(3));
    }

    /**
     * @return 获取加载是否完成
     */
    private boolean isLoadComplete() {
        if (PrivacyPrefs.isAgreed()) {
            return PrivacyPrefs.isLoadDoneAfterAgree();
        } else {
            return PrivacyPrefs.isLoadDoneBeforeAgree();
        }
    }
}
