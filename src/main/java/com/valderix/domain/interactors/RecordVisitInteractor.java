/*
 * Submits a visit's parameter map to the server and reports success or failure to a callback. The
 * request code depends on whether the map contains visitSRO.id: 2085 when it does and 2086 when it
 * does not. recordVisit stores the map and callback and passes this object to the executor. run
 * reads both fields, so they must be set before it executes, and it delivers every result by
 * posting through mainThread.
 */
package com.valderix.domain.interactors;

import com.valderix.database.DBAdapter;
import com.valderix.domain.RecordVisit;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import java.util.Map;

public class RecordVisitInteractor implements Interactor, RecordVisit {
    private final ApiController apiController;
    private final Executor executor;
    final MainThread mainThread;
    private final DBAdapter dbAdapter;
    RecordVisitCallback recordVisitCallback;
    /**
     * Holds the caller's own map reference. run reads it when it executes, so anything the caller
     * puts into the map before then is sent too.
     */
    private Map<String, String> requestParams;

    public RecordVisitInteractor(ApiController apiController, Executor executor, MainThread mainThread, DBAdapter dbAdapter) {
        this.apiController = apiController;
        this.executor = executor;
        this.mainThread = mainThread;
        this.dbAdapter = dbAdapter;
    }

    @Override
    public void recordVisit(Map<String, String> requestParams, final RecordVisitCallback recordVisitCallback) {
        this.requestParams = requestParams;
        this.recordVisitCallback = recordVisitCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder requestBuilder;

        // Editing an existing visit
        if (requestParams.containsKey("visitSRO.id")) {
            requestBuilder = new RequestBuilder(2085);
        } else { // Adding a new visit
            requestBuilder = new RequestBuilder(2086);
        }
        // Every entry is sent as an extra parameter, including visitSRO.id when it is present, so
        // the key both picks the request code and travels to the server.
        requestBuilder.setExtraParameters(requestParams);


        apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, responseString);

                // Failure covers both an unparseable response and any status code other than 200.
                // A parsed response forwards its status message; otherwise an empty string is
                // sent.
                if (submitApiResponse == null || submitApiResponse.status.getCode() != 200) {
                    mainThread.post(() -> recordVisitCallback.onActionFailed(submitApiResponse != null ? submitApiResponse.status.getMessage() : ""));
                } else {
                    // Success carries no data; the parsed response is not passed to the callback.
                    mainThread.post(() -> recordVisitCallback.onSuccess());
                }

            }

            @Override
            public void onError(String s) {
                // A null error message becomes an empty string, so onActionFailed receives a
                // non-null value on this path.
                mainThread.post(() -> recordVisitCallback.onActionFailed(s != null ? s : ""));
            }
        });
    }
}
