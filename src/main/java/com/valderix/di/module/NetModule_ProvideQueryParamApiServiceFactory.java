/*
 * Supplies an ApiService by passing the Retrofit that retrofitProvider yields to
 * NetModule.provideQueryParamApiService. Each get() fetches a Retrofit from the provider and calls
 * the module again, so this class keeps no instance of its own.
 */
package com.valderix.di.module;

import com.valderix.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideQueryParamApiServiceFactory implements Factory<ApiService> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public NetModule_ProvideQueryParamApiServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {  
    ApiService provided = module.provideQueryParamApiService(retrofitProvider.get());
    // If the module returns null, a NullPointerException is thrown here instead of null being
    // injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ApiService> create(NetModule module, Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvideQueryParamApiServiceFactory(module, retrofitProvider);
  }
}
