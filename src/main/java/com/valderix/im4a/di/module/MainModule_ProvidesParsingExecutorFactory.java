/*
 * Exposes MainModule's ParsingExecutor provision as a Dagger Factory. The module builds a new
 * ParsingExecutor on each call, so each get returns a distinct executor, and a null result is
 * turned into an exception.
 */
package com.valderix.im4a.di.module;

import com.valderix.im4a.executor.ParsingExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesParsingExecutorFactory implements Factory<ParsingExecutor> {
  private final MainModule module;

  public MainModule_ProvidesParsingExecutorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ParsingExecutor get() {
    ParsingExecutor provided = module.providesParsingExecutor();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ParsingExecutor> create(MainModule module) {
    return new MainModule_ProvidesParsingExecutorFactory(module);
  }
}
