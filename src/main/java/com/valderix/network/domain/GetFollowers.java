/*
 * Fetches followers for a GetFollowersRequest and returns a list of Followees or an error; callers
 * also pass a showLoading flag ahead of the request.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetFollowersRequest;
import com.valderix.network.data.response.profileDetail.Followees;

import java.util.List;

public interface GetFollowers {
	public interface GetFollowersCallback {
		void onDataFetched(List<Followees> followees);

		void onError(String error);
	}

	void getFollowers(boolean showLoading, GetFollowersRequest getFollowersRequest, GetFollowersCallback getFollowersCallback);
}
