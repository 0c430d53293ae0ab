/*
 * Supplies a ParsingExecutor to a Dagger graph by calling MainModule.providesParsingExecutor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.executor.ParsingExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesParsingExecutorFactory
    implements Factory<ParsingExecutor> {
  private final MainModule module;

  public MainModule_ProvidesParsingExecutorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ParsingExecutor get() {
    // The module constructs a new ParsingExecutor on each call, so get never returns the same
    // instance twice.
    return Preconditions.checkNotNull(
        module.providesParsingExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParsingExecutor> create(MainModule module) {
    return new MainModule_ProvidesParsingExecutorFactory(module);
  }
}
