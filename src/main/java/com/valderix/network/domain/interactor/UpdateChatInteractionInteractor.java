/*
 * Forwards a chat-interaction update to the server and passes the raw reply or error text straight
 * to the caller. uploadChatInteraction stores the request and callback, then queues this
 * interactor on the executor. run() then sends the stored request through hitV2ServerRequest.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.UpdateChatInteractionRequest;
import com.valderix.network.domain.UpdateChatInteraction;

public class UpdateChatInteractionInteractor extends BaseInteractor implements UpdateChatInteraction {

    private NetworkRegisterInterface networkRegisterInterface;
    private UpdateChatInteractionRequest request;
    private UploadChatInteractionCallBack uploadChatInteractionCallBack;

    public UpdateChatInteractionInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        // Neither result is parsed or posted through mainThread. The callback runs on whichever
        // thread the network layer delivers on, and it must decode the data itself.
        networkRegisterInterface.hitV2ServerRequest(46, request, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestCode) {
                uploadChatInteractionCallBack.onDataReceived(data);

            }

            @Override
            public void onError(String data) {
                uploadChatInteractionCallBack.onError(data);
            }
        });
    }

    @Override
    public void uploadChatInteraction(UpdateChatInteractionRequest request, UploadChatInteractionCallBack uploadChatInteractionCallBack) {
        // run() reads these fields, so they are assigned before the executor is given this
        // interactor.
        this.request = request;
        this.uploadChatInteractionCallBack = uploadChatInteractionCallBack;
        executor.run(this);
    }
}
