/*
 * Attaches the sixteen CheckBox views of EmailSettingsActivity's layout to the activity's fields
 * and later detaches them. The constructor looks up each view by its ID in the given root view and
 * assigns it to the matching field. unbind clears every one of those fields and the held activity
 * reference, and it may be called only once per binding.
 */
package com.valderix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import com.valderix.im4a.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmailSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private EmailSettingsActivity target;

  /**
   * source must be the inflated view tree that holds every ID below. Each lookup is required, so a
   * missing ID or a view that is not a CheckBox raises an exception, and the quoted field
   * description names the field in its message.
   */
  @UiThread
  public EmailSettingsActivity_ViewBinding(EmailSettingsActivity target, View source) {
    this.target = target;

    target.checkBoxAppointmentCreatedPatient = Utils.findRequiredViewAsType(source, R.id.checkBoxAppointmentCreatedPatient, "field 'checkBoxAppointmentCreatedPatient'", CheckBox.class);
    target.checkBoxAppointmentCreatedCunsultant = Utils.findRequiredViewAsType(source, R.id.checkBoxAppointmentCreatedCunsultant, "field 'checkBoxAppointmentCreatedCunsultant'", CheckBox.class);
    target.checkBoxPatientCancelled = Utils.findRequiredViewAsType(source, R.id.checkBoxPatientCancelled, "field 'checkBoxPatientCancelled'", CheckBox.class);
    target.checkBoxConsultantCancelled = Utils.findRequiredViewAsType(source, R.id.checkBoxConsultantCancelled, "field 'checkBoxConsultantCancelled'", CheckBox.class);
    target.checkBoxPatientChanged = Utils.findRequiredViewAsType(source, R.id.checkBoxPatientChanged, "field 'checkBoxPatientChanged'", CheckBox.class);
    target.checkBoxConsultantChanged = Utils.findRequiredViewAsType(source, R.id.checkBoxConsultantChanged, "field 'checkBoxConsultantChanged'", CheckBox.class);
    // The IDs here match the @BindView annotations in EmailSettingsActivity one for one; a field
    // added there needs a matching line here and another in unbind.
    target.checkBoxAppointmentReminder8 = Utils.findRequiredViewAsType(source, R.id.checkBoxAppointmentReminder8, "field 'checkBoxAppointmentReminder8'", CheckBox.class);
    target.checkBoxAppointmentReminder12 = Utils.findRequiredViewAsType(source, R.id.checkBoxAppointmentReminder12, "field 'checkBoxAppointmentReminder12'", CheckBox.class);
    target.checkBoxSummaryToDoctor = Utils.findRequiredViewAsType(source, R.id.checkBoxSummaryToDoctor, "field 'checkBoxSummaryToDoctor'", CheckBox.class);
    target.checkBoxPaymentAcceptance = Utils.findRequiredViewAsType(source, R.id.checkBoxPaymentAcceptance, "field 'checkBoxPaymentAcceptance'", CheckBox.class);
    target.checkBoxPaymentReminder = Utils.findRequiredViewAsType(source, R.id.checkBoxPaymentReminder, "field 'checkBoxPaymentReminder'", CheckBox.class);
    target.checkBoxVisitPrescription = Utils.findRequiredViewAsType(source, R.id.checkBoxVisitPrescription, "field 'checkBoxVisitPrescription'", CheckBox.class);
    target.checkBoxPatientCareBirthday = Utils.findRequiredViewAsType(source, R.id.checkBoxPatientCareBirthday, "field 'checkBoxPatientCareBirthday'", CheckBox.class);
    target.checkBoxCheckup1 = Utils.findRequiredViewAsType(source, R.id.checkBoxCheckup1, "field 'checkBoxCheckup1'", CheckBox.class);
    target.checkBoxCheckup2 = Utils.findRequiredViewAsType(source, R.id.checkBoxCheckup2, "field 'checkBoxCheckup2'", CheckBox.class);
    target.checkBoxCheckup3 = Utils.findRequiredViewAsType(source, R.id.checkBoxCheckup3, "field 'checkBoxCheckup3'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is released, so the fields can still be nulled
    // afterwards.
    EmailSettingsActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so using these fields after
    // unbind throws NullPointerException.
    target.checkBoxAppointmentCreatedPatient = null;
    target.checkBoxAppointmentCreatedCunsultant = null;
    target.checkBoxPatientCancelled = null;
    target.checkBoxConsultantCancelled = null;
    target.checkBoxPatientChanged = null;
    target.checkBoxConsultantChanged = null;
    target.checkBoxAppointmentReminder8 = null;
    target.checkBoxAppointmentReminder12 = null;
    target.checkBoxSummaryToDoctor = null;
    target.checkBoxPaymentAcceptance = null;
    target.checkBoxPaymentReminder = null;
    target.checkBoxVisitPrescription = null;
    target.checkBoxPatientCareBirthday = null;
    target.checkBoxCheckup1 = null;
    target.checkBoxCheckup2 = null;
    target.checkBoxCheckup3 = null;
  }
}
