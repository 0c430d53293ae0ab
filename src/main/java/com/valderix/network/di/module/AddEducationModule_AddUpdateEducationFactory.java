/*
 * Dagger Factory for AddEducationModule.addUpdateEducation. The constructor or create stores the
 * module and the executor, main-thread and network providers. Each get() resolves the three
 * providers, calls the module and refuses a null result. Nothing is memoized, so every get()
 * returns a new interactor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.AddUpdateEducation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEducationModule_AddUpdateEducationFactory implements Factory<AddUpdateEducation> {
  private final AddEducationModule module;

  private final Provider<Executor> executorProvider;

  /**
   * Also a presenter input elsewhere. Whether both receive the same MainThread depends on the
   * providers passed in.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public AddEducationModule_AddUpdateEducationFactory(
      AddEducationModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public AddUpdateEducation get() {
    // The providers are resolved left to right: executor, main thread, then network interface.
    AddUpdateEducation provided = module.addUpdateEducation(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null interactor from the module makes this throw NullPointerException, so get() never
    // returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static wrapper around the constructor that returns the Factory interface type.
   */
  public static Factory<AddUpdateEducation> create(
      AddEducationModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new AddEducationModule_AddUpdateEducationFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
