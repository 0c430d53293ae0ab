/*
 * Deletes the post identified by a PostDetailRequest and signals completion, or an error message,
 * through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PostDetailRequest;

public interface DeletePost {

	public interface DeletePostCallback {
		void onPostDeleted();

		void onError(String error);
	}

	void deletePost(PostDetailRequest postDetailRequest, DeletePostCallback deletePostCallback);
}
