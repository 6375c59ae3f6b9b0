/*
 * A Worker that succeeds at once; the constructor passes the context and parameters to
 * WorkManager's Worker unchanged.
 */
package com.oversea.proxy.commlib.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Base of the app's workers. A worker does its work and returns super.doWork().
 */
public class BaseWorker extends Worker {

    public BaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Success with no output data.
        return Result.success();
    }
}
