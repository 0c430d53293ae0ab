/*
 * Uploads chat media described by a caller's parameter map and returns the parsed upload response,
 * or an error message, on the main thread. uploadChatMedia stores the map and callback, then hands
 * this interactor to the executor. run() builds a RequestBuilder carrying the map, sends it with
 * hitServerRequest and parses the reply as UploadGoodMDCHatResponse.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.chatDetail.UploadGoodMDCHatResponse;
import com.valderix.network.domain.UploadGoodMDChatMedia;

import java.util.Map;

public class UploadGoodMDChatMediaImpl extends BaseInteractor implements UploadGoodMDChatMedia {

    private NetworkRegisterInterface networkRegisterInterface;
    UploadChatMediaCallBack uploadChatMediaCallBack;
    private Map<String, String> map;

    public UploadGoodMDChatMediaImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        // A new builder per run keeps parameters from earlier calls out of this request, while the
        // map itself is the caller's, stored without copying.
        RequestBuilder requestBuilder = new RequestBuilder(2004);
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestActualCode) {
                UploadGoodMDCHatResponse uploadGoodMDCHatResponse = ParsingManager.doParsing(UploadGoodMDCHatResponse.class, data);
                // Success needs both a parsed object and status code 200. A body that fails to
                // parse yields null and the fixed fallback, and a parsed non-200 reply forwards
                // the server's status message.
                if (uploadGoodMDCHatResponse != null && uploadGoodMDCHatResponse.status.getCode() == 200)
                    mainThread.post(() -> uploadChatMediaCallBack.onDataReceived(uploadGoodMDCHatResponse));
                else
                    mainThread.post(() -> uploadChatMediaCallBack.onError(uploadGoodMDCHatResponse != null ? uploadGoodMDCHatResponse.status.getMessage() : "Something went wrong!!"));
            }

            @Override
            public void onError(String data) {
                // Transport errors forward the data as given, with no fallback text substituted.
                mainThread.post(() -> uploadChatMediaCallBack.onError(data));
            }
        });
    }

    @Override
    public void uploadChatMedia(Map<String, String> requestParam, UploadChatMediaCallBack uploadChatMediaCallBack) {
        this.map = requestParam;
        this.uploadChatMediaCallBack = uploadChatMediaCallBack;
        executor.run(this);
    }
}
