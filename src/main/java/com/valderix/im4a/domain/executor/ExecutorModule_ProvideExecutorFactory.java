/*
 * Supplies an Executor by asking the ThreadExecutor provider for an instance on each get() and
 * passing it through ExecutorModule.provideExecutor. A null result is rejected with a
 * NullPointerException by Preconditions.checkNotNull. Whether get() returns a fresh or a shared
 * ThreadExecutor depends on the injected provider.
 */
package com.valderix.im4a.domain.executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorModule_ProvideExecutorFactory implements Factory<Executor> {
  private final ExecutorModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ExecutorModule_ProvideExecutorFactory(ExecutorModule module, Provider<ThreadExecutor> threadExecutorProvider) {  
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor get() {    
    Executor provided = module.provideExecutor(threadExecutorProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Executor> create(ExecutorModule module, Provider<ThreadExecutor> threadExecutorProvider) {    
    return new ExecutorModule_ProvideExecutorFactory(module, threadExecutorProvider);
  }
}
