/*
 * Adapts SettingUpModule.getUserProfile to Dagger's Factory interface. It holds the module plus
 * providers for Executor, MainThread and NetworkRegisterInterface. Each get() draws one value from
 * every provider, calls the module method with them and returns the interactor once it is known to
 * be non-null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetUserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingUpModule_GetUserProfileFactory implements Factory<GetUserProfile> {
  private final SettingUpModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SettingUpModule_GetUserProfileFactory(SettingUpModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetUserProfile get() {
    // No instance is cached here, so repeated get() calls each construct a new GetUserProfileImpl.
    GetUserProfile provided = module.getUserProfile(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from the module is a wiring error: checkNotNull throws NullPointerException with this
    // message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetUserProfile> create(SettingUpModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SettingUpModule_GetUserProfileFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
