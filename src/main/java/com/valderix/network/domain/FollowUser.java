/*
 * Sends a follow request; its callback has only an error path, so success is not reported back.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.FollowUserRequest;

public interface FollowUser {
	void followUser(FollowUserRequest followUserRequest, FollowUserCallBack callBack);

	public interface FollowUserCallBack {
		void onError(String error);
	}
}
