/*
 * Connects AppointmentViewActivity's txtVw fields to the views in its layout and wires three of
 * them to the activity's click methods. The constructor looks up each id in the given root view
 * and fails with an exception naming the field if a view is missing or has the wrong type. The
 * patient name, reschedule and cancel views get DebouncingOnClickListener handlers that call
 * onTxtVwPatientNameClicked, onTxtVwRescheduleClicked and onTxtVwCancelClicked. These views are
 * also kept in their own fields. unbind nulls every field and detaches those listeners, and it may
 * only run once per binding.
 */
package com.valderix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AppointmentViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its being null is how a second unbind is detected.
   */
  private AppointmentViewActivity target;

  /**
   * The clickable views are kept here separately from the activity's fields so that unbind can
   * still remove their listeners after nulling those fields.
   */
  private View view2131298573;

  private View view2131298620;

  private View view2131298324;

  public AppointmentViewActivity_ViewBinding(final AppointmentViewActivity target, View source) {
    this.target = target;

    View view;
    target.txtVwHintPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwHint_patientName, "field 'txtVwHintPatientName'", CustomFontTextView.class);
    // The view is fetched untyped first because the same reference serves both as the click target
    // and, after castView, as the typed field.
    view = Utils.findRequiredView(source, R.id.txtVw_patientName, "field 'txtVwPatientName' and method 'onTxtVwPatientNameClicked'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPatientNameClicked();
      }
    });
    target.txtVwHintPatientDetails = Utils.findRequiredViewAsType(source, R.id.txtVwHint_patientDetails, "field 'txtVwHintPatientDetails'", CustomFontTextView.class);
    target.txtVwPatientDetails = Utils.findRequiredViewAsType(source, R.id.txtVw_patientDetails, "field 'txtVwPatientDetails'", CustomFontTextView.class);
    target.txtVwHintTime = Utils.findRequiredViewAsType(source, R.id.txtVwHint_time, "field 'txtVwHintTime'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    target.txtVwHintClinic = Utils.findRequiredViewAsType(source, R.id.txtVwHint_clinic, "field 'txtVwHintClinic'", CustomFontTextView.class);
    target.txtVwClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
    target.txtVwHintNotes = Utils.findRequiredViewAsType(source, R.id.txtVwHint_notes, "field 'txtVwHintNotes'", CustomFontTextView.class);
    target.txtVwNotes = Utils.findRequiredViewAsType(source, R.id.txtVw_notes, "field 'txtVwNotes'", CustomFontTextView.class);
    target.txtVwHintDate = Utils.findRequiredViewAsType(source, R.id.txtVwHint_date, "field 'txtVwHintDate'", CustomFontTextView.class);
    target.txtVwDate = Utils.findRequiredViewAsType(source, R.id.txtVw_date, "field 'txtVwDate'", CustomFontTextView.class);
    target.txtVwHintConsultant = Utils.findRequiredViewAsType(source, R.id.txtVwHint_consultant, "field 'txtVwHintConsultant'", CustomFontTextView.class);
    target.txtVwConsultants = Utils.findRequiredViewAsType(source, R.id.txtVw_consultants, "field 'txtVwConsultants'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_reschedule, "field 'txtVwReschedule' and method 'onTxtVwRescheduleClicked'");
    target.txtVwReschedule = Utils.castView(view, R.id.txtVw_reschedule, "field 'txtVwReschedule'", CustomFontTextView.class);
    view2131298620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRescheduleClicked();
      }
    });
    // The cancel view is wired here even when loadDataIntoUi later hides it for past appointments;
    // a hidden view simply receives no taps.
    view = Utils.findRequiredView(source, R.id.txtVw_cancel, "field 'txtVwCancel' and method 'onTxtVwCancelClicked'");
    target.txtVwCancel = Utils.castView(view, R.id.txtVw_cancel, "field 'txtVwCancel'", CustomFontTextView.class);
    view2131298324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentViewActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintPatientName = null;
    target.txtVwPatientName = null;
    target.txtVwHintPatientDetails = null;
    target.txtVwPatientDetails = null;
    target.txtVwHintTime = null;
    target.txtVwTime = null;
    target.txtVwHintClinic = null;
    target.txtVwClinic = null;
    target.txtVwHintNotes = null;
    target.txtVwNotes = null;
    target.txtVwHintDate = null;
    target.txtVwDate = null;
    target.txtVwHintConsultant = null;
    target.txtVwConsultants = null;
    target.txtVwReschedule = null;
    target.txtVwCancel = null;

    // Detaching the listeners stops these views from calling into the activity after the binding
    // is released.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298620.setOnClickListener(null);
    view2131298620 = null;
    view2131298324.setOnClickListener(null);
    view2131298324 = null;
  }
}
