/*
 * Exposes the Context stored in a MainModule to a Dagger graph and needs no other provider.
 */
package com.valderix.network.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideApplicationContextFactory
    implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideApplicationContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Returns the exact Context the MainModule was built with. If that was null, this throws a
    // NullPointerException on use, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideApplicationContextFactory(module);
  }
}
