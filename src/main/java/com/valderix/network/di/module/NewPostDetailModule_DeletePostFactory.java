/*
 * Supplies DeletePost instances on demand by calling NewPostDetailModule.deletePost with values
 * read from three providers at the moment get() runs. It keeps no built instance, so every get()
 * yields a new DeletePostImpl.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_DeletePostFactory implements Factory<DeletePost> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Only stores the module and the providers. None of them is called until get().
   */
  public NewPostDetailModule_DeletePostFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  /**
   * Reads the executor, the main thread and the network interface in that order, because Java
   * evaluates arguments left to right. A null result from the module makes checkNotNull throw a
   * NullPointerException with the message below, instead of passing null on.
   */
  @Override
  public DeletePost get() {
    DeletePost provided = module.deletePost(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor. It caches nothing, so two calls give two independent
   * factories over the same module.
   */
  public static Factory<DeletePost> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_DeletePostFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
