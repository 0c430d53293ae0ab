/*
 * Sends a mark-notification-as-read request and reports nothing back. markNotificationAsRead
 * stores the request and passes this object to the executor. run hands the request to
 * hitV2ServerRequest with a callback whose success and error handlers are both empty. The reply
 * and any failure are therefore ignored, and the caller gets no result.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.MarkNotificationAsReadRequest;
import com.valderix.network.domain.MarkNotificationAsRead;

public class MarkNotificationAsReadImpl extends BaseInteractor implements MarkNotificationAsRead {

    private NetworkRegisterInterface<MarkNotificationAsReadRequest> networkRegisterInterface;
    private MarkNotificationAsReadRequest markNotificationAsReadRequest;

    public MarkNotificationAsReadImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface<MarkNotificationAsReadRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void markNotificationAsRead(MarkNotificationAsReadRequest markNotificationAsReadRequest) {
        // Stored in a field because run takes no arguments and reads it only when the executor
        // calls it.
        this.markNotificationAsReadRequest = markNotificationAsReadRequest;
        executor.run(this);
    }

    @Override
    public void run() {

        networkRegisterInterface.hitV2ServerRequest(2146, markNotificationAsReadRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int tag) {

            }

            @Override
            public void onError(String message) {

            }
        });

    }
}
