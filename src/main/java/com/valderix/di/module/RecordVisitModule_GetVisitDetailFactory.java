/*
 * Supplies a GetVisitDetail by collecting an ApiController, an Executor, a MainThread and a
 * DBAdapter from providers and passing them to RecordVisitModule.getVisitDetail, which wraps them
 * in a new GetVisitDetailInteractor. Nothing is cached here, so each get() asks all four providers
 * again and returns a new interactor. Any sharing of one instance has to come from outside this
 * class.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordVisitModule_GetVisitDetailFactory implements Factory<GetVisitDetail> {
  private final RecordVisitModule module;
  private final Provider<ApiController> apiControllerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<DBAdapter> dbAdapterProvider;
  
  public RecordVisitModule_GetVisitDetailFactory(RecordVisitModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public GetVisitDetail get() {  
    // Providers are called left to right in the parameter order of getVisitDetail, with
    // ApiController first and DBAdapter last.
    GetVisitDetail provided = module.getVisitDetail(apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get(), dbAdapterProvider.get());
    // Guards against null, although getVisitDetail returns a new object and so cannot trip it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetVisitDetail> create(RecordVisitModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {  
    return new RecordVisitModule_GetVisitDetailFactory(module, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider);
  }
}
