/*
 * Fetches account state from the server and hands the raw response string to a callback.
 * getPendingNexSteps takes no request input, stores only the callback and passes this interactor
 * to the executor. run builds a RequestBuilder with the fixed number 100070 and sends it with
 * hitServerRequest. Both the response and any error are posted through mainThread without parsing
 * or a status check.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetAccountStateInformation;

public class GetAccountStateInformationImpl extends BaseInteractor implements GetAccountStateInformation {

    /**
     * Not final, but it is assigned only in the constructor.
     */
    private NetworkRegisterInterface networkRegisterInterface;
    GetAccountStateInformationCallBack getAccountStateInformationCallBack;

    public GetAccountStateInformationImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPendingNexSteps(GetAccountStateInformationCallBack getAccountStateInformationCallBack) {
        this.getAccountStateInformationCallBack = getAccountStateInformationCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        // No extra parameters are set, so the request consists only of the number passed to
        // RequestBuilder.
        RequestBuilder requestBuilder = new RequestBuilder(100070);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int reqNo) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The unparsed response text goes straight to the caller, which must do
                        // its own parsing and status check.
                        getAccountStateInformationCallBack.onDataFetched(response);
                    }
                });

            }

            @Override
            public void onError(String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors are forwarded unchanged, with no fallback for null or empty text.
                        getAccountStateInformationCallBack.onError(error);
                    }
                });
            }
        });
    }


}
