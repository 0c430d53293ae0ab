/*
 * Sends a RequestBuilder request with code 325, attaches the caller's query map as extra
 * parameters, and reports through a RecommendUserCallBack. recommendUser stores the map and the
 * callback, then hands this interactor to the executor. run builds the request from the stored map
 * and passes this instance to RecommendUserDataCallback, which reads recommendUserCallBack when
 * the reply arrives.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.RecommendUser;

import java.util.Map;

public class RecommendUserImpl extends BaseInteractor implements RecommendUser {
    private NetworkRegisterInterface networkRegisterInterface;
    RecommendUserCallBack recommendUserCallBack;
    private Map<String, String> query;

    public RecommendUserImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(325);
        requestBuilder.setExtraParameters(query);
        networkRegisterInterface.hitServerRequest(requestBuilder, new RecommendUserDataCallback(RecommendUserImpl.this));
    }

    @Override
    public void recommendUser(Map<String, String> query, RecommendUserCallBack recommendUserCallBack) {
        this.query = query;
        this.recommendUserCallBack = recommendUserCallBack;
        executor.run(this);
    }
}
