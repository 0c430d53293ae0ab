/*
 * Fetches either a followers list or a followees list from the server and hands the result to a
 * callback through mainThread. getFollowers stores the flag, request and callback in fields and
 * passes this interactor to the executor. run then reads those fields, picks the command number
 * from the flag and sends the request. The response handler parses the text and posts either the
 * chosen list or an error message.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GetFollowersRequest;
import com.valderix.network.data.response.GetFollowersResponse;
import com.valderix.network.domain.GetFollowers;

public class GetFollowersImpl extends BaseInteractor implements GetFollowers{

    private GetFollowersRequest followersRequest;
    private final NetworkRegisterInterface<GetFollowersRequest> networkRegisterInterface;
    GetFollowers.GetFollowersCallback followersCallback;
    /**
     * The flag picks the command number and also which list of the parsed response is returned, so
     * the two always match.
     */
    boolean isFollowers;

    public GetFollowersImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<GetFollowersRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getFollowers(boolean isFollowers, GetFollowersRequest followersRequest, GetFollowers.GetFollowersCallback followersCallback) {
        // run reads these fields later, so they must be set before the executor is given this
        // interactor.
        this.isFollowers = isFollowers;
        this.followersRequest = followersRequest;
        this.followersCallback = followersCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // true sends command 2141 and false sends 2142. Both replies are parsed into the same
        // response type.
        networkRegisterInterface.hitV2ServerRequest(isFollowers ? 2141 : 2142, followersRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final GetFollowersResponse getFollowersResponse = ParsingManager.doParsing(GetFollowersResponse.class, response);
                // Only a parsed response with status code 200 counts as success. A null parse
                // result or any other code goes to the error branch.
                if(getFollowersResponse != null && getFollowersResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            followersCallback.onDataFetched(isFollowers ? getFollowersResponse.followers : getFollowersResponse.followees);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // When parsing failed there is no status to read, so the fixed message
                            // is sent instead.
                            followersCallback.onError(getFollowersResponse != null ? getFollowersResponse.status.getMessage() : "Something went wrong!!");
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty transport error is replaced by the fixed message, so
                        // this branch never passes empty text to onError.
                        followersCallback.onError(!TextUtils.isEmpty(error) ? error : "Something went wrong!!");
                    }
                });
            }
        });
    }
}
