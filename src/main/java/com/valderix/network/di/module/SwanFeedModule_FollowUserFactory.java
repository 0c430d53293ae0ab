/*
 * Adapts SwanFeedModule.followUser to Dagger's Factory interface: the constructor records the
 * module and the providers for the three shared dependencies, and get() hands their current values
 * to the module, checks the FollowUserInteractor it returns for null and passes it on.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_FollowUserFactory implements Factory<FollowUser> {
  private final SwanFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_FollowUserFactory(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public FollowUser get() {
    // No memoisation happens here; any sharing of FollowUser across injections would have to come
    // from a caching provider wrapped around this factory.
    FollowUser provided = module.followUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws NullPointerException with this message if followUser ever returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static constructor used to build the factory; it performs no checks on its arguments.
   */
  public static Factory<FollowUser> create(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_FollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
