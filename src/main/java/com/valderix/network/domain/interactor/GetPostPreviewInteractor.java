/*
 * Requests a post preview under V2 request id 2118 and reports it to a callback. getPostPreview
 * records the request and callback and hands the interactor to the executor. run() sends the
 * stored request, parses the reply into PostPreviewResponse, and posts through mainThread either
 * the response or an error message. run() only has something to send once getPostPreview has set
 * both fields.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostPreviewRequest;
import com.valderix.network.data.response.PostPreviewResponse;
import com.valderix.network.domain.GetPostPreview;

public class GetPostPreviewInteractor extends BaseInteractor implements GetPostPreview {

    /**
     * Raw type, so the request is passed without generic type checking.
     */
    private final NetworkRegisterInterface networkRegisterInterface;
    private PostPreviewRequest postPreviewRequest;
    GetPostPreviewCallback getPostPreviewCallback;

    public GetPostPreviewInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPostPreview(PostPreviewRequest postPreviewRequest, GetPostPreviewCallback getPostPreviewCallback) {
        this.postPreviewRequest = postPreviewRequest;
        this.getPostPreviewCallback = getPostPreviewCallback;
        // The assignments must come before this call because run() reads both fields.
        executor.run(this);
    }

    @Override
    public void run() {

        networkRegisterInterface.hitV2ServerRequest(2118, postPreviewRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final PostPreviewResponse postPreviewResponse = ParsingManager.doParsing(PostPreviewResponse.class, resultData);
                // Only status code 200 on a parsed body leads to onDataFetched; other codes and
                // parse failures go to onError.
                if (postPreviewResponse != null && postPreviewResponse.status.getCode() == 200) {
                    // This anonymous Runnable does the same job as the lambdas used in the other
                    // branches.
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getPostPreviewCallback.onDataFetched(postPreviewResponse);
                        }
                    });
                } else {
                    // A null parse result has no status, so the fixed message is sent instead.
                    mainThread.post(() -> getPostPreviewCallback.onError(postPreviewResponse != null ? postPreviewResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                mainThread.post(() -> {
                    // A null error becomes the fixed text, so this path always hands the callback
                    // a message.
                    getPostPreviewCallback.onError(error != null ? error : "Something went wrong!!");
                });
            }
        });
    }
}
