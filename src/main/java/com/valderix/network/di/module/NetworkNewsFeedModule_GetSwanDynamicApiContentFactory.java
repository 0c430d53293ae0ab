/*
 * Supplies a GetSwanDynamicApiContent use case to Dagger by calling
 * NetworkNewsFeedModule.getSwanDynamicApiContent. The constructor only saves the module and the
 * executor, main thread and network register providers. Every get() pulls one value from each
 * provider in that order, hands them to the module, and throws if the module answers null. create
 * is a static alias for the constructor.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanDynamicApiContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNewsFeedModule_GetSwanDynamicApiContentFactory
    implements Factory<GetSwanDynamicApiContent> {
  /**
   * Holds the module whose getSwanDynamicApiContent builds the value; it is not checked for null
   * until get() dereferences it.
   */
  private final NetworkNewsFeedModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NetworkNewsFeedModule_GetSwanDynamicApiContentFactory(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetSwanDynamicApiContent get() {
    // The three provider calls run in argument order before the module is called; an exception
    // from any of them ends get() without a result.
    GetSwanDynamicApiContent provided =
        module.getSwanDynamicApiContent(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Turns a null module result into a NullPointerException with this message, so a caller never
    // sees null from this factory.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetSwanDynamicApiContent> create(
      NetworkNewsFeedModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NetworkNewsFeedModule_GetSwanDynamicApiContentFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
