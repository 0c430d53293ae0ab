/*
 * Fetches news detail for a PostDetailRequest; the callback receives a NewPostDetailResponse and a
 * more-data flag, the same types the post-detail lookup uses.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.NewPostDetailResponse;

public interface GetNewNewsDetail {
	public interface GetNewsDetailCallback {
		void onDataFetched(NewPostDetailResponse newPostDetailResponse, boolean isMoreDataAvail);

		void onError(String error);
	}

	void getNewsDetail(PostDetailRequest newPostDetailRequest, GetNewsDetailCallback getNewsDetailCallback);
}
