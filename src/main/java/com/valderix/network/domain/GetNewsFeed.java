/*
 * Fetches the news feed for a NewsFeedRequest; on success the callback gets the news items
 * together with a separate list of SwanConfiguration entries, otherwise an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.response.NewsFeedResponse;
import com.valderix.network.data.response.SwanConfiguration;

import java.util.List;

public interface GetNewsFeed {

	public interface GetNewsFeedCallback {
		void onDataFetched(List<NewsFeedResponse.News> newsList, List<SwanConfiguration> swanConfigurations);

		void onError(String error);
	}

	void getNewsFeed(NewsFeedRequest newsFeedRequest, GetNewsFeedCallback getNewsFeedCallback);
}
