/*
 * Dagger factory for the MainThread binding: get() takes a MainThreadImpl from its Provider and
 * returns whatever ExecutorModule.provideMainThread makes of it.
 */
package com.valderix.domain.executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory Factory} implementation for the {@link MainThread} provided by
 * {@link ExecutorModule}.
 */
public final class ExecutorModule_ProvideMainThreadFactory implements Factory<MainThread> {
  private final ExecutorModule module;
  private final Provider<MainThreadImpl> mainThreadProvider;

  public ExecutorModule_ProvideMainThreadFactory(
      ExecutorModule module, Provider<MainThreadImpl> mainThreadProvider) {
    this.module = module;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MainThread get() {
    MainThread provided = module.provideMainThread(mainThreadProvider.get());
    // Throws a NullPointerException with this message when the module method yields null, because
    // results of a non-nullable provider method may not be null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds a fresh factory on each call, and get() itself caches nothing, so each get() goes
   * through the module again.
   */
  public static Factory<MainThread> create(
      ExecutorModule module, Provider<MainThreadImpl> mainThreadProvider) {
    return new ExecutorModule_ProvideMainThreadFactory(module, mainThreadProvider);
  }
}
