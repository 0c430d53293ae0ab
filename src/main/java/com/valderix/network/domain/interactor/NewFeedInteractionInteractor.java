/*
 * Sends a feed-interaction request to the server under request tag 70 and reports the result
 * through a FeedInteractionCallback. onFeedInteraction stores the request and callback in fields
 * and hands this object to the executor. run() then issues the request and posts either the parsed
 * response or an error message onto mainThread.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.NewFeedInteraction;

public class NewFeedInteractionInteractor extends BaseInteractor implements NewFeedInteraction {

    private NetworkRegisterInterface networkRegisterInterface;
    private FeedInteractionRequest feedInteractionRequest;
    /**
     * The network callback reads this field when the reply arrives, not when the request is sent.
     * A second onFeedInteraction call made before then changes which callback the earlier reply
     * reaches.
     */
    FeedInteractionCallback feedInteractionCallback;

    public NewFeedInteractionInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void onFeedInteraction(FeedInteractionRequest feedInteractionRequest, FeedInteractionCallback feedInteractionCallback) {
        // Both fields are assigned before executor.run because run() takes no arguments and reads
        // them from here.
        this.feedInteractionRequest = feedInteractionRequest;
        this.feedInteractionCallback = feedInteractionCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(70, feedInteractionRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final NewFeedInteractionResponse feedInteractionResponse = ParsingManager.doParsing(NewFeedInteractionResponse.class, data);
                // Success needs a non-null parse and status code 200; a reply with, say, code 404
                // takes the error branch.
                if(feedInteractionResponse != null && feedInteractionResponse.status.code == 200) {
                    mainThread.post(() -> {
                        feedInteractionCallback.onDataFetched(feedInteractionResponse);
                    });
                } else {
                    mainThread.post(() -> {
                        // A null parse has no status to read, so the fixed text is sent; otherwise
                        // the server's status.message is passed on.
                        feedInteractionCallback.onError(feedInteractionResponse != null ? feedInteractionResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport errors are forwarded as received, with no fallback text for a
                        // null or empty message.
                        feedInteractionCallback.onError(errorMessage);
                    }
                });
            }
        });
    }
}
