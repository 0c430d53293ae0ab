/*
 * Sends an unfollow request to the server and reports the outcome to a caller-supplied callback on
 * the main thread. unfollowUser stores the request and callback in fields, then hands this
 * interactor to the executor. The executor's run() sends the request with hitV2ServerRequest and
 * maps the reply to onSuccess or onError.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.UnfollowUserRequest;
import com.valderix.network.domain.UnfollowUser;

public class UnfollowUserImpl extends BaseInteractor implements UnfollowUser {
    /**
     * Package-private, and read only when a posted lambda executes, not when the request is sent.
     * A second unfollowUser call before the first reply arrives therefore makes that reply go to
     * the newer callback.
     */
    UnfollowUserCallback unfollowUserCallback;
    private final NetworkRegisterInterface<UnfollowUserRequest> networkRegisterInterface;
    private UnfollowUserRequest unfollowUserRequest;


    public UnfollowUserImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<UnfollowUserRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void unfollowUser(UnfollowUserRequest unfollowUserRequest, UnfollowUserCallback unfollowUserCallback) {
        // Both fields must be set before executor.run(this), because run() reads them instead of
        // taking arguments.
        this.unfollowUserRequest = unfollowUserRequest;
        this.unfollowUserCallback = unfollowUserCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2138, unfollowUserRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requsetCode) {
                SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, data);
                // Success needs a parsed body and a status code of exactly 200. A body that fails
                // to parse gives null and reaches onError with the fixed fallback text, while a
                // parsed 404 passes the server's status message.
                if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                    mainThread.post(() -> unfollowUserCallback.onSuccess());
                } else {
                    mainThread.post(() -> unfollowUserCallback.onError(submitApiResponse != null ? submitApiResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String data) {
                // Null or empty error text is replaced by the fixed fallback, so onError always
                // receives non-empty text.
                mainThread.post(() -> unfollowUserCallback.onError(!TextUtils.isEmpty(data) ? data : "Something went wrong!!"));
            }
        });
    }
}
