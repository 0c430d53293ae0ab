/*
 * Supplies DiskCacheImpl to a Dagger graph. Its get reads a Context from its provider and lets
 * MainModule.parcelDiskCache build the cache from it.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.DiskCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ParcelDiskCacheFactory implements Factory<DiskCacheImpl> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ParcelDiskCacheFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskCacheImpl get() {
    // Every call builds a new DiskCacheImpl through the module, so consumers share one cache only
    // if the graph caches this factory's result. A null would throw a NullPointerException.
    return Preconditions.checkNotNull(
        module.parcelDiskCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskCacheImpl> create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ParcelDiskCacheFactory(module, contextProvider);
  }
}
