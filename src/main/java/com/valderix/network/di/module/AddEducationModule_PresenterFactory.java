/*
 * Dagger Factory for AddEducationModule.presenter. It holds the module and three providers: the
 * education interactor, the network interface and the main thread. Each get() takes a fresh value
 * from each provider, passes them on in that order and checks the result is not null. No presenter
 * is kept between calls.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.AddUpdateEducation;
import com.valderix.network.onboarding.education.AddEducation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEducationModule_PresenterFactory implements Factory<AddEducation.Presenter> {
  private final AddEducationModule module;

  /**
   * Supplies the interactor given to each new presenter. That provider decides whether the same
   * interactor is shared.
   */
  private final Provider<AddUpdateEducation> addUpdateEducationProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AddEducationModule_PresenterFactory(
      AddEducationModule module,
      Provider<AddUpdateEducation> addUpdateEducationProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.addUpdateEducationProvider = addUpdateEducationProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AddEducation.Presenter get() {
    // Evaluation is left to right: interactor first, then network interface, then main thread.
    AddEducation.Presenter provided = module.presenter(addUpdateEducationProvider.get(), networkRegisterInterfaceProvider.get(), mainThreadProvider.get());
    // If the module returns null, a NullPointerException with this message is thrown instead.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the factory from the same four arguments as the constructor and returns it as Factory.
   */
  public static Factory<AddEducation.Presenter> create(
      AddEducationModule module,
      Provider<AddUpdateEducation> addUpdateEducationProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AddEducationModule_PresenterFactory(module, addUpdateEducationProvider, networkRegisterInterfaceProvider, mainThreadProvider);
  }
}
