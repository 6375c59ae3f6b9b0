/*
 * A WorkManager job that measures the round-trip delay to each server in the busy or free server
 * list and stores it in that server's speed field. Input SERVER_TYPE 0 picks the busy list and 1
 * the free list; any other value, or a null or empty list, does nothing. A single server is
 * measured directly on the worker thread. With more servers, each one is measured in its own
 * CPU-pool task, and after the last success callback an EventMessage(105) is posted on EventBus.
 * doWork returns super's result without waiting for those tasks.
 */
package com.brivovel.conch.app.homedatas.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.ThreadUtils;
import com.oversea.proxy.commlib.base.BaseWorker;

import ad.util.Logger;
import app.base.ui.EventMessage;
import app.server.livedata.BusyServerListLiveData;
import app.server.livedata.FreeServerListLiveData;

import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;

import org.greenrobot.eventbus.EventBus;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PingDelayTimeWorker extends BaseWorker {
    public static final String TAG = "TAG_GetServerDelayTimeWorker";
    /**
     * Counts finished measurements in the multi-server path and is reset to 0 at the start of each
     * doWork. It is atomic so that increments from separate task callbacks are not lost.
     */
    public AtomicInteger finishedCount = new AtomicInteger();

    public PingDelayTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        finishedCount.set(0);
        int type = getInputData().getInt("SERVER_TYPE", 0);
        List<ServerInfo> serverList = null;
        if (type == 0) {
            serverList = BusyServerListLiveData.getInstance().getValue();
        } else if (type == 1) {
            serverList = FreeServerListLiveData.getInstance().getValue();
        }
        if (serverList != null && !serverList.isEmpty()) {
            // In the single-server path no event is posted, and any positive delay is stored, with
            // no 1000 ms upper limit.
            if (serverList.size() == 1) {
                ServerInfo info = serverList.get(0);
                long delaytime = measureDelay(info);
                if (delaytime > 0) {
                    info.speed = delaytime;
                }
                Logger.logDebug(TAG, info.country + " " + info.city + " delaytime = " + delaytime);
            } else {
                // The list size is captured once, so the completion check compares against a fixed
                // count.
                int size = serverList.size();
                for (ServerInfo server : serverList) {
                    ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Long>() {
                        @Override
                        public Long doInBackground() throws Throwable {
                            long delaytime = measureDelay(server);
                            Logger.logDebug(TAG, server.country + " " + server.city + " delaytime = " + delaytime);
                            return delaytime;
                        }

                        @Override
                        public void onSuccess(Long delaytime) {
                            if (delaytime != null) {
                                // Only delays from 1 to 999 ms are kept. For example, 1200 or -1
                                // leaves the previous speed in place.
                                if (delaytime > 0 && delaytime < 1000) {
                                    server.speed = delaytime;
                                }
                            }
                            // notify once every server has been measured
                            if (finishedCount.addAndGet(1) == size) {
                                EventBus.getDefault().post(new EventMessage(105));
                            }
                        }
                    });
                }
            }
        }

        return super.doWork();
    }

    /**
     * Takes the first IpInfo, splits its ip string on spaces and pings the second token; for
     * example, "alpha beta" pings "beta". A null server, an empty list or a string with no space
     * gives -1 without pinging.
     */
    private long measureDelay(ServerInfo info) {
        long delaytime = -1;
        if (info != null) {
            List<IpInfo> ipInfos = info.ipInfoList;
            if (ipInfos != null && ipInfos.size() > 0) {
                String ip = ipInfos.get(0).ip;
                String[] ips = ip.split(" ");
                if (ips != null && ips.length > 1) {
                    delaytime = getPingDelay(ips[1]);
                }
            }
        }
        return delaytime;
    }

    /**
     * Round trip to a host in ms (at least 1), -1 on failure or after 3 s: the time of an echo
     * (isReachable).
     */
    public static long getPingDelay(String host) {
        // The start time is taken before the name lookup, so resolution time is included in the
        // result.
        long start = System.nanoTime();
        try {
            if (!InetAddress.getByName(host).isReachable(3000)) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        // The nanosecond difference is divided down to milliseconds. A 400000 ns reply becomes 0
        // and is raised to 1, so success always reads as positive.
        return Math.max(1, (System.nanoTime() - start) / 1000000);
    }
}
