/*
 * Fetches the user's profile with a BaseServiceRequest and passes the whole UserProfileResponse,
 * or an error message, to the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.UserProfileResponse;

public interface GetUserProfile {
	public interface GetUserProfileCallback {
		void onDataFetched(UserProfileResponse userProfileResponse);

		void onError(String error);
	}

	void getUserProfile(BaseServiceRequest baseServiceRequest, GetUserProfileCallback getUserProfileCallback);
}
