/*
 * Fetches a GetPanDetailResponse without any request argument and returns it, or an error message,
 * through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.response.GetPanDetailResponse;

public interface GetPanDetails {
	public interface GetPanDetailsCallback {
		void onDataFetched(GetPanDetailResponse getPanDetailResponse);

		void onError(String error);
	}

	void getPanDetails(GetPanDetailsCallback getPanDetailsCallback);
}
