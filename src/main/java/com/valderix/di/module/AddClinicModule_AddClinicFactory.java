/*
 * Adapts AddClinicModule.addClinic to a Factory. It holds the module and one provider per
 * dependency, and each get() resolves all four dependencies, calls the module and rejects a null
 * result. The module method constructs a new interactor, so every get() yields a fresh AddClinic.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.AddClinic;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddClinicModule_AddClinicFactory implements Factory<AddClinic> {
  private final AddClinicModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  public AddClinicModule_AddClinicFactory(
      AddClinicModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override 
  public AddClinic get() {
    // Java evaluates arguments left to right, so providers are queried in the module's parameter
    // order: API controller, executor, main thread, then database adapter.
    AddClinic result =
        module.addClinic(
            apiControllerProvider.get(),
            executorProvider.get(),
            mainThreadProvider.get(),
            dbAdapterProvider.get());
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null AddClinic.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static Factory<AddClinic> create(
      AddClinicModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new AddClinicModule_AddClinicFactory(
        module, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider);
  }
}
