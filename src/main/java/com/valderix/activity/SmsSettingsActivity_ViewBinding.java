package com.valderix.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the SMS settings screen's views into the target activity's fields and attaches its one
 * check-change callback. unbind() undoes both.
 */
public class SmsSettingsActivity_ViewBinding implements Unbinder {
    private SmsSettingsActivity target;

    /**
     * Kept only so unbind() can detach the listener it attached. The other views get no listener,
     * so they need no reference here.
     */
    private View view2131296574;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws here, and the
     * message names the field.
     */
    public SmsSettingsActivity_ViewBinding(final SmsSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.checkBoxIncludePatientName = Utils.findRequiredViewAsType(source, 2131296563, "field 'checkBoxIncludePatientName'", CheckBox.class);
        target.checkBoxIncludeAddressName = Utils.findRequiredViewAsType(source, 2131296562, "field 'checkBoxIncludeAddressName'", CheckBox.class);
        target.checkBoxAppointmentCreatedPatient = Utils.findRequiredViewAsType(source, 2131296570, "field 'checkBoxAppointmentCreatedPatient'", CheckBox.class);
        target.checkBoxAppointmentCreatedCunsultant = Utils.findRequiredViewAsType(source, 2131296565, "field 'checkBoxAppointmentCreatedCunsultant'", CheckBox.class);
        target.checkBoxAppointmentCreatedNotes = Utils.findRequiredViewAsType(source, 2131296564, "field 'checkBoxAppointmentCreatedNotes'", CheckBox.class);
        target.checkBoxPatientCancelled = Utils.findRequiredViewAsType(source, 2131296571, "field 'checkBoxPatientCancelled'", CheckBox.class);
        target.checkBoxConsultantCancelled = Utils.findRequiredViewAsType(source, 2131296566, "field 'checkBoxConsultantCancelled'", CheckBox.class);
        target.checkBoxPatientChanged = Utils.findRequiredViewAsType(source, 2131296572, "field 'checkBoxPatientChanged'", CheckBox.class);
        target.checkBoxConsultantChanged = Utils.findRequiredViewAsType(source, 2131296567, "field 'checkBoxConsultantChanged'", CheckBox.class);
        target.checkBoxAppointmentReminder8 = Utils.findRequiredViewAsType(source, 2131296573, "field 'checkBoxAppointmentReminder8'", CheckBox.class);
        target.checkBoxAppointmentReminder12 = Utils.findRequiredViewAsType(source, 2131296568, "field 'checkBoxAppointmentReminder12'", CheckBox.class);
        // Looked up once as a plain View because this view is both a field and a listener source.
        // The description names both, so a failure message mentions each.
        view = Utils.findRequiredView(source, 2131296574, "field 'checkBoxSummaryToDoctor' and method 'onCheckChanged'");
        target.checkBoxSummaryToDoctor = Utils.castView(view, 2131296574, "field 'checkBoxSummaryToDoctor'", CheckBox.class);
        view2131296574 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is passed on; the button itself is dropped.
                target.onCheckChanged(p1);
            }
        });
        target.checkBoxSummaryToConsultant = Utils.findRequiredViewAsType(source, 2131296569, "field 'checkBoxSummaryToConsultant'", CheckBox.class);
        target.checkBoxSummaryPatientNumber = Utils.findRequiredViewAsType(source, 2131296556, "field 'checkBoxSummaryPatientNumber'", CheckBox.class);
        target.checkBoxSummaryAppointment = Utils.findRequiredViewAsType(source, 2131296557, "field 'checkBoxSummaryAppointment'", CheckBox.class);
        target.etSumaryMobileNumber = Utils.findRequiredViewAsType(source, 2131296872, "field 'etSumaryMobileNumber'", EditText.class);
        target.checkBoxPaymentAcceptance = Utils.findRequiredViewAsType(source, 2131296559, "field 'checkBoxPaymentAcceptance'", CheckBox.class);
        target.etPaymentMobileNumber = Utils.findRequiredViewAsType(source, 2131296861, "field 'etPaymentMobileNumber'", EditText.class);
        target.checkBoxPaymentReminder = Utils.findRequiredViewAsType(source, 2131296560, "field 'checkBoxPaymentReminder'", CheckBox.class);
        target.checkBoxVisitPrescription = Utils.findRequiredViewAsType(source, 2131296579, "field 'checkBoxVisitPrescription'", CheckBox.class);
        target.checkBoxVisitRecomendation = Utils.findRequiredViewAsType(source, 2131296580, "field 'checkBoxVisitRecomendation'", CheckBox.class);
        target.checkBoxPatientCareBirthday = Utils.findRequiredViewAsType(source, 2131296558, "field 'checkBoxPatientCareBirthday'", CheckBox.class);
        target.checkBoxCheckup1 = Utils.findRequiredViewAsType(source, 2131296541, "field 'checkBoxCheckup1'", CheckBox.class);
        target.checkBoxCheckup2 = Utils.findRequiredViewAsType(source, 2131296542, "field 'checkBoxCheckup2'", CheckBox.class);
        target.checkBoxCheckup3 = Utils.findRequiredViewAsType(source, 2131296543, "field 'checkBoxCheckup3'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its views can still be
        // nulled. A second call finds null and throws.
        SmsSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
