/*
 * Supplies MarkGoodMDMessageRead instances. Each get() asks its three providers for an Executor,
 * MainThread and NetworkRegisterInterface and passes them to
 * GoodMDChatDetailModule.markGoodMDMessageRead. Only the module and the providers are stored, so
 * what is shared between calls depends on those providers.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.MarkGoodMDMessageRead;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_MarkGoodMDMessageReadFactory implements Factory<MarkGoodMDMessageRead> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final GoodMDChatDetailModule module;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public GoodMDChatDetailModule_MarkGoodMDMessageReadFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public MarkGoodMDMessageRead get() {
        // No argument is cached. Every get() reads each provider again, and the module builds a
        // new MarkGoodMDMessageReadImpl from the results.
        MarkGoodMDMessageRead provided = this.module.markGoodMDMessageRead(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // A null result is never returned; it is turned into a NullPointerException that names the
        // contract the module method broke.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static creation path equivalent to the constructor. It is typed as the Factory interface,
     * so callers need not know this class.
     */
    public static Factory<MarkGoodMDMessageRead> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new GoodMDChatDetailModule_MarkGoodMDMessageReadFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
