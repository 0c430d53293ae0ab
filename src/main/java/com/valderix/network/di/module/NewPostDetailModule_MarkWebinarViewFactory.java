/*
 * Produces a MarkWebinarView by calling NewPostDetailModule.markWebinarView with an Executor, a
 * MainThread and a NetworkRegisterInterface taken from the stored providers at the moment get()
 * runs. No instance is cached here, so repeated get() calls repeat both the provider lookups and
 * the module call.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.MarkWebinarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_MarkWebinarViewFactory implements Factory<MarkWebinarView> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_MarkWebinarViewFactory(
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
  public MarkWebinarView get() {
    // Each call triggers all three provider lookups, in executor, main thread, network order,
    // before the module method runs.
    MarkWebinarView provided =
        module.markWebinarView(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // If the module returns null, get() throws NullPointerException with this message instead of
    // returning.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the given module and providers without reading any of them yet.
   */
  public static Factory<MarkWebinarView> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_MarkWebinarViewFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
