/*
 * Loads appointments for a calendar view, answering from the local database first and falling back
 * to the server. run posts any stored appointment list for status "INP" to the callback. It then
 * asks the database for the appointment count for start, and only when that count is zero does it
 * request start, end and the optional updated marker from the server. A successful reply is
 * written to the database and the list is read back from it, so the callback receives database
 * rows rather than the parsed response objects.
 */
package com.valderix.domain.interactors;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.CalenderAppointmentResponse;
import com.valderix.database.DBAdapter;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import java.util.List;
import java.util.Map;

public class CalendarAppointmentInteractor implements Interactor, CalendarAppointment {

  private final Executor executor;
  final MainThread mainThread;
  private final ApiController apiController;
  final DBAdapter dbAdapter;
  /**
   * These window bounds are sent as startTime and endTime, and start is also the key for the
   * database count in run.
   */
  private long start;
  private String updated;
  private long end;

  CalendarAppointmentCallback calendarAppointmentCallback;

  /**
   * @param apiController api manager injected via constructor injection
   * @param executor this executor will be used to run this interactor on a background thread.
   * @param mainThread the main thread which will be used to post the {@link CalendarAppointmentCallback}
   *                   calls.
   * @param dbAdapter database adapter for storing and fetching data to and from database
   */
  public CalendarAppointmentInteractor(ApiController apiController, Executor executor,
                                       MainThread mainThread, DBAdapter dbAdapter) {

    this.apiController = apiController;
    this.executor = executor;
    this.mainThread = mainThread;
    this.dbAdapter = dbAdapter;
  }

  @Override
  public void run() {

    final List<ApptSRO> apptSROList = dbAdapter.getAppointmentSROList("INP");

    // A null or empty list posts nothing, so a caller with no stored rows hears nothing until the
    // server path answers.
    if (apptSROList != null && !apptSROList.isEmpty()) {
      mainThread.post(() -> calendarAppointmentCallback.onAppointmentsLoaded(apptSROList));
    }

    long totalAppointments = dbAdapter.getAppointmentCount(start);

    // The server is contacted only when the count is zero. For example, with 5 stored rows for
    // start, no request is sent and the earlier post is the only callback; with 0 rows,
    // fetchAppointmentsFromServer runs.
    if (totalAppointments == 0) {
      fetchAppointmentsFromServer();
    }
  }

  private void fetchAppointmentsFromServer() {

    RequestBuilder requestBuilder = new RequestBuilder(2058);

    Map<String, String> reqData = new ArrayMap<>();

    // updated is sent only when it has content; TextUtils.isEmpty treats null and zero-length
    // values alike, so in both cases the key is left out.
    if (!TextUtils.isEmpty(updated)) {
      reqData.put("updated", updated);
    }
    reqData.put("startTime", String.valueOf(start));
    reqData.put("endTime", String.valueOf(end));

    requestBuilder.setExtraParameters(reqData);

    apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
      @Override
      public void onDataReceived(String JsonResponse, int reqCode) {
        final CalenderAppointmentResponse calenderAppointmentResponse =
            ParsingManager.doParsing(CalenderAppointmentResponse.class, JsonResponse);

        // Success needs a parsed response, status 200 and a non-empty appointment list. An empty
        // list counts as no data and posts onDataNotAvailable with an empty message, unlike
        // onError, which passes the network message through.
        if ((calenderAppointmentResponse != null) &&
            (calenderAppointmentResponse.getStatus().getCode() == 200) &&
            (calenderAppointmentResponse.getData().getAppointments() != null) &&
            !calenderAppointmentResponse.getData().getAppointments().isEmpty()) {

          addAppointmentsToDataBase(calenderAppointmentResponse.getData().getAppointments());

          // The list is re-read after the inserts, so the posted list is whatever the database
          // returns for that status, not just the entries in this reply.
          final List<ApptSRO> apptSROList = dbAdapter.getAppointmentSROList("INP");
          mainThread.post(() -> calendarAppointmentCallback.onAppointmentsLoaded(apptSROList));
        } else {
          mainThread.post(() -> calendarAppointmentCallback.onDataNotAvailable(""));
        }
      }

      @Override
      public void onError(String errorMessage) {
        mainThread.post(() -> calendarAppointmentCallback.onDataNotAvailable(errorMessage));
      }
    });
  }

  /**
   * For each entry, the appointment is stored with its patient, and then the patient record is
   * stored on its own. The caller's non-empty check matters here, because iterating a null list
   * would throw a NullPointerException.
   */
  final void addAppointmentsToDataBase(List<CalenderAppointmentResponse.Data.Appointments> appointmentList) {
    for (CalenderAppointmentResponse.Data.Appointments appointments : appointmentList) {
      dbAdapter.addAppointmentSRO(appointments.getAppointmentSRO(), appointments.getPatientSRO());
      dbAdapter.addPatientSRO(appointments.getPatientSRO());
    }
  }
}
