/*
 * Supplies UnfollowUser objects to a Dagger graph. On each get() call it pulls an Executor, a
 * MainThread and a NetworkRegisterInterface from providers fixed at construction, then passes them
 * to the module's unfollowUser method. The module's result is checked for null before it is handed
 * back.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  private final NetworkNuxModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNuxModule_UnfollowUserFactory(NetworkNuxModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // The constructor only stores references, so no provider runs and no dependency is built until
    // get() is first called.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public UnfollowUser get() {
    // Java evaluates these arguments left to right: executor first, then main thread, then network
    // register. A provider that throws stops the call before unfollowUser runs.
    UnfollowUser provided = module.unfollowUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from unfollowUser becomes a NullPointerException with this message instead of
    // reaching whatever asked for UnfollowUser.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UnfollowUser> create(NetworkNuxModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNuxModule_UnfollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
