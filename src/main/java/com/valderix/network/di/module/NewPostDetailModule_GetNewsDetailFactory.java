/*
 * Provides GetNewNewsDetail objects by delegating to NewPostDetailModule.getNewsDetail, which
 * constructs a GetNewNewsDetailImpl from the three provider values. The factory holds no result,
 * so each get() triggers a fresh construction and a fresh read of every provider.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetNewNewsDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetNewsDetailFactory implements Factory<GetNewNewsDetail> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Keeps the arguments as given. The providers are not touched until get() is called.
   */
  public NewPostDetailModule_GetNewsDetailFactory(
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
   * Evaluates executor, main thread and network interface in that order, then checks the module's
   * result. A null result throws a NullPointerException with the message below instead of being
   * returned.
   */
  @Override
  public GetNewNewsDetail get() {
    GetNewNewsDetail provided = module.getNewsDetail(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static shortcut for the constructor that returns the factory as Factory<GetNewNewsDetail>; no
   * instance is cached.
   */
  public static Factory<GetNewNewsDetail> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetNewsDetailFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
