/*
 * Adapts MainModule's RavenStorage provision to a Dagger Factory. Each get first asks the context
 * provider for a Context, then passes it to the module, which constructs a new RavenStorage around
 * it. A null result throws instead of being returned.
 */
package com.valderix.im4a.di.module;

import android.content.Context;

import com.valderix.im4a.database.RavenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesRavenStorageFactory implements Factory<RavenStorage> {
  private final MainModule module;

  /**
   * The Context is looked up on every get call, not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public MainModule_ProvidesRavenStorageFactory(
      MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RavenStorage get() {
    RavenStorage provided = module.providesRavenStorage(contextProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RavenStorage> create(
      MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesRavenStorageFactory(module, contextProvider);
  }
}
