/*
 * Supplies a GetAccountStateInformation by fetching an Executor, a MainThread and an ApiController
 * from their providers and passing them to SplashModule.getAccountStateInformation. That method
 * returns a new GetAccountStateInformationImpl. Each get() repeats the provider calls and the
 * construction, and no instance is kept between calls.
 */
package com.valderix.di.module;

import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_GetAccountStateInformationFactory implements Factory<GetAccountStateInformation> {
  private final SplashModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<ApiController> apiControllerProvider;
  
  public SplashModule_GetAccountStateInformationFactory(SplashModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<ApiController> apiControllerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  @Override
  public GetAccountStateInformation get() {  
    // Arguments follow the order of the module method: executor, main thread, then ApiController.
    // They are evaluated left to right, so a failure in the ApiController provider happens only
    // after the other two have been fetched.
    GetAccountStateInformation provided = module.getAccountStateInformation(executorProvider.get(), mainThreadProvider.get(), apiControllerProvider.get());
    // The module builds its result with new, so this null check does not fire with the current
    // code.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetAccountStateInformation> create(SplashModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<ApiController> apiControllerProvider) {  
    return new SplashModule_GetAccountStateInformationFactory(module, executorProvider, mainThreadProvider, apiControllerProvider);
  }
}
