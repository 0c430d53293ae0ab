package com.valderix.domain.executor;

import dagger.internal.Factory;

/**
 * A {@link Factory Factory} implementation for the {@link MainThreadImpl}.
 */
public enum MainThreadImpl_Factory implements Factory<MainThreadImpl> {
  INSTANCE;

  @Override
  public MainThreadImpl get() {
    // Returns a new MainThreadImpl on every call. The enum constant is only the factory.
    return new MainThreadImpl();
  }

  public static Factory<MainThreadImpl> create() {
    return INSTANCE;
  }
}
