/*
 * Supplies the request-body OkHttpClient straight from NetModule.provideRequestBodyOkHttpClient.
 * That method takes no inputs, so this factory needs only the module and no providers.
 */
package com.valderix.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideRequestBodyOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;
  
  public NetModule_ProvideRequestBodyOkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.provideRequestBodyOkHttpClient();
    // Each call runs the module method again, and a null result throws NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<OkHttpClient> create(NetModule module) {  
    return new NetModule_ProvideRequestBodyOkHttpClientFactory(module);
  }
}
