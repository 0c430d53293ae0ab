/*
 * Supplies UploadMedia by taking an Executor, a MainThread and a NetworkRegisterInterface from
 * their providers at call time and passing them to PostComposerModule.uploadMedia. Nothing is
 * cached in this class. Whether callers share one UploadMedia therefore depends on the module
 * method and on any wrapper around this factory. create is a static shortcut for the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UploadMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostComposerModule_UploadMediaFactory implements Factory<UploadMedia> {
    private final PostComposerModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

    public PostComposerModule_UploadMediaFactory(PostComposerModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    }

    @Override
    public UploadMedia get() {
        // The three providers are resolved in this order on each call. If one of them throws, the
        // call stops before the module method runs.
        UploadMedia uploadMedia = this.module.uploadMedia(this.executorProvider.get(), this.mainThreadProvider.get(), this.networkRegisterInterfaceProvider.get());
        // A null from uploadMedia ends here in a NullPointerException instead of reaching the
        // caller.
        Preconditions.checkNotNull(uploadMedia, "Cannot return null from a non-@Nullable @Provides method");
        return uploadMedia;
    }

    public static Factory<UploadMedia> create(PostComposerModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
        return new PostComposerModule_UploadMediaFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
    }
}
