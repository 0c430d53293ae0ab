/*
 * Sends an "agree" action for an answer code and reports the outcome through AgreeAnswerCallBack.
 * agreeAnswer stores the code and callback in fields and hands this object to the Executor, whose
 * call to run() builds the request from those fields and enqueues it. The reply is parsed as
 * SubmitApiResponse, and each outcome is posted through mainThread.
 */
package com.valderix.im4a.domain.interactor;

import android.support.v4.util.ArrayMap;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.Interactor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreeAnswerInteractor implements Interactor , AgreeAnswer{
    private final Executor executor;
    final MainThread mainThread;
    private String code;
    AgreeAnswerCallBack agreeAnswerCallback;

    public AgreeAnswerInteractor(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {


        RequestBuilder builder = new RequestBuilder(1006);

        Map<String, String> parameters = new ArrayMap<>();
        ImRegister.RavenRegisterInterface instance = ImRegister.getAppInstance();

        // The code from the most recent agreeAnswer call is sent under messageCode; a later call
        // before run() would replace it.
        parameters.put("messageCode", code);
        builder.setExtraParameters(parameters);
        Call<String> call = instance.getApiFromType(builder);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an HTTP 2xx reply whose parsed status code is 200 counts as success. A null
                // parse, another code, a non-2xx reply or onFailure all post onActionFailed.
                if (response.isSuccessful()) {
                    SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response.body());
                    if(submitApiResponse==null){
                        mainThread.post(() -> agreeAnswerCallback.onActionFailed());
                    }else if (submitApiResponse.status.getCode() == 200) {
                        mainThread.post(() -> agreeAnswerCallback.onSuccessful());
                    }else{
                        mainThread.post(() -> agreeAnswerCallback.onActionFailed());

                    }
                } else {
                    mainThread.post(() -> agreeAnswerCallback.onActionFailed());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mainThread.post(() -> agreeAnswerCallback.onActionFailed());

            }
        });

    }

    @Override
    public void agreeAnswer(String code, AgreeAnswerCallBack agreeAnswerCallback) {
            // These fields must be set before executor.run, because run() reads them rather than
            // taking arguments.
            this.code = code;
            this.agreeAnswerCallback=agreeAnswerCallback;
            this.executor.run(this);
    }

}
