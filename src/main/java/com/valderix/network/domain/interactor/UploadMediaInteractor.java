/*
 * Uploads a local media file for a given source and returns the server's stored path, media type
 * and MIME type on the main thread. uploadMedia saves the path, source and callback, then queues
 * this interactor. run() packs path and source into a parameter map, sends it through
 * hitServerRequest and parses the reply as UploadMediaResponse.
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
import com.valderix.network.domain.UploadMedia;

import java.util.Map;

/**
 * The interface is written with its fully qualified name while UploadMedia is also imported. Both
 * refer to com.valderix.network.domain.UploadMedia, whose nested UploadMediaCallback types the
 * callback field.
 */
public class UploadMediaInteractor extends BaseInteractor implements com.valderix.network.domain.UploadMedia {
    UploadMedia.UploadMediaCallback uploadMediaCallback;
    private String path;
    private String source;
    private final NetworkRegisterInterface networkRegisterInterface;

    public UploadMediaInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void uploadMedia(String path, UploadMediaCallback uploadMediaCallback, String source) {
        this.path = path;
        this.uploadMediaCallback = uploadMediaCallback;
        this.source = source;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(2152);
        // Path and source travel as the imagePath and feedType parameters. For example,
        // uploadMedia(p, cb, s) sends imagePath=p and feedType=s.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("imagePath", path);
        map.put("feedType", source);
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestActualCode) {
                UploadMediaResponse uploadMediaResponse = ParsingManager.doParsing(UploadMediaResponse.class, data);
                if (uploadMediaResponse != null && uploadMediaResponse.status.getCode() == 200) {
                    // On a 200 reply, the three fields of data are read when the lambda runs on
                    // the main thread, not on the thread that received the reply.
                    mainThread.post(() -> uploadMediaCallback.onSuccess(uploadMediaResponse.data.mediaPath, uploadMediaResponse.data.mediaType, uploadMediaResponse.data.mimeType));
                } else {
                    mainThread.post(() -> uploadMediaCallback.onError(uploadMediaResponse != null ? uploadMediaResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String data) {
                mainThread.post(() -> uploadMediaCallback.onError(data));
            }
        });
    }
}
