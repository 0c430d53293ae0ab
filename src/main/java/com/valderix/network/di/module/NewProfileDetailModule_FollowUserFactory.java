/*
 * Supplies FollowUser instances through NewProfileDetailModule.followUser. The factory keeps the
 * module and three providers from construction. Each get() pulls a fresh executor, main thread and
 * network interface, passes them to the module, and checks that the returned object is not null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.FollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_FollowUserFactory implements Factory<FollowUser> {
  private final NewProfileDetailModule module;

  /**
   * None of the three providers is read in the constructor; they are read only inside get().
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_FollowUserFactory(
      NewProfileDetailModule module,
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
    // Each call constructs a new FollowUserInteractor. Callers that need one shared instance must
    // keep the first result instead of calling get() again.
    FollowUser provided = module.followUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null return fails fast here with this message rather than being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart to the constructor, taking the same four arguments in the same order.
   */
  public static Factory<FollowUser> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_FollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
