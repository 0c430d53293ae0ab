/*
 * Sends a SendGoodMDChatMessageRequest with request code 34 and delivers the outcome through a
 * SendChatMessageCallback. sendChatMessage stores both arguments, then hands this interactor to
 * the executor. run sends the stored request and gives SendGoodMDMessageDataCallback this
 * instance. That callback reads sendChatMessageCallback and mainThread from it when the reply
 * comes back, so the field is left package-private.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.SendGoodMDChatMessageRequest;
import com.valderix.network.domain.SendGoodMDMessage;

public class SendGoodMDMessageImpl extends BaseInteractor implements SendGoodMDMessage {

    private NetworkRegisterInterface networkRegisterInterface;
    private SendGoodMDChatMessageRequest messageRequest;
    SendChatMessageCallback sendChatMessageCallback;

    public SendGoodMDMessageImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(34, messageRequest, new SendGoodMDMessageDataCallback(SendGoodMDMessageImpl.this));
    }

    @Override
    public void sendChatMessage(SendGoodMDChatMessageRequest sendGoodMDChatMessageRequest, SendChatMessageCallback sendChatMessageCallback) {
        this.messageRequest = sendGoodMDChatMessageRequest;
        this.sendChatMessageCallback = sendChatMessageCallback;
        executor.run(this);
    }
}
