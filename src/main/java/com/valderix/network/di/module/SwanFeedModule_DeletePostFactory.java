/*
 * Adapts SwanFeedModule.deletePost to Dagger's Factory interface. The module and three upstream
 * providers are fixed at construction. Each get() draws an Executor, MainThread and
 * NetworkRegisterInterface, lets the module build the DeletePost and throws if the module returned
 * null.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_DeletePostFactory implements Factory<DeletePost> {
  private final SwanFeedModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public SwanFeedModule_DeletePostFactory(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public DeletePost get() {
    // Nothing is cached, so two get() calls produce two DeletePostImpl objects even when the
    // upstream providers return shared instances.
    DeletePost provided = module.deletePost(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Null is rejected because deletePost is not declared @Nullable; the NullPointerException
    // carries this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<DeletePost> create(SwanFeedModule module, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new SwanFeedModule_DeletePostFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
