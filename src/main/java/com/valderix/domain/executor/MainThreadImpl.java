/*
 * Runs posted runnables on the Android main thread through a Handler bound to the main looper,
 * whatever thread calls post.
 */
package com.valderix.domain.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Posts runnables to the Android main (UI) thread.
 */
@Singleton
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
