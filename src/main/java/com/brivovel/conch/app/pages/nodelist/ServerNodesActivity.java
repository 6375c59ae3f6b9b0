/*
 * Shows two server lists, lets the user pick one, and hands the pick to VpnInfoManager once VPN
 * permission is in place. initView binds the layout and gets the ServerListViewModel. initData
 * then wires the busy and free LiveData lists into their adapters, marks the current server in
 * each, and queues a remote fetch. A pick arrives as event 103, is kept in selectedServer and goes
 * through prepareConnect, which applies it at once or after onActivityResult reports success.
 * Applying posts event 102 and closes the screen; leaving by back posts event 5 instead.
 */
package com.brivovel.conch.app.pages.nodelist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.self.proxy.conch.R;

import de.blinkt.openvpn.bean.ServerInfo;

import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import app.base.ui.BaseDialog;
import app.base.ui.EventMessage;
import app.server.livedata.ServerListViewModel;
import app.serverlist.AdServerItemAdapter;
import app.serverlist.RemoteNodesScheduler;
import app.serverlist.ServerItemAdapter;
import app.ui.binding.ServerListActivityBinding;
import app.vpn.VpnFlags;
import app.vpn.VpnInfoManager;

import ad.util.Logger;
import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;

import com.oversea.proxy.commlib.listener.BackClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Server picker: the busy list fills rvList and the free list fills rvLove, and choosing
 * a server stores it in VpnInfoManager and closes this screen.
 */
public class ServerNodesActivity extends BaseActivity {
    // True until the server list has been resumed once in this process
    public static boolean isFirstLaunch = true;
    public ServerListActivityBinding binding;
    public ServerItemAdapter busyAdapter;
    public AdServerItemAdapter freeAdapter;
    public ServerListViewModel viewModel;

    /**
     * Server chosen by the last event 103. applySelectedServer reads it without a null check, so
     * it must be set before that runs.
     */
    public ServerInfo selectedServer;

    /**
     * Applies the pick right away when prepareVpnPermission returns true. On false nothing happens
     * here, and the pick is applied only if onActivityResult later gets request code 1 with
     * RESULT_OK.
     */
    private void prepareConnect() {
        if (VpnInfoManager.getInstance().prepareVpnPermission(this)) {
            applySelectedServer();
        }
    }

    /**
     * Shows the native ad into flContainer. All four callbacks are empty, so the ad's outcome has
     * no effect on this screen.
     */
    private void loadServerListAd() {
        NativeAdManager.showNativeAd(
                this,
                binding.flContainer,
                "self_server_list_native",
                isFirstLaunch,
                new AdShowCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onFailed(String s) {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onClick() {

                    }
                });
    }

    private void loadChangeServerAd() {
        // Shows the interstitial; the connection continues once it fails or is closed
        IntAdManager.showIntAd(
                this,
                "self_change_server_int",
                isFirstLaunch,
                new AdShowCallback() {
                    @Override
                    public void onShow() {
                        // Showing only records that the change-server ad appeared; the connection
                        // waits for onFailed or onClose.
                        VpnFlags.setChangeServerAdShown(true);
                    }

                    @Override
                    public void onFailed(String s) {
                        continueConnect(ServerNodesActivity.this);
                    }

                    @Override
                    public void onClose() {
                        continueConnect(ServerNodesActivity.this);
                    }

                    @Override
                    public void onClick() {

                    }
                });
    }

    /**
     * Routes to prepareConnect on the given activity instance.
     */
    public static void continueConnect(ServerNodesActivity activity) {
        activity.prepareConnect();
    }

    /**
     * Moves the selection mark from the stored server to selectedServer, stores it, posts event
     * 102 and finishes. Both getServerInfo() and selectedServer must be non-null, or the field
     * writes throw a NullPointerException.
     */
    public void applySelectedServer() {
        VpnInfoManager.getInstance().getServerInfo().isSelect = false;
        selectedServer.isSelect = true;
        VpnInfoManager.getInstance().setServerInfo(selectedServer);
        EventBus.getDefault().post(new EventMessage(102));
        finish();
    }

