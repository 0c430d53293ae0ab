/*
 * Supplies a FollowUser through Dagger by calling NewNetworkFeedModule.followUser with an
 * Executor, a MainThread and a NetworkRegisterInterface taken from three providers. The
 * constructor or create stores the module and the providers. Each get() then resolves the
 * providers in that order and returns the module's result, which as written is a new
 * FollowUserInteractor each time.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_FollowUserFactory implements Factory<FollowUser> {
  /**
   * The providers are kept unresolved, so no dependency is built until get() runs.
   */
  private final NewNetworkFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewNetworkFeedModule_FollowUserFactory(
    NewNetworkFeedModule module,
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
    // Nothing is cached between calls, so two get() calls ask every provider twice and produce two
    // interactors.
    FollowUser provided = module.followUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws a NullPointerException with this message on a null result; the followUser shown
    // always constructs an object, so the check passes.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with these four arguments.
   */
  public static Factory<FollowUser> create(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewNetworkFeedModule_FollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
