/*
 * Sends an appointment feedback request to the server through hitV2Api with request code 686 and
 * tells a callback whether it succeeded. saveAppointmentForFeedback stores the request and
 * callback and then passes this object to the executor. run reads both fields, so they must be set
 * before it executes. Unlike the other interactors here, this one takes its ParsingManager from
 * the jsonparser package.
 */
package com.valderix.domain.interactors;

import com.valderix.bo.SaveAppointmentFeedbackResponse;
import com.valderix.domain.SaveAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.utils.ApiController;

public class SaveAppointmentFeedbackInteractor implements Interactor, SaveAppointmentFeedback {
    private final Executor executor;
    final MainThread mainThread;
    private final ApiController<BaseServiceRequest> apiController;

    SaveAppointmentFeedbackCallback saveAppointmentFeedbackCallback;

    /**
     * Written by saveAppointmentForFeedback and read by run when it builds the hitV2Api call.
     */
    private BaseServiceRequest baseServiceRequest;

    public SaveAppointmentFeedbackInteractor(Executor executor, MainThread mainThread, ApiController<BaseServiceRequest> apiController) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.apiController = apiController;
    }

    @Override
    public void run() {
        apiController.hitV2Api(686, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final SaveAppointmentFeedbackResponse saveAppointmentFeedbackResponse = ParsingManager.doParsing(SaveAppointmentFeedbackResponse.class, responseString);

                // Every failure, whether an unparseable response or a non-200 status, reports the
                // same fixed message. The parsed status text is not passed on, and success passes
                // no data.
                if (saveAppointmentFeedbackResponse == null || saveAppointmentFeedbackResponse.status.getCode() != 200)
                    mainThread.post(() -> saveAppointmentFeedbackCallback.onError("Something went wrong!!"));
                else
                    mainThread.post(() -> saveAppointmentFeedbackCallback.onDataFetched());
            }

            @Override
            public void onError(String errorMessage) {
                // The transport error text is dropped in favour of the fixed message, so callers
                // cannot tell a network error from a server rejection.
                mainThread.post(() -> saveAppointmentFeedbackCallback.onError("Something went wrong!!"));
            }
        });
    }

    @Override
    public void saveAppointmentForFeedback(BaseServiceRequest baseServiceRequest, SaveAppointmentFeedbackCallback saveAppointmentFeedbackCallback) {
        this.baseServiceRequest = baseServiceRequest;
        this.saveAppointmentFeedbackCallback = saveAppointmentFeedbackCallback;
        executor.run(this);
    }
}
