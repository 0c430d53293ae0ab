/*
 * Sends a notice to the server under request tag 312 with a BaseServiceRequest and reports nothing
 * back. nuxBankAccountDone stores the request and submits this object to the executor, and run()
 * makes the call. The method has no callback parameter, so the caller learns nothing about the
 * outcome.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.domain.NuxBankAccountDone;

public class NuxBankAccountDoneInteractor extends BaseInteractor implements NuxBankAccountDone {

    private BaseServiceRequest request;
    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;

    public NuxBankAccountDoneInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void nuxBankAccountDone(BaseServiceRequest baseServiceRequest) {
        // Stored before the executor call because run() reads the request only from this field.
        this.request = baseServiceRequest;
        executor.run(this);
    }

    @Override
    public void run() {
        // Both handlers below have empty bodies, so the reply data and any error message are both
        // dropped.
        networkRegisterInterface.hitV2ServerRequest(312, request,new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String data, int requestTag) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }
}
