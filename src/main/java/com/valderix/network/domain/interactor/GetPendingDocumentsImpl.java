/*
 * Fetches pending documents and passes back only the document list. getPendingDocuments stores a
 * request and callback and hands the interactor to the executor. run() builds a RequestBuilder for
 * id 111 and sends it through hitServerRequest, not the hitV2ServerRequest call the other
 * interactors here use. The reply is parsed into UploadedDocumentsResponse. On success the nested
 * userVerificationDocs value is posted through mainThread; otherwise an error message is posted.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.UploadedDocumentsResponse;
import com.valderix.network.domain.GetPendingDocuments;

public class GetPendingDocumentsImpl extends BaseInteractor implements GetPendingDocuments {

    private BaseServiceRequest baseServiceRequest;
    GetPendingDocumentsCallback getPendingDocumentsCallback;
    private NetworkRegisterInterface networkRegisterInterface;

    public GetPendingDocumentsImpl( Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPendingDocuments(BaseServiceRequest baseServiceRequest, GetPendingDocumentsCallback callback) {
        this.baseServiceRequest = baseServiceRequest;
        this.getPendingDocumentsCallback = callback;
        // The callback field must be set before this call, since run()'s reply handler reads it.
        executor.run(this);
    }

    @Override
    public void run() {
        // The request is built from the id alone.
        RequestBuilder requestBuilder = new RequestBuilder(111);

        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String resultData, int requestID) {
                final UploadedDocumentsResponse uploadedDocumentsResponse = ParsingManager.doParsing(UploadedDocumentsResponse.class, resultData);
                if (uploadedDocumentsResponse != null && uploadedDocumentsResponse.status.getCode() == 200) {
                    // Success reaches three levels into the response (data, uploadedDocuments,
                    // userVerificationDocs) and passes only that innermost value to the callback.
                    mainThread.post(() -> getPendingDocumentsCallback.onDataFetched(uploadedDocumentsResponse.data.uploadedDocuments.userVerificationDocs));
                } else {
                    // A null parse result has no status, hence the fixed fallback message.
                    mainThread.post(() -> getPendingDocumentsCallback.onError(uploadedDocumentsResponse != null ? uploadedDocumentsResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String error) {
                // A null transport error becomes the fixed text, so the callback receives a
                // message either way.
                mainThread.post(() -> getPendingDocumentsCallback.onError(error !=null ? error : "Something went wrong!!"));
            }
        });

    }
}
