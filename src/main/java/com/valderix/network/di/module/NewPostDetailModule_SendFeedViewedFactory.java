/*
 * Yields a SendFeedViewed by feeding NewPostDetailModule.sendFeedViewed an Executor, a MainThread
 * and a NetworkRegisterInterface obtained from providers stored when the factory is built. The
 * providers are untouched until get() runs, and each get() repeats the lookups and the module
 * call, so this factory holds no SendFeedViewed itself.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendFeedViewed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_SendFeedViewedFactory implements Factory<SendFeedViewed> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_SendFeedViewedFactory(
      NewPostDetailModule module,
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
    // Lookups run executor, then main thread, then network; an exception from one leaves the later
    // providers unread and the module uncalled.
    SendFeedViewed provided =
        module.sendFeedViewed(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor and does no work beyond it.
   */
  public static Factory<SendFeedViewed> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_SendFeedViewedFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
