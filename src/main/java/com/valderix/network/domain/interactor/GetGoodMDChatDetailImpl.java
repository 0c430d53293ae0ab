/*
 * Loads a conversation's messages, first from local storage and then from the server, so stored
 * messages can be shown before fresh ones arrive. getChatDetail stores the request and callback
 * and passes this interactor to the executor, and run reads them. For the first page of a named
 * conversation, a stored JSON copy is parsed and posted with the flag false. After that, command
 * 450 is always sent, and a successful reply is posted with the flag true and replaces the stored
 * copy. One request can therefore reach onDataReceived twice: once from storage and once from the
 * network.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GetGoodMDChatDetailRequest;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.domain.GetGoodMDChatDetail;

import java.io.IOException;

public class GetGoodMDChatDetailImpl extends BaseInteractor implements GetGoodMDChatDetail {

    GetGoodMDChatDetailRequest chatDetailRequest;
    GetChatDetailCallback getChatDetailCallback;
    private NetworkRegisterInterface networkRegisterInterface;
    /**
     * Holds the stored JSON for each conversation code. It is read before the request and
     * rewritten after a successful first-page reply.
     */
    RavenStorage ravenStorage;

    public GetGoodMDChatDetailImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, RavenStorage ravenStorage) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
        this.ravenStorage = ravenStorage;
    }

    @Override
    public void getChatDetail(GetGoodMDChatDetailRequest chatDetailRequest, GetChatDetailCallback chatDetailCallback) {
        this.chatDetailRequest = chatDetailRequest;
        getChatDetailCallback = chatDetailCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // Only the first page (start 0) with a non-empty conversation code uses the stored copy.
        // Later pages go straight to the server.
        if(chatDetailRequest.start == 0 && !TextUtils.isEmpty(chatDetailRequest.conversationCode)) {
            String feed = ravenStorage.getGoodMDMessageJson(chatDetailRequest.conversationCode);
            if (feed != null) {
                GetGoodMDChatDetailResponse getGoodMDChatDetailResponse = null;
                try {
                    // A parse failure is printed and swallowed here, so a bad stored copy does not
                    // stop the network request below.
                    getGoodMDChatDetailResponse = LoganSquare.parse(feed, GetGoodMDChatDetailResponse.class);
                    if(getGoodMDChatDetailResponse != null){
                        // The variable above is assigned after its declaration, so the lambda
                        // needs this final copy to capture.
                        final GetGoodMDChatDetailResponse finalGetGoodMDChatDetailResponse = getGoodMDChatDetailResponse;
                        mainThread.post(() -> getChatDetailCallback.onDataReceived(finalGetGoodMDChatDetailResponse, false));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        networkRegisterInterface.hitV2ServerRequest(450, chatDetailRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final GetGoodMDChatDetailResponse getGoodMDChatDetailResponse = ParsingManager.doParsing(GetGoodMDChatDetailResponse.class, response);
                // Status codes 200 and 123 are both treated as success. Any other code, or a
                // failed parse, is reported as an error.
                if(getGoodMDChatDetailResponse != null && (getGoodMDChatDetailResponse.status.getCode() == 200 ||getGoodMDChatDetailResponse.status.getCode() == 123)) {
                    mainThread.post(() -> getChatDetailCallback.onDataReceived(getGoodMDChatDetailResponse, true));
                    // This uses the same first-page condition as the read above, so only page one
                    // is ever written to storage.
                    if(chatDetailRequest.start == 0 && !TextUtils.isEmpty(chatDetailRequest.conversationCode)){
                        // The old stored conversation is deleted before the raw response text is
                        // saved. The read above then parses the same format the server sent.
                        ravenStorage.deleteGoodMDConversation(chatDetailRequest.conversationCode);
                        ravenStorage.saveGoodMDMessages(chatDetailRequest.conversationCode, response);
                    }
                } else {
                    mainThread.post(() -> getChatDetailCallback.onError(getGoodMDChatDetailResponse != null ? getGoodMDChatDetailResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // The transport error is passed on unchanged, even when it is null or empty.
                mainThread.post(() -> getChatDetailCallback.onError(error));
            }
        });
    }
}
