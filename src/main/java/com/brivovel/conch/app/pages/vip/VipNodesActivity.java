/*
 * Lists remote servers, lets the user pick one and hands it to the shared VPN state to connect.
 * initData starts a fetch and observes a singleton live list; on each update it marks the entry
 * matching the current server and replaces the adapter items. A pick arrives as event 104, is held
 * in selectedServer and goes through the VPN permission check. Connection happens either at once
 * or after onActivityResult with request code 1. connectSelectedServer swaps the selection flags,
 * stores the server, posts event 102 and finishes. A static firstResume flag picks the analytics
 * event on resume and is passed to ad requests.
 */
package com.brivovel.conch.app.pages.vip;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.oversea.proxy.commlib.base.BaseActivity;

import de.blinkt.openvpn.bean.ServerInfo;

import ad.util.Logger;
import ad.wrap.manager.AdShowCallback;
import ad.wrap.manager.IntAdManager;
import ad.wrap.manager.NativeAdManager;
import app.analytics.AnalyticsEvents;
import app.analytics.EventTracker;
import app.server.adapter.ServerListAdapter;
import app.server.livedata.VipServerListLiveData;
import app.serverlist.RemoteNodesScheduler;
import app.vpn.VpnFlags;
import app.vpn.VpnInfoManager;
import app.base.ui.BaseDialog;
import app.base.ui.EventMessage;
import com.oversea.proxy.commlib.listener.BackClickListener;
import com.self.proxy.conch.R;
import app.ui.binding.ActivityVipListBinding;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VipNodesActivity extends BaseActivity {
    public ActivityVipListBinding binding;

    public ServerListAdapter adapter;

    /**
     * Set only from event 104 and read by connectSelectedServer. It stays null until a non-null
     * server arrives.
     */
    public ServerInfo selectedServer;

    public static boolean firstResume = true;

    @Override
    public void initData() {
        // Only queues a fetch; results reach this screen solely through the live data observed
        // below.
        RemoteNodesScheduler.enqueueFetch();

        adapter = new ServerListAdapter(this);
        binding.recycleVipServer.setAdapter(adapter);

        // Observed with this activity as lifecycle owner, so the observer is dropped once the
        // activity is destroyed.
        VipServerListLiveData.getInstance().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                // Null or empty lists are ignored, so the previously shown items stay on screen.
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }

                // Stops at the first entry matching the current server. Entries before it are
                // unselected, and entries after it keep whatever isSelect they had. Example: for
                // [A, B, C] with B current, A becomes false, B becomes true and C is left
                // unchanged.
                for (ServerInfo serverInfo : serverInfos) {
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getServerInfo())) {
                        Logger.logDebug("ServerInfo", "issame current = " + VpnInfoManager.getInstance().getServerInfo().toString() + ",serverInfo = " + serverInfo.toString());
                        serverInfo.isSelect = true;
                        break;
                    } else {
                        serverInfo.isSelect = false;
                    }
                }

                adapter.replaceItems(serverInfos);
            }
        });

        binding.titleBar.setBackListener(new BackClickListener(v -> onBackPressed()));
        binding.titleBar.setRightViewListener(new BackClickListener(v -> {
            // One full turn about the icon's own centre (pivot 0.5 of its size), played once over
            // 1000 ms as feedback for the refresh tap.
            RotateAnimation animation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //设置动画持续周期
            animation.setDuration(1000);
            //设置重复次数
            animation.setRepeatCount(0);
            //开始动画
            v.startAnimation(animation);

            RemoteNodesScheduler.enqueueFetch();
        }));
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.recycleVipServer.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_list;
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new EventMessage(5, "MAIN_FUN_TYPE_VIP"));
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // adapter is created in initData, so this relies on initData running before the first
        // resume. Ads inside the list are enabled only while the screen is in the foreground, and
        // onPause turns them off again.
        adapter.setShowAd(true);

        if (firstResume) {
            firstResume = false;
            EventTracker.trackRepeatEvent(AnalyticsEvents.initVipView);
        } else {
            EventTracker.trackRepeatEvent(AnalyticsEvents.repeatVipView);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        adapter.setShowAd(false);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // Other event codes are handled by the base class only.
        if (event.getWhat() == 104) {
            selectedServer = (ServerInfo) event.getObj();
            if (selectedServer == null) {
                return;
            }
            checkPermissionAndConnect();
        }
    }

    private void checkPermissionAndConnect() {
        // If permission is already granted, connection is immediate; otherwise the outcome arrives
        // in onActivityResult.
        if (VpnInfoManager.getInstance().prepareVpnPermission(this)) {
           connectSelectedServer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. RESULT_OK connects the held server; any other
        // result shows a short toast and changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                connectSelectedServer();
            } else {
                ToastUtils.showShort("Permission Deny !! ");
            }
        }
    }

    public void connectSelectedServer() {
        // Dereferences the current server info, so one must already be set. Clearing the old flag
        // before setting the new one means that when both are the same object, it ends up
        // selected.
        VpnInfoManager.getInstance().getServerInfo().isSelect = false;
        selectedServer.isSelect = true;
        VpnInfoManager.getInstance().setServerInfo(selectedServer);
        // Event 102 tells listeners that a new server is stored, and the screen then closes.
        EventBus.getDefault().post(new EventMessage(102));
        this.finish();
    }

    public void showConfirmDialog() {
        // Cancel only dismisses. Confirm dismisses and then runs the same permission check as
        // checkPermissionAndConnect.
        Dialog dialog = new BaseDialog(this) {
            @Override
            public void initViews() {
                TextView tvCancel = findViewById(R.id.tv_cancel);
                TextView tvSure = findViewById(R.id.tv_sure);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (VpnInfoManager.getInstance().prepareVpnPermission(VipNodesActivity.this)) {
                            connectSelectedServer();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn;
            }
        };
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showVipNativeAd() {
        // Shows a native ad in flVipContainer. All callbacks are empty, so the screen does not
        // react to the ad's outcome.
        NativeAdManager.showNativeAd(this, binding.flVipContainer, "self_vip_native", firstResume, new AdShowCallback() {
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

    private void showChangeServerAd() {
        // Shows an interstitial before switching servers, and onShow records this through
        // VpnFlags. Both onClose and onFailed continue to the permission check, so the connection
        // goes ahead whether or not the ad appears.
        IntAdManager.showIntAd(this, "self_change_server_int", firstResume, new AdShowCallback() {
            @Override
            public void onShow() {
                VpnFlags.setChangeServerAdShown(true);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                continueAfterAd(VipNodesActivity.this);
            }

            @Override
            public void onFailed(String msg) {
                continueAfterAd(VipNodesActivity.this);
            }
        });
    }

    /**
     * Static bridge that lets the ad callbacks reach the instance's private
     * checkPermissionAndConnect.
     */
    public static void continueAfterAd(VipNodesActivity activity) {
        activity.checkPermissionAndConnect();
    }
}
