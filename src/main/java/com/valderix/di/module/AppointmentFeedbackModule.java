/*
 * Builds the two feedback use cases, GetAppointmentFeedback and SaveAppointmentFeedback, from the
 * same three dependencies, with a new interactor on each call.
 */
package com.valderix.di.module;

import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.SaveAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.GetAppointmentFeedbackInteractor;
import com.valderix.domain.interactors.SaveAppointmentFeedbackInteractor;
import com.valderix.utils.ApiController;

public class AppointmentFeedbackModule {

    GetAppointmentFeedback getAppointmentFeedback(ApiController apiController, Executor executor, MainThread mainThread) {
        // The argument order differs here: the module receives the API controller first, but both
        // interactor constructors take the executor, then the main thread, then the API
        // controller.
        return new GetAppointmentFeedbackInteractor(executor, mainThread, apiController);
    }

    SaveAppointmentFeedback saveAppointmentFeedback(ApiController apiController, Executor executor, MainThread mainThread) {
        return new SaveAppointmentFeedbackInteractor(executor, mainThread, apiController);
    }
}
