/*
 * Requests a feed for a SwanFeedRequest and delivers its posts and title, or an error text, to the
 * caller's callback through mainThread. getNewsFeed stores the request and callback in fields and
 * passes this object to the executor. run sends the request through hitV2ServerRequest and parses
 * the reply into a SwanFeedResponse before choosing which callback method to post.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SwanFeedRequest;
import com.valderix.network.data.response.SwanFeedResponse;
import com.valderix.network.domain.GetSwanFeed;

public class GetSwanFeedInteractor extends BaseInteractor implements GetSwanFeed {

    private final NetworkRegisterInterface networkRegisterInterface;
    private SwanFeedRequest swanFeedRequest;
    GetSwanFeedsCallback getSwanFeedCallback;

    public GetSwanFeedInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);

        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getNewsFeed(SwanFeedRequest swanFeedRequest, GetSwanFeedsCallback getSwanFeedCallback) {
        this.swanFeedRequest = swanFeedRequest;
        this.getSwanFeedCallback = getSwanFeedCallback;
        executor.run(this);
    }

    @Override
    public void run() {

        this.networkRegisterInterface.hitV2ServerRequest(616, swanFeedRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String data, int tag) {
                final SwanFeedResponse swanFeedResponse = ParsingManager.doParsing(SwanFeedResponse.class, data);

                // Success needs a non-null parse and a status code of exactly 200. A reply that
                // parses but carries, say, code 500 goes to the else branch, which reports the
                // server's own status message.
                if (swanFeedResponse != null && swanFeedResponse.status.getCode() == 200) {
                    mainThread.post(() -> getSwanFeedCallback.onDataFetched(swanFeedResponse.posts, swanFeedResponse.title));

                } else {
                    // A null parse result has no status to read, so the fixed generic text is sent
                    // in its place.
                    mainThread.post(() -> getSwanFeedCallback.onError(swanFeedResponse != null ? swanFeedResponse.status.getMessage() : "Something went wrong!!"));
                }


            }

            @Override
            public void onError(String message) {
                // The transport's message is dropped here and replaced by the fixed generic text.
                mainThread.post(() -> {
                    getSwanFeedCallback.onError("Something went wrong!!");
                });
            }
        });
    }
}
