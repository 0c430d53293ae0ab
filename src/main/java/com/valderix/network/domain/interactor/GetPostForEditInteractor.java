/*
 * Fetches a post for editing under V2 request id 2115 and reports it to a callback. getPostForEdit
 * records the edit request and callback and hands the interactor to the executor. run() sends that
 * request, parses the reply into PostForEditResponse, and posts through mainThread either the
 * whole response or an error message. The two fields link the calls, so getPostForEdit must come
 * first.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostForEditRequest;
import com.valderix.network.data.response.PostForEditResponse;
import com.valderix.network.domain.GetPostForEdit;

public class GetPostForEditInteractor extends BaseInteractor implements GetPostForEdit {

    /**
     * Final and typed to PostForEditRequest, the type of editRequest.
     */
    private final NetworkRegisterInterface<PostForEditRequest> networkRegisterInterface;
    private PostForEditRequest editRequest;
    GetPostForEditCallback postForEditCallback;

    public GetPostForEditInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<PostForEditRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPostForEdit(PostForEditRequest editRequest, GetPostForEditCallback postForEditCallback) {
        this.editRequest = editRequest;
        this.postForEditCallback = postForEditCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2115, editRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final PostForEditResponse postForEditResponse = ParsingManager.doParsing(PostForEditResponse.class, resultData);
                // Success needs a parsed body with status code exactly 200; any other code, or a
                // null parse result, ends in onError.
                if (postForEditResponse != null && postForEditResponse.status.getCode() == 200) {
                    mainThread.post(() -> postForEditCallback.onDataFetched(postForEditResponse));
                } else {
                    // Without a parsed body there is no status message, so the fixed text is sent.
                    mainThread.post(() -> postForEditCallback.onError(postForEditResponse != null ? postForEditResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // The transport error string is passed to the callback as given.
                mainThread.post(() -> postForEditCallback.onError(error));
            }
        });
    }

}
