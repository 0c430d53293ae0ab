/*
 * Fetches profile detail for a ProfileMinInfoRequest; the callback receives only the CareerInfo
 * part together with a boolean, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.response.profileDetail.ProfileDetailInfoResponse;

public interface GetProfileDetail {

	public interface GetProfileDetailCallBack {
		void onDataFetched(ProfileDetailInfoResponse.CareerInfo info, boolean profileDetailRequest);

		void onError(String error);
	}

	void getProfileDetail(ProfileMinInfoRequest profileMinInfoRequest, GetProfileDetailCallBack infoCallBack);
}
