/*
 * Sends a caller-built map of survey-option parameters to the server through a RequestBuilder
 * rather than a typed request object. updateSurveyOption keeps the map in a field and queues this
 * interactor on the executor. run() then attaches the map as extra parameters and fires the
 * request.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UpdateSurveyOption;

import java.util.Map;

public class UpdateSurveyOptionImpl extends BaseInteractor implements UpdateSurveyOption {

    private final NetworkRegisterInterface networkRegisterInterface;
    private Map<String, String> map;

    public UpdateSurveyOptionImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void updateSurveyOption(Map<String, String> map) {
        // The map is stored without copying and read later by run(), so changes the caller makes
        // to it before run() executes can be sent.
        this.map = map;
        executor.run(this);
    }

    @Override
    public void run() {
        // Each run builds a fresh builder, so parameters from an earlier call do not carry over.
        RequestBuilder requestBuilder = new RequestBuilder(901);
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestActualCode) {
            }

            @Override
            public void onError(String data) {

            }
        });
    }

}
