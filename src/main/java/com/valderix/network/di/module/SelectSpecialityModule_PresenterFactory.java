/*
 * Builds a SelectSpeciality.Presenter by fetching a GetAllSpeciality from its provider and passing
 * it to SelectSpecialityModule.presenter. That method returns a new SelectSpecialityPresenter per
 * call. A null result is turned into a NullPointerException.
 */
package com.valderix.network.di.module;

import com.valderix.network.domain.GetAllSpeciality;
import com.valderix.network.onboarding.speciality.SelectSpeciality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSpecialityModule_PresenterFactory implements Factory<SelectSpeciality.Presenter> {
    private final SelectSpecialityModule module;
    private final Provider<GetAllSpeciality> getAllSpecialityProvider;

    public SelectSpecialityModule_PresenterFactory(SelectSpecialityModule module, Provider<GetAllSpeciality> getAllSpecialityProvider) {
        this.module = module;
        this.getAllSpecialityProvider = getAllSpecialityProvider;
    }

    @Override
    public SelectSpeciality.Presenter get() {
        // The interactor is resolved on each get(), so every presenter built here receives
        // whatever the GetAllSpeciality provider returns at that moment.
        SelectSpeciality.Presenter presenter = this.module.presenter(this.getAllSpecialityProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static Factory<SelectSpeciality.Presenter> create(SelectSpecialityModule module, Provider<GetAllSpeciality> getAllSpecialityProvider) {
        return new SelectSpecialityModule_PresenterFactory(module, getAllSpecialityProvider);
    }
}
