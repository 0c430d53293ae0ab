/*
 * Sends a request with code 2136 that carries a caller-supplied BaseServiceRequest, and reports
 * nothing back to the caller. nuxPymkDone stores the request in a field and hands this interactor
 * to the executor. The executor's call to run then reads that field and passes it to
 * hitV2ServerRequest. Both anonymous callback methods are empty, so neither success nor failure
 * reaches the caller.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.domain.NuxPymkDone;

public class NuxPymkDoneImpl extends BaseInteractor implements NuxPymkDone{

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;
    /**
     * Written by nuxPymkDone just before executor.run and read by run, so it holds the request
     * from the most recent call.
     */
    private BaseServiceRequest baseServiceRequest;

    public NuxPymkDoneImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void nuxPymkDone(BaseServiceRequest baseServiceRequest) {
        this.baseServiceRequest = baseServiceRequest;
        executor.run(this);
    }

    @Override
    public void run() {
        // The server response is ignored.
        networkRegisterInterface.hitV2ServerRequest(2136, baseServiceRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String responseData, int requestCode) {

            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
