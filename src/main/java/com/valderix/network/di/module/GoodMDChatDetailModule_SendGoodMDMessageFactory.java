/*
 * Supplies SendGoodMDMessage instances. get() reads an Executor, MainThread and
 * NetworkRegisterInterface from its providers, hands them to
 * GoodMDChatDetailModule.sendGoodMDMessage, and rejects a null result. The factory holds no built
 * instance, so each get() returns a new SendGoodMDMessageImpl.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendGoodMDMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_SendGoodMDMessageFactory implements Factory<SendGoodMDMessage> {
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    /**
     * The module constructs the use case. Because GoodMDChatDetailModule is not final, passing in
     * a subclass with an overriding method changes what get() returns.
     */
    private final GoodMDChatDetailModule module;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public GoodMDChatDetailModule_SendGoodMDMessageFactory(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public SendGoodMDMessage get() {
        // Each provider is read once per call, in the order the module method declares its
        // parameters.
        SendGoodMDMessage provided = this.module.sendGoodMDMessage(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // Null is not passed through; it ends in a NullPointerException.
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendGoodMDMessage> create(GoodMDChatDetailModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new GoodMDChatDetailModule_SendGoodMDMessageFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
