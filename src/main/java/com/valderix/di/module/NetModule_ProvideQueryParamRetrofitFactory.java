/*
 * Builds the query-param Retrofit by asking NetModule to combine an OkHttpClient and a
 * ToStringConverter taken from two providers. On each get(), Java evaluates the arguments left to
 * right, so the client provider runs before the converter provider, and both finish before the
 * module method starts. If either provider throws, the module is not called.
 */
package com.valderix.di.module;

import com.valderix.retrofit.ToStringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideQueryParamRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<ToStringConverter> toStringConverterProvider;
  
  public NetModule_ProvideQueryParamRetrofitFactory(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ToStringConverter> toStringConverterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.toStringConverterProvider = toStringConverterProvider;
  }

  @Override
  public Retrofit get() {  
    Retrofit provided = module.provideQueryParamRetrofit(okHttpClientProvider.get(), toStringConverterProvider.get());
    // A null Retrofit from the module raises a NullPointerException here rather than being
    // returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Retrofit> create(NetModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<ToStringConverter> toStringConverterProvider) {  
    return new NetModule_ProvideQueryParamRetrofitFactory(module, okHttpClientProvider, toStringConverterProvider);
  }
}
