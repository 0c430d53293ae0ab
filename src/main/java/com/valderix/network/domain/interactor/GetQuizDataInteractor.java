/*
 * Loads quiz data. getQuizDataResponse replaces the parameter map and callback, then passes this
 * interactor to the executor. run() builds a request of type 472 carrying that map and sends it
 * through hitServerRequest. A status-200 GetQuizResponse is posted whole through mainThread to the
 * callback. Any other result, including a transport error, is reported as onDataNotAvailable with
 * no message.
 */
package com.valderix.network.domain.interactor;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.response.GetQuizResponse;
import com.valderix.network.domain.GetQuizData;

import java.util.Map;

public class GetQuizDataInteractor extends BaseInteractor implements GetQuizData {

    /**
     * Starts as an empty map, so run() would still have a parameter map before any
     * getQuizDataResponse call; each call replaces it with the caller's map.
     */
    private Map<String, String> map = new ArrayMap<>();
    QuizDataCallBack quizDataCallBack;
    private NetworkRegisterInterface networkRegisterInterface;

    public GetQuizDataInteractor(@NonNull Executor executor, @NonNull MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void run() {
        RequestBuilder rb = new RequestBuilder(472);
        // The map is attached as extra parameters on the builder, so the caller's key-value pairs
        // travel with request type 472.
        rb.setExtraParameters(map);
        networkRegisterInterface.hitServerRequest(rb, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseDataString, int requestType) {
                final GetQuizResponse response = ParsingManager.doParsing(GetQuizResponse.class, responseDataString);

                if (response == null || response.status.getCode() != 200) {
                    // A null parse result and a non-200 status are both reported as
                    // onDataNotAvailable; the server's status message is not passed on.
                    mainThread.post(() -> quizDataCallBack.onDataNotAvailable());
                } else {
                    mainThread.post(() -> quizDataCallBack.onQuizDataLoaded(response));
                }
            }

            @Override
            public void onError(String errorMessage) {
                mainThread.post(() -> quizDataCallBack.onDataNotAvailable());
            }
        });
    }

    @Override
    public void getQuizDataResponse(@NonNull Map<String, String> map, QuizDataCallBack quizDataCallBack) {
        this.map = map;
        this.quizDataCallBack = quizDataCallBack;
        executor.run(this);
    }
}
