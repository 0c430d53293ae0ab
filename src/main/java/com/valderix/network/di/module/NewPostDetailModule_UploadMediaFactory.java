/*
 * Supplies an UploadMedia by invoking NewPostDetailModule.uploadMedia with an Executor, a
 * MainThread and a NetworkRegisterInterface taken from three providers. Construction just stores
 * the module and providers; each get() reads all three providers and calls the module once,
 * keeping no result between calls.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UploadMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_UploadMediaFactory implements Factory<UploadMedia> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_UploadMediaFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public UploadMedia get() {
    // Argument order follows the module method's parameters: executor first, main thread second,
    // network interface third.
    UploadMedia provided =
        module.uploadMedia(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Converts a null from the module into a NullPointerException carrying this message, so get()
    // returns only non-null values.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart of the constructor, taking and forwarding the same four arguments in order.
   */
  public static Factory<UploadMedia> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_UploadMediaFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
