/*
 * Fetches a doctor's ROI summary from the server in the background, caches it as JSON in app
 * preferences and announces it over EventBus. Each handled intent sends one request of type 2061,
 * with both filter codes set to "ALL", through the ApiController obtained in onCreate. The
 * response string is parsed on a ParsingExecutor. Only a status code of 200 leads to the cache
 * write and to an EventRoiSyncCompleted carrying the metrics block.
 */
package com.valderix.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.Valderix;
import com.valderix.bo.DoctorRoiResponse;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class RoiSyncService extends IntentService {

    private ApiController apiController;

    public RoiSyncService() {
        super(RoiSyncService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate completes before any intent reaches onHandleIntent, so apiController is set
        // whenever syncDataFromServer is reached through an intent.
        apiController = ((Valderix) getApplication()).getComponent().apiController();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        syncDataFromServer("ALL", "ALL");
    }

    public void syncDataFromServer(String filter, String roiMonthly) {
        RequestBuilder requestBuilder = new RequestBuilder(2061);
        Map<String, String> extraParameters = new ArrayMap<>();
        extraParameters.put("doctorMetricsFilterCode", filter);
        extraParameters.put("doctorProfileOverviewFilterCode", roiMonthly);
        // The answer and feedback windows are fixed at four weeks on every call, whatever filter
        // codes the caller passes.
        extraParameters.put("doctorAnswerWeeks", "4");
        extraParameters.put("doctorFeedbackWeeks", "4");
        extraParameters.put("statsParamCode", "all");
        requestBuilder.setExtraParameters(extraParameters);

        apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int action) {
                parseResponseUsingExecutor(data);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void parseResponseUsingExecutor(String data) {
        new ParsingExecutor<DoctorRoiResponse>().execute(DoctorRoiResponse.class, data, response -> {
            if (response.status.getCode() == 200) {
                DoctorRoiResponse.Data result = response.data;
                try {
                    // Only the data block is re-serialized, not the raw response, so the cached
                    // JSON holds just the fields DoctorRoiResponse.Data maps. If serialization or
                    // the preference write throws, the catch logs it and no completion event is
                    // posted.
                    String roiSummaryDataJson = LoganSquare.serialize(result);
                    AppPreferences.setRoiSummaryData(getApplicationContext(), roiSummaryDataJson);
                    EventBus.getDefault().post(new EventRoiSyncCompleted(result.doctorMetricsDTO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Event payload for subscribers, exposing only the metrics part of the synced data. The rest
     * is available from the cached JSON.
     */
    public static class EventRoiSyncCompleted {

        private final DoctorRoiResponse.Data.DoctorMetricsDTO doctorMetricsDTO;

        public EventRoiSyncCompleted(DoctorRoiResponse.Data.DoctorMetricsDTO doctorMetricsDTO) {
            this.doctorMetricsDTO = doctorMetricsDTO;
        }

        public DoctorRoiResponse.Data.DoctorMetricsDTO getDoctorMetricsDTO() {
            return doctorMetricsDTO;
        }
    }
}
