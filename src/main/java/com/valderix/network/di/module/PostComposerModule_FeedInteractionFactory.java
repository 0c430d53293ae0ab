/*
 * Supplies NewFeedInteraction instances by calling the module's feedInteraction method with an
 * executor, main-thread handle and network interface taken from providers. The constructor and
 * create only record these references. The dependencies are pulled, and a new interactor is built,
 * on every get call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_FeedInteractionFactory implements Factory<NewFeedInteraction> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    /**
     * All three providers are read in a single expression inside get. Java evaluates the arguments
     * left to right, so the executor is obtained first.
     */
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_FeedInteractionFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                     javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public NewFeedInteraction get() {
        NewFeedInteraction provided = module.feedInteraction(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Rejects a null from the module, so get always returns a non-null value or throws.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static creation path with no checks. A null provider passed here fails only later, inside
     * get.
     */
    public static Factory<NewFeedInteraction> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                                     javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_FeedInteractionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
