/*
 * Keeps one Handler bound to the main Looper, made at construction. post queues each Runnable to
 * run later on the main thread.
 */
package com.valderix.im4a.domain.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Posts interactor callbacks to the main (UI) thread.
 */
public class MainThreadImpl implements MainThread {

    private final Handler handler;

    @Inject
    public MainThreadImpl() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
