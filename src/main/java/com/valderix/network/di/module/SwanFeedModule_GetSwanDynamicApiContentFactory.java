/*
 * Adapts SwanFeedModule.getSwanDynamicApiContent to Dagger's Factory interface. Construction fixes
 * the module and providers for Executor, MainThread and NetworkRegisterInterface. Every get()
 * resolves those providers, asks the module for a GetSwanDynamicApiContentImpl and returns it only
 * once checkNotNull has confirmed it is present.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanDynamicApiContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_GetSwanDynamicApiContentFactory implements Factory<GetSwanDynamicApiContent> {
  private final SwanFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_GetSwanDynamicApiContentFactory(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetSwanDynamicApiContent get() {
    // Dependencies are resolved per call, so each result is a distinct object built from whatever
    // the providers return at that time.
    GetSwanDynamicApiContent provided = module.getSwanDynamicApiContent(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Guards the non-@Nullable contract of the module method; a null result throws
    // NullPointerException instead of being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetSwanDynamicApiContent> create(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_GetSwanDynamicApiContentFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
