/*
 * Hands out an UpdateSurveyOption by asking NewPostDetailModule.updateSurveyOption to build one
 * from an Executor, a MainThread and a NetworkRegisterInterface. Those three come from providers
 * captured at construction and are read on each get(), which calls the module every time instead
 * of reusing an earlier instance.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UpdateSurveyOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_UpdateSurveyOptionFactory implements Factory<UpdateSurveyOption> {
  private final NewPostDetailModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * Only assigns fields; no provider is read and the module is not called until get().
   */
  public NewPostDetailModule_UpdateSurveyOptionFactory(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public UpdateSurveyOption get() {
    // Providers are read left to right before the module method is entered, so a failing provider
    // prevents the module call entirely.
    UpdateSurveyOption provided =
        module.updateSurveyOption(
            executorProvider.get(), mainThreadProvider.get(), networkRegisterInterfaceProvider.get());
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UpdateSurveyOption> create(
      NewPostDetailModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new NewPostDetailModule_UpdateSurveyOptionFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
