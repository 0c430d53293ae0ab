/*
 * Supplies GetAllSpeciality by resolving an Executor, a MainThread and a NetworkRegisterInterface
 * from their providers and passing them to SelectSpecialityModule.getAllSpeciality. That method
 * constructs a new GetAllSpecialityImpl each time, so every get() returns a distinct instance. The
 * factory has no state beyond the module and the three providers given to the constructor or to
 * create.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAllSpeciality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectSpecialityModule_GetAllSpecialityFactory implements Factory<GetAllSpeciality> {
    private final SelectSpecialityModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public SelectSpecialityModule_GetAllSpecialityFactory(SelectSpecialityModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetAllSpeciality get() {
        // The providers are called once each, left to right, and their values go straight into the
        // new implementation.
        GetAllSpeciality getAllSpeciality = this.module.getAllSpeciality(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // Rejects a null from the module with a NullPointerException, because the binding is not
        // nullable.
        Preconditions.checkNotNull(getAllSpeciality, "Cannot return null from a non-@Nullable @Provides method");
        return getAllSpeciality;
    }

    public static Factory<GetAllSpeciality> create(SelectSpecialityModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new SelectSpecialityModule_GetAllSpecialityFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
