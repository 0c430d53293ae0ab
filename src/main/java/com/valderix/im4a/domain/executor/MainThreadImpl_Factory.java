/*
 * Enum singleton serving as the MainThreadImpl factory; create() always returns INSTANCE, while
 * each get() builds a new MainThreadImpl.
 */
package com.valderix.im4a.domain.executor;

import dagger.internal.Factory;

public enum MainThreadImpl_Factory implements Factory<MainThreadImpl> {
  INSTANCE;

  /* (non-Javadoc)
   * @see javax.inject.Provider#get()
   */
  @Override
  public MainThreadImpl get() {  
    return new MainThreadImpl();
  }
  public static Factory<MainThreadImpl> create() {
    return INSTANCE;
  }
}
