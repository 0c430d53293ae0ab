/*
 * Declares loading one user's feed; the callback gets a StoryBean list with a cursor reference
 * string, or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.UserFeedRequest;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.List;

public interface NewGetUserFeed {

    void getUserFeed(UserFeedRequest userFeedRequest, GetUserFeedCallback getUserFeedCallback);

    interface GetUserFeedCallback{
        void onDataReceived(List<StoryBean> storyBeenList, String cursorRefeenence);

        void onError(String error);
    }
}
