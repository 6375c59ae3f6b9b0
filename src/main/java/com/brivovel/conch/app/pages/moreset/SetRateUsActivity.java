/*
 * Rate-us screen with five star buttons. A tap lights the stars up to the chosen one, then a
 * five-star rating goes to the app's Play Store page and anything lower goes to a feedback email.
 * initBinding inflates the layout before initView installs the back listener and the click handler
 * that feeds onClick. Each resume reloads the native ad and reports a first or repeat view based
 * on a static flag, and going back posts an EventMessage on EventBus before finishing.
 */
package com.brivovel.conch.app.pages.moreset;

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
import app.ui.binding.RateUsActivityBinding;

import org.greenrobot.eventbus.EventBus;

public class SetRateUsActivity extends BaseActivity implements View.OnClickListener {
    public static boolean isFirstResume = true;
    public RateUsActivityBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_us;
    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
        // The star views call back into onClick through this handler, with the activity wrapped in
        // BackClickListener.
        binding.setClickHandler(new BackClickListener(this));


    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Maps the tapped star to a rating of 1 to 5; any other id leaves it at 0.
        int position = 0;
        if (id == R.id.iv_rate_1) {
            position = 1;
        } else if (id == R.id.iv_rate_2) {
            position = 2;
        } else if (id == R.id.iv_rate_3) {
            position = 3;
        } else if (id == R.id.iv_rate_4) {
            position = 4;
        } else if (id == R.id.iv_rate_5) {
            position = 5;
        }
        // Stars are redrawn only for a real rating, so a 0 keeps the current display.
        if (position > 0) {
            updateStars(position);
        }
        // Only 5 reaches the store page; ratings 1 to 4, and a 0 from an unmatched view, go to the
        // email branch. For example, tapping the third star lights three stars and opens the email
        // chooser.
        if (position >= 5) {
            //Play商店跳转
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.self.proxy.conch");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK puts the store page in its own task rather than on this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            //邮件反馈
            sendFeedbackEmail();
        }
    }

    public void updateStars(int rating) {
        // Resets all five stars first, so lowering the rating, for example from 4 to 2, also dims
        // stars 3 and 4.
        binding.ivStar1.setImageResource(R.drawable.star_bad);
        binding.ivStar2.setImageResource(R.drawable.star_bad);
        binding.ivStar3.setImageResource(R.drawable.star_bad);
        binding.ivStar4.setImageResource(R.drawable.star_bad);
        binding.ivStar5.setImageResource(R.drawable.star_bad);

        // Each threshold lights one more star, so rating 3 lights stars 1 to 3 and leaves 4 and 5
        // dim.
        if (rating >= 1) binding.ivStar1.setImageResource(R.drawable.star_ok);
        if (rating >= 2) binding.ivStar2.setImageResource(R.drawable.star_ok);
        if (rating >= 3) binding.ivStar3.setImageResource(R.drawable.star_ok);
        if (rating >= 4) binding.ivStar4.setImageResource(R.drawable.star_ok);
        if (rating >= 5) binding.ivStar5.setImageResource(R.drawable.star_ok);
    }

    public void loadNativeAd() {
        // isFirstResume is still true here on the first resume, because onResume calls this before
        // clearing it.
        NativeAdManager.showNativeAd(this, binding.flAdContainer, "self_rate_us_native", isFirstResume, new AdShowCallback() {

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

    public void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI restricts the chooser to email apps; the address also
        // goes in EXTRA_EMAIL as one string.
        Uri uri = Uri.parse("mailto:support@app.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, "support@app.example");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.Email_Us)));
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMessage(5, "SUB_FUN_TYPE_SET_FAQ"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNativeAd();
        // The static flag is shared by all instances, so only the first resume in the process
        // reports the initial-view event.
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initRateUsView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatRateUsView);
        }
    }
}
