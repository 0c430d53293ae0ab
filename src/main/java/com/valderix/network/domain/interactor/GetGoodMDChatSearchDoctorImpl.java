/*
 * Fetches a page of users for the chat doctor search, showing a disk-cached default list first.
 * getChatSearchDoctors stores the request and callback and passes this interactor to the executor,
 * and run reads them. When page is 0 and query is null, the list cached under "doctor_search_chat"
 * is parsed and, if it has entries, posted with the flag true. Command 356 is then always sent. A
 * status-200 reply with a non-null user list is posted with the flag false. For that same default
 * request, only the user list is serialized back into the cache.
 */
package com.valderix.network.domain.interactor;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GoodMDChatSearchRequest;
import com.valderix.network.data.response.GoodMDChatSearchResponse;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;

import java.io.IOException;
import java.util.List;

public class GetGoodMDChatSearchDoctorImpl extends BaseInteractor implements GetGoodMDChatSearchDoctor {

    GoodMDChatSearchRequest goodMDChatSearchRequest;
    private NetworkRegisterInterface networkRegisterInterface;
    GetChatSearchDoctorsCallback getChatSearchDoctorsCallback;
    /**
     * The "doctor_search_chat" entry holds only the serialized user list, not the whole response.
     */
    final DiskCacheImpl diskCache;

    public GetGoodMDChatSearchDoctorImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, DiskCacheImpl diskCache) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
        this.diskCache = diskCache;
    }

    @Override
    public void getChatSearchDoctors(GoodMDChatSearchRequest goodMDChatSearchRequest, GetChatSearchDoctorsCallback getChatSearchDoctorsCallback) {
        this.goodMDChatSearchRequest = goodMDChatSearchRequest;
        this.getChatSearchDoctorsCallback = getChatSearchDoctorsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // Only the unfiltered first page uses the cache. An empty-string query is not null, so it
        // skips the cache and is never written to it.
        if(goodMDChatSearchRequest.page == 0 && goodMDChatSearchRequest.query == null) {
            try {
                String doctorList = diskCache.get("doctor_search_chat");
                List<GoodMDChatUser> doctorsList = LoganSquare.parseList(doctorList, GoodMDChatUser.class);
                // An empty cached list is not posted, so in that case the caller sees only the
                // network result.
                if (doctorsList != null && !doctorsList.isEmpty()) {
                    mainThread.post(() -> getChatSearchDoctorsCallback.onDataReceived(doctorsList, true));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        networkRegisterInterface.hitV2ServerRequest(356, goodMDChatSearchRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final GoodMDChatSearchResponse goodMDChatSearchResponse = ParsingManager.doParsing(GoodMDChatSearchResponse.class, response);
                // A success code with a null users list still goes to the error branch, where its
                // status message is passed on.
                if (goodMDChatSearchResponse != null && goodMDChatSearchResponse.status.code == 200 && goodMDChatSearchResponse.users != null) {
                    mainThread.post(() -> getChatSearchDoctorsCallback.onDataReceived(goodMDChatSearchResponse.users, false));
                    if(goodMDChatSearchRequest.page == 0 && goodMDChatSearchRequest.query == null) {
                        try {
                            // Only users is serialized, which is why the cache read above uses
                            // parseList with the same element type.
                            String feed = LoganSquare.serialize(goodMDChatSearchResponse.users);
                            diskCache.put("doctor_search_chat", feed);
                        } catch (IOException e) {
                            // A serialization failure only skips the cache write, because the list
                            // has already been posted.
                            e.printStackTrace();
                        }
                    }
                } else {
                    mainThread.post(() -> getChatSearchDoctorsCallback.onError(goodMDChatSearchResponse != null ? goodMDChatSearchResponse.status.message : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // The transport error is forwarded unchanged, including null or empty values.
                mainThread.post(() -> getChatSearchDoctorsCallback.onError(error));
            }
        });
    }
}
