/*
 * Builds GetGoodMDChatSearchDoctor by taking an Executor, a MainThread, a NetworkRegisterInterface
 * and a DiskCacheImpl from their providers on each call and passing them to
 * SearchModule.getGoodMDChatSearchDoctor. That method creates a new GetGoodMDChatSearchDoctorImpl
 * each time, so every get() returns a separate interactor. If the module yields null, the call
 * fails with a NullPointerException. The constructor and the static create take the same five
 * arguments in the same order.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_GetGoodMDChatSearchDoctorFactory implements Factory<GetGoodMDChatSearchDoctor> {
    private final SearchModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    /**
     * A provider of the disk cache handed to the interactor. It is held as a Provider, so the
     * cache is looked up when get() runs, not when the factory is built.
     */
    private final Provider<DiskCacheImpl> diskCacheProvider;

    public SearchModule_GetGoodMDChatSearchDoctorFactory(SearchModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider, Provider<DiskCacheImpl> diskCacheProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
        this.diskCacheProvider = diskCacheProvider;
    }

    @Override
    public GetGoodMDChatSearchDoctor get() {
        // Java resolves the providers left to right: Executor, MainThread,
        // NetworkRegisterInterface, then DiskCacheImpl. This matches the parameter order of the
        // module method.
        GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor = this.module.getGoodMDChatSearchDoctor(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get(), this.diskCacheProvider.get());
        // The module method shown never returns null, so this check only matters if that method
        // changes.
        Preconditions.checkNotNull(getGoodMDChatSearchDoctor, "Cannot return null from a non-@Nullable @Provides method");
        return getGoodMDChatSearchDoctor;
    }

    public static Factory<GetGoodMDChatSearchDoctor> create(SearchModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider, Provider<DiskCacheImpl> diskCacheProvider) {
        return new SearchModule_GetGoodMDChatSearchDoctorFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider, diskCacheProvider);
    }
}
