/*
 * Shows an exit screen with a native ad in its root layout. The title bar's back action leaves
 * this screen, and its right action ends the whole app. A static firstResume flag, shared by every
 * instance in the process, decides which analytics event each resume logs and is passed to the ad
 * request. Because showExitAd runs inside initView, before the first onResume, the first instance
 * in a process requests its ad while the flag is still true.
 */
package com.brivovel.conch.app.pages.quit;

import com.oversea.proxy.commlib.base.BaseActivity;

import androidx.databinding.DataBindingUtil;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.NativeAdManager;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import app.base.ui.EventMessage;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;
import app.ui.binding.ActivityExitAppBinding;
import com.blankj.utilcode.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ExitProcessActivity extends BaseActivity {
    public ActivityExitAppBinding binding;

    public static boolean firstResume = true;

    @Override
    public void initData() {
        // binding is assigned in initView, so these calls rely on initView having run first.
        binding.titleBar.setBackListener(new BackClickListener(v -> onBackPressed()));
        binding.titleBar.setRightViewListener(new BackClickListener(v -> AppUtils.exitApp()));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        // 展示原生广告
        showExitAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_app;
    }

    @Override
    public void onBackPressed() {
        // Posts event 5 naming this screen before closing, so subscribers can react to the user
        // leaving it.
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_EXIT_APP"));
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume in the process logs initExitView. Every later resume logs
        // repeatExitView, including resumes of new instances.
        if (firstResume) {
            firstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initExitView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatExitView);
        }
    }

    public void showExitAd() {
        NativeAdManager.showNativeAd(this, binding.rootLayout, "self_exit_native", firstResume, new AdShowCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
