/*
 * Loads a single user's feed under request tag 29 and hands the stories and tracker code to a
 * GetUserFeedCallback on mainThread. getUserFeed saves the request and callback in fields and
 * passes this object to the executor, and run() reads the request back from the field. Unlike the
 * main feed, there is no disk cache, so each call results in exactly one network request. The
 * success path requires a non-null parse with status code 200.
 */
package com.valderix.network.domain.interactor;

import android.util.Log;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.UserFeedRequest;
import com.valderix.network.data.response.newFeed.UserFeedResponse;
import com.valderix.network.domain.NewGetUserFeed;

public class NewGetUserFeedInteractor extends BaseInteractor implements NewGetUserFeed {

    private final NetworkRegisterInterface<UserFeedRequest> networkRegisterInterface;
    private UserFeedRequest feedRequest;
    GetUserFeedCallback getUserFeedCallback;

    public NewGetUserFeedInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<UserFeedRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getUserFeed(UserFeedRequest feedRequest, GetUserFeedCallback getUserFeedCallback) {
        // Stored first because run() reads the request from this field, and the network callback
        // later reads the callback field.
        this.feedRequest = feedRequest;
        this.getUserFeedCallback = getUserFeedCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(29, feedRequest,new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final UserFeedResponse userFeedResponse = ParsingManager.doParsing(UserFeedResponse.class, data);
                // Any failed parse or status other than 200, for instance 401, leads to onError.
                if(userFeedResponse != null && userFeedResponse.status.code == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("GetFeedInteractor", "onDataReceived run");
                            // Only stories and trackerCode are forwarded, not the whole response.
                            getUserFeedCallback.onDataReceived(userFeedResponse.stories, userFeedResponse.trackerCode);
                        }
                    });
                } else {
                    mainThread.post(() -> {
                        // A null response gives the fixed text; otherwise the server's own message
                        // is used.
                        getUserFeedCallback.onError(userFeedResponse != null ? userFeedResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The transport error message is passed on unchanged, even when null.
                        getUserFeedCallback.onError(errorMessage);
                    }
                });
            }
        });
    }
}
