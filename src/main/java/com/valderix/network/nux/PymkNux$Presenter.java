package com.valderix.network.nux;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.data.response.PymkSuggestionsResponse;

/**
 * Presenter side of PymkNux. followUser and unFollowUser take the id of the user to follow or
 * unfollow.
 */
interface Presenter extends BasePresenter<PymkNux.View> {
    void start(Bundle extras);

    void followUser(String followingUserId);

    void unFollowUser(String followingUserId);

    void doneTapped();

    void onUserAdded(PymkSuggestionsResponse.Items.User item);

    void onUserRemoved(PymkSuggestionsResponse.Items.User item);

    void syncFollowList();
}
