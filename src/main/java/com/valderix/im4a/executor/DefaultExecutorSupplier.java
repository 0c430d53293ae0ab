package com.valderix.im4a.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide set of executors: a pool for background work such as parsing and database
 * reads, a single thread for light background tasks, and the main thread for results.
 */
public class DefaultExecutorSupplier {

    private static DefaultExecutorSupplier sInstance;

    private final ExecutorService mForBackgroundTasks;
    private final ExecutorService mForLightWeightBackgroundTasks;
    private final Executor mMainThreadExecutor;

    public static synchronized DefaultExecutorSupplier getInstance() {
        if (sInstance == null) {
            sInstance = new DefaultExecutorSupplier();
        }
        return sInstance;
    }

    private DefaultExecutorSupplier() {
        mForBackgroundTasks = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        mForLightWeightBackgroundTasks = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        mMainThreadExecutor = handler::post;
    }

    public ExecutorService forBackgroundTasks() {
        return mForBackgroundTasks;
    }

    public ExecutorService forLightWeightBackgroundTasks() {
        return mForLightWeightBackgroundTasks;
    }

    public Executor forMainThreadTasks() {
        return mMainThreadExecutor;
    }
}
