/*
 * Supplies a MainThread by asking the MainThreadImpl provider for an instance on each get() and
 * passing it through ExecutorModule.provideMainThread. A null result is rejected with a
 * NullPointerException by Preconditions.checkNotNull. Whether the instance is new or shared
 * depends on the injected provider.
 */
package com.valderix.im4a.domain.executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorModule_ProvideMainThreadFactory implements Factory<MainThread> {
  private final ExecutorModule module;
  private final Provider<MainThreadImpl> mainThreadProvider;

  public ExecutorModule_ProvideMainThreadFactory(ExecutorModule module, Provider<MainThreadImpl> mainThreadProvider) {  
    this.module = module;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MainThread get() {    
    MainThread provided = module.provideMainThread(mainThreadProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<MainThread> create(ExecutorModule module, Provider<MainThreadImpl> mainThreadProvider) {    
    return new ExecutorModule_ProvideMainThreadFactory(module, mainThreadProvider);
  }
}
