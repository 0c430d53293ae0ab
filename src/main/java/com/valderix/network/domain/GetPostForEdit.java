/*
 * Fetches a post's editable content for a PostForEditRequest and returns the PostForEditResponse
 * or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostForEditRequest;
import com.valderix.network.data.response.PostForEditResponse;

public interface GetPostForEdit {
	public interface GetPostForEditCallback {
		void onDataFetched(PostForEditResponse postForEditResponse);

		void onError(String error);
	}

	void getPostForEdit(PostForEditRequest postForEditRequest, GetPostForEditCallback getPostForEditCallback);
}
