/*
 * Process-wide singleton that sits between the pages and the VPN tunnel. A server config arrives
 * through applyServerConfig, which on the main thread picks a current server, publishes the three
 * lists and queues two ping jobs. A page then calls startVpnFlow, which gets consent and calls
 * startVpn to launch the tunnel with the chosen server's profile. The single Listener turns tunnel
 * callbacks into LiveData updates, while the flag bits and ipInfoCount carry state between pages.
 */
package app.vpn;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.brivovel.conch.app.homedatas.worker.PingDelayTimeWorker;

import ad.util.Logger;
import app.server.livedata.BusyServerListLiveData;
import app.server.livedata.FreeServerListLiveData;
import app.server.livedata.VipServerListLiveData;
import app.status.ConnStatusPlainLiveData;
import app.status.TextLiveData;
import app.status.VpnConnStatusLiveData;
import app.status.VpnInfoLiveData;

import de.blinkt.openvpn.bean.ServerInfo;
import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;
import de.blinkt.openvpn.core.VpnTunnel;

/**
 * Holds the server lists, the current server and the request flags, and drives the tunnel: each
 * tunnel state goes to TextLiveData, the connected flag to the two status holders, traffic to
 * VpnInfoLiveData.
 */
public class VpnInfoManager {
    public static final String TAG = "VpnInfoManager";
    /**
     * Remotes left to try in this connect; set when a connect starts, spent by home on RECONNECTING.
     */
    public static int ipInfoCount = 0;
    private static VpnInfoManager instance;

    /**
     * The current server; null until applyServerConfig or setServerInfo sets one, and startVpn
     * needs it set.
     */
    private ServerInfo serverInfo;
    private int flags = 0;
    /**
     * Created on the first startVpn and kept for the life of the instance; stopVpn stops it but
     * keeps the object.
     */
    private VpnTunnel tunnel;
    /**
     * The last traffic sample, which onByteCount subtracts from; replaced by a fresh VpnDataInfo
     * on each CONNECTED.
     */
    private VpnDataInfo data = new VpnDataInfo();
    /**
     * Time of the last CONNECTED in milliseconds; onByteCount measures the duration from it.
     */
    private long connectedTime;

    private final VpnTunnel.Listener listener = new VpnTunnel.Listener() {
        @Override
        public void onState(String state) {
            Logger.logDebug(TAG, "state = " + state);
            // The connected flag is set before the text, whose observers read isConnected().
            boolean connected = state.equals("CONNECTED");
            if (connected) {
                connectedTime = System.currentTimeMillis();
                // A fresh sample makes the next onByteCount take its speeds from this session's
                // totals, not the previous session's.
                data = new VpnDataInfo();
            }
            VpnConnStatusLiveData.getInstance().setData(connected);
            ConnStatusPlainLiveData.getInstance().setData(connected);
            TextLiveData.getInstance().setData(state);
        }

        /**
         * The tunnel reports its totals once a second, so the differences are the speeds.
         */
        @Override
        public void onByteCount(long in, long out) {
            long now = System.currentTimeMillis();
            VpnDataInfo info = new VpnDataInfo();
            info.totalByteIn = in;
            info.totalByteOut = out;
            // Worked example: previous totals of 1000 bytes in and a new total of 1500 give a
            // byteInSpeed of 500 for that interval.
            info.byteInSpeed = in - data.totalByteIn;
            info.byteOutSpeed = out - data.totalByteOut;
            // The receive time moves only when inbound bytes grew; an interval with no new bytes
            // keeps the previous time.
            info.lastReceiveTime = in > data.totalByteIn ? now : data.lastReceiveTime;
            info.duration = now - connectedTime;
            // The new sample becomes the baseline for the next call.
            data = info;
            VpnInfoLiveData.getInstance().setData(info);
        }
    };

    /**
     * Lazy singleton; the method lock makes concurrent first calls build only one instance.
     */
    public static synchronized VpnInfoManager getInstance() {
        if (instance == null) {
            instance = new VpnInfoManager();
        }
        return instance;
    }

    /**
     * flag bits: 1 = connect requested, 2 = disconnect requested, 4 = reconnect after event 102
     */
    public void addFlag(int flag) {
        // Bits accumulate: addFlag(1) then addFlag(4) leave flags at 5 until clearFlags.
        flags |= flag;
    }

