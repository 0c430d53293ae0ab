/*
 * Adapts EditProfileModule.getAccountStateInformation to Dagger's Factory interface, so the object
 * graph can ask for a GetAccountStateInformation whenever it needs one. Construction, whether
 * through the constructor or create(), only stores the module and three Providers. Each get()
 * resolves those Providers, passes the values to the module method and checks that the result is
 * not null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAccountStateInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_GetAccountStateInformationFactory implements Factory<GetAccountStateInformation> {
  private final EditProfileModule module;

  /**
   * The providers are kept unevaluated, so creating this factory builds none of its dependencies.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public EditProfileModule_GetAccountStateInformationFactory(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  /**
   * Each call asks all three providers again and calls the module method again, so two calls give
   * two separately constructed interactors.
   */
  @Override
  public GetAccountStateInformation get() {
    GetAccountStateInformation provided = module.getAccountStateInformation(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // If the module returns null, this throws a NullPointerException carrying the message instead
    // of passing null on to the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static alternative to the constructor with the same arguments; neither one calls the
   * providers.
   */
  public static Factory<GetAccountStateInformation> create(EditProfileModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new EditProfileModule_GetAccountStateInformationFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
