/*
 * Supplies NewGetPostInteractions objects to a Dagger graph. Every get() call asks the stored
 * providers for an Executor, a MainThread and a NetworkRegisterInterface, then passes them to
 * NewCommentDetailModule.getPostInteractions. That method returns a new
 * NewGetPostInteractionsImpl, so each call gives a distinct object, and the value is null-checked
 * before it is handed back.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetPostInteractions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_GetPostInteractionsFactory implements Factory<NewGetPostInteractions> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_GetPostInteractionsFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // No provider is called during construction; dependencies are resolved lazily in get().
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NewGetPostInteractions get() {
    // The arguments are evaluated left to right, so the module method sees all three values only
    // after every provider has returned without throwing.
    NewGetPostInteractions provided = module.getPostInteractions(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null result triggers a NullPointerException with this message, so the problem shows up
    // here rather than later.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewGetPostInteractions> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // Static equivalent of the constructor, with the same parameter order, returned under the
    // Factory type.
    return new NewCommentDetailModule_GetPostInteractionsFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
