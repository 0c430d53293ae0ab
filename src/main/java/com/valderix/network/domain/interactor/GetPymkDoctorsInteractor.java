/*
 * Fetches PYMK suggestions. getPymkSuggestions stores a flag, the request and the callback, then
 * passes this interactor to the executor. run() picks the request type from the flag and sends the
 * stored request. A parsed PymkSuggestionsResponse with status 200 delivers its items to the
 * callback, and every other outcome delivers an error message, both posted through mainThread.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PymkSuggestionsRequest;
import com.valderix.network.data.response.PymkSuggestionsResponse;
import com.valderix.network.domain.GetPYMKDoctors;

public class GetPymkDoctorsInteractor extends BaseInteractor implements GetPYMKDoctors {

    private final NetworkRegisterInterface<PymkSuggestionsRequest> networkRegisterInterface;

    GetPYMKDoctorsCallback pymkDoctorsCallback;

    private PymkSuggestionsRequest pymkSuggestionsRequest;
    /**
     * Chooses the request type in run(): true sends 2153 and false sends 2108, with the same
     * request object either way.
     */
    private boolean showIndividualFollow;

    public GetPymkDoctorsInteractor(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface<PymkSuggestionsRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getPymkSuggestions(boolean showIndividualFollow, @NonNull PymkSuggestionsRequest pymkSuggestionsRequest, GetPYMKDoctorsCallback pymkDoctorsCallback) {
        // All three fields feed run(), so they are assigned before executor.run, and each later
        // call overwrites them.
        this.showIndividualFollow = showIndividualFollow;
        this.pymkSuggestionsRequest = pymkSuggestionsRequest;
        this.pymkDoctorsCallback = pymkDoctorsCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(showIndividualFollow ? 2153 : 2108, pymkSuggestionsRequest
                , new ApiDataReceiveCallback() {
                    @Override
                    public void onDataReceived(String responseDataString, int requestType) {
                        final PymkSuggestionsResponse pymkSuggestionsResponse = ParsingManager.doParsing(PymkSuggestionsResponse.class, responseDataString);
                        // Success requires both a parsed response and status 200. Only the items
                        // list is forwarded, not the rest of the response.
                        if (pymkSuggestionsResponse != null && pymkSuggestionsResponse.status.getCode() == 200) {
                            mainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    pymkDoctorsCallback.onDataFetched(pymkSuggestionsResponse.items);
                                }
                            });
                        } else {
                            // A null parse result falls back to the fixed text, while a parsed
                            // non-200 response passes its own status message. For example, code
                            // 403 with message "X" gives onError("X").
                            mainThread.post(() -> pymkDoctorsCallback.onError(pymkSuggestionsResponse != null ? pymkSuggestionsResponse.status.getMessage() : "Something went wrong!!"));
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Null or empty transport messages become the fallback text.
                        mainThread.post(() -> pymkDoctorsCallback.onError(!TextUtils.isEmpty(errorMessage) ? errorMessage : "Something went wrong!!"));
                    }
                });
    }
}
