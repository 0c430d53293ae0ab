/*
 * Dagger members injector that fills the two @Inject fields of RescheduleAppointmentActivity from
 * the providers it was created with. The activity calls applicationComponent.inject, and the
 * component routes that to injectMembers.
 */
package com.valderix.activity;

import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduleAppointmentActivity_MembersInjector implements
    MembersInjector<RescheduleAppointmentActivity> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<ApiController> apiControllerProvider;

  public RescheduleAppointmentActivity_MembersInjector(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    this.dbAdapterProvider = dbAdapterProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<RescheduleAppointmentActivity> create(
      Provider<DBAdapter> dbAdapterProvider, Provider<ApiController> apiControllerProvider) {
    return new RescheduleAppointmentActivity_MembersInjector(
        dbAdapterProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(RescheduleAppointmentActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers afresh; the binding's scope decides whether that returns a
    // shared or a new instance.
    instance.dbAdapter = dbAdapterProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
