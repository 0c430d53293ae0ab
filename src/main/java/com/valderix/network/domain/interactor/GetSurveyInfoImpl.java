/*
 * Fetches survey info. fetchSurvey stores the parameter map and callback and passes this
 * interactor to the executor. run() then builds a request of type 347 with the map as extra
 * parameters and sends it through hitServerRequest. A parsed SurveyResponse with status code 200
 * is posted whole through mainThread to the callback; otherwise an error message is posted.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.SurveyResponse;
import com.valderix.network.domain.GetSurveyInfo;

import java.util.Map;

public class GetSurveyInfoImpl extends BaseInteractor implements GetSurveyInfo {
    private final NetworkRegisterInterface networkRegisterInterface;
    /**
     * Has no initial value, so it stays null until fetchSurvey assigns the caller's map.
     */
    private Map<String, String> map;
    private GetSurveyInfoCallback getSurveyInfoCallback;

    public GetSurveyInfoImpl(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void fetchSurvey(@NonNull Map<String, String> surveyParamsMap, GetSurveyInfoCallback getSurveyInfoCallback) {
        this.map = surveyParamsMap;
        this.getSurveyInfoCallback = getSurveyInfoCallback;
        // The map and callback are stored first because run() reads them from these fields.
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder rb = new RequestBuilder(347);
        rb.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(rb, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseDataString, int requestType) {
                final SurveyResponse surveyResponse = ParsingManager.doParsing(SurveyResponse.class, responseDataString);
                // Reads status.code and status.message as plain fields. A null parse or any code
                // other than 200 takes the error branch, and the single-exclamation fallback text
                // is used only when nothing was parsed.
                if (surveyResponse == null || surveyResponse.status.code != 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getSurveyInfoCallback.onError(surveyResponse != null ? surveyResponse.status.message : "Something went wrong!");
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getSurveyInfoCallback.onDataFetched(surveyResponse);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The transport message is forwarded as is. Unlike the parse-failure
                        // branch, no fallback text is substituted for a null or empty message.
                        getSurveyInfoCallback.onError(errorMessage);
                    }
                });
            }
        });
    }
}
