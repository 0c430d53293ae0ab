/*
 * Shows a screen of sixteen checkboxes for email notification settings, prefilled from an
 * EmailSettingSRO passed in the launching intent, and saves them when the menu save action is
 * chosen. onCreate reads the intent extra before it fills the checkboxes. sendDataToServer sends
 * every checkbox state with the auth token through the injected ApiController and shows a progress
 * dialog, which onDataReceived dismisses. On a 200 response the returned email settings are
 * written into the stored user profile, and the activity finishes with RESULT_OK.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.EmailSettingSRO;
import com.valderix.bo.SettingSRO;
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

import butterknife.BindView;

public class EmailSettingsActivity extends BaseActivity implements
        ApiDataReceiveCallback {

    @BindView(R.id.checkBoxAppointmentCreatedCunsultant)
    CheckBox checkBoxAppointmentCreatedCunsultant;
    @BindView(R.id.checkBoxPatientCancelled)
    CheckBox checkBoxPatientCancelled;
    @BindView(R.id.checkBoxConsultantCancelled)
    CheckBox checkBoxConsultantCancelled;
    @BindView(R.id.checkBoxPatientChanged)
    CheckBox checkBoxPatientChanged;
    @BindView(R.id.checkBoxConsultantChanged)
    CheckBox checkBoxConsultantChanged;
    @BindView(R.id.checkBoxAppointmentReminder8)
    CheckBox checkBoxAppointmentReminder8;
    @BindView(R.id.checkBoxAppointmentReminder12)
    CheckBox checkBoxAppointmentReminder12;
    @BindView(R.id.checkBoxSummaryToDoctor)
    CheckBox checkBoxSummaryToDoctor;
    @BindView(R.id.checkBoxPaymentAcceptance)
    CheckBox checkBoxPaymentAcceptance;
    @BindView(R.id.checkBoxPaymentReminder)
    CheckBox checkBoxPaymentReminder;
    @BindView(R.id.checkBoxVisitPrescription)
    CheckBox checkBoxVisitPrescription;
    @BindView(R.id.checkBoxPatientCareBirthday)
    CheckBox checkBoxPatientCareBirthday;
    @BindView(R.id.checkBoxCheckup1)
    CheckBox checkBoxCheckup1;
    @BindView(R.id.checkBoxCheckup2)
    CheckBox checkBoxCheckup2;
    @BindView(R.id.checkBoxCheckup3)
    CheckBox checkBoxCheckup3;
    @BindView(R.id.checkBoxAppointmentCreatedPatient)
    CheckBox checkBoxAppointmentCreatedPatient;
    @Inject
    ApiController apiController;
    private RequestProgressDialog mProgressDialog;
    /**
     * Settings handed in by the caller; stays null when the intent has no "email_settings" extra,
     * and then loadDataIntoUi leaves every checkbox as the layout defines it.
     */
    private EmailSettingSRO emailSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Email Settings");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Created once here and reused by every save; sendDataToServer shows it and onDataReceived
        // dismisses it.
        mProgressDialog = new RequestProgressDialog(this, getString(R.string.pleaseWait), 2058);
        // Must run before loadDataIntoUi, which reads emailSettings.
        getDataFromBundle();
        loadDataIntoUi();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_email_settings;
    }


    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {

    }

    private void getDataFromBundle() {
        if (getIntent().hasExtra("email_settings")) {
            emailSettings = getIntent().getParcelableExtra("email_settings");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the add-patient menu; its actionSave item triggers the save in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_add_patient, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionSave:
                sendDataToServer();
                return true;
            case android.R.id.home:
                // The up arrow behaves like the back key, so leaving this way sends nothing to the
                // server.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void loadDataIntoUi() {
        if (emailSettings != null) {
            // Each checkbox mirrors one boolean of EmailSettingSRO, and this pairing must stay in
            // step with the keys sent in sendDataToServer; for example,
            // checkBoxAppointmentReminder12 maps to priorApptPatientReminderEmailEnabled in both
            // places.
            checkBoxAppointmentCreatedPatient.setChecked(emailSettings.appointmentCreationEnabled);
            checkBoxAppointmentCreatedCunsultant.setChecked(emailSettings.consultantAppointmentCreationEnabled);
            checkBoxPatientCancelled.setChecked(emailSettings.appointmentCancelledEnabled);
            checkBoxConsultantCancelled.setChecked(emailSettings.consultantAppointmentCancelledEnabled);
            checkBoxPatientChanged.setChecked(emailSettings.appointmentChangedEnabled);
            checkBoxConsultantChanged.setChecked(emailSettings.consultantAppointmentChangedEnabled);
            checkBoxAppointmentReminder8.setChecked(emailSettings.appointmentReminderEnabled);
            checkBoxAppointmentReminder12.setChecked(emailSettings.priorApptPatientReminderEmailEnabled);
            checkBoxSummaryToDoctor.setChecked(emailSettings.dailyApptSummaryEnabled);
            checkBoxPaymentAcceptance.setChecked(emailSettings.paymentAcptEnabled);
            checkBoxPaymentReminder.setChecked(emailSettings.paymentReminderEnabled);
            checkBoxVisitPrescription.setChecked(emailSettings.prescriptionEnabled);
            checkBoxPatientCareBirthday.setChecked(emailSettings.birthdayWishEnabled);


            checkBoxCheckup1.setChecked(emailSettings.monthlyAutoCheckupReminderEnabled);
            checkBoxCheckup2.setChecked(emailSettings.quarterlyAutoCheckupReminderEnabled);
            checkBoxCheckup3.setChecked(emailSettings.halfyearlyAutoCheckupReminderEnabled);
        }
    }

    /**
     * Sends the full set of sixteen flags on every save, not just the ones that changed.
     */
    private void sendDataToServer() {
        RequestBuilder requestBuilder = new RequestBuilder(2077);
        // Keys take the form "emailSettingsSRO.<field>", and values are the strings "true" or
        // "false" from String.valueOf, so a checked box sends "true".
        Map<String, String> map = new ArrayMap<>();
        // The stored auth token travels in the same parameter map as the settings.
        map.put("authToken", AppPreferences.getAuthToken(this));
        map.put("emailSettingsSRO.appointmentCreationEnabled", String.valueOf(checkBoxAppointmentCreatedPatient.isChecked()));
        map.put("emailSettingsSRO.appointmentCancelledEnabled", String.valueOf(checkBoxPatientCancelled.isChecked()));
        map.put("emailSettingsSRO.appointmentChangedEnabled", String.valueOf(checkBoxPatientChanged.isChecked()));
        map.put("emailSettingsSRO.appointmentReminderEnabled", String.valueOf(checkBoxAppointmentReminder8.isChecked()));
        map.put("emailSettingsSRO.dailyApptSummaryEnabled", String.valueOf(checkBoxSummaryToDoctor.isChecked()));
        map.put("emailSettingsSRO.paymentAcptEnabled", String.valueOf(checkBoxPaymentAcceptance.isChecked()));
        map.put("emailSettingsSRO.paymentReminderEnabled", String.valueOf(checkBoxPaymentReminder.isChecked()));
        map.put("emailSettingsSRO.prescriptionEnabled", String.valueOf(checkBoxVisitPrescription.isChecked()));
        map.put("emailSettingsSRO.birthdayWishEnabled", String.valueOf(checkBoxPatientCareBirthday.isChecked()));


        map.put("emailSettingsSRO.monthlyAutoCheckupReminderEnabled", String.valueOf(checkBoxCheckup1.isChecked()));
        map.put("emailSettingsSRO.quarterlyAutoCheckupReminderEnabled", String.valueOf(checkBoxCheckup2.isChecked()));
        map.put("emailSettingsSRO.halfyearlyAutoCheckupReminderEnabled", String.valueOf(checkBoxCheckup3.isChecked()));
        map.put("emailSettingsSRO.priorApptPatientReminderEmailEnabled", String.valueOf(checkBoxAppointmentReminder12.isChecked()));

        map.put("emailSettingsSRO.consultantAppointmentCreationEnabled", String.valueOf(checkBoxAppointmentCreatedCunsultant.isChecked()));
        map.put("emailSettingsSRO.consultantAppointmentCancelledEnabled", String.valueOf(checkBoxConsultantCancelled.isChecked()));
        map.put("emailSettingsSRO.consultantAppointmentChangedEnabled", String.valueOf(checkBoxConsultantChanged.isChecked()));
        requestBuilder.setExtraParameters(map);
        // The dialog is shown before the call so that onDataReceived can dismiss it when the
        // response arrives.
        mProgressDialog.show();
        // This activity is passed as the ApiDataReceiveCallback, so the response comes back
        // through onDataReceived.
        apiController.hitApi(requestBuilder, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume, not only on first creation.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Email Settings Screen");
    }

    @Override
    public void onDataReceived(String data, int requestCode) {
        // Dismissed before parsing, whatever the response holds; the isShowing check skips the
        // call when the dialog is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        final Context context = this;
        // The response body is parsed as SmsSettingsUpdateResponse, whose emailSettingsSRO carries
        // the settings the server returned.
        new ParsingExecutor<SmsSettingsUpdateResponse>().execute(SmsSettingsUpdateResponse.class, data,
                result -> {
                    // Any status other than 200 leaves the screen open with no message, because
                    // only this branch acts.
                    if (result.status.getCode() == 200) {
                        // Reads the cached user profile JSON and parses it into a SettingSRO so
                        // that only its email part is replaced; if parsing yields null, nothing is
                        // saved and the screen stays open.
                        SettingSRO settingsData = ParsingManager.doParsing(SettingSRO.class,
                                AppPreferences.getUserProfileDetails(context));
                        if (settingsData != null) {
                            // Uses the server's copy of the settings rather than the checkbox
                            // states, so the cache matches what the server returned.
                            settingsData.emailSettingSRO = result.emailSettingsSRO;
                            String tempStr = null;
                            try {
                                // If serialization throws, the stack trace is printed and tempStr
                                // keeps its null value when it is stored.
                                tempStr = LoganSquare.serialize(settingsData);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            AppPreferences.setUserProfileDetails(context, tempStr);
                            Toast.makeText(context, "Email settings updated successfully.", Toast.LENGTH_LONG).show();
                            // Also records, in its own preference separate from the profile JSON,
                            // whether the patient appointment-created box was checked.
                            AppPreferences.setSMSOnAppointCreated(checkBoxAppointmentCreatedPatient.isChecked(), context);
                            // RESULT_OK tells the launching screen that the settings changed;
                            // finish then closes this one.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                });

    }


    @Override
    public void onError(String data) {

    }

}
