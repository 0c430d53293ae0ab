/*
 * Loads the news feed with a V2 server request and hands the caller only the parts of the reply it
 * needs. getNewsFeed records the request and callback, then gives the interactor to the executor.
 * run() sends request id 2107 with the recorded request and parses the reply into
 * NewsFeedResponse. It then posts through mainThread either the news and swanConfiguration fields
 * or an error message. run() relies on getNewsFeed having set both fields first.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.response.NewsFeedResponse;
import com.valderix.network.domain.GetNewsFeed;

public class GetNewsFeedInteractor extends BaseInteractor implements GetNewsFeed {

    /**
     * Raw type, so any request object is accepted at compile time.
     */
    private final NetworkRegisterInterface networkRegisterInterface;
    private NewsFeedRequest newsFeedRequest;
    GetNewsFeedCallback getNewsFeedCallback;

    public GetNewsFeedInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }


    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2107, newsFeedRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final NewsFeedResponse newsFeedResponse = ParsingManager.doParsing(NewsFeedResponse.class, resultData);
                // Only a parsed body whose status code is 200 counts as success; anything else,
                // including a reply that cannot be parsed, takes the error branch.
                if (newsFeedResponse != null && newsFeedResponse.status.getCode() == 200) {
                    // The callback receives these two fields separately rather than the whole
                    // response object.
                    mainThread.post(() -> getNewsFeedCallback.onDataFetched(newsFeedResponse.news, newsFeedResponse.swanConfiguration));
                } else {
                    // Falls back to the fixed text when parsing returned null, since there is then
                    // no status to read.
                    mainThread.post(() -> getNewsFeedCallback.onError(newsFeedResponse != null ? newsFeedResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                mainThread.post(() -> getNewsFeedCallback.onError(error));
            }
        });
    }

    @Override
    public void getNewsFeed(NewsFeedRequest newsFeedRequest, GetNewsFeedCallback getNewsFeedCallback) {
        // Both fields are written before executor.run so that the later run() reads this call's
        // values.
        this.newsFeedRequest = newsFeedRequest;
        this.getNewsFeedCallback = getNewsFeedCallback;
        executor.run(this);
    }
}
