/*
 * Supplies a RecordVisit by passing an ApiController, an Executor, a MainThread and a DBAdapter,
 * each taken from its provider, to RecordVisitModule.recordVisit, which builds a new
 * RecordVisitInteractor. Every get() repeats the four provider calls and the construction. Callers
 * therefore get a separate interactor each time unless something outside this class caches it.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.RecordVisit;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordVisitModule_RecordVisitFactory implements Factory<RecordVisit> {
  private final RecordVisitModule module;
  private final Provider<ApiController> apiControllerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<DBAdapter> dbAdapterProvider;
  
  public RecordVisitModule_RecordVisitFactory(RecordVisitModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public RecordVisit get() {  
    // If any provider throws, the later providers and the module method are skipped, because Java
    // evaluates these arguments left to right.
    RecordVisit provided = module.recordVisit(apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get(), dbAdapterProvider.get());
    // recordVisit ends in new RecordVisitInteractor, so this NullPointerException check does not
    // fire with the module as it stands.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RecordVisit> create(RecordVisitModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {  
    return new RecordVisitModule_RecordVisitFactory(module, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider);
  }
}
