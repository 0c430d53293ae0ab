/*
 * Supplies SendFeedViewed instances by delegating to NewProfileDetailModule.sendFeedViewed.
 * Construction records the module and three providers. On each get(), fresh values are pulled from
 * the executor, main-thread and network-interface providers and passed to the module. The new
 * SendFeedViewedImpl it returns is then checked for null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendFeedViewed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_SendFeedViewedFactory implements Factory<SendFeedViewed> {
  private final NewProfileDetailModule module;

  private final Provider<Executor> executorProvider;

  /**
   * Resolved on every get(), after the executor and before the network interface.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_SendFeedViewedFactory(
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
  public SendFeedViewed get() {  
    // Two get() calls yield two SendFeedViewedImpl objects, each built from the values the
    // providers return at that moment.
    SendFeedViewed provided = module.sendFeedViewed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null return throws NullPointerException with this message at this point.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the factory just as the constructor does, leaving the arguments unchecked.
   */
  public static Factory<SendFeedViewed> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_SendFeedViewedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
