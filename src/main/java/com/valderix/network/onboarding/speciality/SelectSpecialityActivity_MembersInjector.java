/*
 * Fills a SelectSpecialityActivity's presenter and adapter fields from two providers when
 * injectMembers runs. create and the constructor only store the providers, so nothing is built
 * until injection, and each call asks both providers again. The adapter type is the one from the
 * city-selection package.
 */
package com.valderix.network.onboarding.speciality;

import com.valderix.network.onboarding.city.CitySelectionAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSpecialityActivity_MembersInjector
    implements MembersInjector<SelectSpecialityActivity> {
  private final Provider<SelectSpeciality.Presenter> presenterProvider;

  private final Provider<CitySelectionAdapter> citySelectionAdapterProvider;

  public SelectSpecialityActivity_MembersInjector(
      Provider<SelectSpeciality.Presenter> presenterProvider,
      Provider<CitySelectionAdapter> citySelectionAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.citySelectionAdapterProvider = citySelectionAdapterProvider;
  }

  public static MembersInjector<SelectSpecialityActivity> create(
      Provider<SelectSpeciality.Presenter> presenterProvider,
      Provider<CitySelectionAdapter> citySelectionAdapterProvider) {
    return new SelectSpecialityActivity_MembersInjector(presenterProvider, citySelectionAdapterProvider);
  }

  @Override
  public void injectMembers(SelectSpecialityActivity instance) {
    // A null activity throws NullPointerException before either provider is called; otherwise the
    // presenter is set before the adapter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.citySelectionAdapter = citySelectionAdapterProvider.get();
  }
}
