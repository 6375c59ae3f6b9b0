/*
 * Queues GetRemoteNodesWorker to run at once with no input, as unique work named after the
 * worker's class. Because of REPLACE, a new call cancels any fetch that has not finished and
 * starts a fresh one.
 */
package app.serverlist;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;
import com.brivovel.conch.app.pages.nodelist.manager.GetRemoteNodesWorker;

import java.util.concurrent.TimeUnit;

public class RemoteNodesScheduler {
    public static void enqueueFetch() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GetRemoteNodesWorker.class)
                .setInitialDelay(0L, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(Utils.getApp())
                .beginUniqueWork(GetRemoteNodesWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, request)
                .enqueue();
    }
}
