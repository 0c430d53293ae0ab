/*
 * Supplies a NetworkNuxDone use case to Dagger through NetworkNuxModule.networkNuxDone. The
 * constructor stores the module and the executor, main thread and network register providers
 * without calling them. Each get() resolves the providers in that order, has the module build a
 * NetworkNuxDoneImpl, and throws if the module answers null. create produces the same factory as
 * the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NetworkNuxDone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_NetworkNuxDoneFactory implements Factory<NetworkNuxDone> {
  /**
   * Target of every get(); if it is null the failure is a NullPointerException on the first get().
   */
  private final NetworkNuxModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNuxModule_NetworkNuxDoneFactory(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NetworkNuxDone get() {
    // Providers are asked left to right; an exception from one stops get() before the later ones
    // are called.
    NetworkNuxDone provided =
        module.networkNuxDone(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Converts a null module result into a NullPointerException with this message rather than
    // returning null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NetworkNuxDone> create(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNuxModule_NetworkNuxDoneFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
