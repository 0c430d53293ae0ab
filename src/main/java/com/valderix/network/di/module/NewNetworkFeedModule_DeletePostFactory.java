/*
 * Supplies a DeletePost through Dagger by calling NewNetworkFeedModule.deletePost with an
 * Executor, a MainThread and a NetworkRegisterInterface taken from three providers. After
 * construction or create, each get() resolves the three providers in that order and returns the
 * module's result. As written, the module builds a new DeletePostImpl on every call, so each get()
 * yields a distinct object.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_DeletePostFactory implements Factory<DeletePost> {
  /**
   * Stored unresolved; no provider is asked for a value until get().
   */
  private final NewNetworkFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewNetworkFeedModule_DeletePostFactory(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public DeletePost get() {
    // Java evaluates the arguments left to right, so executorProvider is asked first; if it
    // throws, the other providers are never called.
    DeletePost provided = module.deletePost(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws a NullPointerException with this message if the module returns null, which cannot
    // happen with the deletePost shown because it returns a new object.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor directly.
   */
  public static Factory<DeletePost> create(
    NewNetworkFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewNetworkFeedModule_DeletePostFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
