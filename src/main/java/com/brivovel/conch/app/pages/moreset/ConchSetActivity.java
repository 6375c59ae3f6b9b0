/*
 * Settings menu that routes taps to a feedback email, the About and FAQ screens, or the privacy
 * policy opened in a browser. The activity is itself the binding's click handler, so layout
 * buttons land in onClick, which dispatches on the view id. Each resume reloads the native ad and
 * reports analytics. A static first-resume flag decides both the ad call's flag and the event
 * kind, and leaving the screen posts an EventMessage on EventBus.
 */
package com.brivovel.conch.app.pages.moreset;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.NativeAdManager;
import com.oversea.proxy.commlib.listener.BackClickListener;
import app.base.ui.EventMessage;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;
import app.ui.binding.ActivitySetBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ConchSetActivity extends BaseActivity implements View.OnClickListener {

    public static HashMap<String, Boolean> stateMap = new HashMap<>();
    /**
     * Shared across all instances for the process lifetime; loadNativeAd reads it before onResume
     * clears it.
     */
    public static boolean isFirstResume = true;

    public ActivitySetBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        // Registers this activity so the layout's click bindings call onClick below.
        binding.setClickHandler(this);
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
    public void onClick(View view) {
        // An id that matches none of the four buttons falls through and does nothing.
        int id = view.getId();
        if (id == R.id.btn_help_improve) {
            sendEmail(this, "support@app.example");
        } else if (id == R.id.btn_about_us) {
            openActivity(ConchAboutUsActivity.class);
        } else if (id == R.id.btn_faq) {
            openActivity(ConchFAQActivity.class);
        } else if (id == R.id.btn_privacy) {
            String url = "https://docs.google.com/document/d/PRIVACY_POLICY_DOC_ID/edit?usp=sharing";
            // An ACTION_VIEW intent with an https URI lets the system pick an app to show it; if
            // no app can handle it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    public void shareText(String content) {
        // Wraps a plain-text ACTION_SEND in a chooser titled share, so the user picks the target
        // app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(intent, "share"));
    }

    public void sendEmail(Context context, String email) {
        // The mailto URI carries the address, so ACTION_SENDTO limits the chooser to email apps;
        // EXTRA_EMAIL is also set, as a single string.
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        // Starts the chooser from the passed context rather than this activity, titled with the
        // Email_Us string.
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.Email_Us)));

    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_SET"));
        finish();
    }

    public void loadNativeAd() {

        NativeAdManager.showNativeAd(this, binding.adContainer, "self_set_native", isFirstResume, new AdShowCallback() {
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
    public void onResume() {
        super.onResume();
        // Called before the flag is cleared, so the first resume passes true to showNativeAd and
        // later resumes pass false.
        loadNativeAd();
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initSetView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatSetView);
        }
    }
}
