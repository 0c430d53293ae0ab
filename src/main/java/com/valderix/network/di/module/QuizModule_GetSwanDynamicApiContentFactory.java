/*
 * Produces GetSwanDynamicApiContent by resolving an Executor, a MainThread and a
 * NetworkRegisterInterface on each call and handing them to QuizModule.getSwanDynamicApiContent.
 * That method builds a new GetSwanDynamicApiContentImpl, so every get() returns a separate
 * instance. The factory holds only the module and three providers, set once in the constructor or
 * through create.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanDynamicApiContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_GetSwanDynamicApiContentFactory implements Factory<GetSwanDynamicApiContent> {
    private final QuizModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public QuizModule_GetSwanDynamicApiContentFactory(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetSwanDynamicApiContent get() {
        // The providers are asked in argument order, Executor, then MainThread, then
        // NetworkRegisterInterface, and each is asked once per get(). Whatever they return is
        // passed straight into the new implementation.
        GetSwanDynamicApiContent getSwanDynamicApiContent = this.module.getSwanDynamicApiContent(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // The module method shown always returns a new object. This check only fires if that
        // method is changed to return null.
        Preconditions.checkNotNull(getSwanDynamicApiContent, "Cannot return null from a non-@Nullable @Provides method");
        return getSwanDynamicApiContent;
    }

    public static Factory<GetSwanDynamicApiContent> create(QuizModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new QuizModule_GetSwanDynamicApiContentFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
