/*
 * Adapts the module's getAllSubSpeciality method to Dagger's Factory interface. The constructor
 * keeps the module and three upstream providers. Each get() pulls one Executor, MainThread and
 * NetworkRegisterInterface from them, feeds them to the module method and rejects a null result
 * before returning it.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAllSubSpeciality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSubSpecialityModule_GetAllSubSpecialityFactory implements Factory<GetAllSubSpeciality> {
  private final SelectSubSpecialityModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SelectSubSpecialityModule_GetAllSubSpecialityFactory(SelectSubSpecialityModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetAllSubSpeciality get() {
    // The providers are queried on every get(), so each call builds a separate
    // GetAllSubSpecialityImpl around whatever instances those providers hand back.
    GetAllSubSpeciality provided = module.getAllSubSpeciality(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // The module method is not marked @Nullable, so a null return throws NullPointerException here
    // rather than reaching the presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetAllSubSpeciality> create(SelectSubSpecialityModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SelectSubSpecialityModule_GetAllSubSpecialityFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
