/*
 * Supplies GetPostForEdit instances by calling the module's getPostForEdit method with an
 * executor, main-thread handle and network interface obtained from providers. The constructor and
 * create just keep the references. Each get resolves all three again and returns the new
 * interactor the module builds, after checking that it is not null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPostForEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_GetPostForEditFactory implements Factory<GetPostForEdit> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    /**
     * Held as providers so the network interface is looked up on each get rather than fixed at
     * construction.
     */
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_GetPostForEditFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                    javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public GetPostForEdit get() {
        GetPostForEdit provided = module.getPostForEdit(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Throws if the module yields null. The module method shown always constructs a
        // GetPostForEditInteractor, so this passes unless the module is replaced.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static factory method that wraps the constructor one-to-one. A null module here leads to a
     * NullPointerException on the first get.
     */
    public static Factory<GetPostForEdit> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                 javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_GetPostForEditFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
