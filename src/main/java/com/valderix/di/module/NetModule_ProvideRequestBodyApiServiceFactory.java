/*
 * Supplies an ApiV2Service by passing the Retrofit from retrofitProvider to
 * NetModule.provideRequestBodyApiService. Each get() repeats both steps, so whether calls share
 * one instance depends on the provider and the module, not on this class.
 */
package com.valderix.di.module;

import com.valderix.retrofit.ApiV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRequestBodyApiServiceFactory implements Factory<ApiV2Service> {
  private final NetModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public NetModule_ProvideRequestBodyApiServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiV2Service get() {  
    ApiV2Service provided = module.provideRequestBodyApiService(retrofitProvider.get());
    // A null from the module ends in a NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ApiV2Service> create(NetModule module, Provider<Retrofit> retrofitProvider) {  
    return new NetModule_ProvideRequestBodyApiServiceFactory(module, retrofitProvider);
  }
}
