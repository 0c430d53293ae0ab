/*
 * Supplies DeletePost objects to a Dagger graph. It pulls an Executor, a MainThread and a
 * NetworkRegisterInterface from providers fixed at construction and passes them to
 * NewCommentDetailModule.deletePost. That method creates a new DeletePostImpl, so each get() call
 * yields a distinct instance unless a caller caches it.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_DeletePostFactory implements Factory<DeletePost> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_DeletePostFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // Only references are stored here; no provider is queried until get().
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public DeletePost get() {
    // The providers are queried left to right on every call, and one that throws stops the call
    // before deletePost runs.
    DeletePost provided = module.deletePost(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Turns a null from the module into a NullPointerException with this message rather than
    // letting null reach the object that asked for DeletePost.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<DeletePost> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_DeletePostFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
