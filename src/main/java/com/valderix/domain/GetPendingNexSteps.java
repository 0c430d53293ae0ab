/*
 * Contract for fetching pending steps with a base service request; the callback receives the
 * parsed PendingNuxStepsResponse as a whole, or an error message instead.
 */
package com.valderix.domain;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;

public interface GetPendingNexSteps {
    interface GetPendingNexStepsCallback {
        void onDataFetched(PendingNuxStepsResponse pendingNuxStepsResponse);

        void onError(String message);
    }
    void getPendingNexSteps(BaseServiceRequest baseServiceRequest, GetPendingNexStepsCallback getPendingNexStepsCallback);
}
