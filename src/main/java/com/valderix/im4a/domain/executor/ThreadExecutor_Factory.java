package com.valderix.im4a.domain.executor;

import dagger.internal.Factory;

/**
 * Enum singleton factory. Each get() builds a new ThreadExecutor; the component keeps one through
 * DoubleCheck.
 */
public enum ThreadExecutor_Factory implements Factory<ThreadExecutor> {
  INSTANCE;

  @Override
  public ThreadExecutor get() {
    return new ThreadExecutor();
  }

  public static Factory<ThreadExecutor> create() {
    return INSTANCE;
  }
}
