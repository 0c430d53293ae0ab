/*
 * Builds the request-body Retrofit by passing an OkHttpClient and a ToStringConverter, both
 * fetched from providers, to NetModule.provideRequestBodyRetrofit. It matches the query-param
 * Retrofit factory except for the module method it calls. Which client each Retrofit receives is
 * therefore decided by how the providers are wired, not here.
 */
package com.valderix.di.module;

import com.valderix.retrofit.ToStringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRequestBodyRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ToStringConverter> toStringConverterProvider;
  
  public NetModule_ProvideRequestBodyRetrofitFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ToStringConverter> toStringConverterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.toStringConverterProvider = toStringConverterProvider;
  }

  @Override
  public Retrofit get() {  
    Retrofit provided = module.provideRequestBodyRetrofit(okHttpClientProvider.get(), toStringConverterProvider.get());
    // Throws NullPointerException when the module returns null, so get() never returns a null
    // Retrofit.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Retrofit> create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ToStringConverter> toStringConverterProvider) {  
    return new NetModule_ProvideRequestBodyRetrofitFactory(module, okHttpClientProvider, toStringConverterProvider);
  }
}
