/*
 * Adapts the module's presenter method to Dagger's Factory interface: get() takes a
 * GetAllSubSpeciality from the stored provider, passes it to the module and returns the presenter
 * after a null check.
 */
package com.valderix.network.di.module;

import com.valderix.network.domain.GetAllSubSpeciality;
import com.valderix.network.onboarding.speciality.SelectSubSpeciality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSubSpecialityModule_PresenterFactory implements Factory<SelectSubSpeciality.Presenter> {
  private final SelectSubSpecialityModule module;
  private final Provider<GetAllSubSpeciality> getAllSubSpecialityProvider;

  public SelectSubSpecialityModule_PresenterFactory(SelectSubSpecialityModule module, Provider<GetAllSubSpeciality> getAllSubSpecialityProvider) {
    this.module = module;
    this.getAllSubSpecialityProvider = getAllSubSpecialityProvider;
  }

  @Override
  public SelectSubSpeciality.Presenter get() {
    // The factory keeps no instance, so each call yields a new presenter; whether the interactor
    // is shared depends on the provider given to create().
    SelectSubSpeciality.Presenter provided = module.presenter(getAllSubSpecialityProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SelectSubSpeciality.Presenter> create(SelectSubSpecialityModule module, Provider<GetAllSubSpeciality> getAllSubSpecialityProvider) {
    return new SelectSubSpecialityModule_PresenterFactory(module, getAllSubSpecialityProvider);
  }
}
