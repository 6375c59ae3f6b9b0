/*
 * A screen showing the device's public IP and location from PositionViewModel, with a native ad.
 * initView binds the layout, shows any cached non-empty position and requests the ad. initListener
 * observes later updates, wires the title-bar back button, and asks IpLocationHelper for a refresh
 * when no usable position is held. Leaving through onBackPressed posts an EventBus message before
 * finishing. onResume reports a first-view or repeat-view analytics event depending on the static
 * isFirstResume flag.
 */
package com.brivovel.conch.app.pages.location;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;
import app.base.ui.EventMessage;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import app.location.data.PositionViewModel;
import app.location.net.IpLocationHelper;
import app.melmelin.AdPrefs;
import app.ui.binding.PositionBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机IP地址信息页
 */
public class LocationActivity extends BaseActivity {
    
    public PositionViewModel viewModel;
    public PositionBinding binding;
    /**
     * Static, so it is shared by every instance for the life of the process. The first onResume
     * sets it to false, and initView passes its current value to showNativeAd as firstShow.
     */
    public static boolean isFirstResume = true;//页面是否是初始化

    @Override
    public void initListener() {
        viewModel.getPositionData().observe(this, new Observer<PositionInfo>() {
            @Override
            public void onChanged(PositionInfo info) {
                // A null position falls back to the saved server IP. A position with an empty
                // query keeps the current IP text but still binds the other fields.
                if (info == null) {
                    binding.ipAddressText.setText(AdPrefs.getServerIp());
                } else {
                    if (!TextUtils.isEmpty(info.query)) {
                        binding.ipAddressText.setText(info.query);
                    }
                    binding.setPositionInfo(info);
                }
            }
        });
        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        // A refresh is requested only when no position is held or region, city and country are all
        // empty, the same test as in initView.
        if (viewModel.getPositionData().getValue() == null || viewModel.getPositionData().getValue().isEmpty()) {
            IpLocationHelper.refreshIpLocation();
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = ViewModelProviders.of(this).get(PositionViewModel.class);
        binding.setLifecycleOwner(this);

        if (viewModel.getPositionData().getValue() != null && !viewModel.getPositionData().getValue().isEmpty()) {
            binding.setPositionInfo(viewModel.getPositionData().getValue());
        }

        // The static flag's value at this moment is passed on as firstShow.
        showNativeAd(isFirstResume);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_position;
    }

    @Override
    public void onBackPressed() {
        // Both the title-bar back button and the system back key end here, so the EventBus message
        // is posted either way.
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_POSITION"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing sets the flag back to true, so initAddressView is tracked at most once per
        // process and every later resume counts as a repeat.
        if (isFirstResume) {
            isFirstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initAddressView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatAddressView);
        }
    }

    private void showNativeAd(boolean firstShow) {
        // Every callback is empty, so the outcome of the ad request has no effect on this screen.
        NativeAdManager.showNativeAd(this, binding.adTemplateLayout, "self_position_native", firstShow, new AdShowCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * On either failure or close of the interstitial, the native ad is requested with the same
     * firstShow value.
     */
    private void showInterstitialAd(boolean firstShow) {
        IntAdManager.showIntAd(this, "self_location_int", firstShow, new AdShowCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onFailed(String msg) {
                showNativeAd(firstShow);
            }

            @Override
            public void onClose() {
                showNativeAd(firstShow);
            }
        });
    }
}
