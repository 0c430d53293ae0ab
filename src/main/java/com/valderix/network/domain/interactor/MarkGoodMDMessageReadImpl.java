/*
 * Marks a chat message as read on the server. It returns the parsed MarkGoodMDMessageReadResponse,
 * or an error text, to the callback through mainThread. markChatMessageRead stores the callback
 * and request, then passes this object to the executor. run, declared above it, sends the request
 * through the network interface and checks the parsed status.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.MarkGoodMDMessageReadRequest;
import com.valderix.network.data.response.chatDetail.MarkGoodMDMessageReadResponse;
import com.valderix.network.domain.MarkGoodMDMessageRead;

public class MarkGoodMDMessageReadImpl extends BaseInteractor implements MarkGoodMDMessageRead {

    MarkChatMessageReadCallback markChatMessageReadCallback;
    private MarkGoodMDMessageReadRequest markGoodMDMessageReadRequest;
    /**
     * Declared as a raw type, so hitV2ServerRequest takes the request with no generic type check.
     */
    private NetworkRegisterInterface networkRegisterInterface;

    public MarkGoodMDMessageReadImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;

    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(759, markGoodMDMessageReadRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int tag) {
                final MarkGoodMDMessageReadResponse markGoodMDMessageReadResponse = ParsingManager.doParsing(MarkGoodMDMessageReadResponse.class, data);

                // Only a non-null parse with status code 200 counts as success. The whole response
                // object is passed on, so the caller can read any of its fields.
                if (markGoodMDMessageReadResponse != null && markGoodMDMessageReadResponse.status.getCode() == 200) {
                    mainThread.post(() -> markChatMessageReadCallback.onDataReceived(markGoodMDMessageReadResponse));

                } else {
                    mainThread.post(() -> markChatMessageReadCallback.onError(markGoodMDMessageReadResponse != null ? markGoodMDMessageReadResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String message) {
                // The transport message is forwarded as it is, with no fallback text, so the
                // callback may receive null or an empty string.
                mainThread.post(() -> markChatMessageReadCallback.onError(message));
            }
        });
    }

    @Override
    public void markChatMessageRead(MarkGoodMDMessageReadRequest markGoodMDMessageReadRequest, MarkChatMessageReadCallback markChatMessageReadCallback) {
        this.markChatMessageReadCallback = markChatMessageReadCallback;
        this.markGoodMDMessageReadRequest = markGoodMDMessageReadRequest;
        executor.run(this);

    }
}
