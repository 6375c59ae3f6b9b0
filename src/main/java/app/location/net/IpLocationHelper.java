/*
 * Finds the device's IP address off the main thread and hands it to AccessLocWorker through
 * WorkManager. refreshIpLocation reads the address on an IO thread, stores it in AdPrefs, then
 * queues it from onSuccess through enqueueLocationWork, which passes it as the "ip" input.
 * Location work is unique under the worker's class name with REPLACE, so a newer request
 * supersedes one still pending.
 */
package app.location.net;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.brivovel.conch.app.pages.location.manager.AccessLocWorker;

import app.melmelin.AdPrefs;

import java.util.concurrent.TimeUnit;

public class IpLocationHelper {

    /**
     * The IP is stored in AdPrefs before onSuccess receives it, so getServerIp is already updated
     * when the location work is queued.
     */
    public static void refreshIpLocation() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The true argument asks for an IPv4 address.
                String ip = NetworkUtils.getIPAddress(true);
                AdPrefs.setServerIp(ip);
                return ip;
            }

            @Override
            public void onSuccess(String result) {
                enqueueLocationWork(result);
            }
        });
    }

    /**
     * Reads the address the same way, but neither stores it nor queues location work.
     */
    public static void fetchIpOnly() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                return NetworkUtils.getIPAddress(true);
            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }


    public static void enqueueLocationWork(String ip) {
        Data inputData = new Data.Builder()
                .putString("ip", ip)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AccessLocWorker.class)
                .setInputData(inputData)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build();
        // REPLACE cancels any unfinished request under this name, so two quick calls leave only
        // the later IP to be processed.
        WorkManager.getInstance(Utils.getApp())
                .beginUniqueWork(AccessLocWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }
}
