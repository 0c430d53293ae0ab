/*
 * Supplies an UnfollowUser through Dagger by calling NewCommentDetailModule.unfollowUser with an
 * Executor, a MainThread and a NetworkRegisterInterface taken from three providers. The
 * constructor or the static create method stores the module and the providers. get() then takes
 * one value from each provider, passes them to the module in that fixed order, and refuses a null
 * result.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  /**
   * The providers are stored but not resolved, so no dependency is built until get() runs.
   */
  private final NewCommentDetailModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_UnfollowUserFactory(
    NewCommentDetailModule module,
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
    // Each call asks every provider again and calls the module again; nothing is cached here, so
    // any reuse across calls depends on the module or the providers.
    UnfollowUser provided = module.unfollowUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null to the caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with the same four arguments.
   */
  public static Factory<UnfollowUser> create(
    NewCommentDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_UnfollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
