/*
 * Hands out GetNewPostDetail objects by calling NewPostDetailModule.getPostDetail, which wraps the
 * three provided collaborators in a GetNewPostDetailInteractor. The module and the providers are
 * fixed when the factory is created, while get() builds a new interactor on every call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetNewPostDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetPostDetailFactory implements Factory<GetNewPostDetail> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Source of the network interface passed as the last argument to getPostDetail.
   */
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_GetPostDetailFactory(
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
   * Reads all three providers on each call before invoking the module, left to right. A null from
   * getPostDetail makes checkNotNull throw a NullPointerException with the message below.
   */
  @Override
  public GetNewPostDetail get() {
    GetNewPostDetail provided = module.getPostDetail(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same result as the constructor, returned as Factory<GetNewPostDetail>; every call allocates a
   * new factory.
   */
  public static Factory<GetNewPostDetail> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetPostDetailFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
