/*
 * Supplies GetGoodMDChatSearchDoctor instances to a Dagger graph. It takes an Executor, a
 * MainThread, a NetworkRegisterInterface and a DiskCacheImpl from providers and hands them to
 * GoodMdChatSearchModule.getGoodMDChatSearchDoctor. The module wraps them in a new
 * GetGoodMDChatSearchDoctorImpl. The graph creates the factory once and calls get on demand.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMdChatSearchModule_GetGoodMDChatSearchDoctorFactory
    implements Factory<GetGoodMDChatSearchDoctor> {
  private final GoodMdChatSearchModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private final Provider<DiskCacheImpl> diskCacheProvider;

  /**
   * The constructor only stores references and calls no provider. A dependency that cannot be
   * built yet therefore fails only when get runs.
   */
  public GoodMdChatSearchModule_GetGoodMDChatSearchDoctorFactory(
      GoodMdChatSearchModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public GetGoodMDChatSearchDoctor get() {
    // Every call resolves the four providers in argument order, and the module builds a fresh
    // GetGoodMDChatSearchDoctorImpl. Two callers never share an instance unless the graph caches
    // this factory. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getGoodMDChatSearchDoctor(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get(),
            diskCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor; nothing is resolved here.
   */
  public static Factory<GetGoodMDChatSearchDoctor> create(
      GoodMdChatSearchModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    return new GoodMdChatSearchModule_GetGoodMDChatSearchDoctorFactory(
        module,
        executorProvider,
        mainThreadProvider,
        networkRegisterInterfaceProvider,
        diskCacheProvider);
  }
}
