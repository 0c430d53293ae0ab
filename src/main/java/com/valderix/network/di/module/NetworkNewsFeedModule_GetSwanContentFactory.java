/*
 * Supplies a NewGetSwanContent use case to Dagger through NetworkNewsFeedModule.getSwanContent.
 * The constructor keeps the module and three providers without calling them. On each get() the
 * executor, main thread and network register providers are queried in that order, the module
 * builds the result, and a null result is rejected. create gives the same object as the
 * constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetSwanContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNewsFeedModule_GetSwanContentFactory
    implements Factory<NewGetSwanContent> {
  /**
   * Target of every get() call; a null module only fails once get() runs, with a
   * NullPointerException.
   */
  private final NetworkNewsFeedModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNewsFeedModule_GetSwanContentFactory(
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
  public NewGetSwanContent get() {
    // This factory holds no cached result, so each get() asks all three providers again and calls
    // the module again.
    NewGetSwanContent provided =
        module.getSwanContent(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from getSwanContent becomes a NullPointerException carrying this message instead of a
    // null return value.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewGetSwanContent> create(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNewsFeedModule_GetSwanContentFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
