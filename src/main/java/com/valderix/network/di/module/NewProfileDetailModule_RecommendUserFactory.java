/*
 * Supplies RecommendUser instances through NewProfileDetailModule.recommendUser. The module and
 * three providers are captured at construction. Every get() re-resolves the executor, main thread
 * and network interface, passes them to the module, which returns a new RecommendUserImpl, and
 * checks the result for null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.RecommendUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_RecommendUserFactory implements Factory<RecommendUser> {
  private final NewProfileDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Held as a Provider so the network interface is resolved at each get(), not once for the
   * factory's lifetime.
   */
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_RecommendUserFactory(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public RecommendUser get() {  
    // Providers are called in argument order. An exception from any of them propagates out of
    // get() and no RecommendUserImpl is made.
    RecommendUser provided = module.recommendUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Null from the module becomes a NullPointerException with this message instead of a silent
    // null injection.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static factory method with the same four arguments as the constructor, in the same order.
   */
  public static Factory<RecommendUser> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_RecommendUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
