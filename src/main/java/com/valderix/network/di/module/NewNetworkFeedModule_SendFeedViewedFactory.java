/*
 * Supplies a SendFeedViewed through Dagger by calling NewNetworkFeedModule.sendFeedViewed with an
 * Executor, a MainThread and a NetworkRegisterInterface taken from three providers. The
 * constructor or create stores the module and the providers. Each get() then resolves the
 * providers in that order and returns the module's result, which as written is a new
 * SendFeedViewedImpl on every call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendFeedViewed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_SendFeedViewedFactory implements Factory<SendFeedViewed> {
  /**
   * The module and providers are stored unresolved; nothing is built until get().
   */
  private final NewNetworkFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewNetworkFeedModule_SendFeedViewedFactory(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public SendFeedViewed get() {
    // No result is cached, so each call asks all three providers again and produces a separate
    // SendFeedViewedImpl.
    SendFeedViewed provided = module.sendFeedViewed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws a NullPointerException with this message if the module returns null, which the
    // sendFeedViewed shown never does.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with these four arguments.
   */
  public static Factory<SendFeedViewed> create(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewNetworkFeedModule_SendFeedViewedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
