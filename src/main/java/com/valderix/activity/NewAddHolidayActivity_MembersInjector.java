/*
 * Supplies NewAddHolidayActivity with its AddHoliday presenter from a provider.
 */
package com.valderix.activity;

import com.valderix.contract.AddHoliday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddHolidayActivity_MembersInjector implements MembersInjector<NewAddHolidayActivity> {
  private final Provider<AddHoliday.Presenter> presenterProvider;

  public NewAddHolidayActivity_MembersInjector(Provider<AddHoliday.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewAddHolidayActivity> create(
      Provider<AddHoliday.Presenter> presenterProvider) {
    return new NewAddHolidayActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(NewAddHolidayActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so the provider's scope decides whether instances
    // are shared.
    instance.presenter = (presenterProvider.get());
  }
}
