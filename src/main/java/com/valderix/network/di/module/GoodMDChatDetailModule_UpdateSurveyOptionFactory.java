/*
 * Supplies UpdateSurveyOption instances by fetching an Executor, MainThread and
 * NetworkRegisterInterface from the stored providers on every get(). These are passed to
 * GoodMDChatDetailModule.updateSurveyOption, which constructs an UpdateSurveyOptionImpl. The
 * factory holds no built instance, so repeated get() calls build repeated objects.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UpdateSurveyOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_UpdateSurveyOptionFactory implements Factory<UpdateSurveyOption> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final GoodMDChatDetailModule module;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public GoodMDChatDetailModule_UpdateSurveyOptionFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public UpdateSurveyOption get() {
        // Dependencies are fetched in the module method's parameter order; nothing from an earlier
        // call is reused.
        UpdateSurveyOption provided = this.module.updateSurveyOption(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());

        // Only a non-null use case is returned. A null leads to the NullPointerException below,
        // which names the broken contract.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point equivalent to the constructor, typed as Factory.
     */
    public static Factory<UpdateSurveyOption> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new GoodMDChatDetailModule_UpdateSurveyOptionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
