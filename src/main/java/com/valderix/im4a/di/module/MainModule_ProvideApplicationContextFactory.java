/*
 * Exposes MainModule's stored Context as a Dagger Factory. Each get returns the context the module
 * was constructed with and throws if it is null.
 */
package com.valderix.im4a.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideApplicationContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is created here; every call returns the module's single stored field.
    Context provided = module.provideApplicationContext();
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideApplicationContextFactory(module);
  }
}
