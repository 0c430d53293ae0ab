/*
 * Adapts EditProfileModule.settingUpDone to Dagger's Factory contract, so a SettingUpDone can be
 * requested from the graph. The module and three Providers are captured once. Every get() resolves
 * the executor, the main-thread handle and the network interface, calls the module method with
 * them, and rejects a null result.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SettingUpDone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_SettingUpDoneFactory implements Factory<SettingUpDone> {
  private final EditProfileModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public EditProfileModule_SettingUpDoneFactory(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public SettingUpDone get() {
    // The providers are read again on each call and nothing is cached, so repeated calls give
    // distinct SettingUpDone objects.
    SettingUpDone provided = module.settingUpDone(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null returned by the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as calling the constructor; no provider is invoked until get().
   */
  public static Factory<SettingUpDone> create(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new EditProfileModule_SettingUpDoneFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
