/*
 * Loads the chat list, posting a disk-cached copy of the first page before the server result.
 * getFeed stores the request and callback and passes this interactor to the executor, and run
 * reads them. When start is 0, the text cached under a fixed key is parsed and posted with the
 * flag false. Command 469 is then always sent. A status-200 reply is posted with the flag true
 * and, for the first page, written back to the cache as raw text.
 */
package com.valderix.network.domain.interactor;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GetGoodMDChatListRequest;
import com.valderix.network.data.response.GetGoodMDChatListResponse;
import com.valderix.network.domain.GetGoodMDChatList;

import java.io.IOException;

public class GetGoodMDChatListImpl extends BaseInteractor implements GetGoodMDChatList {

    GetGoodMDChatListRequest chatRequest;
    GetChatListCallback getChatListCallback;
    private NetworkRegisterInterface networkRegisterInterface;
    /**
     * This class reads and writes only the "goodmd_chatlist_cache_key" entry of this cache.
     */
    DiskCacheImpl diskCache;

    public GetGoodMDChatListImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, DiskCacheImpl diskCache) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
        this.diskCache = diskCache;
    }

    @Override
    public void getFeed(GetGoodMDChatListRequest chatRequest, GetChatListCallback getChatListCallback) {
        this.chatRequest = chatRequest;
        this.getChatListCallback = getChatListCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // Only the first page is served from cache, because only the first page is written back
        // below.
        if(chatRequest.start == 0) {
            try {
                String feed = diskCache.get("goodmd_chatlist_cache_key");
                GetGoodMDChatListResponse getGoodMDChatListResponse = LoganSquare.parse(feed, GetGoodMDChatListResponse.class);
                if (getGoodMDChatListResponse != null) {
                    mainThread.post(() -> getChatListCallback.onDataReceived(getGoodMDChatListResponse, false));
                }
            } catch (IOException e) {
                // A parse error is printed and ignored, so the network request still runs.
                e.printStackTrace();
            }
        }
        networkRegisterInterface.hitV2ServerRequest(469, chatRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final GetGoodMDChatListResponse getGoodMDChatListResponse = ParsingManager.doParsing(GetGoodMDChatListResponse.class, response);
                // Only status 200 counts as success here. A null parse result or any other code is
                // reported as an error.
                if (getGoodMDChatListResponse != null && (getGoodMDChatListResponse.status.getCode() == 200)) {
                    mainThread.post(() -> getChatListCallback.onDataReceived(getGoodMDChatListResponse, true));
                    if (chatRequest.start == 0) {
                        // The raw response text is stored rather than a re-serialized object, so
                        // the cached read above parses the same format the server returned.
                        diskCache.put("goodmd_chatlist_cache_key", response);
                    }
                } else {
                    // With no parsed response there is no status message to read, so the fixed
                    // message is used.
                    mainThread.post(() -> getChatListCallback.onError(getGoodMDChatListResponse != null ? getGoodMDChatListResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // The transport error is forwarded as is, with no fallback message.
                mainThread.post(() -> getChatListCallback.onError(error));
            }
        });
    }
}
