package com.valderix.network;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.data.request.BaseServiceRequest;

import retrofit2.Call;

/**
 * What the network screens need from the host app: it sends their requests to the server and hands
 * the raw reply to the callback. apiType names the API to call.
 */
public interface NetworkRegisterInterface<T extends BaseServiceRequest> {

    void hitV2ServerRequest(int apiType, T request, ApiDataReceiveCallback apiDataReceiveCallback);

    Call<String> getApiFromType(int apiType, T request);

    void hitServerRequest(RequestBuilder requestBuilder, ApiDataReceiveCallback apiDataReceiveCallback);
}
