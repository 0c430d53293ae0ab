/*
 * Fetches swan content by sending the caller's query map as extra parameters of a request with
 * service id 154, then turning the reply into a callback. getSwanContent stores the query and
 * callback in fields and hands this object to the executor, whose run builds and sends the
 * request. Every outcome, whether parsed content, a failed parse or status, or a transport error,
 * reaches the caller's callback only through mainThread.post.
 */
package com.valderix.network.domain;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.domain.interactor.BaseInteractor;

import java.util.Map;

public class NewGetSwanContentImpl extends BaseInteractor implements NewGetSwanContent{

    /**
     * Performs hitServerRequest, the only network call made here.
     */
    private NetworkRegisterInterface networkRegisterInterface;
    private Map<String, String> query;
    private GetSwanContentCallBack getSwanContentCallBack;

    public NewGetSwanContentImpl(Executor executor, MainThread mainThread,
                                 NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getSwanContent(Map<String, String> query, GetSwanContentCallBack getSwanContentCallBack) {
        // Both fields must be set before executor.run, because run reads the query and the
        // callback from these fields rather than from parameters.
        this.query = query;
        this.getSwanContentCallBack = getSwanContentCallBack;
        executor.run(this);

    }

    @Override
    public void run() {
        // 154 is the service id of the swan content request
        final RequestBuilder request = new RequestBuilder(154);
        request.setExtraParameters(query);
        networkRegisterInterface.hitServerRequest(request,
                new ApiDataReceiveCallback() {
                    @Override
                    public void onDataReceived(String responseString, int serviceId) {
                        final NewSwanContentResponse swanContentResponse = ParsingManager
                                .doParsing(NewSwanContentResponse.class, responseString);
                        // Content is passed on only when parsing produced an object and its status
                        // code is exactly 200; a reply with code 201, for example, takes the error
                        // branch.
                        if (swanContentResponse != null && swanContentResponse.status.getCode() == 200) {
                            mainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    getSwanContentCallBack.onDataFetched(swanContentResponse.swanContent);
                                }
                            });
                        } else {
                            // Failed parses and non-200 statuses share one fixed message, so the
                            // caller cannot tell them apart.
                            mainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    getSwanContentCallBack.onError("Something went wrong!!");
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        // Transport errors forward the network layer's message unchanged.
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                getSwanContentCallBack.onError(errorMessage);
                            }
                        });
                    }
                });
    }
}
