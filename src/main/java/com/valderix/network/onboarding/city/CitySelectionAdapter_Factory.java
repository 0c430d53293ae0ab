/*
 * Supplies CitySelectionAdapter instances for Dagger. Each get call builds a new adapter with its
 * no-argument constructor, then passes it to the members injector, which fills any injected fields
 * and returns that same instance.
 */
package com.valderix.network.onboarding.city;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CitySelectionAdapter_Factory implements Factory<CitySelectionAdapter> {
  private final MembersInjector<CitySelectionAdapter> citySelectionAdapterMembersInjector;

  public CitySelectionAdapter_Factory(
      MembersInjector<CitySelectionAdapter> citySelectionAdapterMembersInjector) {
    this.citySelectionAdapterMembersInjector = citySelectionAdapterMembersInjector;
  }

  @Override
  public CitySelectionAdapter get() {
    return MembersInjectors.injectMembers(
        citySelectionAdapterMembersInjector, new CitySelectionAdapter());
  }

  /**
   * Static entry point that wraps the given injector; no adapter is built until get is called.
   */
  public static Factory<CitySelectionAdapter> create(
      MembersInjector<CitySelectionAdapter> citySelectionAdapterMembersInjector) {
    return new CitySelectionAdapter_Factory(citySelectionAdapterMembersInjector);
  }
}
