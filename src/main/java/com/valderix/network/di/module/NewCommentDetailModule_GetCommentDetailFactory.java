/*
 * Supplies NewGetCommentDetail objects to a Dagger graph. On each get() call it pulls an Executor,
 * a MainThread and a NetworkRegisterInterface from the providers it was built with. These go to
 * NewCommentDetailModule.getCommentDetail, which returns a new NewGetCommentDetailImpl. Repeated
 * calls therefore give separate instances unless the caller keeps one.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetCommentDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_GetCommentDetailFactory implements Factory<NewGetCommentDetail> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_GetCommentDetailFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // The constructor keeps the module and providers without calling them, so construction never
    // triggers dependency creation.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NewGetCommentDetail get() {
    // The providers are evaluated left to right on every call; if one throws, getCommentDetail is
    // never reached.
    NewGetCommentDetail provided = module.getCommentDetail(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from the module becomes a NullPointerException with this message rather than a null
    // dependency downstream.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewGetCommentDetail> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_GetCommentDetailFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
