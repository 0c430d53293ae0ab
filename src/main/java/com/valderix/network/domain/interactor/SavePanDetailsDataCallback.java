/*
 * Parses the reply to a save-PAN-details request into SavePanDetailsResponse and relays it to the
 * interactor's SavePanDetailsCallback through the MainThread. A parsed reply with status code 200
 * goes whole to onDataFetched. A null parse or any other code goes to onError, with the server's
 * status message when one exists and the fixed text otherwise.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.data.response.SavePanDetailsResponse;

class SavePanDetailsDataCallback implements ApiDataReceiveCallback {
    final SavePanDetailsInteractor interactor;

    SavePanDetailsDataCallback(SavePanDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onDataReceived(String responseData, int requestCode) {
        final SavePanDetailsResponse savePanDetailsResponse = ParsingManager.doParsing(SavePanDetailsResponse.class, responseData);

        if (savePanDetailsResponse != null && savePanDetailsResponse.status.getCode() == 200) {
            interactor.mainThread.post(() -> interactor.savePanDetailsCallback.onDataFetched(savePanDetailsResponse));
        } else {
            interactor.mainThread.post(() -> interactor.savePanDetailsCallback.onError(savePanDetailsResponse != null ? savePanDetailsResponse.status.getMessage() : "Something went wrong!!"));
        }
    }

    @Override
    public void onError(String error) {
        // Transport errors get the same fixed-text fallback for null as parse failures do.
        interactor.mainThread.post(() -> interactor.savePanDetailsCallback.onError(error != null ? error : "Something went wrong!!"));
    }
}
