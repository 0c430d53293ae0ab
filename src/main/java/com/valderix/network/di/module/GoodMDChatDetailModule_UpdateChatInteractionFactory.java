/*
 * Supplies UpdateChatInteraction instances. Each get() reads an Executor, MainThread and
 * NetworkRegisterInterface from its providers and passes them to
 * GoodMDChatDetailModule.updateChatInteraction, which builds an UpdateChatInteractionInteractor.
 * Only the module and the providers are kept, so nothing is reused between calls unless a provider
 * reuses it.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UpdateChatInteraction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_UpdateChatInteractionFactory implements Factory<UpdateChatInteraction> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final GoodMDChatDetailModule module;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public GoodMDChatDetailModule_UpdateChatInteractionFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public UpdateChatInteraction get() {
        // The three dependencies are read fresh on every call. A provider that throws leaves the
        // use case unbuilt.
        UpdateChatInteraction provided = this.module.updateChatInteraction(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // The module's result must be non-null; a null is turned into a NullPointerException.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but returns the Factory interface type.
     */
    public static Factory<UpdateChatInteraction> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new GoodMDChatDetailModule_UpdateChatInteractionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
