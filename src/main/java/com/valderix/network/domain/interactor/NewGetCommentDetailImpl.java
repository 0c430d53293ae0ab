/*
 * Fetches one comment's detail under request tag 86 and hands the result to a
 * GetCommentDetailCallback on mainThread. getCommentDetail saves the request and callback in
 * fields and passes this object to the executor, and run() reads them back. The callback receives
 * only the response's comment field, not the whole response.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.NewCommentDetailResponse;
import com.valderix.network.domain.NewGetCommentDetail;

public class NewGetCommentDetailImpl extends BaseInteractor implements NewGetCommentDetail {

    private final NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface;
    private PostDetailRequest postDetailRequest;
    GetCommentDetailCallback getCommentDetailCallback;

    public NewGetCommentDetailImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostDetailRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getCommentDetail(PostDetailRequest postDetailRequest, GetCommentDetailCallback getCommentDetailCallback) {
        // These assignments must come first, since run() has no parameters and reads both fields.
        this.postDetailRequest = postDetailRequest;
        this.getCommentDetailCallback = getCommentDetailCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(86, postDetailRequest,new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestTag) {
                final NewCommentDetailResponse commentDetailResponse = ParsingManager.doParsing(NewCommentDetailResponse.class, data);
                // Two cases fail here: the data does not parse (null), or the status code is
                // anything but 200.
                if(commentDetailResponse != null && commentDetailResponse.status.code == 200) {
                    mainThread.post(() -> {
                        // Only the comment member is handed on, so the caller never sees the
                        // status or any other response field.
                        getCommentDetailCallback.onDataFetched(commentDetailResponse.comment);
                    });
                } else {
                    mainThread.post(() -> {
                        // On a null parse the fixed message is used, because there is no status
                        // object to read a message from.
                        getCommentDetailCallback.onError(commentDetailResponse != null ? commentDetailResponse.status.message : "Something went wrong!!");
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(() -> {
                    // The network layer's message is forwarded unchanged, even if it is null.
                    getCommentDetailCallback.onError(errorMessage);
                });
            }
        });
    }
}
