/*
 * Serves appointment lists in two modes, selected by a stored category. One mode fetches paged
 * upcoming appointments from the server and caches them in the local database; the other reads
 * appointments between two times from the database only. getUpcomingAppointments and
 * fetchAppointmentsByTime each store their arguments and category and then pass this object to the
 * executor, and run switches on category. The server path rewrites the local cache before
 * notifying the callback: the first page clears future appointments, each returned appointment is
 * saved with a derived patient, and cancelled ones are removed. Callback calls are posted through
 * mainThread.
 */
package com.valderix.domain.interactors;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.CancelledApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.UpcomingAppointmentSRO;
import com.valderix.database.DBAdapter;
import com.valderix.domain.UpcomingAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;
import com.valderix.utils.Utils;

import java.util.List;
import java.util.Map;

public class UpcomingAppointmentInteractor implements Interactor, UpcomingAppointment {
    private final ApiController apiController;
    private final Executor executor;
    final MainThread mainThread;
    private final DBAdapter dbAdapter;
    UpcomingAppointmentCallback upcomingAppointmentCallback;

    /**
     * Paging offset for the server request. Zero also marks the first page, which clears the
     * cached future appointments.
     */
    private int start;
    /**
     * A null or empty value, or all in any letter case, means no apptMode filter is sent.
     */
    private String appointmentMode;

    /**
     * Passed unchanged to the database query; read only when category is 103.
     */
    private long startTime;
    private long endTime;

    // 101: upcoming appointments from the server, 103: appointments by time from the database
    private int category;

    public UpcomingAppointmentInteractor(ApiController apiController, Executor executor, MainThread mainThread, DBAdapter dbAdapter) {
        this.apiController = apiController;
        this.executor = executor;
        this.mainThread = mainThread;
        this.dbAdapter = dbAdapter;
    }

    @Override
    public void getUpcomingAppointments(int start, String appointmentMode, UpcomingAppointmentCallback upcomingAppointmentCallback) {
        this.start = start;
        this.appointmentMode = appointmentMode;
        this.upcomingAppointmentCallback = upcomingAppointmentCallback;
        // Fields belonging to the other mode keep their old values; run reads only the fields of
        // the chosen category.
        this.category = 101;
        executor.run(this);
    }

    @Override
    public void fetchAppointmentsByTime(long startTime, long endTime, UpcomingAppointmentCallback upcomingAppointmentCallback) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.upcomingAppointmentCallback = upcomingAppointmentCallback;
        this.category = 103;
        executor.run(this);
    }

    @Override
    public void run() {
        // A category other than 101 or 103 does nothing and posts no callback. category starts at
        // zero until one of the two entry methods sets it.
        switch (category) {
            case 101:
                fetchUpcomingAppointments();
                break;
            case 103:
                fetchAppointments();
                break;
        }
    }

    private void fetchAppointments() {
        // Reads only the local database; no server request is made on this path.
        final List<ApptSRO> apptSROs = dbAdapter.getCalendarAppointmentByTime(this.startTime, this.endTime);
        if (apptSROs != null && !apptSROs.isEmpty()) {
            // The count passed is simply the size of the returned list.
            mainThread.post(() -> upcomingAppointmentCallback.onAppointmentsLoaded(apptSROs, apptSROs.size()));
        }
    }

    private void fetchUpcomingAppointments() {
        fetchUpcomingAppointmentsFromServer();
    }

    private void fetchUpcomingAppointmentsFromServer() {
        final RequestBuilder upcomingBuilder = new RequestBuilder(1042);

        final Map<String, String> requestParams = new ArrayMap<>();
        // The current time in milliseconds is sent as updated on every request.
        requestParams.put("updated", String.valueOf(System.currentTimeMillis()));

        // Example: ALL or an empty string adds no apptMode, while any other value is sent as
        // given.
        if (!TextUtils.isEmpty(appointmentMode) && !appointmentMode.equalsIgnoreCase("all")) {
            requestParams.put("apptMode", appointmentMode);
        }

        upcomingBuilder.setStartCount(start);
        // The page size is fixed at 10; only the start offset comes from the caller.
        upcomingBuilder.setMaxResults(10);
        upcomingBuilder.setExtraParameters(requestParams);
        apiController.hitApi(upcomingBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final UpcomingAppointmentSRO upcomingAppointmentSRO = ParsingManager.doParsing(UpcomingAppointmentSRO.class, responseString);

                if (upcomingAppointmentSRO == null || upcomingAppointmentSRO.getStatus().getCode() != 200) {
                    mainThread.post(() -> upcomingAppointmentCallback.onDataNotAvailable(upcomingAppointmentSRO != null ? upcomingAppointmentSRO.getStatus().getMessage() : ""));
                    return;
                }

                // The cache is updated before the empty check. A successful response with no
                // appointments therefore still clears future appointments when start is 0, and
                // still removes cancelled ones.
                addAppointmentsToDataBase(upcomingAppointmentSRO.getApptSROs(), upcomingAppointmentSRO.getCancelledApptSROs());

                if (upcomingAppointmentSRO.getApptSROs() == null || upcomingAppointmentSRO.getApptSROs().isEmpty()) {
                    // A null or empty list is reported through onDataNotAvailable with an empty
                    // message, not as an empty load.
                    mainThread.post(() -> upcomingAppointmentCallback.onDataNotAvailable(""));
                } else {
                    mainThread.post(() -> upcomingAppointmentCallback.onAppointmentsLoaded(upcomingAppointmentSRO.getApptSROs(), upcomingAppointmentSRO.getApptSROs().size()));
                }
            }

            @Override
            public void onError(String s) {
                mainThread.post(() -> upcomingAppointmentCallback.onDataNotAvailable(s));

            }
        });
    }

    /**
     * Runs inside the API callback, so all database writes finish before anything is posted. When
     * start is 0, future appointments are removed first so the first page replaces them; later
     * pages only add entries and remove cancelled ones.
     */
    final void addAppointmentsToDataBase(List<ApptSRO> apptSROs, List<CancelledApptSRO> cancelledApptSROs) {
        if (start == 0) {
            dbAdapter.removeFutureAppointments();
        }

        if (apptSROs != null) {
            for (ApptSRO apptSRO : apptSROs) {
                // Each appointment gets a patient built from its own fields. The same patient
                // object is stored with the converted appointment and also added as a patient.
                PatientSRO patientSRO = Utils.createDummyPatient(apptSRO);
                dbAdapter.addAppointmentSRO(Utils.convertApptSROToAppointmentSRO(apptSRO), patientSRO);
                dbAdapter.addPatientFromAppointment(patientSRO);
            }
        }

        if (cancelledApptSROs != null) {
            for (CancelledApptSRO cancelledAppt : cancelledApptSROs) {
                // Cancelled appointments are removed by their appId converted to a string.
                dbAdapter.removeAppointmentSRO(String.valueOf(cancelledAppt.appId));
            }
        }
    }
}
