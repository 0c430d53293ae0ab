/*
 * Supplies a GetSwanDynamicApiContent by handing NewPostDetailModule.getSwanDynamicApiContent the
 * current values of three providers: an Executor, a MainThread and a NetworkRegisterInterface. The
 * module and providers are fixed once through the constructor or create(), and every get() asks
 * each provider and the module anew rather than returning a stored instance.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanDynamicApiContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetSwanDynamicApiContentFactory implements Factory<GetSwanDynamicApiContent> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_GetSwanDynamicApiContentFactory(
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
  public GetSwanDynamicApiContent get() {
    // The executor provider is read first and the network provider last, matching the parameter
    // order the module method declares.
    GetSwanDynamicApiContent provided =
        module.getSwanDynamicApiContent(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Rejects a null from the module with a NullPointerException and this message instead of
    // passing it on.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as calling the constructor; each call makes an independent factory.
   */
  public static Factory<GetSwanDynamicApiContent> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetSwanDynamicApiContentFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
