/*
 * Supplies UploadGoodMDChatMedia instances. get() asks its three providers for an Executor,
 * MainThread and NetworkRegisterInterface and hands them to
 * GoodMDChatDetailModule.uploadGoodMDChatMedia, which builds an UploadGoodMDChatMediaImpl. Only
 * the module and the providers are stored, so each get() yields a new use case.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UploadGoodMDChatMedia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_UploadGoodMDChatMediaFactory implements Factory<UploadGoodMDChatMedia> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    /**
     * The module performs the construction; this factory never builds UploadGoodMDChatMediaImpl
     * itself.
     */
    private final GoodMDChatDetailModule module;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public GoodMDChatDetailModule_UploadGoodMDChatMediaFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public UploadGoodMDChatMedia get() {
        // The providers are read anew on every call and passed straight through in the module
        // method's parameter order.
        UploadGoodMDChatMedia provided = this.module.uploadGoodMDChatMedia(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // A null from the module is never handed on; it becomes a NullPointerException.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadGoodMDChatMedia> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new GoodMDChatDetailModule_UploadGoodMDChatMediaFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
