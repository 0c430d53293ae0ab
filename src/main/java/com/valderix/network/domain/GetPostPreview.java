/*
 * Builds a post preview for a PostPreviewRequest and returns the PostPreviewResponse, or an error
 * message, through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostPreviewRequest;
import com.valderix.network.data.response.PostPreviewResponse;

public interface GetPostPreview {
	public interface GetPostPreviewCallback {
		void onDataFetched(PostPreviewResponse postPreviewResponse);

		void onError(String error);
	}

	void getPostPreview(PostPreviewRequest postPreviewRequest, GetPostPreviewCallback getPostPreviewCallback);
}
