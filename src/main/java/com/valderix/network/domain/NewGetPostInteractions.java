/*
 * Declares loading the users tied to a post's interactions; the callback receives either a
 * UserInfoBean list or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostInteractionsRequest;
import com.valderix.network.data.response.newFeed.UserInfoBean;

import java.util.List;

public interface NewGetPostInteractions {

    void getPostInteraction(PostInteractionsRequest postInteractionsRequest, GetPostInteractionsCallback getPostInteractionsCallback);

    interface GetPostInteractionsCallback {

        void onDataFetched(List<UserInfoBean> userInfoBeansList);

        void onError(String error);
    }

}
