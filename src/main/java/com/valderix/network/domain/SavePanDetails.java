/*
 * Declares saving PAN details from a SavePanDetailsRequest; the callback receives the whole
 * SavePanDetailsResponse on success or an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.SavePanDetailsRequest;
import com.valderix.network.data.response.SavePanDetailsResponse;

public interface SavePanDetails {

    void savePanDetails(SavePanDetailsRequest savePanDetailsRequest, SavePanDetailsCallback savePanDetailsCallback);

    interface SavePanDetailsCallback {

        void onDataFetched(SavePanDetailsResponse savePanDetailsResponse);

        void onError(String error);

    }
}
