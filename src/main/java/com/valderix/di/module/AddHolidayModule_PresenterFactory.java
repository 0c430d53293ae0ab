/*
 * Wraps AddHolidayModule.presenter as a Factory of AddHoliday.Presenter. It keeps the module plus
 * providers for Context, ApiController and DBAdapter, and get() resolves all three, delegates to
 * the module and refuses a null result.
 */
package com.valderix.di.module;

import android.content.Context;

import com.valderix.contract.AddHoliday;
import com.valderix.database.DBAdapter;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddHolidayModule_PresenterFactory implements Factory<AddHoliday.Presenter> {
  private final AddHolidayModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public AddHolidayModule_PresenterFactory(
      AddHolidayModule module,
      Provider<Context> contextProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override 
  public AddHoliday.Presenter get() {
    // Each call resolves all three providers and builds a new AddHolidayPresenter, so presenters
    // are not shared between get() calls.
    AddHoliday.Presenter result =
        module.presenter(
            contextProvider.get(), apiControllerProvider.get(), dbAdapterProvider.get());
    // A null presenter from the module stops here with a NullPointerException and never reaches
    // the injection site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Offers the same wiring as the constructor, as a static method.
   */
  public static Factory<AddHoliday.Presenter> create(
      AddHolidayModule module,
      Provider<Context> contextProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new AddHolidayModule_PresenterFactory(
        module, contextProvider, apiControllerProvider, dbAdapterProvider);
  }
}
