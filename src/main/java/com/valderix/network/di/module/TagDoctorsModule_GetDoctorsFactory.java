/*
 * Supplies GetDoctors instances by reading an Executor, a MainThread and a
 * NetworkRegisterInterface from providers. It passes them to TagDoctorsModule.getDoctors, which
 * constructs a GetDoctorsInteractor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetDoctors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDoctorsModule_GetDoctorsFactory implements Factory<GetDoctors> {
  /**
   * Module instance that builds the interactor; this factory adds only provider lookup and the
   * null check.
   */
  private final TagDoctorsModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public TagDoctorsModule_GetDoctorsFactory(
      TagDoctorsModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetDoctors get() {
    GetDoctors result =
        module.getDoctors(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get());
    // Turns a null from the module into an immediate NullPointerException; getDoctors as written
    // always returns a newly constructed object.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static counterpart to the constructor, returning the Factory interface type.
   */
  public static Factory<GetDoctors> create(
      TagDoctorsModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new TagDoctorsModule_GetDoctorsFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
