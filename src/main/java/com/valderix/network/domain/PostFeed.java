package com.valderix.network.domain;

import com.valderix.network.data.request.CreatePostRequest;
import com.valderix.network.data.response.newFeed.StoryBean;

/**
 * The Interface PostFeed.
 */
public interface PostFeed {

    /**
     * Post feed.
     *
     * @param postFeedCallback the post feed callback
     * @param request          the request
     */

    void postFeed(CreatePostRequest request, PostFeedCallback postFeedCallback);

    /**
     * The Interface PostFeedCallback.
     */
    interface PostFeedCallback {

        /**
         * On success.
         *
         * @param story the posted story
         */
        void onSuccess(final StoryBean story);

        /**
         * On error.
         *
         * @param error the error
         */

        void onError(String error);
    }
}
