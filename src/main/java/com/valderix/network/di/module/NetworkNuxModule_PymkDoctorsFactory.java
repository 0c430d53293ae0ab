/*
 * Supplies a GetPYMKDoctors use case to Dagger by delegating to NetworkNuxModule.pymkDoctors. The
 * constructor keeps the module and the executor, main thread and network register providers. Every
 * get() pulls one value from each provider in that order, lets the module build a
 * GetPymkDoctorsInteractor, and refuses a null result. create is a static alias for the
 * constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPYMKDoctors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_PymkDoctorsFactory implements Factory<GetPYMKDoctors> {
  /**
   * Does the construction; a null module fails only when get() first calls it.
   */
  private final NetworkNuxModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNuxModule_PymkDoctorsFactory(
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
  public GetPYMKDoctors get() {
    // Providers are asked in argument order; an exception from one stops get() before the rest are
    // called, and no interactor is built.
    GetPYMKDoctors provided =
        module.pymkDoctors(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Turns a null result from pymkDoctors into a NullPointerException with this message, so get()
    // never returns null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetPYMKDoctors> create(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNuxModule_PymkDoctorsFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
