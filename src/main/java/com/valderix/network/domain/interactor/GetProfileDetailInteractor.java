/*
 * Fetches a profile's detail. getProfileDetail stores the request and callback in fields and
 * passes this interactor to the executor, and run() sends the stored request as request type 2106
 * through the network interface. The raw response string is parsed into a
 * ProfileDetailInfoResponse. The outcome is posted through mainThread to the callback, either as
 * the career info plus the self value or as an error message.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.response.profileDetail.ProfileDetailInfoResponse;
import com.valderix.network.domain.GetProfileDetail;

public class GetProfileDetailInteractor extends BaseInteractor implements GetProfileDetail {

    /**
     * Set by getProfileDetail and read only inside the lambdas posted from run(), so it must be
     * assigned before executor.run is called.
     */
    GetProfileDetailCallBack getProfileDetailCallBack;

    private final NetworkRegisterInterface<ProfileMinInfoRequest> networkRegisterInterface;
    private ProfileMinInfoRequest profileMinInfoRequest;

    public GetProfileDetailInteractor(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface<ProfileMinInfoRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }


    @Override
    public void run() {

        networkRegisterInterface.hitV2ServerRequest(2106, profileMinInfoRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseDataString, int requestType) {
                final ProfileDetailInfoResponse profileDetailInfoResponse = ParsingManager.doParsing(ProfileDetailInfoResponse.class, responseDataString);
                // A null parse result and any status code other than 200 both count as failure.
                // For example, code 404 with message "X" yields onError("X"), while a null parse
                // yields the fixed fallback text.
                if (profileDetailInfoResponse == null || profileDetailInfoResponse.status.getCode() != 200) {
                    mainThread.post(() -> getProfileDetailCallBack.onError(profileDetailInfoResponse != null ? profileDetailInfoResponse.status.getMessage() : "Something went wrong!!"));
                } else {
                    mainThread.post(() -> getProfileDetailCallBack.onDataFetched(profileDetailInfoResponse.careerInfo, profileDetailInfoResponse.self));
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The transport error text is forwarded unchanged, with no fallback for a null or
                // empty message.
                mainThread.post(() -> getProfileDetailCallBack.onError(errorMessage));
            }
        });
    }

    @Override
    public void getProfileDetail(@NonNull ProfileMinInfoRequest profileMinInfoRequest, GetProfileDetailCallBack getProfileDetailCallBack) {
        this.profileMinInfoRequest = profileMinInfoRequest;
        this.getProfileDetailCallBack = getProfileDetailCallBack;
        executor.run(this);
    }
}
