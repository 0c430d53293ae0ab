/*
 * Supplies GetDoctors objects to a Dagger graph. Its get() gathers an Executor, a MainThread and a
 * NetworkRegisterInterface from stored providers and forwards them to
 * NewCommentDetailModule.getDoctors. That method constructs a new GetDoctorsInteractor on every
 * call, and the result is null-checked before it is returned.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetDoctors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_GetDoctorsFactory implements Factory<GetDoctors> {
  private final NewCommentDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public NewCommentDetailModule_GetDoctorsFactory(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    // The constructor only records the providers; nothing is resolved until get().
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public GetDoctors get() {
    // Java evaluates the three arguments left to right, and a provider that throws stops the call
    // before the module method runs.
    GetDoctors provided = module.getDoctors(executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws a NullPointerException with this message if the module returns null, keeping null out
    // of the object graph.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GetDoctors> create(NewCommentDetailModule module,
      Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewCommentDetailModule_GetDoctorsFactory(module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
