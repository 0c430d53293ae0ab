/*
 * Loads a user profile for a BaseServiceRequest and hands the whole parsed UserProfileResponse to
 * the callback through mainThread. getUserProfile must be called first. It stores the request and
 * callback that run later reads, then passes this object to the executor.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.domain.GetUserProfile;

public class GetUserProfileImpl extends BaseInteractor implements GetUserProfile {

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;
    private BaseServiceRequest baseServiceRequest;
    GetUserProfileCallback getUserProfileCallback;


    public GetUserProfileImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getUserProfile(BaseServiceRequest baseServiceRequest, GetUserProfileCallback getUserProfileCallback) {

        this.baseServiceRequest = baseServiceRequest;
        this.getUserProfileCallback = getUserProfileCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // The request goes out through the V2 path with a fixed request id. The reply string is
        // parsed below rather than passed on raw.
        networkRegisterInterface.hitV2ServerRequest(2130, baseServiceRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int tag) {
                final UserProfileResponse userProfileResponse = ParsingManager.doParsing(UserProfileResponse.class, data);

                // Parsing and the status check run inside the network callback. Only the final
                // callback call is posted through mainThread. The full response object is passed
                // on, not selected fields.
                if (userProfileResponse != null && userProfileResponse.status.getCode() == 200) {
                    mainThread.post(() -> getUserProfileCallback.onDataFetched(userProfileResponse));

                } else {
                    mainThread.post(() -> getUserProfileCallback.onError(userProfileResponse != null ? userProfileResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String message) {
                // Falls back to the generic text when the network message is null or empty.
                mainThread.post(() -> getUserProfileCallback.onError(!TextUtils.isEmpty(message) ? message : "Something went wrong!!"));
            }
        });
    }
}
