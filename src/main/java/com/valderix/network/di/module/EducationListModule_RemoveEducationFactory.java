/*
 * Exposes EducationListModule.removeEducation as a Dagger Factory, so the graph can build a
 * RemoveEducation. The factory stores the module and three Providers. Each get() resolves the
 * executor, the main-thread handle and the network interface, passes them to the module method,
 * and rejects a null return.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.RemoveEducation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EducationListModule_RemoveEducationFactory implements Factory<RemoveEducation> {
  private final EducationListModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public EducationListModule_RemoveEducationFactory(EducationListModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public RemoveEducation get() {
    // No instance is kept between calls, so each get() asks the providers again and the module
    // builds a new RemoveEducationInteractor.
    RemoveEducation provided = module.removeEducation(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from the module throws a NullPointerException with this message here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same effect as the constructor; the providers are only invoked later, from get().
   */
  public static Factory<RemoveEducation> create(EducationListModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new EducationListModule_RemoveEducationFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
