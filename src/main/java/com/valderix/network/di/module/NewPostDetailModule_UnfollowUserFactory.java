/*
 * Creates an UnfollowUser through NewPostDetailModule.unfollowUser, passing it an Executor, a
 * MainThread and a NetworkRegisterInterface fetched from three providers. The constructor and
 * create() only record the module and providers; the fetching and the module call both happen
 * inside get(), once per call, with nothing retained.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_UnfollowUserFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public UnfollowUser get() {
    // The module receives whatever each provider returns at this moment, in executor, main thread,
    // network order, matching its parameter list by position.
    UnfollowUser provided =
        module.unfollowUser(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Makes a null result surface immediately as a NullPointerException here rather than at the
    // injection site.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UnfollowUser> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_UnfollowUserFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
