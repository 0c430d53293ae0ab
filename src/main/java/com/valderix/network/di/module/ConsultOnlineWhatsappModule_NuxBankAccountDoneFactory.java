/*
 * Dagger Factory for ConsultOnlineWhatsappModule.nuxBankAccountDone. The constructor or create
 * stores the module and three providers. Each get() reads the executor, main-thread and network
 * providers, passes them to the module and rejects a null result. Because the module builds a new
 * interactor each time and nothing is cached here, every get() returns a separate NuxWhatsAppDone.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NuxWhatsAppDone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsultOnlineWhatsappModule_NuxBankAccountDoneFactory implements Factory<NuxWhatsAppDone> {
  private final ConsultOnlineWhatsappModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Network interface passed on to each new interactor. It is fetched again on every get().
   */
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public ConsultOnlineWhatsappModule_NuxBankAccountDoneFactory(
      ConsultOnlineWhatsappModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NuxWhatsAppDone get() {
    // The three providers are read in order (executor, main thread, network interface), once per
    // get().
    NuxWhatsAppDone provided = module.nuxBankAccountDone(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // When the module returns null, this throws NullPointerException with the given message, so
    // callers never see null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static creation method mirroring the constructor, returning the Factory interface.
   */
  public static Factory<NuxWhatsAppDone> create(
      ConsultOnlineWhatsappModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new ConsultOnlineWhatsappModule_NuxBankAccountDoneFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
