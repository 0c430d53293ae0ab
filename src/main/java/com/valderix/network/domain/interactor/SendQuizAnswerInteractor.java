/*
 * Sends quiz answers as extra parameters of a RequestBuilder request with code 186 and reports the
 * result through a SendQuizResponseCallBack. sendQuizResponse stores the parameter map and the
 * callback, then hands this interactor to the executor. run builds the request from the stored
 * map, and SendQuizAnswerDataCallback reads the callback back from this instance.
 */
package com.valderix.network.domain.interactor;

import android.support.v4.util.ArrayMap;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.SendQuizAnswers;

import java.util.Map;

public class SendQuizAnswerInteractor extends BaseInteractor implements SendQuizAnswers {
    SendQuizAnswers.SendQuizResponseCallBack sendQuizResponseCallBack;
    private Map<String, String> map;
    private NetworkRegisterInterface networkRegisterInterface;

    public SendQuizAnswerInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        // Starts as an empty ArrayMap, so the field is non-null before the first call.
        // sendQuizResponse replaces the map with the caller's own map rather than filling this
        // one.
        map = new ArrayMap<>();
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder = new RequestBuilder(186);
        requestBuilder.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(requestBuilder, new SendQuizAnswerDataCallback(SendQuizAnswerInteractor.this));
    }

    @Override
    public void sendQuizResponse(Map<String, String> requestParam, SendQuizAnswers.SendQuizResponseCallBack sendQuizResponseCallBack) {
        this.map = requestParam;
        this.sendQuizResponseCallBack = sendQuizResponseCallBack;
        executor.run(this);
    }
}
