/*
 * Fills the injected fields of a CalendarPresenter. It holds a provider for the database adapter
 * and one for the API controller, and assigns a fresh value from each to the presenter's
 * package-visible fields.
 */
package com.valderix.presenter;

import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPresenter_MembersInjector implements MembersInjector<CalendarPresenter> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  public CalendarPresenter_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<CalendarPresenter> create(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    return new CalendarPresenter_MembersInjector(dbAdapterProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(CalendarPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The database adapter is assigned before the API controller. Each injectMembers call asks
    // both providers again.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
