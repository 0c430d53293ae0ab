/*
 * Supplies GetPostPreview instances by calling the module's getPostPreview method with an
 * executor, main-thread handle and network interface pulled from providers. Creation of the
 * factory defers all work. Each get fetches the three dependencies afresh, builds one new
 * interactor through the module and checks that the result is non-null before returning it.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPostPreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_GetPostPreviewFactory implements Factory<GetPostPreview> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    /**
     * Stored, not resolved, so this factory can be built before the network interface's provider
     * can produce a value.
     */
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_GetPostPreviewFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                    javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetPostPreview get() {
        GetPostPreview provided = module.getPostPreview(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Guarantees a non-null result. If the module returned null, get throws with this message
        // rather than returning it.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static shortcut to the constructor. It neither copies nor checks the module and providers.
     */
    public static Factory<GetPostPreview> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                 javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_GetPostPreviewFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
