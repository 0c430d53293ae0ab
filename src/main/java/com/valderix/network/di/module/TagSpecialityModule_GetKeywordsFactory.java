/*
 * Supplies GetKeywords instances by reading an Executor, a MainThread and a
 * NetworkRegisterInterface from providers. It passes them to TagSpecialityModule.getKeywords,
 * which constructs a GetKeywordsInteractor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetKeywords;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagSpecialityModule_GetKeywordsFactory implements Factory<GetKeywords> {
  /**
   * Module instance that does the construction; this factory only gathers arguments and checks the
   * result.
   */
  private final TagSpecialityModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public TagSpecialityModule_GetKeywordsFactory(
      TagSpecialityModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetKeywords get() {
    GetKeywords result =
        module.getKeywords(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get());
    // Converts a null from the module into an immediate NullPointerException; getKeywords as
    // written always returns a new object.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<GetKeywords> create(
      TagSpecialityModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new TagSpecialityModule_GetKeywordsFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
