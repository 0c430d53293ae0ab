/*
 * Supplies a NuxPymkDone use case to Dagger by calling NetworkNuxModule.nuxPymkDone. The
 * constructor just saves the module and three providers. On each get() the executor, main thread
 * and network register providers are queried in that order, the module wraps them in a
 * NuxPymkDoneImpl, and a null result is rejected. create is a static shortcut for the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NuxPymkDone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_NuxPymkDoneFactory implements Factory<NuxPymkDone> {
  /**
   * Builds the value on each get(); a null module is not caught until then.
   */
  private final NetworkNuxModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNuxModule_NuxPymkDoneFactory(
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
  public NuxPymkDone get() {
    // No result is cached, so every get() queries the three providers again and calls the module
    // again.
    NuxPymkDone provided =
        module.nuxPymkDone(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from nuxPymkDone ends in a NullPointerException with this message, so callers never
    // receive null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NuxPymkDone> create(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNuxModule_NuxPymkDoneFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
