package app.serverlist;

import androidx.work.ExistingWorkPolicy;

import com.brivovel.conch.app.pages.nodelist.manager.GetRemoteNodesWorker;

import d.t0.l_2;
import d.t0.s;

import e.e.a.e.k1;

import java.util.concurrent.TimeUnit;

public class RemoteNodesScheduler {
    /**
     * REPLACE under the worker's class name keeps a single fetch queued; a new call supersedes any
     * earlier one.
     */
    public static void enqueueFetch() {
        l_2 acquireLocWorker = new l_2.a(GetRemoteNodesWorker.class)
                .k(0L, TimeUnit.SECONDS)
                .b();
        s.p(k1.a())
                .a(GetRemoteNodesWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, acquireLocWorker)
                .c();
    }
}
