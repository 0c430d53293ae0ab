/*
 * Loads sub-specialities for a SpecialityRequest and returns them to a callback as one collection.
 * getAllSubSpeciality stores the request and callback, then passes this interactor to the
 * executor. run sends the request with hitV2ServerRequest using the number 2128 and parses the
 * reply into SubSpecialityResponse. Success requires a parsed status code of 200, and every
 * outcome reaches the callback through mainThread.post.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.SubSpecialityResponse;
import com.valderix.network.domain.GetAllSubSpeciality;

public class GetAllSubSpecialityImpl extends BaseInteractor implements GetAllSubSpeciality {
    /**
     * Set on each getAllSubSpeciality call; the lambdas read this field when they execute, so a
     * newer call made before the response arrives redirects the result to the newer callback.
     */
    GetAllSubSpecialityCallback getAllSubSpecialityCallback;
    private final NetworkRegisterInterface<SpecialityRequest> networkRegisterInterface;
    private SpecialityRequest specialityRequest;

    public GetAllSubSpecialityImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<SpecialityRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getAllSubSpeciality(SpecialityRequest specialityRequest, GetAllSubSpecialityCallback getAllSubSpecialityCallback) {
        this.specialityRequest = specialityRequest;
        this.getAllSubSpecialityCallback = getAllSubSpecialityCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2128, specialityRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                // Holds a SubSpecialityResponse despite its name; it is final so the lambdas below
                // can capture it.
                final SubSpecialityResponse specialityResponse = ParsingManager.doParsing(SubSpecialityResponse.class, response);
                if (specialityResponse != null && specialityResponse.status.getCode() == 200) {
                    // The subSpeicalities field is passed as parsed, without null or empty checks.
                    mainThread.post(() -> getAllSubSpecialityCallback.onDataFetched(specialityResponse.subSpeicalities));
                } else {
                    // A failed parse gives null and so the fixed message; a non-200 reply passes
                    // the server's own status message.
                    mainThread.post(() -> getAllSubSpecialityCallback.onError(specialityResponse != null ? specialityResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // A null or empty transport error is replaced by the fallback text, so the
                // callback never receives a blank message from this path.
                mainThread.post(() -> getAllSubSpecialityCallback.onError(!TextUtils.isEmpty(error) ? error : "Something went wrong!!"));
            }
        });
    }
}
