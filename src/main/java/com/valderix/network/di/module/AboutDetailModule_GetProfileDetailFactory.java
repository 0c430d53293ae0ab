/*
 * Adapts AboutDetailModule.getProfileDetail to Dagger's Factory interface. The constructor or
 * create stores the module and three providers. Each get() then pulls one value from every
 * provider, calls the module method and rejects a null result. Nothing is cached, so each get()
 * returns whatever new interactor the module builds.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetProfileDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutDetailModule_GetProfileDetailFactory implements Factory<GetProfileDetail> {
  /**
   * The instance whose getProfileDetail method does the actual construction. The constructor does
   * not check it for null.
   */
  private final AboutDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public AboutDetailModule_GetProfileDetailFactory(
      AboutDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetProfileDetail get() {
    // Each provider is queried on every get(), in argument order: executor, then main thread, then
    // network interface.
    GetProfileDetail provided = module.getProfileDetail(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static counterpart of the constructor, returned as Factory so that callers depend only on the
   * interface type.
   */
  public static Factory<GetProfileDetail> create(
      AboutDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new AboutDetailModule_GetProfileDetailFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
