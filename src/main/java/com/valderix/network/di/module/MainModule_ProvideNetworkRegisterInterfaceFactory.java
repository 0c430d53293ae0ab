/*
 * Exposes the NetworkRegisterInterface stored in a MainModule to a Dagger graph, with no other
 * dependencies.
 */
package com.valderix.network.di.module;

import com.valderix.network.NetworkRegisterInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideNetworkRegisterInterfaceFactory
    implements Factory<NetworkRegisterInterface> {
  private final MainModule module;

  public MainModule_ProvideNetworkRegisterInterfaceFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NetworkRegisterInterface get() {
    // Every call returns the same stored instance, so all consumers share it. A null passed to
    // MainModule throws a NullPointerException here on first request.
    return Preconditions.checkNotNull(
        module.provideNetworkRegisterInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkRegisterInterface> create(MainModule module) {
    return new MainModule_ProvideNetworkRegisterInterfaceFactory(module);
  }
}
