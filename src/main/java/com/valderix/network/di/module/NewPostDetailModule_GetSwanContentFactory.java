/*
 * Builds a NewGetSwanContent on demand by passing an Executor, a MainThread and a
 * NetworkRegisterInterface, each fetched from its own provider, to
 * NewPostDetailModule.getSwanContent. Nothing is fetched at construction; each get() call queries
 * all three providers and the module again, with no result kept between calls.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetSwanContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetSwanContentFactory implements Factory<NewGetSwanContent> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_GetSwanContentFactory(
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
  public NewGetSwanContent get() {
    // Arguments are evaluated left to right and bound by position, so this order must stay in step
    // with the module method's parameters.
    NewGetSwanContent provided =
        module.getSwanContent(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null result fails here with a NullPointerException carrying this message, so get() never
    // hands back null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewGetSwanContent> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetSwanContentFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
