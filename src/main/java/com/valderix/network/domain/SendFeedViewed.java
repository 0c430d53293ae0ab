/*
 * Declares reporting that a post was viewed; no callback returns any result.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SendPostViewedRequest;

public interface SendFeedViewed {
    void sendFeedViewed(SendPostViewedRequest request);
}
