/*
 * Supplies GetSurveyInfo objects by invoking NewPostDetailModule.getSurveyInfo with an executor, a
 * main thread and a network interface taken from providers. Construction happens only inside
 * get(), and each call yields a new GetSurveyInfoImpl.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSurveyInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetSurveyInfoFactory implements Factory<GetSurveyInfo> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Stores the module and the three providers for later use by get(), without calling any of them.
   */
  public NewPostDetailModule_GetSurveyInfoFactory(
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
   * A fresh value is taken from each provider per call, in argument order. If the module returns
   * null, checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public GetSurveyInfo get() {
    GetSurveyInfo provided = module.getSurveyInfo(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart to the constructor. Each call returns a new, independent
   * Factory<GetSurveyInfo>.
   */
  public static Factory<GetSurveyInfo> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetSurveyInfoFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
