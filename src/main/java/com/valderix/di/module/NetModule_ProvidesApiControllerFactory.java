/*
 * Assembles an ApiController by passing NetModule.providesApiController five dependencies pulled
 * from providers: a Context, an ApiService, an ApiV2Service, a DBAdapter and a
 * UserDatabaseManager. Because get() asks every provider on each call, a single get() may set off
 * the work behind all five providers each time. Nothing is stored between calls.
 */
package com.valderix.di.module;

import android.content.Context;

import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesApiControllerFactory implements Factory<ApiController> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ApiV2Service> apiV2ServiceProvider;
  private final Provider<DBAdapter> dbAdapterProvider;
  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;
  
  public NetModule_ProvidesApiControllerFactory(NetModule module, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<ApiV2Service> apiV2ServiceProvider, Provider<DBAdapter> dbAdapterProvider, Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.apiV2ServiceProvider = apiV2ServiceProvider;
    this.dbAdapterProvider = dbAdapterProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
  }

  @Override
  public ApiController get() {  
    // Arguments are evaluated left to right, so the Context is fetched first and the
    // UserDatabaseManager last. An exception from any provider skips the remaining providers and
    // the module method.
    ApiController provided = module.providesApiController(contextProvider.get(), apiServiceProvider.get(), apiV2ServiceProvider.get(), dbAdapterProvider.get(), userDatabaseManagerProvider.get());
    // A null controller is reported as a NullPointerException at this point.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ApiController> create(NetModule module, Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<ApiV2Service> apiV2ServiceProvider, Provider<DBAdapter> dbAdapterProvider, Provider<UserDatabaseManager> userDatabaseManagerProvider) {  
    return new NetModule_ProvidesApiControllerFactory(module, contextProvider, apiServiceProvider, apiV2ServiceProvider, dbAdapterProvider, userDatabaseManagerProvider);
  }
}
