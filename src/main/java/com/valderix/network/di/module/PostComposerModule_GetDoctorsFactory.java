/*
 * Supplies GetDoctors instances by calling the module's getDoctors method, pulling an executor,
 * main-thread handle and network interface from providers each time get runs. Building the factory
 * resolves nothing. Because every get produces a fresh interactor, a composer presenter and a
 * share presenter that both draw from this factory receive separate GetDoctors objects.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetDoctors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_GetDoctorsFactory implements Factory<GetDoctors> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_GetDoctorsFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetDoctors get() {
        // The arguments are fetched from the providers at this moment, not when the factory was
        // created. A provider that fails makes this get fail.
        GetDoctors provided = module.getDoctors(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Turns a null return from the module into an immediate exception carrying this message
        // instead of passing null on to the presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Same as calling the constructor. It stores the arguments without validating them.
     */
    public static Factory<GetDoctors> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                             javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_GetDoctorsFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
