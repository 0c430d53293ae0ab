/*
 * Fetches an appointment-feedback list and posts either that list or an error to a callback
 * through MainThread. getAppointmentForFeedback stores the request and the callback, then passes
 * this object to the Executor. run sends the stored request through ApiController.hitV2Api and
 * parses the reply with the jsonparser ParsingManager. Every failure path reports the same fixed
 * message rather than the server or network text.
 */
package com.valderix.domain.interactors;

import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.utils.ApiController;

import javax.inject.Inject;

public class GetAppointmentFeedbackInteractor implements Interactor, GetAppointmentFeedback {
    private final Executor executor;
    private final MainThread mainThread;
    private final ApiController<BaseServiceRequest> apiController;
    private BaseServiceRequest baseServiceRequest;
    private GetAppointmentFeedbackCallback getAppointmentFeedbackCallback;

    @Inject
    public GetAppointmentFeedbackInteractor(Executor executor, MainThread mainThread, ApiController<BaseServiceRequest> apiController) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.apiController = apiController;
    }

    @Override
    public void run() {
        // The request object is sent as given, and this class adds no parameters of its own,
        // unlike the interactors that build their requests with RequestBuilder.
        apiController.hitV2Api(24, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String JsonResponse, int reqCode) {
                final AppointmentFeedbackResponse appointmentFeedbackResponse = ParsingManager.doParsing(AppointmentFeedbackResponse.class, JsonResponse);
                // The status is checked here, before posting, but the null-list check runs later
                // inside the posted Runnable. The response is declared final so that Runnable can
                // read it.
                if ((appointmentFeedbackResponse != null) && (appointmentFeedbackResponse.status.getCode() == 200)) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // A 200 response with a null list is reported as an error.
                            if (appointmentFeedbackResponse.appointMentFeedbackList != null)
                                getAppointmentFeedbackCallback.onDataFetched(appointmentFeedbackResponse.appointMentFeedbackList);
                            else
                                getAppointmentFeedbackCallback.onError("Something went wrong!!");
                        }
                    });
                } else {
                    // A null parse result or any non-200 status reaches onError with the same
                    // fixed message as a null list.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getAppointmentFeedbackCallback.onError("Something went wrong!!");
                        }
                    });
                }
            }


            @Override
            public void onError(String errorMessage) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The network error text is discarded, so callers cannot tell a transport
                        // failure from a non-200 reply or a null list.
                        getAppointmentFeedbackCallback.onError("Something went wrong!!");
                    }
                });
            }
        });
    }

    @Override
    public void getAppointmentForFeedback(BaseServiceRequest baseServiceRequest, GetAppointmentFeedbackCallback getAppointmentFeedbackCallback) {
        this.baseServiceRequest = baseServiceRequest;
        this.getAppointmentFeedbackCallback = getAppointmentFeedbackCallback;
        // Both fields are stored before the Executor runs this object, because run reads them. A
        // later call replaces them for any run that has not yet read them.
        executor.run(this);
    }
}
