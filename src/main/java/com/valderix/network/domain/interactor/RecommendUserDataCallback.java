/*
 * Relays a recommend-user result to the interactor's RecommendUserCallBack through its MainThread.
 * onDataReceived never looks at the body, so any reply counts as success. onError passes the error
 * string on unchanged, with no fallback text.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;

class RecommendUserDataCallback implements ApiDataReceiveCallback{

    final RecommendUserImpl interactor;
    RecommendUserDataCallback(RecommendUserImpl interactor){
        this.interactor = interactor;
    }
    @Override
    public void onDataReceived(String responseData, int requestCode) {
        interactor.mainThread.post(()->interactor.recommendUserCallBack.onSuccess());
    }

    @Override
    public void onError(String error) {
        interactor.mainThread.post(()->interactor.recommendUserCallBack.onError(error));
    }
}
