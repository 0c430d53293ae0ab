/*
 * Adapts AppointmentFeedbackModule.getAppointmentFeedback to a Factory. It stores the module and
 * providers for ApiController, Executor and MainThread, and each get() resolves them, calls the
 * module and checks that the result is not null. The module builds a new
 * GetAppointmentFeedbackInteractor per call, so instances are not shared.
 */
package com.valderix.di.module;

import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentFeedbackModule_GetAppointmentFeedbackFactory implements Factory<GetAppointmentFeedback> {
  private final AppointmentFeedbackModule module;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public AppointmentFeedbackModule_GetAppointmentFeedbackFactory(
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
  public GetAppointmentFeedback get() {
    // Providers are resolved in the module's parameter order (API controller, executor, main
    // thread), and the module itself reorders them for the interactor constructor.
    GetAppointmentFeedback result =
        module.getAppointmentFeedback(
            apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get());
    // A null from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static counterpart of the constructor, with identical parameters.
   */
  public static Factory<GetAppointmentFeedback> create(
      AppointmentFeedbackModule module,
      Provider<ApiController> apiControllerProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new AppointmentFeedbackModule_GetAppointmentFeedbackFactory(
        module, apiControllerProvider, executorProvider, mainThreadProvider);
  }
}
