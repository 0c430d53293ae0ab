/*
 * Loads specialities for a SpecialityRequest and returns two groups, recently searched and others,
 * to a callback. getAllSpeciality stores the request and callback and passes this interactor to
 * the executor. run sends the request with hitV2ServerRequest and parses the reply into
 * SpecialityResponse. Results and errors are delivered through mainThread.post, with a fixed
 * message used when neither the server nor the transport supplies one.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.domain.GetAllSpeciality;

public class GetAllSpecialityImpl extends BaseInteractor implements GetAllSpeciality {
    GetAllSpecialityCallback getAllSpecialityCallback;
    /**
     * Typed to SpecialityRequest, the same request type that GetAllSubSpecialityImpl sends with a
     * different number.
     */
    private final NetworkRegisterInterface<SpecialityRequest> networkRegisterInterface;
    private SpecialityRequest specialityRequest;

    public GetAllSpecialityImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<SpecialityRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getAllSpeciality(SpecialityRequest specialityRequest, GetAllSpecialityCallback getAllSpecialityCallback) {
        this.specialityRequest = specialityRequest;
        this.getAllSpecialityCallback = getAllSpecialityCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2127, specialityRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int reqNo) {
                final SpecialityResponse specialityResponse = ParsingManager.doParsing(SpecialityResponse.class, data);
                // Both lists are passed only when parsing succeeds and the status code equals 200;
                // they are handed over as parsed, without any null or empty checks.
                if (specialityResponse != null && specialityResponse.status.getCode() == 200) {
                    mainThread.post(() -> getAllSpecialityCallback.onDataFetched(specialityResponse.recentlySearched, specialityResponse.others));
                } else
                    mainThread.post(() -> getAllSpecialityCallback.onError(specialityResponse != null ? specialityResponse.status.getMessage() : "Something went wrong!!"));
            }

            @Override
            public void onError(String error) {
                // TextUtils.isEmpty covers null and ""; for example, an empty transport error
                // becomes "Something went wrong!!".
                mainThread.post(() -> getAllSpecialityCallback.onError(!TextUtils.isEmpty(error) ? error : "Something went wrong!!"));
            }
        });
    }
}
