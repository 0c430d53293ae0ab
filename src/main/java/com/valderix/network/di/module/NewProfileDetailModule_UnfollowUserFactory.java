/*
 * Supplies UnfollowUser instances by calling NewProfileDetailModule.unfollowUser with three
 * provider-supplied values. The module and providers are kept from construction. Each get()
 * resolves the executor, main thread and network interface in that order, gets a new
 * UnfollowUserImpl from the module, and refuses a null result.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UnfollowUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_UnfollowUserFactory implements Factory<UnfollowUser> {
  private final NewProfileDetailModule module;

  /**
   * Not read until get() runs, so the Executor binding is resolved lazily, once per get() call.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_UnfollowUserFactory(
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
  public UnfollowUser get() {  
    // Evaluated left to right. A provider that throws prevents the module call, and nothing is
    // returned.
    UnfollowUser provided = module.unfollowUser(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null return is reported here as a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor; the four arguments are stored exactly as passed.
   */
  public static Factory<UnfollowUser> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_UnfollowUserFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
