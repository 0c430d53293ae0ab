/*
 * Binds the SMS settings screen's views to its activity's fields with ButterKnife. The constructor
 * looks up each checkbox and edit text by resource id inside the source view and assigns it to the
 * target activity. It also routes check changes on the doctor-summary checkbox to
 * target.onCheckChanged. unbind() is the counterpart: it nulls every bound field and detaches that
 * listener, and it may run only once per binding.
 */
package com.valderix.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderix.R;

public class SmsSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can reach the activity; setting it to null is what marks this binding as
     * already cleared.
     */
    private SmsSettingsActivity target;

    /**
     * Holds the doctor-summary checkbox so unbind() can remove the check-change listener attached
     * to it in the constructor.
     */
    private View view2131296574;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from source or the view has
     * another type. The quoted description names the field in that error, so a layout missing any
     * of these ids fails here rather than later with a null field.
     */
    public SmsSettingsActivity_ViewBinding(final SmsSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.checkBoxIncludePatientName = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_include_patient_name, "field 'checkBoxIncludePatientName'", CheckBox.class);
        target.checkBoxIncludeAddressName = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_include_address_name, "field 'checkBoxIncludeAddressName'", CheckBox.class);
        target.checkBoxAppointmentCreatedPatient = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_settings_appointment_created, "field 'checkBoxAppointmentCreatedPatient'", CheckBox.class);
        target.checkBoxAppointmentCreatedCunsultant = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_settings_appointment_created_consultant, "field 'checkBoxAppointmentCreatedCunsultant'", CheckBox.class);
        target.checkBoxAppointmentCreatedNotes = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_settings_appointment_created_notes, "field 'checkBoxAppointmentCreatedNotes'", CheckBox.class);
        target.checkBoxPatientCancelled = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_settings_appointment_cancelled, "field 'checkBoxPatientCancelled'", CheckBox.class);
        target.checkBoxConsultantCancelled = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_consultant_cancelled, "field 'checkBoxConsultantCancelled'", CheckBox.class);
        target.checkBoxPatientChanged = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_appointment_changed, "field 'checkBoxPatientChanged'", CheckBox.class);
        target.checkBoxConsultantChanged = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_consultant_changed, "field 'checkBoxConsultantChanged'", CheckBox.class);
        target.checkBoxAppointmentReminder8 = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_send_reminder_8, "field 'checkBoxAppointmentReminder8'", CheckBox.class);
        target.checkBoxAppointmentReminder12 = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_send_reminder_12, "field 'checkBoxAppointmentReminder12'", CheckBox.class);
        // Looked up and cast in two steps because the same view is stored in a field, kept for
        // unbind() and given a listener; the message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.checkbox_sms_doctor_summary, "field 'checkBoxSummaryToDoctor' and method 'onCheckChanged'");
        target.checkBoxSummaryToDoctor = Utils.castView(view, R.id.checkbox_sms_doctor_summary, "field 'checkBoxSummaryToDoctor'", CheckBox.class);
        view2131296574 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is forwarded; the button argument is dropped. Android
                // also calls this when setChecked changes the state from code, not only on user
                // taps.
                target.onCheckChanged(p1);
            }
        });
        target.checkBoxSummaryToConsultant = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_summary_to_consultant, "field 'checkBoxSummaryToConsultant'", CheckBox.class);
        target.checkBoxSummaryPatientNumber = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_summary_number, "field 'checkBoxSummaryPatientNumber'", CheckBox.class);
        target.checkBoxSummaryAppointment = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_summary_appointment, "field 'checkBoxSummaryAppointment'", CheckBox.class);
        target.etSumaryMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_sms_summary_mobile_number, "field 'etSumaryMobileNumber'", EditText.class);
        target.checkBoxPaymentAcceptance = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_payment_acceptance, "field 'checkBoxPaymentAcceptance'", CheckBox.class);
        target.etPaymentMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_sms_payment_acceptance_number, "field 'etPaymentMobileNumber'", EditText.class);
        target.checkBoxPaymentReminder = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_payment_reminder, "field 'checkBoxPaymentReminder'", CheckBox.class);
        target.checkBoxVisitPrescription = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_visit_prescription, "field 'checkBoxVisitPrescription'", CheckBox.class);
        target.checkBoxVisitRecomendation = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_visit_recommendation, "field 'checkBoxVisitRecomendation'", CheckBox.class);
        target.checkBoxPatientCareBirthday = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_patient_care, "field 'checkBoxPatientCareBirthday'", CheckBox.class);
        target.checkBoxCheckup1 = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_checkup_1, "field 'checkBoxCheckup1'", CheckBox.class);
        target.checkBoxCheckup2 = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_checkup_2, "field 'checkBoxCheckup2'", CheckBox.class);
        target.checkBoxCheckup3 = Utils.findRequiredViewAsType(source, R.id.checkbox_sms_checkup_3, "field 'checkBoxCheckup3'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before nulling the field so the rest of the method can still clear the
        // activity's views.
        SmsSettingsActivity target = this.target;
        // A second unbind() call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from keeping its views after unbinding.
        target.checkBoxIncludePatientName = null;
        target.checkBoxIncludeAddressName = null;
        target.checkBoxAppointmentCreatedPatient = null;
        target.checkBoxAppointmentCreatedCunsultant = null;
        target.checkBoxAppointmentCreatedNotes = null;
        target.checkBoxPatientCancelled = null;
        target.checkBoxConsultantCancelled = null;
        target.checkBoxPatientChanged = null;
        target.checkBoxConsultantChanged = null;
        target.checkBoxAppointmentReminder8 = null;
        target.checkBoxAppointmentReminder12 = null;
        target.checkBoxSummaryToDoctor = null;
        target.checkBoxSummaryToConsultant = null;
        target.checkBoxSummaryPatientNumber = null;
        target.checkBoxSummaryAppointment = null;
        target.etSumaryMobileNumber = null;
        target.checkBoxPaymentAcceptance = null;
        target.etPaymentMobileNumber = null;
        target.checkBoxPaymentReminder = null;
        target.checkBoxVisitPrescription = null;
        target.checkBoxVisitRecomendation = null;
        target.checkBoxPatientCareBirthday = null;
        target.checkBoxCheckup1 = null;
        target.checkBoxCheckup2 = null;
        target.checkBoxCheckup3 = null;

        ((CompoundButton) view2131296574).setOnCheckedChangeListener(null);
        view2131296574 = null;
    }
}
