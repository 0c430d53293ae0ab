/*
 * Submits an add-clinic request to the server and reports the result through a callback. addClinic
 * stores the request and callback in fields and hands this interactor to the executor. run later
 * reads those fields, sends the request with hitV2ServerRequest and parses the reply as a
 * SubmitApiResponse. It then posts onSuccess or onError through mainThread.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.AddClinicRequest;
import com.valderix.network.domain.AddClinicOnBoarding;

public class AddClinicOnBoardingImpl extends BaseInteractor implements AddClinicOnBoarding {
    /**
     * Set by addClinic and read only inside the response handlers, so it must be assigned before
     * run executes.
     */
    AddClinicOnBoardingCallback addClinicOnBoardingCallback;
    private final NetworkRegisterInterface<AddClinicRequest> networkRegisterInterface;
    private AddClinicRequest addClinicRequest;

    public AddClinicOnBoardingImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<AddClinicRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void addClinic(AddClinicRequest addClinicRequest, AddClinicOnBoardingCallback addClinicOnBoardingCallback) {
        // Both fields are overwritten on every call, so if addClinic is called again before run
        // reads them, run uses the latest request and callback.
        this.addClinicRequest = addClinicRequest;
        this.addClinicOnBoardingCallback = addClinicOnBoardingCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2132, addClinicRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response);
                // Success needs a non-null parse result whose status code is exactly 200; a reply
                // that fails to parse yields null here and falls to the else branch.
                if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                    mainThread.post(() -> addClinicOnBoardingCallback.onSuccess());
                } else {
                    // The server's status message is used whenever a response was parsed, even for
                    // a non-200 code; only a null parse result gets the fixed fallback text.
                    mainThread.post(() -> addClinicOnBoardingCallback.onError(submitApiResponse != null ? submitApiResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // TextUtils.isEmpty treats both null and "" as empty, so either one gives the
                // fallback message instead of a blank error.
                mainThread.post(() -> addClinicOnBoardingCallback.onError(!TextUtils.isEmpty(error) ? error : "Something went wrong!!"));
            }
        });
    }

}
