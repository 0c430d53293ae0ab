/*
 * Supplies a GetNewsFeed use case to Dagger by delegating to NetworkNewsFeedModule.getNewsFeed.
 * The constructor only stores the module and three providers. Each get() call asks every provider
 * for a value, passes the values in executor, main thread, network register order, and refuses a
 * null result. create is a static shortcut for the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetNewsFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNewsFeedModule_GetNewsFeedFactory implements Factory<GetNewsFeed> {
  /**
   * Does the actual construction; a null module is not caught here and surfaces as a
   * NullPointerException on the first get().
   */
  private final NetworkNewsFeedModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNewsFeedModule_GetNewsFeedFactory(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetNewsFeed get() {
    // Providers are asked left to right, so if one throws, the later ones are never called and no
    // GetNewsFeed is built.
    GetNewsFeed provided =
        module.getNewsFeed(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws NullPointerException with this message when the module returns null, so get() never
    // hands null to its caller.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetNewsFeed> create(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNewsFeedModule_GetNewsFeedFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
