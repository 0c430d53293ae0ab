/*
 * Submits profile changes to the server and hands back the parsed profile, or an error message, on
 * the main thread. updateProfile records the request and callback, then passes this interactor to
 * the executor. run() sends the request via hitV2ServerRequest and parses the reply as a
 * UserProfileResponse.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.domain.UpdateProfile;

public class UpdateProfileImpl extends BaseInteractor implements UpdateProfile {
    /**
     * Read when the posted lambdas execute, not when the request is sent, so overlapping
     * updateProfile calls deliver each reply to the latest callback.
     */
    UpdateProfileCallback updateProfileCallback;
    private NetworkRegisterInterface<UpdateProfileRequest> networkRegisterInterface;
    private UpdateProfileRequest updateProfileRequest;


    public UpdateProfileImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<UpdateProfileRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void updateProfile(UpdateProfileRequest updateProfileRequest, UpdateProfileCallback updateProfileCallback) {
        this.updateProfileRequest = updateProfileRequest;
        this.updateProfileCallback = updateProfileCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2129, updateProfileRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String data, int requsetCode) {
                UserProfileResponse userProfileResponse = ParsingManager.doParsing(UserProfileResponse.class, data);
                // The parsed object itself reaches onDataFetched only when its status code is 200.
                // A null parse falls to the fixed fallback text, and any other code falls to the
                // server's status message.
                if (userProfileResponse != null && userProfileResponse.status.getCode() == 200) {
                    mainThread.post(() -> updateProfileCallback.onDataFetched(userProfileResponse));
                } else {
                    mainThread.post(() -> updateProfileCallback.onError(userProfileResponse != null ? userProfileResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String data) {
                // Null or empty error text becomes the fixed fallback.
                mainThread.post(() -> updateProfileCallback.onError(!TextUtils.isEmpty(data) ? data : "Something went wrong!!"));
            }
        });
    }
}
