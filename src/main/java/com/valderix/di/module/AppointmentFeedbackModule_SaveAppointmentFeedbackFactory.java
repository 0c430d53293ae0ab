/*
 * Adapts AppointmentFeedbackModule.saveAppointmentFeedback to a Factory. It keeps the module and
 * providers for ApiController, Executor and MainThread, and each get() resolves them, delegates to
 * the module and rejects null. Every call yields a newly built SaveAppointmentFeedbackInteractor.
 */
package com.valderix.di.module;

import com.valderix.domain.SaveAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentFeedbackModule_SaveAppointmentFeedbackFactory implements Factory<SaveAppointmentFeedback> {
  private final AppointmentFeedbackModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AppointmentFeedbackModule_SaveAppointmentFeedbackFactory(
      AppointmentFeedbackModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override 
  public SaveAppointmentFeedback get() {
    // Arguments are resolved as API controller, executor, main thread to match the module
    // signature; the module then passes them to the interactor as executor, main thread, API
    // controller.
    SaveAppointmentFeedback result =
        module.saveAppointmentFeedback(
            apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get());
    // Throws NullPointerException with this message rather than return a null use case.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static creation path that takes exactly the constructor's arguments.
   */
  public static Factory<SaveAppointmentFeedback> create(
      AppointmentFeedbackModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AppointmentFeedbackModule_SaveAppointmentFeedbackFactory(
        module, apiControllerProvider, executorProvider, mainThreadProvider);
  }
}
