/*
 * Fetches a post's detail through a V2 server request and reports the outcome to a callback the
 * caller supplies. getPostDetail stores the request and callback in fields and hands the
 * interactor to the executor. run() then sends request id 644 with the stored request, parses the
 * raw reply into NewPostDetailResponse, and posts either the parsed response or an error message
 * through mainThread. The fields link the two methods, so getPostDetail must come first, and a
 * later call replaces both stored values.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.NewPostDetailResponse;
import com.valderix.network.domain.GetNewPostDetail;

public class GetNewPostDetailInteractor extends BaseInteractor implements GetNewPostDetail {

    /**
     * Final and typed to PostDetailRequest, matching the request object passed to
     * hitV2ServerRequest.
     */
    private final NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface;
    private PostDetailRequest postDetailRequest;
    GetPostDetailCallback getPostDetailCallback;

    public GetNewPostDetailInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }


    @Override
    public void getPostDetail(PostDetailRequest postDetailRequest, GetPostDetailCallback getPostDetailCallback) {
        this.postDetailRequest = postDetailRequest;
        this.getPostDetailCallback = getPostDetailCallback;
        // Both fields are assigned before this call so that run() reads this call's request and
        // callback.
        executor.run(this);
    }

    @Override
    public void run() {

        networkRegisterInterface.hitV2ServerRequest(644, postDetailRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final NewPostDetailResponse newPostDetailResponse = ParsingManager.doParsing(NewPostDetailResponse.class, resultData);
                // Success needs a parsed body with status code exactly 200; a reply with code 201,
                // or one that fails to parse, goes to onError.
                if (newPostDetailResponse != null && newPostDetailResponse.status.code == 200) {
                    // The second argument is always false on this path.
                    mainThread.post(() -> getPostDetailCallback.onDataFetched(newPostDetailResponse, false));
                } else {
                    // A null parse result has no status to read, so the fixed text is sent
                    // instead.
                    mainThread.post(() -> getPostDetailCallback.onError(newPostDetailResponse != null ? newPostDetailResponse.status.message : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors are forwarded unchanged, with no parsing attempted.
                mainThread.post(() -> getPostDetailCallback.onError(error));
            }
        });
    }
}
