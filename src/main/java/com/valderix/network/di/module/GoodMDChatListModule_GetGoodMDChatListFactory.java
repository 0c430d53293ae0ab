/*
 * Supplies GetGoodMDChatList instances to a Dagger graph. It takes an Executor, a MainThread, a
 * NetworkRegisterInterface and a DiskCacheImpl from four providers and passes them to
 * GoodMDChatListModule.getGoodMDChatList. The graph builds the factory once, through create or the
 * constructor, and then calls get each time a GetGoodMDChatList is needed. No dependency is
 * resolved until get runs.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetGoodMDChatList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMDChatListModule_GetGoodMDChatListFactory
    implements Factory<GetGoodMDChatList> {
  private final GoodMDChatListModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private final Provider<DiskCacheImpl> diskCacheProvider;

  public GoodMDChatListModule_GetGoodMDChatListFactory(
      GoodMDChatListModule module,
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
  public GetGoodMDChatList get() {
    // Each call asks all four providers again, left to right in argument order, and calls the
    // module method again. A null result makes Preconditions.checkNotNull throw a
    // NullPointerException with the message below, so null never reaches the dependant.
    return Preconditions.checkNotNull(
        module.getGoodMDChatList(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get(),
            diskCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor. It stores the module and providers
   * without calling any of them.
   */
  public static Factory<GetGoodMDChatList> create(
      GoodMDChatListModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<DiskCacheImpl> diskCacheProvider) {
    return new GoodMDChatListModule_GetGoodMDChatListFactory(
        module,
        executorProvider,
        mainThreadProvider,
        networkRegisterInterfaceProvider,
        diskCacheProvider);
  }
}
