/*
 * Adapts AddResponseModule's addOrEditResponse method to a Dagger Factory. On each get it pulls an
 * Executor and a MainThread from their providers, hands them to the module and returns the
 * interactor it builds. A null result throws instead of being returned. The static create method
 * is a shorthand for the constructor.
 */
package com.valderix.im4a.di.module;

import com.valderix.im4a.domain.AddOrEditResponse;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddResponseModule_AddOrEditResponseFactory implements Factory<AddOrEditResponse> {
  private final AddResponseModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AddResponseModule_AddOrEditResponseFactory(
      AddResponseModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AddOrEditResponse get() {
    // The factory keeps no instance, and the module builds a new interactor per call, so two get
    // calls return two separate objects.
    AddOrEditResponse provided =
        module.addOrEditResponse(executorProvider.get(), mainThreadProvider.get());
    // A null from the module raises NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<AddOrEditResponse> create(
      AddResponseModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AddResponseModule_AddOrEditResponseFactory(
        module, executorProvider, mainThreadProvider);
  }
}
