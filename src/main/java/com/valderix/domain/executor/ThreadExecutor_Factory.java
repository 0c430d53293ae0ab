package com.valderix.domain.executor;

import dagger.internal.Factory;

/**
 * A {@link Factory Factory} implementation for the {@link ThreadExecutor}.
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
