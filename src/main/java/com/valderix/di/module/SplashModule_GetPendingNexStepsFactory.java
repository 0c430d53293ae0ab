/*
 * Supplies a GetPendingNexSteps by calling SplashModule.getPendingNexSteps with an Executor, a
 * MainThread and an ApiController taken from providers. The module wraps them in a new
 * GetPendingNexStepsImpl. This factory uses the same three provider types as the account-state
 * factory but holds its own provider references, so calls through the two factories are
 * independent.
 */
package com.valderix.di.module;

import com.valderix.domain.GetPendingNexSteps;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_GetPendingNexStepsFactory implements Factory<GetPendingNexSteps> {
  private final SplashModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<ApiController> apiControllerProvider;
  
  public SplashModule_GetPendingNexStepsFactory(SplashModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<ApiController> apiControllerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  @Override
  public GetPendingNexSteps get() {  
    // Each call fetches all three dependencies again before the module runs, and nothing is stored
    // between calls.
    GetPendingNexSteps provided = module.getPendingNexSteps(executorProvider.get(), mainThreadProvider.get(), apiControllerProvider.get());
    // Cannot fail with the current module, whose method always returns a newly constructed object.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetPendingNexSteps> create(SplashModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<ApiController> apiControllerProvider) {  
    return new SplashModule_GetPendingNexStepsFactory(module, executorProvider, mainThreadProvider, apiControllerProvider);
  }
}