    public int getFlags() {
        return flags;
    }

    public void clearFlags() {
        flags = 0;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * Runs on the main thread (workers call it from theirs): publishes frequent as the busy list,
     * locations as the free list and the VIP list, picks the first server when none is current,
     * then pings the busy and free lists. fromApi only tells the log where the config came from.
     */
    public void applyServerConfig(final ServerInfoConfig config, final boolean fromApi) {
        // A null config changes nothing: no list, server or ping job is touched.
        if (config == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug(TAG, "applyServerConfig fromApi = " + fromApi);
                // The current server is picked first: the lists' observers compare their rows with it.
                if (serverInfo == null) {
                    // Example: an empty frequent list and locations of [A, B] make A current and
                    // selected; with both null or empty, serverInfo stays null.
                    serverInfo = config.frequent != null && !config.frequent.isEmpty() ? config.frequent.get(0)
                            : config.locations != null && !config.locations.isEmpty() ? config.locations.get(0) : null;
                    if (serverInfo != null) {
                        serverInfo.isSelect = true;
                    }
                }
                BusyServerListLiveData.getInstance().setData(config.frequent);
                FreeServerListLiveData.getInstance().setData(config.locations);
                VipServerListLiveData.getInstance().setData(config.vipList);
                // Two ping jobs, with SERVER_TYPE 0 and 1, each under its own unique name. REPLACE
                // drops a job of the same type that is still queued or running from an earlier
                // config.
                for (int type = 0; type <= 1; type++) {
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PingDelayTimeWorker.class)
                            .setInputData(new Data.Builder().putInt("SERVER_TYPE", type).build())
                            .build();
                    WorkManager.getInstance(Utils.getApp())
                            .enqueueUniqueWork(PingDelayTimeWorker.TAG + type, ExistingWorkPolicy.REPLACE, request);
                }
            }
        });
    }

    /**
     * True when VPN consent is held; otherwise asks for it with request code 1, and the page goes
     * on in onActivityResult.
     */
    public boolean prepareVpnPermission(Activity activity) {
        // VpnService.prepare returns null once the user has approved this app, and otherwise
        // returns the consent intent.
        Intent intent = VpnService.prepare(activity);
        if (intent == null) {
            return true;
        }
        activity.startActivityForResult(intent, 1);
        return false;
    }

    /**
     * Connects when consent is held, else asks for it first.
     */
    public void startVpnFlow(Activity activity) {
        if (prepareVpnPermission(activity)) {
            startVpn(activity);
        }
    }

    /**
     * Starts the tunnel on the current server: the asset client.ovpn plus the server's remote
     * lines. A running session is replaced without a DISCONNECTED.
     */
    public void startVpn(Activity activity) {
        // Requires serverInfo and its ipInfoList to be set; the remote count resets ipInfoCount
        // for this connect.
        ipInfoCount = serverInfo.ipInfoList.size();
        // The newline keeps the first remote line off the asset's last line.
        String profile = ResourceUtils.readAssets2String("client.ovpn") + "\n" + serverInfo.getIpInfoList();
        if (tunnel == null) {
            // One tunnel and one listener serve the whole instance; later connects reuse them.
            tunnel = new VpnTunnel(listener);
        }
        tunnel.start(profile);
    }

    public void stopVpn() {
        if (tunnel != null) {
            // Does nothing before the first connect; the tunnel object is kept for the next start.
            tunnel.stop();
        }
    }

    public boolean isConnected() {
        // False while the holder has no value yet, that is, before any tunnel state arrives.
        return Boolean.TRUE.equals(VpnConnStatusLiveData.getInstance().getValue());
    }

    public boolean isDisconnected() {
        // Also true before the first connect, when no tunnel exists.
        return tunnel == null || !tunnel.isRunning();
    }

    /**
     * 1 while the tunnel is stopping, else 0.
     */
    public int getVpnType() {
        return tunnel != null && tunnel.isStopping() ? 1 : 0;
    }

    /**
     * True once the tunnel has been set up by a first connect.
     */
    public boolean isSelfVpnReady() {
        return tunnel != null;
    }
}
