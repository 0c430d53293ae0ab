/*
 * Supplies GetProfileMinInfo instances by calling NewProfileDetailModule.profileMinInfo with three
 * values drawn from providers. The factory holds the module and providers from construction
 * onward. Each get() resolves the executor, main thread and network interface anew, obtains a new
 * GetProfileMinInfoInteractor from the module, and rejects null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetProfileMinInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_ProfileMinInfoFactory implements Factory<GetProfileMinInfo> {
  private final NewProfileDetailModule module;

  /**
   * Read only inside get(), never at construction, so this factory can be created before an
   * Executor is available.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_ProfileMinInfoFactory(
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
  public GetProfileMinInfo get() {  
    // The three arguments are fetched in order. Each call produces a separate interactor, since
    // the module method always calls new.
    GetProfileMinInfo provided = module.profileMinInfo(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null result ends here with NullPointerException and this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor; the arguments are stored unchecked.
   */
  public static Factory<GetProfileMinInfo> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_ProfileMinInfoFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
