/*
 * Runs the main screen that starts and stops the VPN and reacts to its status. Clicks first pass a
 * region check. connectVpn and stopVpn set a request bit in VpnInfoManager's flags before acting,
 * and the observer on VpnStatusViewModel text reads those bits on CONNECTED or DISCONNECTED to
 * pick the connected end page, the disconnected end page or a failure dialog, then clears them.
 * Other states count down VpnInfoManager.ipInfoCount on RECONNECTING and run a 20-second timer;
 * either can end in the failure dialog. End-page navigation is delayed 100 ms and dropped unless
 * isActive, which onResume and onPause maintain.
 */
package com.brivovel.conch.app.homedatas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;
import ad.report.ResultCallback;
import ad.util.Logger;
import app.vpn.VpnInfoManager;
import app.status.VpnConnStatusLiveData;
import app.status.VpnStatusViewModel;
import app.flags.CountryFlags;
import app.location.data.PositionLiveData;
import app.start.ui.ServerListLiveData;
import app.melmelin.AdPrefs;
import com.oversea.proxy.commlib.listener.BackClickListener;
import app.base.ui.BaseDialog;
import app.base.ui.EventMessage;
import app.ui.binding.MainBinding;

import com.ad.adwraplib.comm.firebase.FireBaseManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.brivovel.conch.app.pages.location.LocationActivity;
import com.brivovel.conch.app.pages.location.bean.PositionInfo;
import com.brivovel.conch.app.pages.moreset.ConchSetActivity;
import com.brivovel.conch.app.pages.moreset.SetRateUsActivity;
import com.brivovel.conch.app.pages.nodelist.ServerNodesActivity;
import com.brivovel.conch.app.pages.quit.ExitProcessActivity;
import com.brivovel.conch.app.pages.vip.VipNodesActivity;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc :Home页面
 */
public class HomeScreenActivity extends BaseActivity implements View.OnClickListener {
    public static boolean isFirstLaunch = true;
    public static boolean isFirstVisit = true;
    public static HashMap<String, Boolean> stateMap = new HashMap<>();
    public MainBinding binding;
    public VpnStatusViewModel viewModel;
    /**
     * Holds the latest failure dialog so that a later CONNECTED can dismiss it; each of its
     * buttons nulls the field after dismissing.
     */
    public BaseDialog connectFailDialog;
    public CountDownTimer countDownTimer;
    /**
     * Passed as showAd on the first resume that finds pendingNativeAd set, then cleared, so later
     * resumes pass false.
     */
    public boolean showNativeAdOnResume = true;
    public boolean locationGranted = false;
    public boolean pendingRefresh = false;
    /**
     * True between onResume and onPause; the delayed end-page runnables check it and skip
     * navigation while this screen is not resumed.
     */
    public boolean isActive = false;
    /**
     * Set in initData when no splash interstitial is needed, or when that interstitial fails or
     * closes. onResume loads the main native ad only once this is true, and the shown code never
     * sets it back to false.
     */
    public boolean pendingNativeAd = false;

