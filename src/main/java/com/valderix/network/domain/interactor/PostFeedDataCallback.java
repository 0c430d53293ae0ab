/*
 * Turns the raw reply to a post-feed request into a call on the interactor's PostFeedCallback, and
 * every path posts that call through the interactor's MainThread. The reply is parsed into
 * PostFeedResponse, and a non-null result with status code 200 yields its story.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.data.response.PostFeedResponse;

class PostFeedDataCallback implements ApiDataReceiveCallback {
    final PostFeedInteractor interactor;

    PostFeedDataCallback(PostFeedInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onDataReceived(String responseData, int requestCode) {
        final PostFeedResponse postFeedResponse = ParsingManager.doParsing(PostFeedResponse.class, responseData);
        // A null parse result and a non-200 status both take the else branch. Only a non-null
        // response carries a server message, so a null result falls back to the fixed text.
        if (postFeedResponse != null && postFeedResponse.status.getCode() == 200) {
            interactor.mainThread.post(() -> interactor.postFeedCallback.onSuccess(postFeedResponse.story));
        } else {
            interactor.mainThread.post(() -> interactor.postFeedCallback.onError(postFeedResponse != null ? postFeedResponse.status.getMessage() : "Something went wrong!!"));
        }
    }

    @Override
    public void onError(String error) {
        interactor.mainThread.post(() -> interactor.postFeedCallback.onError(error != null ? error : "Something went wrong!!"));
    }
}
