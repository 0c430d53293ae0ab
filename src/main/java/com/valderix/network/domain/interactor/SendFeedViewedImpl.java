/*
 * Reports a viewed post to the server as a request with code 910 whose reply is never used.
 * sendFeedViewed stores the SendPostViewedRequest and hands this interactor to the executor, and
 * run then sends whatever request the field holds at that moment. Both callback methods are empty,
 * so callers get no signal of success or failure, and the class keeps no callback field.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SendPostViewedRequest;
import com.valderix.network.domain.SendFeedViewed;

public class SendFeedViewedImpl extends BaseInteractor implements SendFeedViewed {

    private NetworkRegisterInterface networkRegisterInterface;
    /**
     * Null until sendFeedViewed is first called; run sends it as it finds it.
     */
    private SendPostViewedRequest sendPostViewedRequest;

    public SendFeedViewedImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        // The server response is ignored.
        networkRegisterInterface.hitV2ServerRequest(910, sendPostViewedRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseData, int requestCode) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void sendFeedViewed(SendPostViewedRequest sendPostViewedRequest) {
        this.sendPostViewedRequest = sendPostViewedRequest;
        executor.run(this);
    }
}
