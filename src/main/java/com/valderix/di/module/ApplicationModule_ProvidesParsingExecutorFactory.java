/*
 * Factory for ParsingExecutor backed by ApplicationModule. It has no dependencies and only calls
 * the module, which builds a new executor for each get(); a null result makes it fail.
 */
package com.valderix.di.module;

import com.valderix.jsonparser.ParsingExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesParsingExecutorFactory implements Factory<ParsingExecutor> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesParsingExecutorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override 
  public ParsingExecutor get() {
    // Typed with the raw ParsingExecutor, which matches the module's declared return type.
    ParsingExecutor result = module.providesParsingExecutor();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ParsingExecutor> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesParsingExecutorFactory(module);
  }
}
