/*
 * Shows the screen that follows a disconnect: the last server info, an interstitial ad whose
 * closing or failure triggers a native ad in rootLayout, and a button that opens the server list.
 * initView creates the binding and starts the ad chain. initData needs that binding, and it wires
 * the title-bar back action and the layout's listener. Back posts an EventMessage on the default
 * EventBus and then finishes.
 */
package com.brivovel.conch.app.homedatas;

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
import app.ui.binding.ActivityDisconnectedTipsBinding;

import com.brivovel.conch.app.pages.nodelist.ServerNodesActivity;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;

import org.greenrobot.eventbus.EventBus;

/**
 * desc :断开连接后的页面
 */
public class DisconnectedEndActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static for the whole process. The first onResume logs initDisconnectView and every later one
     * logs repeatDisconnectView. initView passes the current value to the interstitial as showAd.
     */
    public static boolean isFirstResume = true;
    public ActivityDisconnectedTipsBinding binding;

    /**
     * The native ad request waits until the interstitial fails or closes, and reuses its showAd
     * value; onShow and onClick do nothing.
     */
    private void showInterstitial(boolean showAd) {
        IntAdManager.showIntAd(this, "self_disconnect_end_int",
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
     * The native ad goes into rootLayout; its callbacks ignore every outcome.
     */
    public void loadNativeAd(boolean showAd) {
        NativeAdManager.showNativeAd(this, binding.rootLayout,
                "self_disconnect_end_native",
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
        // The message carries what = 5 and this screen's own tag, which differs from the connected
        // page's tag; the title-bar back listener also routes here.
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_DISCONNECTED_TIPS"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only btn_connect_other reacts; any other click routed here is ignored.
        if (v.getId() == R.id.btn_connect_other) {
            openActivity(ServerNodesActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initDisconnectView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatDisconnectView);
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
        // Passes this activity, wrapped in BackClickListener, to the layout's listener variable
        // after the server info is bound.
        binding.setListener( new BackClickListener(this));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        showInterstitial(isFirstResume);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disconnected_tips;
    }
}
