/*
 * Supplies FollowUser objects to a Dagger graph by asking the three stored providers for an
 * Executor, a MainThread and a NetworkRegisterInterface on every get(). It passes them to
 * NewCommentDetailModule.followUser, which creates a new FollowUserInteractor each time. The
 * result is checked for null before it is returned.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_FollowUserFactory implements Factory<FollowUser> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_FollowUserFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // No dependency is created here; the providers are only kept for later get() calls.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public FollowUser get() {
    // The executor provider runs first, then the main-thread one, then the network-register one;
    // an exception from any of them means no FollowUser is built.
    FollowUser provided = module.followUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Converts a null result into a NullPointerException with this message so the failure surfaces
    // here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<FollowUser> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_FollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
