/*
 * Loads one visit's details from the server by visitId and joins them with a clinic location read
 * from the local database before handing the result to a callback. getVisitDetail stores the id
 * and callback and then passes this object to the executor. run builds a RequestBuilder with code
 * 2087, whose single extra parameter is visitId, and sends it through hitApi. On success the
 * clinic location is looked up by the visit's clinicLocationId inside the API callback. The
 * caller's callback is invoked only from the runnables posted through mainThread.
 */
package com.valderix.domain.interactors;

import android.support.v4.util.ArrayMap;

import com.valderix.bo.VisitDetailResponse;
import com.valderix.bo.VisitSROs;
import com.valderix.database.DBAdapter;
import com.valderix.domain.GetVisitDetail;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import java.util.Map;

public class GetVisitDetailInteractor implements Interactor, GetVisitDetail {
    private final ApiController apiController;
    private final Executor executor;
    private final MainThread mainThread;
    private final DBAdapter dbAdapter;

    /**
     * Set by getVisitDetail and read by run and the API callback; both this and visitId must be
     * set before run executes.
     */
    private GetVisitDetailCallback getVisitDetailCallback;
    private String visitId;

    public GetVisitDetailInteractor(ApiController apiController, Executor executor, MainThread mainThread, DBAdapter dbAdapter) {
        this.apiController = apiController;
        this.executor = executor;
        this.mainThread = mainThread;
        this.dbAdapter = dbAdapter;
    }

    @Override
    public void getVisitDetail(String visitId, GetVisitDetailCallback getVisitDetailCallback) {
        this.visitId = visitId;
        this.getVisitDetailCallback = getVisitDetailCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        RequestBuilder getVisitDetailRequest = new RequestBuilder(2087);

        // The map holds exactly one entry, visitId, which becomes the request's extra parameters.
        Map<String, String> data = new ArrayMap<>();
        data.put("visitId", visitId);

        getVisitDetailRequest.setExtraParameters(data);

        apiController.hitApi(getVisitDetailRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final VisitDetailResponse visitDetailResponse = ParsingManager.doParsing(VisitDetailResponse.class, responseString);
                // An unparseable response and a non-200 status both report failure with an empty
                // message, so the server's status text is not forwarded on this path.
                if (visitDetailResponse == null || visitDetailResponse.status.getCode() != 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            getVisitDetailCallback.onActionFailed("");
                        }
                    });
                } else {
                    final VisitSROs visitSRO =  visitDetailResponse.data.visitSRO;
                    // The database lookup happens in the API callback before posting, so the
                    // posted runnable only passes along values that were already read.
                    final ClinicLocation clinicLocation = dbAdapter.getClinicLocation(visitSRO.getClinicLocationId());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // The visit, patient and appointment objects come straight from the
                            // parsed data; only the clinic location comes from the database.
                            getVisitDetailCallback.onVisitDetailLoaded(visitDetailResponse.data.visitSRO, visitDetailResponse.data.patientSRO, visitDetailResponse.data.appointmentSRO, clinicLocation);
                        }
                    });
                }
            }

            @Override
            public void onError(final String s) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The transport error string is passed through unchanged, with no
                        // substitute for null.
                        getVisitDetailCallback.onActionFailed(s);
                    }
                });
            }
        });
    }
}
