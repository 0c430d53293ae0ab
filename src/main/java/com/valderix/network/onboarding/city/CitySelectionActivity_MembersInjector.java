/*
 * Fills the injected fields of a CitySelectionActivity from two providers, one for its presenter
 * and one for its list adapter. create and the constructor only store the providers. Nothing is
 * fetched until injectMembers runs, and each call asks each provider again.
 */
package com.valderix.network.onboarding.city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectionActivity_MembersInjector
    implements MembersInjector<CitySelectionActivity> {
  private final Provider<CitySelection.Presenter> presenterProvider;

  private final Provider<CitySelectionAdapter> citySelectionAdapterProvider;

  public CitySelectionActivity_MembersInjector(
      Provider<CitySelection.Presenter> presenterProvider,
      Provider<CitySelectionAdapter> citySelectionAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.citySelectionAdapterProvider = citySelectionAdapterProvider;
  }

  public static MembersInjector<CitySelectionActivity> create(
      Provider<CitySelection.Presenter> presenterProvider,
      Provider<CitySelectionAdapter> citySelectionAdapterProvider) {
    return new CitySelectionActivity_MembersInjector(presenterProvider, citySelectionAdapterProvider);
  }

  @Override
  public void injectMembers(CitySelectionActivity instance) {
    // A null activity fails fast with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.citySelectionAdapter = citySelectionAdapterProvider.get();
  }
}
