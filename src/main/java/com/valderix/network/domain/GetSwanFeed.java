/*
 * Fetches a feed page of StoryBean items through getNewsFeed; the callback also receives the URL
 * of the next page, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SwanFeedRequest;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.List;

public interface GetSwanFeed {
	public interface GetSwanFeedsCallback {
		void onDataFetched(List<StoryBean> storyBeans, String nextPageUrl);

		void onError(String error);
	}

	void getNewsFeed(SwanFeedRequest swanFeedRequest, GetSwanFeedsCallback getSwanFeedsCallback);
}
