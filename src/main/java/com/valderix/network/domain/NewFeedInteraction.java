package com.valderix.network.domain;

import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;

/**
 * The Interface NewFeedInteraction.
 */
public interface NewFeedInteraction {

    /**
     * On feed interaction.
     *
     * @param request          the request
     * @param feedInteractionCallback the feed interaction callback
     */
    void onFeedInteraction (FeedInteractionRequest request, FeedInteractionCallback
            feedInteractionCallback);

    /**
     * The callback for the onFeedInteraction operation.
     */
    interface FeedInteractionCallback {

        /**
         * Called when data comes from the server.
         *
         * @param feedInteractionResponse the feed interaction response
         */
        void onDataFetched(NewFeedInteractionResponse feedInteractionResponse);

        /**
         * Called when server is not able to serve the request.
         *
         * @param error the error
         */
        void onError(String error);
    }

}
