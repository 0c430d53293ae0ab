/*
 * Binds PanCardDetailModule.nuxBankAccountDone into a Factory of NuxBankAccountDone. Only get does
 * any work: it pulls one Executor, one MainThread and one NetworkRegisterInterface from the stored
 * Providers and passes them to the module.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NuxBankAccountDone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps references to its inputs only, never a built result, so repeated get calls yield distinct
 * NuxBankAccountDoneInteractor objects.
 */
public final class PanCardDetailModule_NuxBankAccountDoneFactory implements Factory<NuxBankAccountDone> {
  private final PanCardDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public PanCardDetailModule_NuxBankAccountDoneFactory(
      PanCardDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NuxBankAccountDone get() {
    NuxBankAccountDone provided = module.nuxBankAccountDone(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Any null from the module becomes a NullPointerException with this message at the point of
    // creation, instead of failing later wherever the value is used.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NuxBankAccountDone> create(
      PanCardDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new PanCardDetailModule_NuxBankAccountDoneFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
