/*
 * Fetches minimal profile info for a ProfileMinInfoRequest; the callback receives the Info object
 * with an isShortProfile flag, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.response.profileDetail.ProfileMinInfoResponse;

public interface GetProfileMinInfo {

	public interface GetProfileMinInfoCallback {
		void onDataFetched(ProfileMinInfoResponse.Info info, boolean isShortProfile);

		void onError(String error);
	}

	void getProfileMinInfo(ProfileMinInfoRequest profileMinInfoRequest, GetProfileMinInfoCallback profileMinInfoCallback);
}
