/*
 * Shows SMS notification switches and two optional extra mobile numbers, then posts the edited
 * values to the server and saves the server's reply into the stored user profile. onCreate loads
 * an SmsSettingsSRO, either from the "sms_settings" intent extra or, when that extra is absent,
 * from the profile JSON in AppPreferences. setStateWithData then copies it into the checkboxes and
 * text fields. The check menu item runs sendDataToServer, which builds a flat key-value request
 * from the widgets and shows a progress dialog. onDataReceived dismisses the dialog, parses the
 * reply through ParsingExecutor, and on status 200 rewrites the stored profile and closes the
 * screen.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.SettingSRO;
import com.valderix.bo.SmsSettingsSRO;
import com.valderix.bo.SmsSettingsUpdateResponse;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

/**
 * The activity passes itself as the ApiDataReceiveCallback for its own request, so the reply comes
 * back to onDataReceived.
 */
public class SmsSettingsActivity extends BaseActivity implements ApiDataReceiveCallback {

    /**
     * Each checkbox maps to one boolean of SmsSettingsSRO in setStateWithData and to one request
     * key in sendDataToServer. Names do not always match: checkBoxAppointmentReminder8 carries
     * upcomingAppointmentSms, and checkBoxAppointmentReminder12 carries
     * priorApptPatientReminderEnabled.
     */
    @BindView(R.id.checkbox_sms_settings_appointment_created)
    CheckBox checkBoxAppointmentCreatedPatient;
    @BindView(R.id.checkbox_sms_settings_appointment_cancelled)
    CheckBox checkBoxPatientCancelled;
    @BindView(R.id.checkbox_sms_appointment_changed)
    CheckBox checkBoxPatientChanged;
    @BindView(R.id.checkbox_sms_payment_reminder)
    CheckBox checkBoxPaymentReminder;
    @BindView(R.id.checkbox_sms_send_reminder_8)
    CheckBox checkBoxAppointmentReminder8;
    @BindView(R.id.checkbox_sms_doctor_summary)
    CheckBox checkBoxSummaryToDoctor;
    @BindView(R.id.checkbox_sms_checkup_1)
    CheckBox checkBoxCheckup1;
    @BindView(R.id.checkbox_sms_checkup_2)
    CheckBox checkBoxCheckup2;
    @BindView(R.id.checkbox_sms_checkup_3)
    CheckBox checkBoxCheckup3;
    @BindView(R.id.checkbox_sms_send_reminder_12)
    CheckBox checkBoxAppointmentReminder12;
    @BindView(R.id.checkbox_sms_summary_to_consultant)
    CheckBox checkBoxSummaryToConsultant;
    @BindView(R.id.checkbox_sms_consultant_cancelled)
    CheckBox checkBoxConsultantCancelled;
    @BindView(R.id.checkbox_sms_consultant_changed)
    CheckBox checkBoxConsultantChanged;
    @BindView(R.id.checkbox_sms_payment_acceptance)
    CheckBox checkBoxPaymentAcceptance;

    @BindView(R.id.checkbox_sms_summary_number) CheckBox checkBoxSummaryPatientNumber;
    @BindView(R.id.checkbox_sms_summary_appointment) CheckBox checkBoxSummaryAppointment;
    @BindView(R.id.checkbox_sms_visit_prescription) CheckBox checkBoxVisitPrescription;
    @BindView(R.id.checkbox_sms_visit_recommendation) CheckBox checkBoxVisitRecomendation;
    @BindView(R.id.checkbox_sms_patient_care)
    CheckBox checkBoxPatientCareBirthday;
    @BindView(R.id.checkbox_sms_settings_appointment_created_consultant)
    CheckBox checkBoxAppointmentCreatedCunsultant;
    @BindView(R.id.checkbox_sms_settings_appointment_created_notes) CheckBox checkBoxAppointmentCreatedNotes;
    @BindView(R.id.checkbox_sms_include_patient_name) CheckBox checkBoxIncludePatientName;
    @BindView(R.id.checkbox_sms_include_address_name) CheckBox checkBoxIncludeAddressName;
    /**
     * These two numbers are optional. Empty text turns off the matching Enabled flag that
     * sendDataToServer sends.
     */
    @BindView(R.id.et_sms_summary_mobile_number) EditText etSumaryMobileNumber;
    @BindView(R.id.et_sms_payment_acceptance_number) EditText etPaymentMobileNumber;

