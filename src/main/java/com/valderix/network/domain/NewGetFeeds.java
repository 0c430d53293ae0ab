package com.valderix.network.domain;

import com.valderix.network.data.request.FeedRequest;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.data.response.newFeed.SwanConfigDTOsBean;

import java.util.List;

/**
 * The Interface NewGetFeeds.
 */
public interface NewGetFeeds {

    /**
     * Gets the feed.
     *
     * @param request   the request
     * @param callback the callback
     */
    void getFeed(FeedRequest request, GetFeedCallback callback);

    /**
     * The callback for the getFeed operation.
     */
    interface GetFeedCallback {

        /**
         * Called when data comes from the server.
         *
         * @param feedBeans the feed beans
         * @param cursorId  the cursor id
         * @param isNewPost the is new post
         */
        void onDataReceived(List<StoriesBean> feedBeans, String cursorId, boolean isNewPost,
                            boolean isEmpty, boolean hasMore, List<SwanConfigDTOsBean> swanConfigDTOsBeen);

        /**
         * Called when server is not able to serve the request.
         *
         * @param error the error
         */
        void onError(String error);

    }
}
