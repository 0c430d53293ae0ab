/*
 * Fetches link-preview data for a URLPreviewRequest and returns its title, description, image
 * options and website to the callback through mainThread. getUrlPreview stores the request and
 * callback, then passes this object to the executor. run sends the request through the typed
 * network interface and parses the reply into a URLPreviewResponse. It then posts either the four
 * fields or an error text.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.URLPreviewRequest;
import com.valderix.network.data.response.URLPreviewResponse;
import com.valderix.network.domain.GetURLPreview;

public class GetURLPreviewInteractor extends BaseInteractor implements GetURLPreview {

    private final NetworkRegisterInterface<URLPreviewRequest> networkRegisterInterface;
    private URLPreviewRequest urlPreviewRequest;
    GetURLPreviewCallback getURLPreviewCallback;

    public GetURLPreviewInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<URLPreviewRequest> networkRegisterInterface) {
        super(executor, mainThread);

        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getUrlPreview(URLPreviewRequest urlPreviewRequest, GetURLPreviewCallback getURLPreviewCallback) {
        this.urlPreviewRequest = urlPreviewRequest;
        this.getURLPreviewCallback = getURLPreviewCallback;
        executor.run(this);
    }

    @Override
    public void run() {

        this.networkRegisterInterface.hitV2ServerRequest(2111, urlPreviewRequest, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(String data, int tag) {
                final URLPreviewResponse urlPreviewResponse = ParsingManager.doParsing(URLPreviewResponse.class, data);

                // A null parse result, for example from an unparseable body, ends in onError. So
                // does any status code other than 200. Only the non-null case can supply the
                // server's status message; otherwise the generic text is used.
                if (urlPreviewResponse != null && urlPreviewResponse.status.getCode() == 200) {
                    mainThread.post(() -> getURLPreviewCallback.onDataFetched(urlPreviewResponse.title, urlPreviewResponse.description, urlPreviewResponse.imageOptions, urlPreviewResponse.website));

                } else {
                    mainThread.post(() -> getURLPreviewCallback.onError(urlPreviewResponse != null ? urlPreviewResponse.status.getMessage() : "Something went wrong!!"));
                }
            }

            @Override
            public void onError(String message) {
                // A null or empty transport message is swapped for the generic text, so for
                // network failures the callback gets non-empty text.
                mainThread.post(() -> getURLPreviewCallback.onError(!TextUtils.isEmpty(message) ? message : "Something went wrong!!"));
            }
        });
    }
}