    /**
     * Set through injectComponent, and it must be present before sendDataToServer calls hitApi.
     */
    @Inject
    ApiController apiController;

    /**
     * Holds the settings shown on screen. It stays null when neither the extra nor the stored
     * profile supplies one, and then setStateWithData leaves every widget at its layout default.
     */
    private SmsSettingsSRO smsSettings;
    private RequestProgressDialog mProgressDialog;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_sms_settings;
    }

    @Override
    public void injectComponent(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedinstanceState) {
        super.onCreate(savedinstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("SMS Settings");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created before any request can start, so that sendDataToServer can show it and
        // onDataReceived can dismiss it.
        mProgressDialog = new RequestProgressDialog(this, getString(R.string.please_wait), 2058);

        // When the extra is missing, getDataFromBundle has already called setStateWithData through
        // setUserDetailstoUIComponents. In that case the widgets are filled twice with the same
        // values.
        getDataFromBundle();
        setStateWithData();
    }

    private void getDataFromBundle() {
        // The intent extra takes priority over the stored profile, which is read only when the key
        // is absent. An extra that is present but null therefore leaves smsSettings null.
        if (getIntent().hasExtra("sms_settings")) {
            smsSettings = getIntent().getParcelableExtra("sms_settings");
        } else {
            setUserDetailstoUIComponents();
        }
    }

    void setUserDetailstoUIComponents() {
        // Parses the stored profile JSON into SettingSRO. If that yields null, smsSettings keeps
        // whatever value it already had.
        SettingSRO settingsData = ParsingManager.doParsing(SettingSRO.class, AppPreferences.getUserProfileDetails(this));

        if (settingsData != null) {
            smsSettings = settingsData.smsSettingsSRO;
        }
        setStateWithData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the add-patient menu, whose btn_check item acts as the save action on this
        // screen.
        getMenuInflater().inflate(R.menu.menu_add_patient, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.btn_check:
                sendDataToServer();
                return true;
            case android.R.id.home:
                // The action-bar up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setStateWithData() {
        if (smsSettings != null) {
            // Copies the SmsSettingsSRO booleans one to one; the mapping must stay in step with
            // the keys in sendDataToServer.
            checkBoxIncludePatientName.setChecked(smsSettings.includePatientName);
            checkBoxIncludeAddressName.setChecked(smsSettings.includeClinicAddress);
            checkBoxAppointmentCreatedPatient.setChecked(smsSettings.appointmentCreatedSms);
            checkBoxAppointmentCreatedCunsultant.setChecked(smsSettings.apptCreatedConsultantEnabled);
            checkBoxAppointmentCreatedNotes.setChecked(smsSettings.showNotes);
            checkBoxPatientCancelled.setChecked(smsSettings.appointmentCancelledSms);
            checkBoxConsultantCancelled.setChecked(smsSettings.apptCancelledConsultantEnabled);
            checkBoxPatientChanged.setChecked(smsSettings.appointmentChangedSms);
            checkBoxConsultantChanged.setChecked(smsSettings.apptChangedConsultantEnabled);
            checkBoxAppointmentReminder8.setChecked(smsSettings.upcomingAppointmentSms);
            checkBoxAppointmentReminder12.setChecked(smsSettings.priorApptPatientReminderEnabled);
            checkBoxSummaryToDoctor.setChecked(smsSettings.doctorAppointmentReminderEnabled);
            checkBoxSummaryToConsultant.setChecked(smsSettings.dailyApptSummaryConsultantEnabled);
            checkBoxSummaryPatientNumber.setChecked(smsSettings.dailyApptSumPatientMobileEnabled);
            checkBoxSummaryAppointment.setChecked(smsSettings.dailyApptSumNotesEnabled);
            checkBoxPaymentReminder.setChecked(smsSettings.paymentReminderSms);
            checkBoxPaymentAcceptance.setChecked(smsSettings.paymentAckSmsEnabled);
            checkBoxVisitPrescription.setChecked(smsSettings.prescriptionSmsEnabled);
            checkBoxVisitRecomendation.setChecked(smsSettings.patientFeedbackEnabled);
            checkBoxPatientCareBirthday.setChecked(smsSettings.patientBirthdayReminderEnabled);
            checkBoxCheckup1.setChecked(smsSettings.monthlyCheckupReminder);
            checkBoxCheckup2.setChecked(smsSettings.quarterlyCheckupReminder);
            checkBoxCheckup3.setChecked(smsSettings.halfyearlyCheckupReminder);
            // A null number and an empty number both end up as an empty string in the field.
            String addonMobile = "";
            if (!TextUtils.isEmpty(smsSettings.addonMobile)) {
                addonMobile = smsSettings.addonMobile;
            }
            String addPaymentMobile = "";
            if (!TextUtils.isEmpty(smsSettings.addonMobilePaymentAck)) {
                addPaymentMobile = smsSettings.addonMobilePaymentAck;
            }
            etPaymentMobileNumber.setText(addPaymentMobile);
            etSumaryMobileNumber.setText(addonMobile);
        }
    }

    private void sendDataToServer() {
        RequestBuilder requestBuilder = new RequestBuilder(2076);
        // Every value is the string "true" or "false", or raw field text. Each key is put once, so
        // the map holds one entry per setting.
        Map<String, String> requestMap = new ArrayMap<>();

        requestMap.put("smsSettingsSRO.appointmentCreatedSms", String.valueOf(checkBoxAppointmentCreatedPatient.isChecked()));
        requestMap.put("smsSettingsSRO.appointmentChangedSms", String.valueOf(checkBoxPatientChanged.isChecked()));
        requestMap.put("smsSettingsSRO.appointmentCancelledSms", String.valueOf(checkBoxPatientCancelled.isChecked()));
        requestMap.put("smsSettingsSRO.paymentReminderSms", String.valueOf(checkBoxPaymentReminder.isChecked()));
        requestMap.put("smsSettingsSRO.upcomingAppointmentSms", String.valueOf(checkBoxAppointmentReminder8.isChecked()));
        requestMap.put("smsSettingsSRO.doctorAppointmentReminderEnabled", String.valueOf(checkBoxSummaryToDoctor.isChecked()));
        // masterDataGenerated does not come from any widget and is sent as "true" on every save.
        requestMap.put("smsSettingsSRO.masterDataGenerated", String.valueOf(true));
        requestMap.put("smsSettingsSRO.monthlyCheckupReminder", String.valueOf(checkBoxCheckup1.isChecked()));
        requestMap.put("smsSettingsSRO.quarterlyCheckupReminder", String.valueOf(checkBoxCheckup2.isChecked()));
        requestMap.put("smsSettingsSRO.halfyearlyCheckupReminder", String.valueOf(checkBoxCheckup3.isChecked()));

        String paymentMobile = etPaymentMobileNumber.getText().toString();
        // Derived from the text, not from a checkbox. For example, "" gives "false", while any
        // non-empty text, even a single space, gives "true".
        requestMap.put("smsSettingsSRO.paymentAckDocSmsEnabled", TextUtils.isEmpty(paymentMobile) ? String.valueOf(false) :  String.valueOf(true));
        requestMap.put("smsSettingsSRO.patientBirthdayReminderEnabled", String.valueOf(checkBoxPatientCareBirthday.isChecked()));
        requestMap.put("smsSettingsSRO.prescriptionSmsEnabled", String.valueOf(checkBoxVisitPrescription.isChecked()));
        String mobile = etSumaryMobileNumber.getText().toString();

        // Follows the same rule as the payment number: the summary add-on flag is "true" exactly
        // when etSumaryMobileNumber has any text.
        requestMap.put("smsSettingsSRO.dailyApptSumAddonMobileEnabled", TextUtils.isEmpty(mobile) ? String.valueOf(false) :  String.valueOf(true));
        requestMap.put("smsSettingsSRO.dailyApptSumNotesEnabled", String.valueOf(checkBoxSummaryAppointment.isChecked()));
        requestMap.put("smsSettingsSRO.dailyApptSumPatientMobileEnabled", String.valueOf(checkBoxSummaryPatientNumber.isChecked()));

        requestMap.put("smsSettingsSRO.patientFeedbackEnabled", String.valueOf(checkBoxVisitRecomendation.isChecked()));
        requestMap.put("smsSettingsSRO.apptCreatedConsultantEnabled", String.valueOf(checkBoxAppointmentCreatedCunsultant.isChecked()));
        requestMap.put("smsSettingsSRO.apptChangedConsultantEnabled", String.valueOf(checkBoxConsultantChanged.isChecked()));
        requestMap.put("smsSettingsSRO.apptCancelledConsultantEnabled", String.valueOf(checkBoxConsultantCancelled.isChecked()));
        requestMap.put("smsSettingsSRO.dailyApptSummaryConsultantEnabled", String.valueOf(checkBoxSummaryToConsultant.isChecked()));
        // paymentAckSmsEnabled comes from its checkbox, independently of paymentAckDocSmsEnabled,
        // which depends only on the payment number text.
        requestMap.put("smsSettingsSRO.paymentAckSmsEnabled", String.valueOf(checkBoxPaymentAcceptance.isChecked()));
        requestMap.put("smsSettingsSRO.priorApptPatientReminderEnabled", String.valueOf(checkBoxAppointmentReminder12.isChecked()));
        requestMap.put("smsSettingsSRO.includePatientName", String.valueOf(checkBoxIncludePatientName.isChecked()));
        requestMap.put("smsSettingsSRO.includeClinicAddress", String.valueOf(checkBoxIncludeAddressName.isChecked()));
        requestMap.put("smsSettingsSRO.showNotes", String.valueOf(checkBoxAppointmentCreatedNotes.isChecked()));

        // Raw field text is sent without trimming, so an empty field sends an empty string.
        requestMap.put("smsSettingsSRO.addonMobile", mobile);
        requestMap.put("smsSettingsSRO.addonMobilePaymentAck", paymentMobile);

        requestBuilder.setExtraParameters(requestMap);
        // The dialog is shown before the call, so onDataReceived always has a dialog to dismiss.
        mProgressDialog.show();
        apiController.hitApi(requestBuilder, this);
    }

    /**
     * Unchecking is done before disabling, so sendDataToServer then sends "false" for
     * dailyApptSumPatientMobileEnabled and dailyApptSumNotesEnabled. Passing true re-enables both
     * boxes but leaves them unchecked.
     */
    public void onCheckChanged(boolean check) {
        if (check) {
            checkBoxSummaryPatientNumber.setEnabled(true);
            checkBoxSummaryAppointment.setEnabled(true);
        } else {
            checkBoxSummaryPatientNumber.setChecked(false);
            checkBoxSummaryAppointment.setChecked(false);
            checkBoxSummaryPatientNumber.setEnabled(false);
            checkBoxSummaryAppointment.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the screen can be
        // reported more than once per visit.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Sms Settings Screen");
    }

    @Override
    public void onDataReceived(String response, int type) {
        // The null check and the isShowing check let a reply arrive without a dialog on screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Captured so the anonymous parsing callback can reach the activity's widgets and context.
        final SmsSettingsActivity activity = this;
        new ParsingExecutor<SmsSettingsUpdateResponse>().execute(SmsSettingsUpdateResponse.class, response, new ParsingExecutor.ParsingCallback<SmsSettingsUpdateResponse>() {
            @Override
            public void onParsingCompleted(SmsSettingsUpdateResponse result) {
                // Only a 200 status saves the settings. Any other code leaves the screen open,
                // with the dialog already dismissed.
                if (result.status.getCode() == 200) {
                    // Re-reads the stored profile and replaces only its smsSettingsSRO with the
                    // server's copy, so the other profile fields are written back unchanged.
                    SettingSRO settingsData = ParsingManager.doParsing(SettingSRO.class, AppPreferences.getUserProfileDetails(activity));
                    if (settingsData != null) {
                        settingsData.smsSettingsSRO = result.smsSettingsSRO;
                        String smsSettings = null;
                        try {
                            // LoganSquare turns the updated SettingSRO back into the JSON string
                            // format that AppPreferences stores.
                            smsSettings = LoganSquare.serialize(settingsData);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        AppPreferences.setUserProfileDetails(activity, smsSettings);
                        Toast.makeText(activity, "SMS settings updated successfully.", Toast.LENGTH_LONG).show();
                        // The appointment-created preference is read from the checkbox, not from
                        // the settings the server returned.
                        AppPreferences.setSMSOnAppointCreated(activity.checkBoxAppointmentCreatedPatient.isChecked(), activity);
                        // The screen closes only when a stored profile was found and updated.
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onError(String errorMessage) {

    }

}
