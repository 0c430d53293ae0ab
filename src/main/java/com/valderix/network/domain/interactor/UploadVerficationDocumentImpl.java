/*
 * Uploads a verification document: uploadMedia stores the file path, type and file name, then
 * passes this interactor to the executor. run() sends those values as extra parameters of request
 * code 112 through the network interface. The reply is parsed into an UploadMediaResponse, and the
 * outcome is posted through mainThread to the caller's UploadMediaCallback. uploadMedia, run and
 * the anonymous callback share the fields, so uploadMedia must fill them before run reads them,
 * and each new call overwrites them.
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
import com.valderix.network.domain.UploadVerficationDocument;

import java.util.Map;

public class UploadVerficationDocumentImpl extends BaseInteractor implements UploadVerficationDocument {

    private NetworkRegisterInterface networkRegisterInterface;
    /**
     * Read only inside the network callback, so it must stay set until the reply arrives.
     */
    UploadMedia.UploadMediaCallback uploadMediaCallback;
    private String path;
    private String type;
    private String fileName;

    public UploadVerficationDocumentImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void uploadMedia(String path, String type, String fileName, UploadMedia.UploadMediaCallback callback) {
        // The arguments are kept in fields because run() takes no parameters.
        this.path = path;
        this.type = type;
        this.fileName = fileName;
        this.uploadMediaCallback = callback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(112);
        Map<String, String> extraParameters = new ArrayMap<>();
        // The path goes under the key imagePath, even though this upload is a document.
        extraParameters.put("imagePath", path);
        extraParameters.put("type", type);
        extraParameters.put("fileName", fileName);
        requestBuilder.setExtraParameters(extraParameters);

        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int requestCode) {
                final UploadMediaResponse uploadMediaResponse = ParsingManager.doParsing(UploadMediaResponse.class, response);
                // Success needs both a parsed body and status code 200, so a failed parse or any
                // other code, such as 201, goes to onError.
                if (uploadMediaResponse != null && uploadMediaResponse.status.getCode() == 200) {
                    mainThread.post(() -> uploadMediaCallback.onSuccess(uploadMediaResponse.data.mediaPath, uploadMediaResponse.data.mediaType, uploadMediaResponse.data.mimeType));
                } else {
                    // Forwards the server's status message, or a fixed text when parsing returned
                    // null.
                    mainThread.post(() -> uploadMediaCallback.onError(uploadMediaResponse != null ? uploadMediaResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String response) {
                // Failures reported by the network interface pass the raw response string straight
                // to the caller.
                mainThread.post(() -> uploadMediaCallback.onError(response));
            }
        });
    }
}
