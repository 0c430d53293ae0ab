/*
 * Requests the keyword list with command 2114 and hands it to a callback. getKeywords stores the
 * request and callback, then passes this interactor to the executor. run, declared first here,
 * reads those fields, sends the request and posts either the keyword list or an error message
 * through mainThread. Nothing is cached, so each call goes to the server.
 */
package com.valderix.network.domain.interactor;

import android.text.TextUtils;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.GetKeywordsRequest;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.domain.GetKeywords;

public class GetKeywordsInteractor extends BaseInteractor implements GetKeywords {

    /**
     * Set only by getKeywords. run reads it, so getKeywords must come before the executor runs
     * this interactor.
     */
    private GetKeywordsRequest getKeywordsRequest;
    private final NetworkRegisterInterface networkRegisterInterface;
    GetKeywordsCallback getKeywordsCallback;

    public GetKeywordsInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2114, getKeywordsRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int command) {
                final GetKeywordsResponse getKeywordsResponse = ParsingManager.doParsing(GetKeywordsResponse.class, response);
                // Only a parsed response with status 200 is a success. A null parse result or any
                // other code is reported as an error.
                if(getKeywordsResponse != null && getKeywordsResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the keywords field is passed on; the status and the rest of the
                            // response are dropped.
                            getKeywordsCallback.onDataFetched(getKeywordsResponse.keywords);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // A failed parse leaves no status message to read, so the fixed
                            // message is used.
                            getKeywordsCallback.onError(getKeywordsResponse != null ? getKeywordsResponse.status.getMessage() : "Something went wrong!!");
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty transport error is replaced by the fixed message, so
                        // this branch never sends empty text.
                        getKeywordsCallback.onError(!TextUtils.isEmpty(error) ? error : "Something went wrong!!");
                    }
                });
            }
        });
    }

    @Override
    public void getKeywords(GetKeywordsRequest getKeywordsRequest, GetKeywordsCallback getKeywordsCallback) {
        this.getKeywordsRequest = getKeywordsRequest;
        this.getKeywordsCallback = getKeywordsCallback;
        executor.run(this);
    }
}
