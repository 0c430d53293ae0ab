/*
 * Builds an UnfollowUser for the dependency graph by taking an Executor, a MainThread and a
 * NetworkRegisterInterface from their providers. It passes them to SwanFeedModule.unfollowUser and
 * rejects a null result.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwanFeedModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  /**
   * Module instance whose unfollowUser method builds the object; the factory only forwards to it.
   */
  private final SwanFeedModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_UnfollowUserFactory(
      SwanFeedModule module,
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
    UnfollowUser result =
        module.unfollowUser(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get());
    // A null from the module fails fast here instead of reaching code that expects a non-null use
    // case.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<UnfollowUser> create(
      SwanFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_UnfollowUserFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
