/*
 * Sends a SavePanDetailsRequest with request code 161 through hitV2ServerRequest and reports the
 * parsed reply through a SavePanDetailsCallback. savePanDetails stores the request and the
 * callback in fields, then hands this interactor to the executor. run reads the request, and
 * SavePanDetailsDataCallback reads the package-private callback field from this instance once the
 * reply arrives, so the callback must be set before run.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SavePanDetailsRequest;
import com.valderix.network.domain.SavePanDetails;

public class SavePanDetailsInteractor extends BaseInteractor implements SavePanDetails {

    private NetworkRegisterInterface networkRegisterInterface;
    private SavePanDetailsRequest savePanDetailsRequest;
    SavePanDetailsCallback savePanDetailsCallback;

    public SavePanDetailsInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void savePanDetails(SavePanDetailsRequest savePanDetailsRequest, SavePanDetailsCallback savePanDetailsCallback) {
        this.savePanDetailsRequest = savePanDetailsRequest;
        this.savePanDetailsCallback = savePanDetailsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(161, savePanDetailsRequest, new SavePanDetailsDataCallback(SavePanDetailsInteractor.this));
    }
}
