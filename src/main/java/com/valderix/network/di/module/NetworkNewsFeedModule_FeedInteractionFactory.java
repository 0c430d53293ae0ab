/*
 * Supplies NewFeedInteraction instances to a Dagger graph. It reads an Executor, a MainThread and
 * a NetworkRegisterInterface from providers and passes them to
 * NetworkNewsFeedModule.feedInteraction. That method builds a new NewFeedInteractionInteractor
 * each time.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNewsFeedModule_FeedInteractionFactory
    implements Factory<NewFeedInteraction> {
  private final NetworkNewsFeedModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Only stores the module and providers; nothing is resolved before get is called.
   */
  public NetworkNewsFeedModule_FeedInteractionFactory(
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
  public NewFeedInteraction get() {
    // The three providers are resolved in argument order on every call, so each get returns a
    // separate NewFeedInteractionInteractor. A null result throws a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.feedInteraction(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor; it calls no provider.
   */
  public static Factory<NewFeedInteraction> create(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNewsFeedModule_FeedInteractionFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
