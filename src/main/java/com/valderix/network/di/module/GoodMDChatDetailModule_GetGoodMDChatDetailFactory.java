/*
 * Supplies GetGoodMDChatDetail instances by asking four providers for an Executor, MainThread,
 * NetworkRegisterInterface and RavenStorage and handing them to
 * GoodMDChatDetailModule.getGoodMDChatDetail. The providers are only stored at construction and
 * are queried on each get(), so the same factory can yield a new use case per call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetGoodMDChatDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_GetGoodMDChatDetailFactory implements Factory<GetGoodMDChatDetail> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    /**
     * The module's getGoodMDChatDetail method does the actual construction. The module is held
     * rather than recreated, so every get() goes through the same module instance.
     */
    private final GoodMDChatDetailModule module;
    private final Provider<RavenStorage> ravenStorageProvider;

    public GoodMDChatDetailModule_GetGoodMDChatDetailFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider, Provider<RavenStorage> ravenStorageProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
        this.ravenStorageProvider = ravenStorageProvider;
    }

    @Override
    public GetGoodMDChatDetail get() {
        // The providers are read in the module method's parameter order on every call. Any
        // provider that builds fresh objects therefore hands a new dependency to each new use
        // case.
        GetGoodMDChatDetail provided = this.module.getGoodMDChatDetail(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get(), this.ravenStorageProvider.get());
        // A null from the module is refused with a NullPointerException instead of being passed on
        // to whoever receives the use case.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetGoodMDChatDetail> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider, Provider<RavenStorage> ravenStorageProvider) {
        return new GoodMDChatDetailModule_GetGoodMDChatDetailFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider, ravenStorageProvider);
    }
}
