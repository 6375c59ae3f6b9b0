/*
 * Shows the screen that follows a successful connection: an interstitial ad, then a native ad in
 * frameContainer once the interstitial closes or fails, the current server info, a five-star
 * rating row and a link to the server list. initView creates the binding and starts the ad chain.
 * initData dereferences that binding, so it has to run after initView. A star click repaints the
 * row and then opens either an external app-details page (five stars) or a feedback mail chooser.
 * Back, and the title-bar back action, post an EventMessage on the default EventBus before
 * finishing.
 */
package com.brivovel.conch.app.homedatas;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import app.vpn.VpnInfoManager;
import com.oversea.proxy.commlib.listener.BackClickListener;
import app.base.ui.EventMessage;
import app.ui.binding.ActivityConnectedTipsBinding;

import com.brivovel.conch.app.pages.nodelist.ServerNodesActivity;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;

/**
 * desc :连接状态页面
 */
public class ConnectedEndActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it lasts for the whole process across instances. Only the first onResume of this
     * screen in a process logs the init event, and initView passes whatever value the flag has
     * then to the interstitial as showAd.
     */
    public static boolean isFirstResume = true;
    public ActivityConnectedTipsBinding binding;

    /**
     * The native ad request waits on the interstitial's outcome: onFailed and onClose both pass
     * the same showAd to loadNativeAd, while onShow and onClick do nothing.
     */
    private void showInterstitial(boolean showAd) {
        IntAdManager.showIntAd(this, "self_connect_end_int",
                showAd, new AdShowCallback() {
                    @Override
                    public void onFailed(String code) {
                        loadNativeAd(showAd);
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClose() {
                        loadNativeAd(showAd);
                    }

                    @Override
                    public void onClick() {
                    }
                });
    }

    /**
     * Resets all five stars to star_bad, then fills the first ones up to the count, so a lower
     * rating after a higher one clears the extra stars. For example, stars = 3 fills the first
     * three and leaves the fourth and fifth empty; 0 or less fills none, and anything above 5
     * fills all.
     */
    public void updateRatingStars(int stars) {
        binding.ivFirst.setImageResource(R.drawable.star_bad);
        binding.ivSecond.setImageResource(R.drawable.star_bad);
        binding.ivThird.setImageResource(R.drawable.star_bad);
        binding.ivFourth.setImageResource(R.drawable.star_bad);
        binding.ivFifth.setImageResource(R.drawable.star_bad);
        
        if (stars >= 1) { binding.ivFirst.setImageResource(R.drawable.star_ok); }
        if (stars >= 2) { binding.ivSecond.setImageResource(R.drawable.star_ok); }
        if (stars >= 3) { binding.ivThird.setImageResource(R.drawable.star_ok); }
        if (stars >= 4) { binding.ivFourth.setImageResource(R.drawable.star_ok); }
        if (stars >= 5) { binding.ivFifth.setImageResource(R.drawable.star_ok); }
    }
    
    /**
     * Shows the native ad in frameContainer; all four callbacks are empty, so nothing here reacts
     * to the result.
     */
    public void loadNativeAd(boolean showAd) {
        NativeAdManager.showNativeAd(this, binding.frameContainer,
                "self_connect_end_native",
                showAd, new AdShowCallback() {
                    @Override
                    public void onFailed(String code) {
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onClick() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Posts an EventMessage with what = 5 and this screen's tag before finishing; the
        // title-bar listener set in initData also routes here.
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_CONNECTED_TIPS"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // tvText opens the server list and returns before any rating logic runs.
        if (v.getId() == binding.tvText.getId()) {
            openActivity(ServerNodesActivity.class);
            return;
        }

        // rating stays 0 for any other view. The stars are then left unchanged, but the else
        // branch below still opens the feedback chooser.
        int rating = 0;
        if(v.getId() == R.id.iv_rate_1) {
            rating = 1;
        } else if(v.getId() == R.id.iv_rate_2) {
            rating = 2;
        } else if(v.getId() == R.id.iv_rate_3) {
            rating = 3;
        } else if(v.getId() == R.id.iv_rate_4) {
            rating = 4;
        } else if(v.getId() == R.id.iv_rate_5) {
            rating = 5;
        }
        if(rating > 0) {
            updateRatingStars(rating);
        }
        // Only a five-star rating opens the app-details page through ACTION_VIEW in a new task;
        // ratings 1 to 4 end in sendFeedbackEmail.
        if (rating >= 5) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.self.proxy.conch");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } else {
            sendFeedbackEmail();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initConnSucceededView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatConnSucceededView);
        }
    }

    @Override
    public void initData() {
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
        binding.setServerInfo(VpnInfoManager.getInstance().getServerInfo());
    }

    @Override
    public void initView() {
        // The binding has to exist before initData touches binding.titleBar. setStatus gives the
        // layout this activity wrapped in BackClickListener.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.setStatus(new BackClickListener(this));
        showInterstitial(isFirstResume);
    }

    /**
     * Builds an ACTION_SENDTO mailto intent and wraps it in a chooser titled with the Email_Us
     * string, so the user picks the mail app.
     */
    public void sendFeedbackEmail() {
        // 创建 Uri 对象，并指定邮件地址
        Uri uri = Uri.parse("mailto:feedback@mail.example");

        // 创建 Intent 对象，并指定 Intent Action 和 Uri 数据
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);

        // The recipient is also carried in the mailto URI itself.
        sendIntent.putExtra(Intent.EXTRA_EMAIL, "feedback@mail.example");
        // 启动 Intent
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.Email_Us)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_connected_tips;
    }
}
