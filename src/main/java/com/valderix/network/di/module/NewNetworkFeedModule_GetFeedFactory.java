/*
 * Supplies a NewGetFeeds through Dagger by calling NewNetworkFeedModule.getFeed with four
 * dependencies: an Executor, a MainThread, a NetworkRegisterInterface and a DiskCacheImpl. The
 * constructor or create stores the module and the four providers. Each get() resolves them in that
 * order, hands them to the module, and returns a new NewGetFeedInteractor as written.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetFeeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_GetFeedFactory implements Factory<NewGetFeeds> {
  private final NewNetworkFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
  /**
   * This is the provider the other feed factories do not have; its value becomes the interactor's
   * cache argument.
   */
  private final Provider<DiskCacheImpl> diskCacheProvider;

  public NewNetworkFeedModule_GetFeedFactory(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public NewGetFeeds get() {
    // The argument order matches getFeed's parameter order: executor, main thread, network
    // interface, cache. Java evaluates these left to right, so diskCacheProvider is asked last and
    // is skipped if an earlier provider throws.
    NewGetFeeds provided = module.getFeed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get(), diskCacheProvider.get());
    // Throws a NullPointerException with this message if the module returns null; with the getFeed
    // shown this cannot happen.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with these five arguments.
   */
  public static Factory<NewGetFeeds> create(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    return new NewNetworkFeedModule_GetFeedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider, diskCacheProvider);
  }
}
