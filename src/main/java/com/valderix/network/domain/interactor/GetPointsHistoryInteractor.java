/*
 * Loads points history with V2 request id 567 and reports it to a callback. getPointsHistory
 * stores the request and callback, then hands the interactor to the executor. run() sends the
 * stored request, parses the reply into GetPointsHistoryResponse, and posts through mainThread
 * either the whole response or an error message. Unlike the other interactors here, it also treats
 * status code 201 as success.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.GetPointsHistoryResponse;
import com.valderix.network.domain.GetPointsHistory;

public class GetPointsHistoryInteractor extends BaseInteractor implements GetPointsHistory {

    private BaseServiceRequest baseServiceRequest;
    GetPointsHistoryCallback getPointsHistoryCallback;
    private NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;

    public GetPointsHistoryInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(567, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final GetPointsHistoryResponse getPointsHistoryResponse = ParsingManager.doParsing(GetPointsHistoryResponse.class, resultData);
                // Accepts codes 200 and 201: a parsed reply with 201 reaches onDataFetched, while
                // 204 or an unparsable reply goes to onError.
                if (getPointsHistoryResponse != null && (getPointsHistoryResponse.status.getCode() == 200 || getPointsHistoryResponse.status.getCode() == 201)) {
                    mainThread.post(() -> getPointsHistoryCallback.onDataFetched(getPointsHistoryResponse));
                } else {
                    // The fixed text is used only when parsing returned null, since there is then
                    // no status message to read.
                    mainThread.post(() -> getPointsHistoryCallback.onError(getPointsHistoryResponse != null ? getPointsHistoryResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // A null transport error is replaced with the same fixed text.
                mainThread.post(() -> getPointsHistoryCallback.onError(error !=null ? error : "Something went wrong!!"));
            }
        });
    }

    @Override
    public void getPointsHistory(BaseServiceRequest baseServiceRequest, GetPointsHistoryCallback callback) {
        // Both fields are set before executor.run because run() reads them. Calling again before
        // an earlier reply arrives replaces the callback that reply will reach, since the handler
        // reads the field when the reply comes in.
        this.baseServiceRequest = baseServiceRequest;
        this.getPointsHistoryCallback = callback;
        executor.run(this);
    }
}
