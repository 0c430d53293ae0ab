/*
 * Supplies NewGetPostComments objects to a Dagger graph. The executor, main-thread and
 * network-register providers given at construction are queried on every get(), and their values go
 * to NewCommentDetailModule.getPostComments. That method builds a fresh NewGetPostCommentsImpl
 * each time, so no two calls share an instance unless a caller caches one.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.NewGetPostComments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_GetPostCommentsFactory implements Factory<NewGetPostComments> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_GetPostCommentsFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // Holding providers instead of values postpones creating each dependency until get() is
    // called.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public NewGetPostComments get() {
    // All three providers run, in left-to-right order, before getPostComments is invoked; an
    // exception from any of them ends the call.
    NewGetPostComments provided = module.getPostComments(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Converts a null from the module into a NullPointerException with this message instead of
    // returning it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewGetPostComments> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_GetPostCommentsFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
