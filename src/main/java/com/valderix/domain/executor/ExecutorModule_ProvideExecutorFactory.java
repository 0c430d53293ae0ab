/*
 * Dagger factory that builds the Executor binding: get() asks its Provider for a ThreadExecutor
 * and passes it through ExecutorModule.provideExecutor.
 */
package com.valderix.domain.executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} implementation for the {@link Executor}
 * provided by {@link ExecutorModule}.
 *
 */
public final class ExecutorModule_ProvideExecutorFactory implements Factory<Executor> {
  private final ExecutorModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ExecutorModule_ProvideExecutorFactory(
      ExecutorModule module, Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor get() {
    Executor provided = module.provideExecutor(threadExecutorProvider.get());
    // Dagger's Preconditions throws a NullPointerException with this message if the module returns
    // null, because the provider method is not marked nullable.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns a new factory on each call; nothing here caches the Executor, so every get() calls the
   * Provider and the module again.
   */
  public static Factory<Executor> create(
      ExecutorModule module, Provider<ThreadExecutor> threadExecutorProvider) {
    return new ExecutorModule_ProvideExecutorFactory(module, threadExecutorProvider);
  }
}
