/*
 * Retrieves pending Nux steps under V2 request id 2126 and reports them to a callback.
 * getPendingNexSteps records the request and callback and hands the interactor to the executor.
 * run() sends the recorded request with hitV2ServerRequest and parses the reply into
 * PendingNuxStepsResponse. It then posts through mainThread either the whole response or an error
 * message. run() therefore depends on getPendingNexSteps having been called first, and each new
 * call replaces the stored pair.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.domain.GetPendingSteps;

public class GetPendingStepsImpl extends BaseInteractor implements GetPendingSteps {

    private BaseServiceRequest baseServiceRequest;
    GetPendingNexStepsCallback getPendingNexStepsCallback;

    /**
     * Typed to BaseServiceRequest, the same type as the stored request.
     */
    private NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;

    public GetPendingStepsImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPendingNexSteps(BaseServiceRequest baseServiceRequest, GetPendingNexStepsCallback callback) {
        this.baseServiceRequest = baseServiceRequest;
        this.getPendingNexStepsCallback = callback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2126, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final PendingNuxStepsResponse pendingNuxStepsResponse = ParsingManager.doParsing(PendingNuxStepsResponse.class, resultData);
                // Status code 200 on a parsed body is the only success case; code 201, for
                // example, is reported through onError.
                if (pendingNuxStepsResponse != null && pendingNuxStepsResponse.status.getCode() == 200) {
                    mainThread.post(() -> getPendingNexStepsCallback.onDataFetched(pendingNuxStepsResponse));
                } else {
                    // When the reply could not be parsed there is no status message, so the fixed
                    // text is sent.
                    mainThread.post(() -> getPendingNexStepsCallback.onError(pendingNuxStepsResponse != null ? pendingNuxStepsResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // A null error string is replaced, so onError gets text on this path.
                mainThread.post(() -> getPendingNexStepsCallback.onError(error !=null ? error : "Something went wrong!!"));
            }
        });
    }
}
