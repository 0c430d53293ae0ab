/*
 * Supplies InviteDoctorChat instances to a Dagger graph. It reads an Executor, a MainThread and a
 * NetworkRegisterInterface from providers and passes them to
 * GoodMdChatSearchModule.sendDoctorInviteChat. That method builds a new InviteDoctorImpl, so no
 * DiskCacheImpl is involved here.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.InviteDoctorChat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMdChatSearchModule_SendDoctorInviteChatFactory
    implements Factory<InviteDoctorChat> {
  private final GoodMdChatSearchModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * The constructor keeps the references only; the providers are first called inside get.
   */
  public GoodMdChatSearchModule_SendDoctorInviteChatFactory(
      GoodMdChatSearchModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public InviteDoctorChat get() {
    // Each call resolves the three providers in order and gets a new InviteDoctorImpl from the
    // module. If the module returned null, Preconditions.checkNotNull would throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.sendDoctorInviteChat(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<InviteDoctorChat> create(
      GoodMdChatSearchModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new GoodMdChatSearchModule_SendDoctorInviteChatFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
