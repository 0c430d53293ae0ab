/*
 * Supplies DeletePost instances by forwarding to NewProfileDetailModule.deletePost with values
 * pulled from three providers. The module and providers are stored once. On each get(), every
 * provider is asked for a current value, the module is called, and a null result is rejected.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewProfileDetailModule_DeletePostFactory implements Factory<DeletePost> {
  private final NewProfileDetailModule module;

  /**
   * Asked for a value on every get(), so this provider's own binding decides whether the results
   * share one Executor.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewProfileDetailModule_DeletePostFactory(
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
  public DeletePost get() {  
    // Arguments are obtained left to right: executor, main thread, then network interface. The
    // module builds a new DeletePostImpl each time, so two get() calls return two distinct
    // objects.
    DeletePost provided = module.deletePost(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor; it stores the arguments as given without checking them.
   */
  public static Factory<DeletePost> create(
      NewProfileDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {  
    return new NewProfileDetailModule_DeletePostFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