    /**
     * Asks for confirmation in a dialog that tapping outside cannot close. Cancel only dismisses
     * it, while sure dismisses it and then runs the same permission check as prepareConnect.
     */
    public void showConnectDialog() {
        Dialog dialog = new BaseDialog(this) {
            @Override
            public void initViews() {
                TextView cancelTv = findViewById(R.id.tv_cancel);
                TextView sureTV = findViewById(R.id.tv_sure);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                sureTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (VpnInfoManager.getInstance().prepareVpnPermission(ServerNodesActivity.this)) {
                            applySelectedServer();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn;
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A refusal leaves selectedServer set but applies nothing,
        // and shows a toast.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                applySelectedServer();
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Posts event 5 before finishing. The title bar back listener routes here too, so both
        // exits send it.
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_SELECT_SERVER"));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The remote adapter shows ads only between onResume and onPause. Both need initData to
        // have created freeAdapter.
        freeAdapter.setAdEnabled(false);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event 103 carries the picked server. A null payload still overwrites selectedServer
        // before returning.
        if (event.getWhat() == 103) {
            selectedServer = (ServerInfo) event.getObj();
            if (selectedServer == null) return;
            prepareConnect();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        freeAdapter.setAdEnabled(true);
        // isFirstLaunch is static, so only the first resume in the process logs
        // initServersListView. Every later resume, even on a new instance of this screen, logs
        // repeatServersListView, and the ad calls receive false from then on.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initServersListView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatServersListView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_list;
    }

    @Override
    public void initData() {

        // The fetch is queued before the observers exist. The adapters get rows only through
        // replaceItems in the two observers below.
        RemoteNodesScheduler.enqueueFetch();

        busyAdapter = new ServerItemAdapter(ServerNodesActivity.this);
        freeAdapter = new AdServerItemAdapter(ServerNodesActivity.this);

        binding.rvLove.setAdapter(freeAdapter);
        binding.rvList.setAdapter(busyAdapter);

        viewModel.getBusyList().observe(ServerNodesActivity.this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                // Null or empty updates are ignored, so the adapter keeps its previous rows. The
                // loop clears isSelect until it reaches the entry isSame as the stored server,
                // marks it and stops; entries after it keep whatever flag they had. For [A, B, C]
                // with B stored, A becomes false, B becomes true and C is left unchanged.
                if (serverInfos == null || serverInfos.isEmpty()) return;
                for (ServerInfo server : serverInfos) {
                    if (server.isSame(VpnInfoManager.getInstance().getServerInfo())) {
                        Logger.logDebug("ServerInfo", "issame current = " + VpnInfoManager.getInstance().getServerInfo().toString() + ",serverInfo = " + server.toString());
                        server.isSelect = true;
                        break;
                    } else {
                        server.isSelect = false;
                    }
                }
                busyAdapter.replaceItems(serverInfos);

            }
        });

        viewModel.getFreeList().observe(ServerNodesActivity.this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                // Same marking as the busy list, applied to the free list before it goes to
                // freeAdapter.
                if (serverInfos == null || serverInfos.isEmpty()) return;
                for (ServerInfo server : serverInfos) {
                    if (server.isSame(VpnInfoManager.getInstance().getServerInfo())) {
                        server.isSelect = true;
                        break;
                    } else
                        server.isSelect = false;
                }
                freeAdapter.replaceItems(serverInfos);
            }
        });

        binding.titleBar.setBackListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.titleBar.setRightViewListener(new BackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the tapped view once around its centre, from 0 to 359 degrees over 1000
                // ms, then queues another fetch like initData does.
                RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(1000);
                rotate.setRepeatCount(0);
                v.startAnimation(rotate);
                RemoteNodesScheduler.enqueueFetch();
            }
        }));
    }

    @Override
    public void initView() {
        // initData dereferences binding and viewModel, so this must have run first. Both lists get
        // a vertical LinearLayoutManager here.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = ViewModelProviders.of(this).get(ServerListViewModel.class);
        binding.rvList.setLayoutManager(new LinearLayoutManager(ServerNodesActivity.this));
        binding.rvLove.setLayoutManager(new LinearLayoutManager(ServerNodesActivity.this));
    }

}
