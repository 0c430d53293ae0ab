/*
 * Declares unfollowing a user; the callback reports either bare success or an error message
 * string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.UnfollowUserRequest;

public interface UnfollowUser {

    void unfollowUser(UnfollowUserRequest request, UnfollowUserCallback unfollowUserCallback);

    interface UnfollowUserCallback {
        void onSuccess();

        void onError(String error);
    }
}
