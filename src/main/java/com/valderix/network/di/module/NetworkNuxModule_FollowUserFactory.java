/*
 * Supplies a FollowUser use case to Dagger by delegating to NetworkNuxModule.followUser. The
 * constructor only keeps the module and three providers. Every get() pulls the executor, main
 * thread and network register in that order, lets the module build a FollowUserInteractor, and
 * refuses a null result. create is a static alias for the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_FollowUserFactory implements Factory<FollowUser> {
  /**
   * Does the construction; a null module is only detected when get() calls it.
   */
  private final NetworkNuxModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNuxModule_FollowUserFactory(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public FollowUser get() {
    // Nothing is cached, so each get() asks all three providers again and yields a new instance
    // from the module.
    FollowUser provided =
        module.followUser(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from followUser becomes a NullPointerException with this message, so get() never
    // returns null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<FollowUser> create(
      NetworkNuxModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNuxModule_FollowUserFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
