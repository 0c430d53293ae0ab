/*
 * Sends a follow-user request to the server and passes transport errors to a callback through
 * mainThread. followUser stores the request and callback before handing this interactor to the
 * executor. run then sends that stored request with hitV2ServerRequest.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.FollowUserRequest;
import com.valderix.network.domain.FollowUser;

public class FollowUserInteractor extends BaseInteractor implements FollowUser {
    /**
     * Assigned in followUser before the executor is invoked, and read in the error handler when it
     * fires.
     */
    FollowUserCallBack followUserCallBack;
    private final NetworkRegisterInterface<FollowUserRequest> networkRegisterInterface;
    private FollowUserRequest followUserRequest;

    public FollowUserInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<FollowUserRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2109, followUserRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {

            }

            @Override
            public void onError(String error) {
                // The error is passed unchanged, so null or empty strings are not replaced by any
                // fallback message.
                mainThread.post(() -> followUserCallBack.onError(error));
            }
        });
    }

    @Override
    public void followUser(FollowUserRequest followUserRequest, FollowUserCallBack followUserCallBack) {
        // The fields are set before executor.run so that run sees this call's request and
        // callback.
        this.followUserRequest = followUserRequest;
        this.followUserCallBack = followUserCallBack;
        executor.run(this);
    }
}
