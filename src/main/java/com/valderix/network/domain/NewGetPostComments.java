/*
 * Declares loading a post's comments from a post interactions request; the callback receives
 * either the CommentBean list or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostInteractionsRequest;
import com.valderix.network.data.response.newFeed.CommentBean;

import java.util.List;

public interface NewGetPostComments {

    void getPostComments(PostInteractionsRequest postInteractionRequest, GetPostCommentsCallback getPostCommentsCallback);

    interface GetPostCommentsCallback {

        void onDataFetched(List<CommentBean> commentBeanList);

        void onError(String error);

    }
}
