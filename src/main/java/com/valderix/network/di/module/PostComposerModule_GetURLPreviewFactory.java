/*
 * Supplies GetURLPreview instances by calling the module's getURLPreview method with an executor,
 * main-thread handle and network interface fetched from providers. Nothing happens at construction
 * time. On every get the providers are queried again and the module constructs a new
 * GetURLPreviewInteractor, which is null-checked and then returned.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetURLPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_GetURLPreviewFactory implements Factory<GetURLPreview> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    /**
     * Like the other two providers, this one is read only inside get, and once per call.
     */
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_GetURLPreviewFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                   javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetURLPreview get() {
        GetURLPreview provided = module.getURLPreview(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Stops a null from the module reaching the composer presenter, which receives this use
        // case through its own factory.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static creation method matching the constructor's parameters. It has no side effects beyond
     * allocation.
     */
    public static Factory<GetURLPreview> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_GetURLPreviewFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
