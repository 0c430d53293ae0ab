package com.valderix.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows the patients stored in the local database and syncs the changes since the last update
 * from the server (patient/list/inc). Also sends a patient recommendation request.
 */
public class PatientListPresenter extends BasePresenterImpl<PatientListView> implements ApiDataReceiveCallback {
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiController apiController;

    PatientListPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        fetchPatientsAndNotifyView();
    }

    /**
     * Asks the server for the patients added, updated or removed since the stored update time.
     */
    public void syncPatientList() {
        requestPatientSync(baseContext, apiController, this);
    }

    /**
     * Sends patient/list/inc (109) with the stored update time, when there is one. The payment due
     * list syncs through it too.
     */
    static void requestPatientSync(Context context, ApiController apiController, ApiDataReceiveCallback callback) {
        RequestBuilder requestBuilder = new RequestBuilder(109);
        Map<String, String> params = new ArrayMap<>();
        String update = AppPreferences.getPatientListUpdateTime(context);
        if (!TextUtils.isEmpty(update))
            params.put("updated", update);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, callback);
    }

    /**
     * Writes the synced changes to the database, then reloads the list, both off the main thread.
     */
    static void storePatientSync(DBAdapter dbAdapter, String data, Runnable reload) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            JsonParser.parsePatient(dbAdapter, data);
            reload.run();
        });
    }

    public void recommendationTapped(PatientSRO patientSRO) {
        view.showRecommendationAlertDialog(patientSRO.getId());
    }

    public void attemptPatientRecommendation(String patientId) {
        RequestBuilder requestBuilder = new RequestBuilder(2057);
        Map<String, String> params = new ArrayMap<>();
        params.put("patientId", patientId);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
    }

    private void fetchPatientsAndNotifyView() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final List<PatientSRO> patientList = dbAdapter.getPatientList();
            new Handler(Looper.getMainLooper()).post(() -> {
                // The screen drops a list that comes before its view is in the window (the first
                // list can): a post to that view runs once it is.
                PatientListView screen = view;
                if (screen != null && screen.getView() != null)
                    screen.getView().post(() -> screen.refreshPatientList(patientList));
            });
        });
    }

    @Override
    public void onDataReceived(final String data, int method) {
        if (method == 109) {
            storePatientSync(dbAdapter, data, this::fetchPatientsAndNotifyView);
        } else if (method == 2057) {
            new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, data, result -> {
                if (result != null && view != null)
                    view.showErrorMessage(result.status.getMessage());
            });
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.showErrorMessage(message);
            // Clears the refresh spinner with the list as stored.
            fetchPatientsAndNotifyView();
        }
    }
}
