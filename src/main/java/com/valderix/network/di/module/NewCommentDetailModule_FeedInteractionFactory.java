/*
 * Supplies NewFeedInteraction objects to a Dagger graph. Each get() call takes fresh values from
 * the executor, main-thread and network-register providers and hands them to
 * NewCommentDetailModule.feedInteraction. That method builds a new NewFeedInteractionInteractor,
 * so every call returns its own instance.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_FeedInteractionFactory implements Factory<NewFeedInteraction> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_FeedInteractionFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // Saving the providers rather than their values defers building each dependency until get()
    // runs.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NewFeedInteraction get() {
    // The arguments are read left to right, and the module method only runs once all three
    // providers have returned.
    NewFeedInteraction provided = module.feedInteraction(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Fails fast with a NullPointerException carrying this message if the module ever yields null,
    // instead of injecting null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewFeedInteraction> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // Static equivalent of the constructor, with the same argument order, returned under the
    // Factory interface.
    return new NewCommentDetailModule_FeedInteractionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
