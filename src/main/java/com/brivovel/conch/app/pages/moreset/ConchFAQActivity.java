/*
 * Static FAQ screen whose content comes entirely from its layout, so the only code is back
 * handling and analytics. initBinding sets the content and binding before initView attaches the
 * title-bar back listener. Backing out posts an EventMessage on EventBus and finishes, and each
 * resume reports either a first-view or a repeat-view event.
 */
package com.brivovel.conch.app.pages.moreset;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.oversea.proxy.commlib.listener.BackClickListener;
import app.base.ui.EventMessage;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;
import app.ui.binding.ActivityConchFaqBinding;

import org.greenrobot.eventbus.EventBus;

public class ConchFAQActivity extends BaseActivity {
    public ActivityConchFaqBinding binding;
    /**
     * Process-wide flag shared by all instances, so a reopened FAQ screen counts as a repeat view.
     */
    public static boolean isFirstResume = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_conch_faq;
    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onBackPressed() {
        // Posted before finish so listeners learn which sub-screen was left.
        EventBus.getDefault().post(new EventMessage(5, "SUB_FUN_TYPE_SET_FAQ"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initFaqView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatFaqView);
        }
    }
}
