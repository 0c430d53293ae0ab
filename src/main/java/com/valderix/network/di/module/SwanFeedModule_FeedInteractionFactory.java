/*
 * Adapts SwanFeedModule.feedInteraction, the NewFeedInteraction binding, to Dagger's Factory
 * interface. It stores the module with providers for Executor, MainThread and
 * NetworkRegisterInterface. get() resolves all three, calls the module method and returns the
 * interactor after a null check. create() is the static way to build the factory from those four
 * inputs.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_FeedInteractionFactory implements Factory<NewFeedInteraction> {
  private final SwanFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_FeedInteractionFactory(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NewFeedInteraction get() {
    // Each call resolves the three providers again and builds a fresh
    // NewFeedInteractionInteractor.
    NewFeedInteraction provided = module.feedInteraction(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null result means the module broke its non-null contract, so NullPointerException is
    // thrown here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewFeedInteraction> create(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_FeedInteractionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
