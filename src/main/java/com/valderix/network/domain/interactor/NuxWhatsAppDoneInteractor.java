/*
 * Sends a request with code 391 that carries a caller-supplied BaseServiceRequest, and returns no
 * result. nuxWhatsAppDone stores the request in a field and then hands this interactor to the
 * executor. When the executor invokes run, run sends whatever that field holds through
 * hitV2ServerRequest. The callback's two methods are empty, so callers learn neither of success
 * nor of failure.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.domain.NuxWhatsAppDone;

public class NuxWhatsAppDoneInteractor extends BaseInteractor implements NuxWhatsAppDone {

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;
    /**
     * Assigned by nuxWhatsAppDone before executor.run, then read by run; a later call overwrites
     * it.
     */
    private BaseServiceRequest baseServiceRequest;

    public NuxWhatsAppDoneInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void nuxWhatsAppDone(BaseServiceRequest baseServiceRequest) {
        this.baseServiceRequest = baseServiceRequest;
        executor.run(this);
    }

    @Override
    public void run() {
        // The server response is ignored.
        networkRegisterInterface.hitV2ServerRequest(391, baseServiceRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String responseData, int requestCode) {

            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
