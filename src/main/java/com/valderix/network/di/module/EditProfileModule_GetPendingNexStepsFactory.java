/*
 * Lets Dagger obtain a GetPendingSteps by calling EditProfileModule.getPendingNexSteps. The module
 * and three Providers are stored when the factory is created. Every get() then draws an executor,
 * a main-thread handle and the network interface, in that order, and hands them to the module
 * method. A null result is rejected before it is returned.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPendingSteps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_GetPendingNexStepsFactory implements Factory<GetPendingSteps> {
  private final EditProfileModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public EditProfileModule_GetPendingNexStepsFactory(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetPendingSteps get() {
    // No instance is cached, so every call runs the module method again and yields a new
    // GetPendingSteps.
    GetPendingSteps provided = module.getPendingNexSteps(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Turns a null from the module into an immediate NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the factory without touching the providers; values are drawn only when get() runs.
   */
  public static Factory<GetPendingSteps> create(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new EditProfileModule_GetPendingNexStepsFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
