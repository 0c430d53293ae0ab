/*
 * Supplies NewGetUserFeed instances by delegating to NewProfileDetailModule.getUserFeed. The
 * module and three providers are fixed at construction. On each get(), the executor, main thread
 * and network interface are resolved in that order and handed to the module. The new
 * NewGetUserFeedInteractor it returns is then checked for null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetUserFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_GetUserFeedFactory implements Factory<NewGetUserFeed> {
  /**
   * Needed because the module method is an instance method; the module has no fields, so one
   * instance can serve any number of factories.
   */
  private final NewProfileDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_GetUserFeedFactory(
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
  public NewGetUserFeed get() {  
    // Evaluated left to right. With three providers, one get() makes three provider calls plus one
    // module call, and a new interactor each time.
    NewGetUserFeed provided = module.getUserFeed(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null result raises NullPointerException with this message before anything is returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor would, with no checks on the arguments.
   */
  public static Factory<NewGetUserFeed> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_GetUserFeedFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
