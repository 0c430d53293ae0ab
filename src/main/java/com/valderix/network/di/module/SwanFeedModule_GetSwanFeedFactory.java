/*
 * Adapts SwanFeedModule.getSwanFeed to Dagger's Factory interface. It keeps the module and three
 * dependency providers. Each get() resolves them, has the module build a GetSwanFeedInteractor and
 * returns that interactor after verifying it is not null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_GetSwanFeedFactory implements Factory<GetSwanFeed> {
  private final SwanFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_GetSwanFeedFactory(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetSwanFeed get() {
    // A new GetSwanFeedInteractor is built per call, since this factory stores no result between
    // calls.
    GetSwanFeed provided = module.getSwanFeed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // checkNotNull throws NullPointerException with this message if the module's non-@Nullable
    // method returned null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static builder taking the same four arguments as the constructor.
   */
  public static Factory<GetSwanFeed> create(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_GetSwanFeedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
