/*
 * Drives the create/edit appointment screen: it reads the screen's extras to prefill patient,
 * time, consultants and clinic, and keeps the chosen patient, consultant list and clinic as state.
 * A submit becomes a server request, or, when the screen was opened from a record-visit flow, a
 * locally built appointment handed back to the view. Requests go through ApiController with this
 * presenter as the callback, and onDataReceived routes each reply by request ID to a parser whose
 * callback writes to the database and updates the view. getDataFromBundle runs from onViewCreated
 * and must come before any attempt method, because it sets patientID, patientSRO and the clinic
 * list those methods read.
 */
package com.valderix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.R;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AppointmentResponse;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.MultiClinicUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CreateAppointmentPresenter extends BasePresenterImpl<CreateAppointmentView>
        implements ApiDataReceiveCallback {

    /**
     * Package-private so CreateAppointmentPresenter_MembersInjector can assign these four after
     * construction; they are still null while the constructor runs.
     */
    ApiController apiController;
    ParsingExecutor parsingExecutor;
    DBAdapter dbAdapter;
    AnalyticsManager analyticsManager;

    /**
     * Consultants chosen for this appointment, kept in the order they were added; addConsultantSro
     * refuses duplicates, and this order becomes the order of consultantIds in requests.
     */
    private List<ConsultantSRO> consultantList = new ArrayList<>();
    private PatientSRO patientSRO;
    /**
     * Sent as patientId. It can come from the appointment extra, the patient extra or
     * patientAddedForAppointment, and whichever of these runs last wins.
     */
    private String patientID;
    /**
     * Non-null means an existing appointment is being edited: create requests switch from 2088 to
     * 2075 and add appointmentId, and cancel uses its ID.
     */
    private AppointmentSRO appointmentSRO;
    private String sourceForLocalytics;
    /**
     * Set only by onClinicSelected; the four-argument attemptCreateAppointment takes its ID from
     * here and isValidData() requires it.
     */
    private ClinicLocation selectedClinicLocation;
    /**
     * True only when the activity_from extra equals "recordVisit", ignoring case; it makes the
     * four-argument create skip the server.
     */
    private boolean fromRecordVisit;
    /**
     * List offered by the clinic chooser. It starts as the clinics the user may manage and can
     * gain the edited appointment's clinic.
     */
    private List<OperatingClinicLocationSROs> operatingClinicLocationSROses = new ArrayList<>();

    /**
     * Package-private; CreateAppointmentPresenter_Factory calls it and injects the fields
     * afterwards.
     */
    CreateAppointmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        getDataFromBundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen tracks it again.
        analyticsManager.trackCurrentScreenForAnalytics(101, "Create Appointment Screen");
    }

    private void getDataFromBundle() {
        // The bundle may be null, so every read below checks it.
        Bundle bundle = view.getExtras();
        // Only the edit case shows the cancel button and takes patientID from the appointment.
        if (bundle != null && bundle.containsKey("appointmentSRO")) {
            appointmentSRO = bundle.getParcelable("appointmentSRO");
            view.showCancelButton();
            patientID = appointmentSRO.patientId;
        }
        // Loaded before the end of this method, which picks the first entry when nothing is being
        // edited.
        operatingClinicLocationSROses = MultiClinicUtils.getManageAllowedClinicListFromJsonArray(baseContext);
        // A patient extra replaces the patientID taken from the appointment and fills both name
        // and details.
        if (bundle != null && bundle.containsKey("patientSRO")) {
            PatientSRO patientSRO = bundle.getParcelable("patientSRO");
            if (patientSRO != null) {
                this.patientSRO = patientSRO;
                patientID = this.patientSRO.getId();
                view.setPatientName(patientSRO.getName());
                view.setPatientDetails(patientSRO.getFormattedProfileInfo());
            }
        }
        // A bare name overrides the name set above but leaves the details unchanged.
        if (bundle != null && bundle.containsKey("patientName")) {
            view.setPatientName(bundle.getString("patientName"));
        }

        if (bundle != null && bundle.containsKey("source")) {
            sourceForLocalytics = bundle.getString("source");
        }
        if (bundle != null && bundle.containsKey("activity_from")) {
            fromRecordVisit = "recordVisit".equalsIgnoreCase(bundle.getString("activity_from"));
        }
        if (bundle != null && bundle.containsKey("start_time")) {
            view.setStartTime(bundle.getLong("start_time"));
        }
        // Falls back to a database lookup by patientID, which is still null if no extra supplied
        // one; a null patient is later reported by validation.
        if (this.patientSRO == null) {
            this.patientSRO = dbAdapter.getPatientSRO(patientID);
        }

        // Editing prefills from the appointment. Otherwise the first allowed clinic is preselected
        // so the four-argument create has a clinic; with an empty or null list nothing is
        // selected.
        if (appointmentSRO != null) {
            setAppointmentData(appointmentSRO);
        } else if (operatingClinicLocationSROses != null && !operatingClinicLocationSROses.isEmpty()) {
            onClinicSelected(operatingClinicLocationSROses.get(0).clinicLocationSRO);
        }
    }

    private void setAppointmentData(AppointmentSRO appointmentSRO) {
        // A start or end of zero or less counts as unset, and the view keeps its own value.
        if (appointmentSRO.start > 0) {
            view.setStartTime(appointmentSRO.start);
        }
        if (appointmentSRO.start > 0 && appointmentSRO.end > 0) {
            view.setAppointmentTime(appointmentSRO.start, appointmentSRO.end);
        }
        if (appointmentSRO.getConsultants() != null && !appointmentSRO.getConsultants().isEmpty()) {
            for (ConsultantSRO consultant : appointmentSRO.getConsultants()) {
                // Goes through addConsultantSro so the list and the view stay in step.
                addConsultantSro(consultant);
            }
        }
        if (!TextUtils.isEmpty(appointmentSRO.notes)) {
            view.setAppointmentNotes(appointmentSRO.notes);
        }
        // Runs after the bundle step has resolved patientSRO, including the database fallback.
        if (patientSRO != null) {
            view.setPatientDetails(patientSRO.getFormattedProfileInfo());
            view.setPatientName(patientSRO.getName());
        }
        if (!TextUtils.isEmpty(appointmentSRO.getClinicLocationId())) {
            // Selects the appointment's own clinic and adds it to the chooser list when equals
            // finds no match, so the chooser can offer it even if it is not among the manageable
            // clinics.
            OperatingClinicLocationSROs operatingClinicLocationSROs = MultiClinicUtils.getMultiClinicSRO(baseContext, appointmentSRO.getClinicLocationId());
            onClinicSelected(operatingClinicLocationSROs.clinicLocationSRO);
            if (!operatingClinicLocationSROses.contains(operatingClinicLocationSROs)) {
                operatingClinicLocationSROses.add(operatingClinicLocationSROs);
            }
        }
    }

    public void addConsultantSro(ConsultantSRO consultantSRO) {
        // contains relies on ConsultantSRO.equals; a repeat only shows an error and changes
        // nothing.
        if (!consultantList.contains(consultantSRO)) {
            consultantList.add(consultantSRO);
            view.addConsultantToView(consultantSRO);
        } else {
            view.showErrorMessage("Consultant already added.");
        }
    }

    public void removeConsultantSro(ConsultantSRO consultantSRO) {
        // Only the list changes; the view is not told here.
        consultantList.remove(consultantSRO);
    }

    /**
     * Both fields are set together, because validation checks patientSRO while the request sends
     * patientID.
     */
    public void patientAddedForAppointment(PatientSRO patientSro) {
        this.patientSRO = patientSro;
        patientID = patientSRO.getId();
    }

    public void attemptCancelAppointment() {
        // Without an appointment the request goes out with no appointmentId.
        Map<String, String> map = new ArrayMap<>();
        if (appointmentSRO != null) {
            map.put("appointmentId", appointmentSRO.getId());
        }
        RequestBuilder requestBuilder = new RequestBuilder(2056);
        requestBuilder.setExtraParameters(map);
        apiController.hitApi(requestBuilder, this);
        // onDataReceived or onError hides the progress dialog again.
        view.showOrHideProgressDialog(true);
    }

    /**
     * Clinic is given by name. A name that maps to no ID falls back to the default clinic location
     * ID from preferences. An existing appointment switches the request to 2075 and adds
     * appointmentId.
     */
    public void attemptCreateAppointment(long start, long end, String notes, String clinicLocation, boolean sendSmsToPatient) {
        // Only the first failing check shows a message, and nothing is sent when one fails.
        if (isValidData(clinicLocation)) {
            Map<String, String> map = new ArrayMap<>();
            map.put("patientId", patientID);
            map.put("startTime", String.valueOf(start));
            map.put("endTime", String.valueOf(end));
            if (!TextUtils.isEmpty(notes)) {
                map.put("notes", notes);
            }
            // Joins the IDs in list order with commas. For A, B, C it gives "A,B,C"; a comma is
            // added only while i < size - 1, so there is no trailing comma, and a single
            // consultant gives "A".
            int size = consultantList.size();
            if (size > 0) {
                StringBuilder idBuilder = new StringBuilder();
                int i = 0;
                for (ConsultantSRO consultantSRO : consultantList) {
                    idBuilder.append(consultantSRO.getId());
                    if (i < size - 1) {
                        idBuilder.append(",");
                    }
                    i++;
                }
                map.put("consultantIds", idBuilder.toString());
            }
            String clinicLocationId = MultiClinicUtils.getMultiClinicLocationId(baseContext, clinicLocation);
            clinicLocationId = TextUtils.isEmpty(clinicLocationId) ? AppPreferences.getDefaultClinicLocationId(baseContext) : clinicLocationId;
            map.put("clinicLocationId", clinicLocationId);
            // The flag is sent as the text "true" or "false".
            map.put("sendSMS", String.valueOf(sendSmsToPatient));

            RequestBuilder requestBuilder;
            if (appointmentSRO != null) {
                requestBuilder = new RequestBuilder(2075);
                map.put("appointmentId", appointmentSRO.getId());
            } else {
                requestBuilder = new RequestBuilder(2088);
            }

            requestBuilder.setExtraParameters(map);
            apiController.hitApi(requestBuilder, this);
            view.showOrHideProgressDialog(true);
        }
    }

    /**
     * Checks the patient before the clinic name.
     */
    private boolean isValidData(String clinicLocation) {
        boolean result = true;
        if (patientSRO == null) {
            view.showErrorMessage(baseContext.getString(R.string.please_select_a_patient));
            result = false;
        } else if (TextUtils.isEmpty(clinicLocation)) {
            view.showErrorMessage("Please select clinic");
            result = false;
        }
        return result;
    }

    @Override
    public void onDataReceived(String data, int requestId) {
        // The progress dialog is hidden before routing; replies with any other request ID are
        // ignored.
        view.showOrHideProgressDialog(false);
        switch (requestId) {
            case 2075:
            case 2088:
                parseCreateResponse(data);
                break;
            case 2056:
                parseResponseUsingExecutor(data);
                break;
        }

    }

    @Override
    public void onError(String error) {
        // The view can be detached by the time an error arrives, so the dialog and message are
        // touched only while it is attached.
        if (view != null) {
            view.showOrHideProgressDialog(false);
            view.showErrorMessage(error);
        }
    }

    private void parseCreateResponse(String data) {
        // Parsing runs through ParsingExecutor, and the result arrives in onParsingCompleted.
        parsingExecutor.execute(AppointmentResponse.class, data, new ParsingExecutor.ParsingCallback<AppointmentResponse>() {
            @Override
            public void onParsingCompleted(AppointmentResponse appointmentResponse) {
                // Only code 200 saves the result, logs the analytics event and returns the
                // appointment to the view.
                if (appointmentResponse.status.getCode() == 200) {
                    addDataIntoDataBase(appointmentResponse.data.appointmentSRO, appointmentResponse.data.patientSRO);
                    final Map<String, String> params = new ArrayMap<>();
                    // Uses "Unknown" when the source extra was missing or empty.
                    params.put("Source", TextUtils.isEmpty(sourceForLocalytics) ? "Unknown" : sourceForLocalytics);
                    AnalyticsManager.getInstance().sendEventToAnalytics("Create Appointment Summary", 101, params);
                    view.setSuccessfulResult(appointmentResponse.data.appointmentSRO);
                    // Posts the update event 200 ms later on the Handler of the thread running
                    // this callback.
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated()), 200);
                }
                // The status message is shown for every code, after the success steps when the
                // code is 200.
                view.showErrorMessage(appointmentResponse.status.getMessage());
            }
        });
    }

    private void addDataIntoDataBase(AppointmentSRO appointmentSRO, PatientSRO patientSRO) {
        // The database write runs on the background executor, so this returns at once and the view
        // update does not wait for it.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                dbAdapter.addAppointmentSRO(appointmentSRO, patientSRO);
            }
        });
    }

    private void parseResponseUsingExecutor(String response) {
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse responseSRO) {
                // Only code 200 removes the stored appointment and notifies the view; any other
                // code shows nothing.
                if (responseSRO.status.getCode() == 200) {
                    dbAdapter.removeAppointmentSRO(appointmentSRO.getId());
                    view.showErrorMessage("Appointment cancelled successfully!!");
                    view.appointmentCancelledSuccessfully();
                }
            }
        });
    }

    public void attemptMultipleAppointments(long startTime, long endTime, String notes, String clinicName, boolean isSendSMS, int noOfAppointments, int dayDiff) {
        // A count above 1 opens the review dialog and sends nothing, exactly 1 creates right away,
        // and 0 or less shows a toast.
        if (noOfAppointments > 1) {
            showAppointmentReviewDialog(startTime, endTime, noOfAppointments, dayDiff, clinicName, notes);
        } else if (noOfAppointments == 1) {
            attemptCreateAppointment(startTime, endTime, notes, clinicName, isSendSMS);
        } else {
            RavenUtils.showToast(baseContext, "Please enter valid appointment count");
        }
    }

    private void showAppointmentReviewDialog(long startTime, long endTime, int noOfAppointments, int dayDiff, String clinicName, String notes) {
        List<AppointmentSRO> appointmentSROs = new ArrayList<>();
        // Resolved once by name for all copies; unlike the single create, there is no fallback to
        // the default clinic here.
        String clinicLocationId = MultiClinicUtils.getMultiClinicLocationId(baseContext, clinicName);
        for (int i = 0; i < noOfAppointments; i++) {
            final AppointmentSRO appointmentSRO = new AppointmentSRO();
            appointmentSRO.patientId = patientID;
            appointmentSRO.clinicLocationId = clinicLocationId;
            appointmentSRO.notes = notes;
            // The first copy keeps the given times, and each later copy is dayDiff days after the
            // one before.
            if (i == 0) {
                appointmentSRO.start = startTime;
                appointmentSRO.end = endTime;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startTime);
                calendar.add(Calendar.DAY_OF_YEAR, dayDiff);
                appointmentSRO.start = calendar.getTimeInMillis();
                calendar.setTimeInMillis(endTime);
                calendar.add(Calendar.DAY_OF_YEAR, dayDiff);
                appointmentSRO.end = calendar.getTimeInMillis();
            }
            appointmentSROs.add(appointmentSRO);
            // Chains the copies. A start on day D at 10:00 with dayDiff 7 and count 3 gives D, D+7
            // and D+14, each at 10:00, since Calendar adds days in the default time zone and keeps
            // the clock time.
            startTime = appointmentSRO.start;
            endTime = appointmentSRO.end;
        }
        // The built appointments carry only the patient, clinic ID, notes and times, with no
        // consultants or SMS flag.
        if (view != null) {
            view.showReviewDialogForMultipleAppointmentS(appointmentSROs);
        }
    }

    /**
     * clinic Location
     */

    public void onClinicSelected(ClinicLocation clinicLocation) {
        selectedClinicLocation = clinicLocation;
        // Falls back to 15 when slotDuration is not a number: "30" gives 30, while null or "abc"
        // throws NumberFormatException and leaves 15.
        int timeDuration = 15;
        try {
            timeDuration = Integer.parseInt(clinicLocation.slotDuration);
        } catch (NumberFormatException ignored) {
        }
        if (view != null) {
            view.setClinicName(clinicLocation.friendlyName, timeDuration);
        }
    }

    /**
     * Takes the clinic from selectedClinicLocation rather than by name. In the record-visit flow
     * it builds the appointment locally and sends no request.
     */
    public void attemptCreateAppointment(long startTime, long endTime, String notes, boolean isSendSms) {
        if (isValidData()) {
            if (fromRecordVisit) {
                if (appointmentSRO == null) {
                    // A new object only when nothing is being edited; otherwise the edited
                    // appointment itself is changed.
                    appointmentSRO = new AppointmentSRO();
                }
                appointmentSRO.setStart(startTime);
                appointmentSRO.setEnd(endTime);
                // Clears the display text.
                appointmentSRO.setAppointmentTimeForDisplay("");
                appointmentSRO.setNotes(notes);
                appointmentSRO.setPatientId(patientID);
                appointmentSRO.setTitle(patientSRO.getName());
                appointmentSRO.setClinicLocationId(selectedClinicLocation.id);
                view.setSuccessfulResult(appointmentSRO);
            } else {
                Map<String, String> params = new ArrayMap<>();
                params.put("patientId", patientID);
                params.put("startTime", String.valueOf(startTime));
                params.put("endTime", String.valueOf(endTime));
                if (!TextUtils.isEmpty(notes)) {
                    params.put("notes", notes);
                }
                int size = consultantList.size();
                if (size > 0) {
                    StringBuilder idBuilder = new StringBuilder();
                    int i = 0;
                    for (ConsultantSRO consultantSRO : consultantList) {
                        idBuilder.append(consultantSRO.getId());
                        if (i < size - 1) {
                            idBuilder.append(",");
                        }
                        i++;
                    }
                    params.put("consultantIds", idBuilder.toString());
                }
                // isValidData() has already made sure selectedClinicLocation is non-null.
                params.put("clinicLocationId", selectedClinicLocation.id);
                params.put("sendSMS", String.valueOf(isSendSms));

                RequestBuilder requestBuilder;
                if (appointmentSRO != null) {
                    requestBuilder = new RequestBuilder(2075);
                    params.put("appointmentId", appointmentSRO.getId());
                } else {
                    requestBuilder = new RequestBuilder(2088);
                }

                requestBuilder.setExtraParameters(params);
                apiController.hitApi(requestBuilder, this);
                view.showOrHideProgressDialog(true);
            }
        }
    }

    /**
     * Checks the clinic before the patient, the reverse of the one-argument variant, and shows
     * only the first failure.
     */
    private boolean isValidData() {
        if (selectedClinicLocation == null) {
            view.showErrorMessage("Please select a clinic first");
            return false;
        } else if (patientSRO == null) {
            view.showErrorMessage("Please select a patient first");
            return false;
        }
        return true;
    }

    public void onAddClinicTapped() {
        // Passes the presenter's own list, including any clinic that setAppointmentData added.
        view.showClinicChooser(operatingClinicLocationSROses);
    }
}
