/*
 * Fetches recommended posts. getRecommendedPosts stores the callback and the request and passes
 * this interactor to the executor, and run() sends the request as type 973. On status 200 the
 * parsed GetRecommendedPostResponse is handed whole to the callback; otherwise an error message is
 * reported. Both outcomes are posted through mainThread.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.GetRecommendedPostRequest;
import com.valderix.network.data.response.GetRecommendedPostResponse;
import com.valderix.network.domain.GetRecommendedPosts;

public class GetRecommendedPostsImpl extends BaseInteractor implements GetRecommendedPosts {

    private final NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface;

    GetRecommendedPostsCallback getRecommendedPostsCallback;

    /**
     * Typed as BaseServiceRequest, to which the GetRecommendedPostRequest passed into
     * getRecommendedPosts is assignable. run() sends whatever is stored here.
     */
    private BaseServiceRequest baseServiceRequest;

    public GetRecommendedPostsImpl(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface<BaseServiceRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(973, baseServiceRequest, new ApiDataReceiveCallback() {
                    @Override
                    public void onDataReceived(String responseDataString, int requestType) {
                        final GetRecommendedPostResponse recommendedPostResponse = ParsingManager.doParsing(GetRecommendedPostResponse.class, responseDataString);
                        // Success needs a non-null parse and status 200. A null parse reports the
                        // fixed fallback text, and a non-200 response reports its own status
                        // message.
                        if (recommendedPostResponse != null && recommendedPostResponse.status.getCode() == 200) {
                            mainThread.post(() -> getRecommendedPostsCallback.onDataFetched(recommendedPostResponse));

                        } else {
                            mainThread.post(() -> getRecommendedPostsCallback.onError(recommendedPostResponse != null ? recommendedPostResponse.status.getMessage() : "Something went wrong!!"));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The transport error text is not forwarded here; the callback receives an
                        // empty string whatever errorMessage holds.
                        mainThread.post(() -> getRecommendedPostsCallback.onError(""));
                    }
                }
        );
    }

    @Override
    public void getRecommendedPosts(@NonNull final GetRecommendedPostRequest getRecommendedPostRequest, final GetRecommendedPostsCallback getRecommendedPostsCallback) {
        this.getRecommendedPostsCallback = getRecommendedPostsCallback;
        // Both fields are set before executor.run because run() and its posted lambdas read them.
        this.baseServiceRequest = getRecommendedPostRequest;
        executor.run(this);
    }

}
