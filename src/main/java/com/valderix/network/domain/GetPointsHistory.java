/*
 * Fetches points history for a BaseServiceRequest and passes the whole GetPointsHistoryResponse,
 * or an error message, to the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.GetPointsHistoryResponse;

public interface GetPointsHistory {

	public interface GetPointsHistoryCallback {
		void onDataFetched(GetPointsHistoryResponse getPointsHistoryResponse);

		void onError(String error);
	}

	void getPointsHistory(BaseServiceRequest baseServiceRequest, GetPointsHistoryCallback getPointsHistoryCallback);
}
