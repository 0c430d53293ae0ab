/*
 * Fetches content for a caller-supplied query map and passes the raw response string back through
 * mainThread. getSwanContent stores the query and callback in fields and hands this object to the
 * executor. When the executor calls run, run builds a RequestBuilder carrying the query as extra
 * parameters and gives it to the network interface. Both the success reply and the error reply are
 * posted through mainThread before the callback sees them.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetSwanDynamicApiContent;

import java.util.Map;

public class GetSwanDynamicApiContentImpl extends BaseInteractor implements GetSwanDynamicApiContent {

    private Map<String,String> query;
    private GetSwanDynamicApiCallBack getSwanDynamicApiCallBack;
    private NetworkRegisterInterface networkRegisterInterface;


    public GetSwanDynamicApiContentImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void getSwanContent(Map<String, String> query, GetSwanDynamicApiCallBack getSwanDynamicApiCallBack) {
        // Query and callback are kept in fields because run takes no arguments and reads them only
        // when the executor calls it.
        this.query = query;
        this.getSwanDynamicApiCallBack = getSwanDynamicApiCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(596);
        requestBuilder.setExtraParameters(query);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {

            @Override
            public void onDataReceived(final String response, int tag) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response string is handed on unparsed, so reading it is up to the
                        // callback.
                        getSwanDynamicApiCallBack.onDataFetched(response);
                    }
                });
            }

            @Override
            public void onError(final String message) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getSwanDynamicApiCallBack.onError(message);
                    }
                });
            }
        });
    }
}
