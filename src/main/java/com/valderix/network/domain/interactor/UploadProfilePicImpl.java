/*
 * Uploads a local image with fixed x, y, height and width parameters and returns the server's
 * media path, media type and MIME type on the main thread. uploadProfilePic saves the path and
 * callback, then queues this interactor. run() builds the parameter map, sends it with
 * hitServerRequest and parses the reply as UploadMediaResponse, the same response type
 * UploadMediaInteractor uses.
 */
package com.valderix.network.domain.interactor;

import android.support.v4.util.ArrayMap;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.UploadMediaResponse;
import com.valderix.network.domain.UploadProfilePic;

import java.util.Map;

public class UploadProfilePicImpl extends BaseInteractor implements UploadProfilePic {
    UploadProfilePicCallback uploadProfilePicCallback;
    private String path;
    private final NetworkRegisterInterface networkRegisterInterface;

    public UploadProfilePicImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void uploadProfilePic(String path, UploadProfilePicCallback uploadProfilePicCallback) {
        this.path = path;
        this.uploadProfilePicCallback = uploadProfilePicCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(2092);
        // The map matches UploadPanCardIteractor's except that no type entry is added. x and y are
        // 1, height and width are 500, and only imagePath changes per call.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("imagePath", path);
        map.put("x", "1");
        map.put("y", "1");
        map.put("height", "500");
        map.put("width", "500");
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestActualCode) {
                UploadMediaResponse uploadMediaResponse = ParsingManager.doParsing(UploadMediaResponse.class, data);
                // A non-null parse with status 200 goes to onSuccess with the three fields of
                // data. Otherwise, a null parse gives the fixed fallback and a non-200 code gives
                // the server's message.
                if (uploadMediaResponse != null && uploadMediaResponse.status.getCode() == 200) {
                    mainThread.post(() -> uploadProfilePicCallback.onSuccess(uploadMediaResponse.data.mediaPath, uploadMediaResponse.data.mediaType, uploadMediaResponse.data.mimeType));
                } else {
                    mainThread.post(() -> uploadProfilePicCallback.onError(uploadMediaResponse != null ? uploadMediaResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String data) {
                // Transport errors pass the network layer's text through as given.
                mainThread.post(() -> uploadProfilePicCallback.onError(data));
            }
        });
    }
}
