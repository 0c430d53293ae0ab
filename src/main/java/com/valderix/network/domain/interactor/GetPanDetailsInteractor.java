/*
 * Requests PAN details under V2 request id 971 and reports them to a callback. getPanDetails only
 * stores the callback before giving the interactor to the executor. run() builds a fresh
 * BaseServiceRequest itself, so callers supply no request data. The reply is parsed into
 * GetPanDetailResponse, and either the whole response or an error message is posted through
 * mainThread.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.GetPanDetailResponse;
import com.valderix.network.domain.GetPanDetails;

public class GetPanDetailsInteractor extends BaseInteractor implements GetPanDetails {

    private NetworkRegisterInterface networkRegisterInterface;
    GetPanDetailsCallback getPanDetailsCallback;

    public GetPanDetailsInteractor( Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPanDetails(GetPanDetailsCallback getPanDetailsCallback) {
        // Only the callback is stored, and run() reads it when the reply arrives, so it must be
        // set before the executor is given this interactor.
        this.getPanDetailsCallback = getPanDetailsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // A new BaseServiceRequest is created on every run, so nothing from earlier calls is
        // carried into the request.
        networkRegisterInterface.hitV2ServerRequest(971, new BaseServiceRequest(), new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final GetPanDetailResponse getPanDetailResponse = ParsingManager.doParsing(GetPanDetailResponse.class, resultData);
                // Success requires a parsed body with status code 200; a null parse result or any
                // other code goes to onError.
                if (getPanDetailResponse != null && getPanDetailResponse.status.getCode() == 200) {
                    mainThread.post(() -> getPanDetailsCallback.onDataFetched(getPanDetailResponse));
                } else {
                    // With no parsed body there is no status message, so the fixed text is used.
                    mainThread.post(() -> getPanDetailsCallback.onError(getPanDetailResponse != null ? getPanDetailResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // A null transport error is replaced by the same fixed text, so this path never
                // hands the callback a null message.
                mainThread.post(() -> getPanDetailsCallback.onError(error !=null ? error : "Something went wrong!!"));
            }
        });
    }
}
