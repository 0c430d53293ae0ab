/*
 * Sends a one-way notice built from a BaseServiceRequest. networkNuxDone stores the request and
 * passes this object to the executor. run gives the request to hitV2ServerRequest with empty
 * success and error handlers, so the server reply is ignored and there is no callback to inform
 * the caller.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.domain.NetworkNuxDone;

public class NetworkNuxDoneImpl extends BaseInteractor implements NetworkNuxDone {

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;
    private BaseServiceRequest baseServiceRequest;

    public NetworkNuxDoneImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;

    }

    @Override
    public void networkNuxDone(BaseServiceRequest baseServiceRequest) {
        // Held in a field for run, which the executor calls later with no arguments.
        this.baseServiceRequest = baseServiceRequest;
        executor.run(this);
    }

    @Override
    public void run() {

        networkRegisterInterface.hitV2ServerRequest(2135, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int tag) {

            }

            @Override
            public void onError(String message) {

            }
        });

    }
}
