/*
 * Fetches account-state information and tells the caller when it is done. getPendingNexSteps keeps
 * the callback and passes this object to the Executor. run sends a request through the typed
 * ApiController and hands the raw reply to ApiController.parseAccountStateResponse. It then posts
 * onDataFetched through MainThread, while network errors are posted to onError with their message.
 */
package com.valderix.domain.interactors;

import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.utils.ApiController;

import javax.inject.Inject;

public class GetAccountStateInformationImpl implements GetAccountStateInformation, Interactor {
    private final Executor executor;
    private final MainThread mainThread;
    private final ApiController<BaseServiceRequest> apiController;
    private GetAccountStateInformationCallBack getAccountStateInformationCallBack;

    @Inject
    public GetAccountStateInformationImpl(Executor executor, MainThread mainThread, ApiController<BaseServiceRequest> apiController) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.apiController = apiController;
    }

    @Override
    public void getPendingNexSteps(GetAccountStateInformationCallBack getAccountStateInformationCallBack) {
        this.getAccountStateInformationCallBack = getAccountStateInformationCallBack;
        // run reads the stored callback, so it is assigned before the Executor receives this
        // object; a second call replaces it.
        this.executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(100070);
        apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String JsonResponse, int reqCode) {
                // Every received reply goes to parseAccountStateResponse with no status check in
                // this class. onDataFetched carries no data, so the callback only signals that
                // parsing was called.
                apiController.parseAccountStateResponse(JsonResponse);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getAccountStateInformationCallBack.onDataFetched();
                    }
                });
            }

            @Override
            public void onError(final String errorMessage) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getAccountStateInformationCallBack.onError(errorMessage);
                    }
                });
            }
        });
    }
}
