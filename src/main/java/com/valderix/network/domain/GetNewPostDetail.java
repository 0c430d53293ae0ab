/*
 * Fetches post detail for a PostDetailRequest; the callback receives a NewPostDetailResponse with
 * a flag saying whether more data is available, or an error.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.response.newFeed.NewPostDetailResponse;

public interface GetNewPostDetail {
	public interface GetPostDetailCallback {
		void onDataFetched(NewPostDetailResponse newPostDetailResponse, boolean isMoreDataAvail);

		void onError(String error);
	}

	void getPostDetail(PostDetailRequest newPostDetailRequest, GetPostDetailCallback getPostDetailCallback);
}
