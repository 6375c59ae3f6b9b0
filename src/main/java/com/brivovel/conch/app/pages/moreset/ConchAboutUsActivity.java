/*
 * Screen showing the app version and the support contact, with a title-bar back button.
 * initBinding inflates the layout, and it must run before initView because initView writes through
 * the binding. Leaving the screen posts an EventMessage on the default EventBus. Every resume
 * reports an analytics event, and a static first-resume flag decides which kind.
 */
package com.brivovel.conch.app.pages.moreset;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.NativeAdManager;
import com.oversea.proxy.commlib.listener.BackClickListener;
import app.base.ui.EventMessage;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import com.blankj.utilcode.util.AppUtils;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;
import app.ui.binding.ActivityAboutBinding;

import org.greenrobot.eventbus.EventBus;

public class ConchAboutUsActivity extends BaseActivity {
    public ActivityAboutBinding binding;
    /**
     * Static, so every instance shares it and it outlives the activity being finished; only the
     * first resume in the process sees true.
     */
    public static boolean isFirstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        // Joined as the localized version label, a colon and a space, then the version name
        // reported by AppUtils.
        binding.tvVersion.setText(getText(R.string.version) + ": " + AppUtils.getAppVersionName());
        binding.tvEmail.setText("support@app.example");

        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
    }

    @Override
    public void initBinding() {
        // setContentView through DataBindingUtil both sets the layout and returns the generated
        // binding; the lifecycle owner lets LiveData-bound views update while this activity is
        // active.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }


    private void loadNativeAd() {
        NativeAdManager.showNativeAd(this, binding.flAdAboutContainer, "self_about_us_native", isFirstResume, new AdShowCallback() {

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Notifies subscribers that this sub-screen is being left, before the activity closes.
        EventBus.getDefault().post(new EventMessage(5, "SUB_FUN_TYPE_SET_ABOUT_US"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here makes later resumes, including those of new instances, report the
        // repeat event.
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initAboutUsView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatAboutUsView);
        }
    }
}
