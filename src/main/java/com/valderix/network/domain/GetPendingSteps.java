/*
 * Fetches a PendingNuxStepsResponse for a BaseServiceRequest and passes the whole response, or an
 * error message, to the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;

public interface GetPendingSteps {
	public interface GetPendingNexStepsCallback {
		void onDataFetched(PendingNuxStepsResponse pendingNuxStepsResponse);

		void onError(String error);
	}

	void getPendingNexSteps(BaseServiceRequest baseServiceRequest, GetPendingNexStepsCallback pendingNexStepsCallback);
}
