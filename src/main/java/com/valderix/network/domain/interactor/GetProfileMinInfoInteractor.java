/*
 * Loads minimal profile info. getProfileMinInfo records the request and callback, then passes this
 * interactor to the executor, and run() sends the request as type 2105. The response is parsed
 * into a ProfileMinInfoResponse. A status-200 result reaches the callback as its info and self
 * values and anything else as an error message, with both outcomes posted through mainThread.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.response.profileDetail.ProfileMinInfoResponse;
import com.valderix.network.domain.GetProfileMinInfo;

public class GetProfileMinInfoInteractor extends BaseInteractor implements GetProfileMinInfo {

    GetProfileMinInfoCallback profileMinInfoCallback;
    private final NetworkRegisterInterface<ProfileMinInfoRequest> networkRegisterInterface;

    private ProfileMinInfoRequest profileMinInfoRequest;

    public GetProfileMinInfoInteractor(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface<ProfileMinInfoRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }


    @Override
    public void getProfileMinInfo(@NonNull final ProfileMinInfoRequest profileMinInfoRequest, final GetProfileMinInfoCallback profileMinInfoCallback) {
        // Both fields must be set before executor.run, because run() and the posted lambdas read
        // these fields instead of the method's parameters.
        this.profileMinInfoRequest = profileMinInfoRequest;
        this.profileMinInfoCallback = profileMinInfoCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2105, profileMinInfoRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseDataString, int requestType) {
                final ProfileMinInfoResponse profileMinInfoResponse = ParsingManager.doParsing(ProfileMinInfoResponse.class, responseDataString);
                // A null parse result and non-200 codes share one branch. Only a non-null response
                // can supply a server message, so otherwise the ternary falls back to the fixed
                // text.
                if (profileMinInfoResponse == null || profileMinInfoResponse.status.getCode() != 200) {
                    mainThread.post(() -> profileMinInfoCallback.onError(profileMinInfoResponse != null ? profileMinInfoResponse.status.getMessage() : "Something went wrong!!"));

                } else {
                    mainThread.post(() -> profileMinInfoCallback.onDataFetched(profileMinInfoResponse.info, profileMinInfoResponse.self));
                }
            }

            @Override
            public void onError(String errorMessage) {
                // TextUtils.isEmpty is true for null as well as "", so either case is replaced by
                // the fallback text before it reaches the callback.
                mainThread.post(() -> profileMinInfoCallback.onError(!TextUtils.isEmpty(errorMessage) ? errorMessage : "Something went wrong!!"));
            }
        });
    }
}
