/*
 * Uploads a local image with fixed x, y, height and width values and type "pan", returning the
 * uploaded file's URL on the main thread. uploadPanCard stores the path and callback, then queues
 * this interactor. run() builds the parameter map, sends it through hitServerRequest and parses
 * the reply as UploadPanCardResponse.
 */
package com.valderix.network.domain.interactor;

import android.support.v4.util.ArrayMap;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.UploadPanCardResponse;
import com.valderix.network.domain.UploadPanCard;

import java.util.Map;

public class UploadPanCardIteractor extends BaseInteractor implements UploadPanCard {
    UploadPanCard.UploadPanCardCallback uploadPanCardCallback;
    private String path;
    private final NetworkRegisterInterface networkRegisterInterface;

    public UploadPanCardIteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void uploadPanCard(String path, UploadPanCardCallback uploadPanCardCallback) {
        this.path = path;
        this.uploadPanCardCallback = uploadPanCardCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(351);
        // Apart from imagePath, every parameter is a constant: x and y of 1, height and width of
        // 500, and type pan, so only the path varies between calls.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("imagePath", path);
        map.put("x", "1");
        map.put("y", "1");
        map.put("height", "500");
        map.put("width", "500");
        map.put("type", "pan");
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestActualCode) {
                UploadPanCardResponse uploadPanCardResponse = ParsingManager.doParsing(UploadPanCardResponse.class, data);
                // Success also requires a non-null file, so a 200 reply without one goes to
                // onError with the server's status message. onSuccess receives only the URL, with
                // null for the other two arguments.
                if (uploadPanCardResponse != null && uploadPanCardResponse.status.getCode() == 200 && uploadPanCardResponse.file != null) {
                    mainThread.post(() -> uploadPanCardCallback.onSuccess(uploadPanCardResponse.file.url, null, null));
                } else {
                    mainThread.post(() -> uploadPanCardCallback.onError(uploadPanCardResponse != null ? uploadPanCardResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String data) {
                // The transport error text is discarded, and the caller always gets the fixed
                // fallback message.
                mainThread.post(() -> uploadPanCardCallback.onError("Something went wrong!!"));
            }
        });
    }
}
