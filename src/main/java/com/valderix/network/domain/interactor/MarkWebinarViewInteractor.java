/*
 * Tells the server a webinar was viewed and returns no result. markWebinarAsViewed stores the
 * MarkWebinarViewRequest and passes this object to the executor. run sends the request through
 * hitV2ServerRequest, and both handlers of the reply callback do nothing.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.MarkNotificationAsReadRequest;
import com.valderix.network.data.request.MarkWebinarViewRequest;
import com.valderix.network.domain.MarkWebinarView;

public class MarkWebinarViewInteractor extends BaseInteractor implements MarkWebinarView {

    private MarkWebinarViewRequest request;
    private NetworkRegisterInterface networkRegisterInterface;

    public MarkWebinarViewInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<MarkNotificationAsReadRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        // Replies and errors are discarded, so the caller cannot learn whether the view was
        // recorded.
        networkRegisterInterface.hitV2ServerRequest(192, request, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int tag) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void markWebinarAsViewed(MarkWebinarViewRequest request) {
        // The request is saved before scheduling because run reads it from this field when the
        // executor calls it.
        this.request = request;
        executor.run(this);
    }
}
