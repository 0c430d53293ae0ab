/*
 * Supplies GetFollowers instances to Dagger's object graph by delegating to
 * UsersModule.getFollowers. Each get() call takes a fresh value from each of the Executor,
 * MainThread and NetworkRegisterInterface providers, passes them to the module method, and rejects
 * a null result. The static create method wires the module and the three providers together. The
 * factory caches no instance itself.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetFollowers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersModule_GetFollowersFactory implements Factory<GetFollowers> {
  public UsersModule_GetFollowersFactory(
      UsersModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetFollowers get() {
    GetFollowers provided = module.getFollowers(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  private final UsersModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public static Factory<GetFollowers> create(
      UsersModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new UsersModule_GetFollowersFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
