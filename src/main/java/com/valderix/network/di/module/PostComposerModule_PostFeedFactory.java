/*
 * Supplies PostFeed instances by calling the module's postFeed method with an executor,
 * main-thread handle and network interface from providers. The factory stores references and does
 * nothing else until get. Each get resolves the three providers again and returns a new
 * PostFeedInteractor once it has passed the null check.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.PostFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_PostFeedFactory implements Factory<PostFeed> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Executor> executorProvider;
    private final javax.inject.Provider<MainThread> mainThreadProvider;
    /**
     * Held as providers so each get sees whatever the providers currently supply rather than
     * values captured at construction.
     */
    private final javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_PostFeedFactory(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                               javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public PostFeed get() {
        PostFeed provided = module.postFeed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
        // Throws with this message on a null module result, so get either returns an interactor or
        // fails right here.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Mirrors the constructor. It exists so callers can obtain the factory typed as
     * Factory<PostFeed>.
     */
    public static Factory<PostFeed> create(PostComposerModule module, javax.inject.Provider<Executor> executorProvider,
                                           javax.inject.Provider<MainThread> mainThreadProvider, javax.inject.Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_PostFeedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
