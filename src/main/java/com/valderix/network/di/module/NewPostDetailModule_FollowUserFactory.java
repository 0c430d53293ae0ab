/*
 * Builds FollowUser objects by forwarding three provider values into
 * NewPostDetailModule.followUser, which returns a new FollowUserInteractor. The factory itself
 * keeps only the module and the providers, so each get() produces a separate instance.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_FollowUserFactory implements Factory<FollowUser> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the network interface that get() passes as the third argument of followUser.
   */
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_FollowUserFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  /**
   * The three providers are read fresh on each call, in argument order. A null result from the
   * module stops here with a NullPointerException carrying the message below.
   */
  @Override
  public FollowUser get() {
    FollowUser provided = module.followUser(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point that simply wraps the constructor; the returned factory is typed as
   * Factory<FollowUser>.
   */
  public static Factory<FollowUser> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_FollowUserFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
