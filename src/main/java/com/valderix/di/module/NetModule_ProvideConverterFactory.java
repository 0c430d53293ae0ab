/*
 * Factory for ToStringConverter with no dependencies. Each get() asks NetModule for a converter
 * and throws NullPointerException if the result is null.
 */
package com.valderix.di.module;

import com.valderix.retrofit.ToStringConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideConverterFactory implements Factory<ToStringConverter> {
  private final NetModule module;

  public NetModule_ProvideConverterFactory(NetModule module) {
    this.module = module;
  }

  @Override 
  public ToStringConverter get() {
    // NetModule builds a new converter on each call, so get() never reuses one.
    ToStringConverter result = module.provideConverter();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ToStringConverter> create(NetModule module) {
    return new NetModule_ProvideConverterFactory(module);
  }
}
