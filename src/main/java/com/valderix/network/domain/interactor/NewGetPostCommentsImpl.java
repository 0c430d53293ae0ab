/*
 * Requests the comments on a post under request tag 667 and passes the comment list to a
 * GetPostCommentsCallback on mainThread. getPostComments records the request and callback in
 * fields and gives this object to the executor, and run() uses those fields. A reply counts as
 * success only when it parses to a non-null response with status code 200. Any other reply, and
 * any transport error, becomes an onError call.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostInteractionsRequest;
import com.valderix.network.data.response.newFeed.NewPostCommentsResponse;
import com.valderix.network.domain.NewGetPostComments;

public class NewGetPostCommentsImpl extends BaseInteractor implements NewGetPostComments {


    private PostInteractionsRequest postInteractionsRequest;
    private final NetworkRegisterInterface<PostInteractionsRequest> networkRegisterInterface;
    GetPostCommentsCallback getPostCommentsCallback;

    public NewGetPostCommentsImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostInteractionsRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPostComments(PostInteractionsRequest postInteractionsRequest, GetPostCommentsCallback getPostCommentsCallback) {
        // Set before executor.run because run() reads the request and callback only through these
        // fields.
        this.postInteractionsRequest = postInteractionsRequest;
        this.getPostCommentsCallback = getPostCommentsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(667, postInteractionsRequest,new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final NewPostCommentsResponse postCommentsResponse = ParsingManager.doParsing(NewPostCommentsResponse.class, data);
                // A failed parse (null) or any non-200 code, such as 500, falls to the error
                // branch.
                if(postCommentsResponse != null && postCommentsResponse.status.code == 200) {
                    mainThread.post(() -> {
                        // Only the comments member reaches the caller; the status is used solely
                        // for the check above.
                        getPostCommentsCallback.onDataFetched(postCommentsResponse.comments);
                    });
                } else {
                    mainThread.post(() -> {
                        getPostCommentsCallback.onError(postCommentsResponse != null ? postCommentsResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(() -> {
                    // Only null is replaced by the fallback text; an empty string is passed
                    // through as it is.
                    getPostCommentsCallback.onError(errorMessage != null ? errorMessage : "Something went wrong!!");
                });
            }
        });
    }
}
