/*
 * Supplies NewFeedInteraction instances by calling NewProfileDetailModule.feedInteraction with an
 * executor, a main thread and a network interface fetched from stored providers. Construction only
 * records the module and providers. Each get() resolves the three values again, builds a new
 * NewFeedInteractionInteractor through the module, and refuses a null result.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_FeedInteractionFactory implements Factory<NewFeedInteraction> {
  private final NewProfileDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Held as a Provider, not a value, so the network interface is looked up at each get() instead
   * of when this factory is made.
   */
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_FeedInteractionFactory(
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
  public NewFeedInteraction get() {  
    // The provider calls run in argument order. If one throws, the module method is never reached
    // and no interactor is created.
    NewFeedInteraction provided = module.feedInteraction(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Turns a null return into an immediate NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same effect as calling the constructor directly; it exists so callers can build the factory
   * through a static method.
   */
  public static Factory<NewFeedInteraction> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_FeedInteractionFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
