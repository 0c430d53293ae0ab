/*
 * Hands each interactor to a shared thread pool, so its run method executes off the caller's
 * thread.
 */
package com.valderix.domain.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs each {@link Interactor} on a background thread pool.
 */
@Singleton
public class ThreadExecutor implements Executor {

  private static final int CORE_POOL_SIZE = 3;
  private static final int MAX_POOL_SIZE = 5;
  /**
   * Measured in seconds, per the unit given to the pool; it sets how long threads above the core
   * count may stay idle.
   */
  private static final int KEEP_ALIVE_TIME = 120;

  private final ThreadPoolExecutor threadPoolExecutor;

  @Inject
  public ThreadExecutor() {
    threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
        TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
  }

  @Override
  public void run(final Interactor interactor) {
    // Null is rejected on the caller's thread, before anything is queued.
    if (interactor == null) {
      throw new IllegalArgumentException("Interactor to execute can't be null");
    }
    threadPoolExecutor.execute(interactor::run);
  }
}
