/*
 * Supplies an UnfollowUser through Dagger by calling NewNetworkFeedModule.unfollowUser, not the
 * NewCommentDetailModule method of the same name. It uses an Executor, a MainThread and a
 * NetworkRegisterInterface taken from three providers. Each get() resolves them in that order and
 * returns the module's result, which as written is a new UnfollowUserImpl every time.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  /**
   * Pins this factory to NewNetworkFeedModule, so it cannot be swapped for the comment-detail
   * factory even though both produce UnfollowUser.
   */
  private final NewNetworkFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewNetworkFeedModule_UnfollowUserFactory(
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
  public UnfollowUser get() {
    // Java evaluates the arguments left to right, so executorProvider is asked first; if it
    // throws, the remaining providers are never called.
    UnfollowUser provided = module.unfollowUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws a NullPointerException with this message on a null result; the unfollowUser shown
    // always constructs an object, so the check passes.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with these four arguments.
   */
  public static Factory<UnfollowUser> create(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewNetworkFeedModule_UnfollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
