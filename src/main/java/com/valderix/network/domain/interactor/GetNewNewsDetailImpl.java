/*
 * Fetches a post's detail from the server with command 451 and delivers the parsed response
 * through a callback. getNewsDetail stores the request and callback and passes this interactor to
 * the executor. run reads them, sends the request and posts either the result or an error through
 * mainThread. Nothing is cached here, and the flag passed to onDataFetched is always false.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.NewPostDetailResponse;
import com.valderix.network.domain.GetNewNewsDetail;

public class GetNewNewsDetailImpl  extends BaseInteractor implements GetNewNewsDetail {

    private PostDetailRequest postDetailRequest;
    private final NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface;
    GetNewsDetailCallback getNewsDetailCallback;

    public GetNewNewsDetailImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getNewsDetail(PostDetailRequest postDetailRequest, GetNewsDetailCallback getNewsDetailCallback) {
        this.postDetailRequest = postDetailRequest;
        this.getNewsDetailCallback = getNewsDetailCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(451, postDetailRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final NewPostDetailResponse postDetailResponse = ParsingManager.doParsing(NewPostDetailResponse.class, response);
                // Only status 200 counts as success, and the whole response object is passed on
                // rather than one field of it.
                if (postDetailResponse != null && postDetailResponse.status.code == 200) {
                    mainThread.post(() -> getNewsDetailCallback.onDataFetched(postDetailResponse, false));
                } else {
                    // With no parsed response there is no status message, so the fixed message is
                    // sent.
                    mainThread.post(() -> getNewsDetailCallback.onError(postDetailResponse != null ? postDetailResponse.status.message : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // The transport error is forwarded unchanged, null or empty included.
                mainThread.post(() -> getNewsDetailCallback.onError(error));
            }
        });
    }
}
