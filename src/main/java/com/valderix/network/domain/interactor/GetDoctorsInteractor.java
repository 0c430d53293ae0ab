/*
 * Requests a list of doctors matching a GetDoctorsRequest and returns the users to a callback.
 * getDoctors stores the request and callback and passes this interactor to the executor. run sends
 * the request with hitV2ServerRequest, parses the reply into GetDoctorsResponse and posts either
 * the users or an error through mainThread. Parse failures and non-200 codes both end in onError.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.response.GetDoctorsResponse;
import com.valderix.network.domain.GetDoctors;

public class GetDoctorsInteractor extends BaseInteractor implements GetDoctors {
    /**
     * Read by the handlers when they execute, not when run starts, so a later getDoctors call made
     * before the response arrives changes which callback receives it.
     */
    GetDoctorsCallback getDoctorsCallback;
    private final NetworkRegisterInterface<GetDoctorsRequest> networkRegisterInterface;
    private GetDoctorsRequest getDoctorsRequest;

    public GetDoctorsInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<GetDoctorsRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getDoctors(GetDoctorsRequest getDoctorsRequest, GetDoctorsCallback getDoctorsCallback) {
        this.getDoctorsRequest = getDoctorsRequest;
        this.getDoctorsCallback = getDoctorsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2113, getDoctorsRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                final GetDoctorsResponse getDoctorsResponse = ParsingManager.doParsing(GetDoctorsResponse.class, response);
                if (getDoctorsResponse != null && getDoctorsResponse.status.getCode() == 200) {
                    // The users field is passed as parsed; no check for a null or empty list
                    // happens here.
                    mainThread.post(() -> getDoctorsCallback.onDataFetched(getDoctorsResponse.users));
                } else {
                    // The fixed fallback text appears only when the reply could not be parsed;
                    // otherwise the server's message is used, even for non-200 codes.
                    mainThread.post(() -> getDoctorsCallback.onError(getDoctorsResponse != null ? getDoctorsResponse.status.getMessage() : "Something went wrong!!"));
                }

            }

            @Override
            public void onError(String error) {
                // Transport errors are forwarded unchanged, so null or empty text is not replaced
                // the way it is for parse failures above.
                mainThread.post(() -> getDoctorsCallback.onError(error));
            }
        });
    }
}
