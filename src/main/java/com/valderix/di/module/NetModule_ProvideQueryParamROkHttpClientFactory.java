/*
 * Supplies an OkHttpClient by handing the Context from contextProvider to
 * NetModule.provideQueryParamROkHttpClient. Nothing is cached: every get() asks the provider for a
 * Context and the module for a client again.
 */
package com.valderix.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideQueryParamROkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  private final Provider<Context> contextProvider;
  
  public NetModule_ProvideQueryParamROkHttpClientFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.provideQueryParamROkHttpClient(contextProvider.get());
    // A null client is rejected with a NullPointerException carrying the message below, so callers
    // of get() never see null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<OkHttpClient> create(NetModule module, Provider<Context> contextProvider) {  
    return new NetModule_ProvideQueryParamROkHttpClientFactory(module, contextProvider);
  }
}
