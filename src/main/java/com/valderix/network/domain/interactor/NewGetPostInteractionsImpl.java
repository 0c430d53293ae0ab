/*
 * Fetches the users who interacted with a post under request tag 721 and sends the result to a
 * GetPostInteractionsCallback on mainThread. getPostInteraction places the request and callback in
 * fields and submits this object to the executor. run() then sends the request, parses the reply
 * and chooses between the two callback methods. The parse must yield a non-null response with
 * status code 200 for the success path; everything else reports an error.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostInteractionsRequest;
import com.valderix.network.data.response.newFeed.NewPostInteractionUsersResponse;
import com.valderix.network.domain.NewGetPostInteractions;

public class NewGetPostInteractionsImpl extends BaseInteractor implements NewGetPostInteractions {


    private PostInteractionsRequest postInteractionsRequest;
    private final NetworkRegisterInterface<PostInteractionsRequest> networkRegisterInterface;
    /**
     * The network callback reads this field when the reply is processed, so it must still hold the
     * intended callback at that point.
     */
    GetPostInteractionsCallback getPostInteractionsCallback;

    public NewGetPostInteractionsImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostInteractionsRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPostInteraction(PostInteractionsRequest postInteractionsRequest, GetPostInteractionsCallback getPostInteractionsCallback) {
        // Assigned before the executor call because run() has no parameters of its own.
        this.postInteractionsRequest = postInteractionsRequest;
        this.getPostInteractionsCallback = getPostInteractionsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(721, postInteractionsRequest,new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final NewPostInteractionUsersResponse postInteractionUsersResponse = ParsingManager.doParsing(NewPostInteractionUsersResponse.class, data);
                // For example, a reply parsed with code 403 goes to onError carrying that reply's
                // status.message.
                if(postInteractionUsersResponse != null && postInteractionUsersResponse.status.code == 200) {
                    mainThread.post(() -> {
                        // The caller receives just the userInfo member of the parsed response.
                        getPostInteractionsCallback.onDataFetched(postInteractionUsersResponse.userInfo);
                    });
                } else {
                    mainThread.post(() -> {
                        // With nothing parsed there is no status.message, so the fixed fallback
                        // string is sent.
                        getPostInteractionsCallback.onError(postInteractionUsersResponse != null ? postInteractionUsersResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(() -> {
                    // The network error text is forwarded exactly as given, with no substitute for
                    // a null or empty message.
                    getPostInteractionsCallback.onError(errorMessage);
                });
            }
        });
    }
}
