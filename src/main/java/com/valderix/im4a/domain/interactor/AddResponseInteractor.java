/*
 * Submits a new answer or an edit of an existing answer to the server and reports the outcome
 * through AddResponseCallback. addResponse or editResponse stores its arguments in fields and
 * hands this object to the Executor, whose call to run() reads those fields and picks the add or
 * edit request by answerCode. Both paths build a RequestBuilder with a parameter map, enqueue the
 * call obtained from ImRegister's app instance, parse the body as SubmitApiResponse and deliver
 * every outcome through mainThread.post. Because request state lives in fields, each call
 * overwrites what run() will read.
 */
package com.valderix.im4a.domain.interactor;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.domain.AddOrEditResponse;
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

public class AddResponseInteractor implements Interactor,AddOrEditResponse {

    private final Executor executor;
    private String messageCode;
    private String answer;
    private String qSource;
     final MainThread mainThread;
    AddOrEditResponse.AddResponseCallback addResponseCallback;
    private String answerCode;

    public AddResponseInteractor(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void addResponse(String messageCode, String answer, String qSource, AddOrEditResponse.AddResponseCallback addResponseCallback) {
        this.messageCode = messageCode;
        // Clearing answerCode is what routes run() to the add path; without it, an interactor
        // previously used for an edit would send this add as an edit.
        this.answerCode = null;
        this.answer = answer;
        this.qSource = qSource;
        this.addResponseCallback=addResponseCallback;
        this.executor.run(this);
    }

    @Override
    public void editResponse(String answerCode, String answer, String qSource, AddOrEditResponse.AddResponseCallback addResponseCallback) {
        this.answerCode = answerCode;
        this.answer = answer;
        this.qSource = qSource;
        this.addResponseCallback=addResponseCallback;
        this.executor.run(this);

    }


    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", so answerCode "" takes the add path just
        // like null, and only a non-empty code such as "A1" takes the edit path.
        if(!TextUtils.isEmpty(answerCode)) {
            editAnswerOnServer();
        }else {

            addResponseToServer();
        }
    }

    /**
     * Sends the answer, qSource and the question's messageCode asynchronously; this method returns
     * before the server replies, and the result reaches the caller only through the callback.
     */
    private void addResponseToServer() {
        Map<String, String> parameters = new ArrayMap<>();
        RequestBuilder builder = new RequestBuilder(1008);
        parameters.put("Answer", answer);
        parameters.put("qSource", qSource);
        parameters.put("messageCode", messageCode);
        builder.setExtraParameters(parameters);
        ImRegister.RavenRegisterInterface instance = ImRegister.getAppInstance();
        Call<String> call = instance.getApiFromType(builder);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Success requires an HTTP 2xx reply, a body that parses, and a status code of
                    // 200. A null parse, any other status code, a non-2xx reply or a transport
                    // failure each post onActionFailed.
                    SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response.body());
                    if(submitApiResponse==null){
                        mainThread.post(() -> addResponseCallback.onActionFailed());
                    }else if (submitApiResponse.status.getCode() == 200) {
                        mainThread.post(() -> addResponseCallback.onSuccessful());

                    }else{
                        mainThread.post(() -> addResponseCallback.onActionFailed());

                    }
                } else {
                    mainThread.post(() -> addResponseCallback.onActionFailed());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mainThread.post(() -> addResponseCallback.onActionFailed());

            }
        });
    }

    private void editAnswerOnServer() {
        Map<String, String> parameters = new ArrayMap<>();
        RequestBuilder builder = new RequestBuilder(1005);
        parameters.put("Answer", answer);
        parameters.put("qSource", qSource);
        // The same key as in the add request carries the existing answer's code here, so the
        // request type and this value are what separate an edit from an add.
        parameters.put("messageCode", answerCode);
        builder.setExtraParameters(parameters);
        ImRegister.RavenRegisterInterface instance = ImRegister.getAppInstance();
        Call<String> call = instance.getApiFromType(builder);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response.body());
                    if(submitApiResponse==null){
                        mainThread.post(() -> addResponseCallback.onActionFailed());
                    }else if (submitApiResponse.status.getCode() == 200) {
                        mainThread.post(() -> addResponseCallback.onSuccessful());

                    }else{
                        mainThread.post(() -> addResponseCallback.onActionFailed());

                    }
                } else {
                    mainThread.post(() -> addResponseCallback.onActionFailed());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mainThread.post(() -> addResponseCallback.onActionFailed());

            }
        });
    }
}
