/*
 * Creates GetDoctors instances by calling NewPostDetailModule.getDoctors with an executor, a main
 * thread and a network interface drawn from providers. Nothing is built or cached until get() is
 * called, and each call constructs a new GetDoctorsInteractor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetDoctors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_GetDoctorsFactory implements Factory<GetDoctors> {
  /**
   * Holds a reference to the module; get() calls its getDoctors method and does no construction of
   * its own.
   */
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewPostDetailModule_GetDoctorsFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  /**
   * Requests one value from each provider per call, left to right. A null from the module is
   * turned into a NullPointerException with the message below, so callers never receive null.
   */
  @Override
  public GetDoctors get() {
    GetDoctors provided = module.getDoctors(
        executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to calling the constructor; it keeps no shared factory between calls.
   */
  public static Factory<GetDoctors> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_GetDoctorsFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
