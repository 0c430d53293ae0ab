/*
 * Dagger Factory around AddClinicModule.addClinicOnBoarding. The constructor or create records the
 * module and three providers. Each get() resolves all three providers afresh, delegates to the
 * module and throws if the result is null. Since the module method uses new, every get() gives a
 * distinct interactor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.AddClinicOnBoarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddClinicModule_AddClinicOnBoardingFactory implements Factory<AddClinicOnBoarding> {
  private final AddClinicModule module;

  /**
   * Read on every get() and never cached here, so the provider's own scoping decides whether the
   * same executor is reused.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public AddClinicModule_AddClinicOnBoardingFactory(
      AddClinicModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public AddClinicOnBoarding get() {
    // Arguments are resolved left to right: executor first, then main thread, then network
    // interface.
    AddClinicOnBoarding provided = module.addClinicOnBoarding(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws NullPointerException with the given message when the module returns null, so get()
    // never yields null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same result as calling the constructor, exposed as a static method typed to the Factory
   * interface.
   */
  public static Factory<AddClinicOnBoarding> create(
      AddClinicModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new AddClinicModule_AddClinicOnBoardingFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
