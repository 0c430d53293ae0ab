/*
 * Sends a request with code 2131 that carries a caller-supplied BaseServiceRequest, and reports
 * nothing back. settingUpDone stores the request in a field and hands this interactor to the
 * executor. When the executor calls run, run passes the stored request to hitV2ServerRequest. The
 * anonymous callback's methods are both empty, so neither a reply nor an error has any effect or
 * reaches the caller.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.domain.SettingUpDone;

public class SettingUpDoneImpl extends BaseInteractor implements SettingUpDone{

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;
    /**
     * Set by settingUpDone right before executor.run so that run can read it; each call overwrites
     * the previous value.
     */
    private BaseServiceRequest baseServiceRequest;

    public SettingUpDoneImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void settingUpDone(BaseServiceRequest baseServiceRequest) {
        this.baseServiceRequest = baseServiceRequest;
        executor.run(this);
    }

    @Override
    public void run() {
        // The server response is ignored.
        networkRegisterInterface.hitV2ServerRequest(2131, baseServiceRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String responseData, int requestCode) {

            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
