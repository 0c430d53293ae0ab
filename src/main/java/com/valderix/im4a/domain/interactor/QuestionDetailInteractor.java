/*
 * Fetches a question's details by code and hands the parsed QuestionDetailResponse or an error
 * message to QuestionDetailCallback. getQuestionDetail stores the code and callback in fields,
 * then passes this object to the Executor, whose call to run() builds the request and sends it
 * through NetworkManager.getDataFromApi. Each outcome, successful or not, is posted through
 * mainThread, so callers get exactly one callback per response or error.
 */
package com.valderix.im4a.domain.interactor;

import android.support.v4.util.ArrayMap;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.domain.QuestionDetail;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.Interactor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.QuestionDetailResponse;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.Map;

import retrofit2.Call;

public class QuestionDetailInteractor implements Interactor ,QuestionDetail{

    private final Executor executor;
    private String questionCode;
    private final MainThread mainThread;
    private QuestionDetailCallback questionDetailCallback;

    public QuestionDetailInteractor(Executor executor, MainThread mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getQuestionDetail(String questionCode, QuestionDetailCallback questionDetailCallback) {
        this.questionCode = questionCode;
        this.questionDetailCallback=questionDetailCallback;
        this.executor.run(this);
    }


    @Override
    public void run() {
        RequestBuilder builder = new RequestBuilder(1007);
        Map<String, String> parameters = new ArrayMap<>();

        // The question code travels under the messageCode key, the same key the answer requests
        // use.
        parameters.put("messageCode", questionCode);

        builder.setExtraParameters(parameters);
        ImRegister.RavenRegisterInterface instance = ImRegister.getAppInstance();

        Call<String> call = instance.getApiFromType(builder);
        // The 1007 passed as the last argument is the same type given to the RequestBuilder.
        NetworkManager.getDataFromApi(call, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                QuestionDetailResponse questionDetailResponse = ParsingManager.doParsing(QuestionDetailResponse.class,response);

                // Three outcomes: status code 200 delivers the response, a parsed response with
                // another code fails with the server's status message, and an unparsable body
                // (null) fails with a fixed message.
                if(questionDetailResponse!=null&&  questionDetailResponse.status.getCode() == 200){
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            questionDetailCallback.onQuestionDetailLoaded(questionDetailResponse);
                        }
                    });
                }else if(questionDetailResponse!=null){
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            questionDetailCallback.onRequestFailed(questionDetailResponse.status.getMessage());
                        }
                    });
                }else{
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            questionDetailCallback.onRequestFailed("Unable to read question detail response");
                        }
                    });
                }


            }
            @Override
            public void onError(final String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        questionDetailCallback.onRequestFailed(error);
                    }
                });
            }
        },1007);

    }
}
