/*
 * Yields GetRecommendedPosts instances by passing provider values into
 * NewPostDetailModule.getRecommendedPosts, which returns a GetRecommendedPostsImpl. The factory
 * stores only its inputs, so repeated get() calls produce distinct objects and re-read each
 * provider.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetRecommendedPosts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetRecommendedPostsFactory implements Factory<GetRecommendedPosts> {
  /**
   * Reference to the module whose getRecommendedPosts method performs the construction.
   */
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_GetRecommendedPostsFactory(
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
   * Executor, main thread and network interface are fetched in that order, because Java evaluates
   * arguments left to right. A null result from the module fails fast with a NullPointerException
   * carrying the message below.
   */
  @Override
  public GetRecommendedPosts get() {
    GetRecommendedPosts provided = module.getRecommendedPosts(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the constructor and returns the factory typed as Factory<GetRecommendedPosts>; nothing
   * is cached between calls.
   */
  public static Factory<GetRecommendedPosts> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetRecommendedPostsFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
