/*
 * Produces NewFeedInteraction objects for injection by delegating to
 * NewPostDetailModule.feedInteraction, which returns a NewFeedInteractionInteractor. The module
 * and the three providers are fixed at construction, and get() reads from each provider on every
 * call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_FeedInteractionFactory implements Factory<NewFeedInteraction> {
  /**
   * Holds a reference to the module whose feedInteraction method does the actual construction.
   */
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_FeedInteractionFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  /**
   * Each call builds a new interactor. If the module returned null, checkNotNull would throw a
   * NullPointerException here rather than let null reach the presenter.
   */
  @Override
  public NewFeedInteraction get() {
    NewFeedInteraction provided = module.feedInteraction(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns the same kind of object the public constructor builds, typed as
   * Factory<NewFeedInteraction>.
   */
  public static Factory<NewFeedInteraction> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_FeedInteractionFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
