package app.location.net;

import androidx.work.ExistingWorkPolicy;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.brivovel.conch.app.pages.location.manager.AccessLocWorker;

import app.melmelin.AdPrefs;

import d.t0.d_2;
import d.t0.l_2;
import d.t0.s;

import e.e.a.e.k1;

import java.util.concurrent.TimeUnit;

public class IpLocationHelper {

    /**
     * The IP is stored in AdPrefs before m receives it, so getServerIp is already updated when the
     * location work is queued.
     */
    public static void refreshIpLocation() {
        ThreadUtils.s(new ThreadUtils.d_2<String>() {
            @Override
            public String f() throws Throwable {
                String ip = NetworkUtils.t();
                AdPrefs.setServerIp(ip);
                return ip;
            }

            @Override
            public void m(String result) {
                enqueueLocationWork(result);
            }
        });
    }

    /**
     * Fetches the IP and discards it; AdPrefs is not updated.
     */
    public static void fetchIpOnly() {
        ThreadUtils.s(new ThreadUtils.d_2<String>() {
            @Override
            public String f() throws Throwable {
                String ip = NetworkUtils.t();
                return ip;
            }

            @Override
            public void m(String result) {

            }
        });
    }


    /**
     * REPLACE under a fixed unique name drops any queued lookup, so only the most recent IP is
     * resolved. The delay is zero.
     */
    public static void enqueueLocationWork(String ip) {
        d_2 inputData = new d_2.a()
                .q("ip", ip)
                .a();
        l_2 accessLocWorker = new l_2.a(AccessLocWorker.class)
                .o(inputData)
                .k(0L, TimeUnit.SECONDS)
                .b();
        s.p(k1.a())
                .a(AccessLocWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, accessLocWorker)
                .c();
    }
}
