/*
 * Declares fetching one comment for a post detail request; the callback receives a single
 * CommentBean or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.CommentBean;

public interface NewGetCommentDetail {

    void getCommentDetail (PostDetailRequest request, GetCommentDetailCallback getCommentDetailCallback);

    interface GetCommentDetailCallback {

        void onDataFetched(CommentBean commentBean);

        void onError(String error);
    }

}