    /**
     * 限制区域
     */
    private boolean checkRestrictedRegion() {
        // Runs before every click. When the country matches, it shows a dialog that an outside
        // touch cannot dismiss and whose only button exits the app, and it returns true so onClick
        // does nothing else. A new dialog is built on each such click.
        boolean restrict = isRestrictedRegion();
        if(restrict) {
            BaseDialog checkRestrictDialog = new BaseDialog(this) {
                @Override
                public int getLayoutId() {
                    return R.layout.dialog_limit_region;
                }

                @Override
                public void initViews() {
                    AppCompatButton btn = findViewById(R.id.btn_exit_ok);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.exitApp();
                        }
                    });
                }
            };
            checkRestrictDialog.setCanceledOnTouchOutside(false);
            checkRestrictDialog.show();
        }
        return restrict;
    }

    /**
     * Returns the hashCode of the first signing signature, or -1 when any exception is thrown, for
     * example for an unknown package name or an empty signatures array.
     */
    public static int getSignatureHash(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), flags);
            Signature[] signatures = packageInfo.signatures;
            return signatures[0].hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void gotoConnectedEndPage() {
        // Posted 100 ms later on the UI thread; if onPause ran in between, isActive is false and
        // no page opens. A connection that AdPrefs still marks as the first clears that mark and
        // goes to the rate-us page, and every later one goes to ConnectedEndActivity.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActive) { return;  }
                if(AdPrefs.isFirstConnected()) {
                    AdPrefs.clearFirstConnected();
                    openActivity(SetRateUsActivity.class);
                } else {
                    openActivity(ConnectedEndActivity.class);
                }
            }
        }, 100);
    }

    private void gotoDisconnectEndPage() {
        Logger.logDebug("trace3", "gotoDisConnectEndPage");
        // Uses the same 100 ms delay and isActive check as the connected path, without a
        // first-time branch.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActive) {
                    return;
                }
                openActivity(DisconnectedEndActivity.class);
            }
        }, 100);
    }

    private void connectVpn() {
        // Bit 1 is set before the flow starts so that the status update the flow produces is read
        // as a requested connect.
        VpnInfoManager.getInstance().addFlag(1);
        VpnInfoManager.getInstance().startVpnFlow(this);
    }

    private void stopVpn() {
        // Bit 2 marks the stop as requested, which routes the next DISCONNECTED to the end page
        // instead of the failure dialog.
        VpnInfoManager.getInstance().addFlag(2);
        VpnInfoManager.getInstance().stopVpn();
    }

    private boolean isRestrictedRegion() {
        PositionInfo position = null;
        // No position, or an empty country, counts as unrestricted. The match is a case-sensitive
        // substring test, so a value such as "Hong Kong SAR" also matches.
        if( PositionLiveData.getInstance().getValue() != null ) {
            position = PositionLiveData.getInstance().getValue();
        }
        if(position != null && !TextUtils.isEmpty(position.country)) {
            String country = position.country;
            if(country.contains("Hong Kong")
                    || country.contains("Macao")
                    || country.contains("Taiwan")
                    || country.contains("China")
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only when AdPrefs had a pending connect. Either outcome sets pendingNativeAd, so the
     * main native ad loads on the next onResume rather than here.
     */
    private void showSplashInterstitial() {
        IntAdManager.showIntAd(this, "self_splash_int",
                true, new AdShowCallback() {
                    @Override
                    public void onFailed(String code) {
                        pendingNativeAd = true;
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClose() {
                        pendingNativeAd = true;
                    }

                    @Override
                    public void onClick() {
                    }
                });
    }

    /**
     * Fills adMainTemplateView; the callbacks ignore every outcome.
     */
    private void loadMainNativeAd(boolean showAd) {
        NativeAdManager.showNativeAd(this, binding.adMainTemplateView,
                "self_main_native", showAd,
                new AdShowCallback() {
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

    /**
     * Returns true only when both location permissions are already held. Otherwise it requests the
     * missing ones and returns false; locationGranted is then set later by the asynchronous
     * callback, once for each emitted result.
     */
    @SuppressLint("CheckResult")
    public boolean requestLocationPermission() {
        List<String> reqs = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(HomeScreenActivity.this);
        boolean fineGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarseGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if(!fineGranted) {
            reqs.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if(!coarseGranted) {
            reqs.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        Logger.logDebug("trace11", "askPermission 1");
        if(reqs.size() == 0) {
            locationGranted = true;
            return true;
        } else {
            Logger.logDebug("trace11", "askPermission 2");
            rxPermissions
                    .requestEach(reqs.toArray(new String[reqs.size()]))
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            locationGranted = true;
                        }
                    });
        }

        return false;
    }

    /**
     * Does nothing when no failure dialog is held, for example after one of its buttons nulled the
     * field.
     */
    public void dismissConnectFailDialog() {
        if(connectFailDialog != null) {
            connectFailDialog.dismiss();
        }
    }
    
    public void tryConnectVpn() {
        // When prepareVpnPermission returns false, nothing starts here; a later onActivityResult
        // with request code 1 and RESULT_OK calls this method again.
        if( VpnInfoManager.getInstance().prepareVpnPermission(this)) {
            connectVpn();
        }
    }

    public void disconnectVpn() {
        stopVpn();
    }

    /**
     * update location ui
     */
    public void updateLocationUi() {
        // When connected, the flag key is the server country lowercased and trimmed, so " Japan "
        // becomes "japan". A missing key falls back to default_flag, and the label reads country,
        // a space, then city. When not connected, it shows the default flag and the
        // change-location string.
        if( VpnInfoManager.getInstance().isConnected()) {
            if(CountryFlags.countryFlags.containsKey(VpnInfoManager.getInstance().getServerInfo().country.toLowerCase().trim())) {
                Glide.with(this)
                        .load(CountryFlags.countryFlags.get(VpnInfoManager.getInstance().getServerInfo().country.toLowerCase().trim()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.ivHomeFlag);
            } else {
                binding.ivHomeFlag.setImageResource(R.drawable.default_flag);
            }
            binding.tvChangeLocation.setText(VpnInfoManager.getInstance().getServerInfo().country + " " + VpnInfoManager.getInstance().getServerInfo().city);
        } else {
            binding.ivHomeFlag.setImageResource(R.drawable.default_flag);
            binding.tvChangeLocation.setText(R.string.home_change_location);
        }
    }

    /**
     * reset the location text
     */
    public void resetLocationText() {
        binding.tvChangeLocation.setText(R.string.home_change_location);
    }
    
    /**
     * show the dialog of connect vpn
     */
    public void showConnectVpnDialog(){
        // Confirm goes through tryConnectVpn before dismissing; cancel only dismisses.
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn;
            }
            @Override
            public void initViews() {
                TextView mTvCancel = findViewById(R.id.tv_cancel);
                TextView mTvSure   = findViewById(R.id.tv_sure);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { dismiss(); }
                });
                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tryConnectVpn();
                        dismiss();
                    }
                });
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showConnectFailDialog() {
        // Refreshes the location UI, then reuses the connect dialog layout with its texts
        // replaced. Try Again sets bit 1 and restarts the flow directly, without the
        // prepareVpnPermission check that tryConnectVpn makes; the other button opens the server
        // list. Each call replaces the held reference.
        updateLocationUi();

        connectFailDialog = new BaseDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn;
            }
            @Override
            public void initViews() {
                TextView mTvCancel = findViewById(R.id.tv_cancel);
                TextView mTvMsg = findViewById(R.id.tv_tips);
                mTvMsg.setText(getText(R.string.connect_fail_tips));
                mTvCancel.setText(R.string.Try_Again);
                TextView mTvSure = findViewById(R.id.tv_sure);
                mTvSure.setText(getText(R.string.server_list));
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        VpnInfoManager.getInstance().addFlag(1);
                        VpnInfoManager.getInstance().startVpnFlow(HomeScreenActivity.this);
                        connectFailDialog = null;
                    }
                });
                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        openActivity(ServerNodesActivity.class);
                        connectFailDialog = null;
                    }
                });
            }
        };
        connectFailDialog.setCanceledOnTouchOutside(false);
        connectFailDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, approval re-enters tryConnectVpn and any other result shows a toast.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                tryConnectVpn();
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so this activity and its state
        // survive.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View v) {
        if( checkRestrictedRegion() ) {
            return;
        }
        if( v.getId() == R.id.btn_connect_view ) {

            // Connect-button clicks are ignored while getVpnType() returns 1.
            if(VpnInfoManager.getInstance().getVpnType() == 1) {
                return;
            }

            // Any state other than disconnected, including connecting, makes this button stop the
            // tunnel through disconnectVpn.
            if(!VpnInfoManager.getInstance().isDisconnected()) {
                disconnectVpn();
            } else {
                tryConnectVpn();
            }
        } else if( v.getId() == R.id.btn_location ) {
            openActivity(LocationActivity.class);
        } else if( v.getId() == R.id.iv_main_menu) {
            openActivity(ConchSetActivity.class);
        } else if( v.getId() == R.id.ll_select_server) {
            openActivity(ServerNodesActivity.class);
        } else if( v.getId() == R.id.btn_server ) {
            openActivity(VipNodesActivity.class);
        } else if( v.getId() == R.id.iv_main_exit ) {
            openActivity(ExitProcessActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug("trace11", "main onDestroy");
        // Clears the shared server list and the request flags, so a recreated home screen starts
        // with no pending request.
        ServerListLiveData.getInstance().clearData();
        VpnInfoManager.getInstance().clearFlags();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Event 102 forces the status to disconnected, replaces all flags with bit 4 and starts
        // the VPN directly. With bit 4 set, the next CONNECTED opens the end page, and a
        // DISCONNECTED matches mask 5 and opens the failure dialog.
        if( event.getWhat() == 102 ) {
            VpnConnStatusLiveData.getInstance().setDisconnected();
            VpnInfoManager.getInstance().clearFlags();
            VpnInfoManager.getInstance().addFlag(4);
            Logger.logDebug("trace5", "MainActivity onReceiveEvent operate = " + VpnInfoManager.getInstance().getFlags());
            VpnInfoManager.getInstance().startVpn( this );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        updateLocationUi();

        Logger.logDebug("home", "resume");
        // The first time pendingNativeAd is true, the ad loads with showAd true. The flag stays
        // set, so each later resume loads it again with showAd false.
        if(pendingNativeAd) {
            loadMainNativeAd(showNativeAdOnResume);
            showNativeAdOnResume = false;
        }
    }

    @Override
    public void initData() {
        AdPrefs.setHomeOpened(true);
        binding.setModel( new BackClickListener( this ));

        // The server config arrives asynchronously as JSON, is parsed with Gson and applied with
        // false; only the log depends on the parsed value being non-null.
        FireBaseManager.fetchServers(this, new ResultCallback() {
            @Override
            public void onResult(String serverString, boolean isSuccess, boolean unused) {
                ServerInfoConfig info = GsonUtils.fromJson(serverString, ServerInfoConfig.class);
                VpnInfoManager.getInstance().applyServerConfig(info, false);
                if(info != null) {
                    Logger.logDebug("getServerInfoConfig", "serverInfoConfig = " + serverString);
                }
            }
        });

        // A pending connect shows the splash interstitial and leaves the native ad until it
        // finishes; otherwise the native ad is unblocked at once.
        if(AdPrefs.isPendingConnect()) {
            AdPrefs.clearPendingConnect();
            showSplashInterstitial();
        }  else {
            pendingNativeAd = true;
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = ViewModelProviders.of(this).get(VpnStatusViewModel.class);
        binding.setLifecycleOwner( this );

        if( !VpnInfoManager.getInstance().isConnected() ) {
            resetLocationText();
        }

        viewModel.getTextData().observe(this, new Observer<String>() {

            @Override
            public void onChanged(String newText) {
                Logger.logDebug("trace5", "detailLiveState change == " + newText);
                // CONNECTED dismisses any failure dialog, sets button state 2 and refreshes the
                // location before the flags are read.
                if(newText.equalsIgnoreCase("CONNECTED")) {


                    dismissConnectFailDialog();
                    binding.btnConnectView.setState(2);
                    updateLocationUi();
                    Logger.logDebug("trace5","MainActivity onChanged operate = " + VpnInfoManager.getInstance().getFlags());
                    // flag bits: 1 = connect requested, 2 = disconnect requested, 4 = reconnect after event
                    if ((VpnInfoManager.getInstance().getFlags() & 1) != 0
                            || (VpnInfoManager.getInstance().getFlags() & 4) != 0) {
                        // The end page opens only when no interstitial is showing. Flags are cleared
                        // right after either way, so a later CONNECTED without a new request never
                        // navigates.
                        if(!IntAdManager.isAnyShowing()) {
                            // For example, flags = 1 after a tap, or 4 after event 102, pass the
                            // test above; flags = 2 alone does not.
                            gotoConnectedEndPage();
                        }
                    }
                    VpnInfoManager.getInstance().clearFlags();
                    // Cancelling the timer stops its onFinish from showing the failure dialog
                    // after a success.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                } else if(newText.equalsIgnoreCase("DISCONNECTED")) {
                    binding.btnConnectView.setState(0);
                    resetLocationText();
                    Logger.logDebug("test33", "onChanged = getOperate = " + VpnInfoManager.getInstance().getFlags());
                    // For example, flags = 3 (a stop after a connect request) takes this branch,
                    // because bit 2 is tested first.
                    if( (VpnInfoManager.getInstance().getFlags() & 2) != 0 ) {
                        // The stop is handled: a later connect that fails reaches the branch below.
                        VpnInfoManager.getInstance().clearFlags();
                        if(!IntAdManager.isAnyShowing()) {
                            gotoDisconnectEndPage();
                        }
                    } else if( (VpnInfoManager.getInstance().getFlags() & 5) != 0 ){
                        // Bit 1 or 4 without bit 2 means a requested connect ended disconnected:
                        // ipInfoCount resets to 0, the button goes to state 3 and the failure
                        // dialog opens. With flags = 0, neither branch runs.
                        VpnInfoManager.ipInfoCount = 0;
                        binding.btnConnectView.setState(3);
                        VpnInfoManager.getInstance().clearFlags();
                        showConnectFailDialog();
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                } else {
                    Logger.logDebug("trace4", "connectRetryCount == " + VpnInfoManager.ipInfoCount);
                    if (newText.equalsIgnoreCase("RECONNECTING")) {
                        // Each RECONNECTING uses up one retry, and landing exactly on 0 gives up:
                        // the flags clear, the VPN stops and the failure dialog opens. For
                        // example, a count of 2 survives the first RECONNECTING and fails on the
                        // second.
                        VpnInfoManager.ipInfoCount--;
                        if (VpnInfoManager.ipInfoCount == 0) {
                            binding.btnConnectView.setState(3);
                            VpnInfoManager.getInstance().clearFlags();
                            VpnInfoManager.getInstance().stopVpn();
                            showConnectFailDialog();
                            return;
                        }
                    }
                    // A count already at or below 0, such as the 0 left by a DISCONNECTED, only
                    // shows state 3 and starts no timer; a RECONNECTING then takes it to -1, which
                    // skips the branch above.
                    if (VpnInfoManager.ipInfoCount <= 0) {
                        binding.btnConnectView.setState(3);
                        return;
                    }
                    binding.btnConnectView.setState(1);
                    // A timer is created only when none is running, and CONNECTED or DISCONNECTED
                    // cancel it. After 20 seconds without either, onFinish fails the attempt; the
                    // one-second ticks do nothing.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownTimer(20000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                binding.btnConnectView.setState(3);
                                VpnInfoManager.getInstance().clearFlags();
                                showConnectFailDialog();
                                VpnInfoManager.getInstance().stopVpn();
                                // Cancelling and nulling the field lets the next intermediate
                                // state create a fresh timer.
                                cancel();
                                countDownTimer = null;
                            }
                        };
                        countDownTimer.start();
                    }
                }
            }
        });
        viewModel.getVpnInfoData().observe(this, new Observer<VpnDataInfo>() {

            @Override
            public void onChanged(VpnDataInfo vpnDataInfo) {

            }
        });
    }
    
    @Override
    public int getLayoutId() { return R.layout.activity_main; }

}
