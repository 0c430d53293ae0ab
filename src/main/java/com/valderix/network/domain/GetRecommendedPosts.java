/*
 * Fetches recommended posts for a GetRecommendedPostRequest and passes the whole
 * GetRecommendedPostResponse, or an error message, to the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetRecommendedPostRequest;
import com.valderix.network.data.response.GetRecommendedPostResponse;

public interface GetRecommendedPosts {
	public interface GetRecommendedPostsCallback {
		void onDataFetched(GetRecommendedPostResponse getRecommendedPostResponse);

		void onError(String error);
	}

	void getRecommendedPosts(GetRecommendedPostRequest getRecommendedPostRequest, GetRecommendedPostsCallback getRecommendedPostsCallback);
}
