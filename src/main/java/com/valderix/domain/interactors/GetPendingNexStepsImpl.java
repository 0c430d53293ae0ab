/*
 * Fetches pending steps from the server through hitV2Api with request code 2126 and hands a
 * caller-supplied callback either the parsed PendingNuxStepsResponse or an error message.
 * getPendingNexSteps stores the request and callback in fields and then passes this object to the
 * executor. run reads those fields later, so both must be set before it executes. Every outcome
 * reaches the callback by being posted through mainThread, not by calling it directly from the API
 * callback.
 */
package com.valderix.domain.interactors;

import com.valderix.domain.GetPendingNexSteps;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.utils.ApiController;

public class GetPendingNexStepsImpl implements Interactor, GetPendingNexSteps {
    private final Executor executor;
    final MainThread mainThread;
    private final ApiController<BaseServiceRequest> apiController;

    /**
     * Written by getPendingNexSteps and read later by run and by the anonymous API callback.
     */
    private BaseServiceRequest baseServiceRequest;
    GetPendingNexStepsCallback getPendingNexStepsCallback;

    public GetPendingNexStepsImpl(Executor executor, MainThread mainThread, ApiController<BaseServiceRequest> apiController) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.apiController = apiController;
    }

    @Override
    public void getPendingNexSteps(BaseServiceRequest baseServiceRequest, GetPendingNexStepsCallback getPendingNexStepsCallback) {
        this.baseServiceRequest = baseServiceRequest;
        this.getPendingNexStepsCallback = getPendingNexStepsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        apiController.hitV2Api(2126, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final PendingNuxStepsResponse pendingNuxStepsResponse = ParsingManager.doParsing(PendingNuxStepsResponse.class, responseString);

                // A null parse result and any status code other than 200 both count as failure.
                // When a response was parsed, its status message is passed on; otherwise the fixed
                // text is used.
                if (pendingNuxStepsResponse == null || pendingNuxStepsResponse.status.getCode() != 200)
                    mainThread.post(() -> getPendingNexStepsCallback.onError(pendingNuxStepsResponse != null ? pendingNuxStepsResponse.status.getMessage() : "Something went wrong!!"));
                else
                    mainThread.post(() -> getPendingNexStepsCallback.onDataFetched(pendingNuxStepsResponse));
            }

            @Override
            public void onError(String errorMessage) {
                // A null transport error message is replaced by the same fixed text used for
                // unparseable responses, so onError receives a non-null string on this path.
                mainThread.post(() -> getPendingNexStepsCallback.onError(errorMessage != null ? errorMessage : "Something went wrong!!"));
            }
        });
    }
}
