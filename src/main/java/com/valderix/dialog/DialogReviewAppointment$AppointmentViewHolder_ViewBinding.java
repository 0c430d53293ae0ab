/*
 * Looks up the six text views of one appointment row inside an inflated view and stores them in an
 * AppointmentViewHolder; unbind later clears them. The constructor runs once for each row when the
 * holder binds itself, and unbind can succeed only once after that.
 */
package com.valderix.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class DialogReviewAppointment$AppointmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null.
   */
  private DialogReviewAppointment.AppointmentViewHolder target;

  public DialogReviewAppointment$AppointmentViewHolder_ViewBinding(
      DialogReviewAppointment.AppointmentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row or its view is not a
    // CustomFontTextView, so the row layout and these ids must stay in step.
    target.txtVwApptTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_title, "field 'txtVwApptTitle'", CustomFontTextView.class);
    target.txtVw_appt_edit = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_edit, "field 'txtVw_appt_edit'", CustomFontTextView.class);
    target.txtVwApptDelete = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_delete, "field 'txtVwApptDelete'", CustomFontTextView.class);
    target.txtVwApptDate = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_date, "field 'txtVwApptDate'", CustomFontTextView.class);
    target.txtVwApptStarts = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_starts, "field 'txtVwApptStarts'", CustomFontTextView.class);
    target.txtVwApptEnd = Utils.findRequiredViewAsType(source, R.id.txtVw_appt_ends, "field 'txtVwApptEnd'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DialogReviewAppointment.AppointmentViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwApptTitle = null;
    target.txtVw_appt_edit = null;
    target.txtVwApptDelete = null;
    target.txtVwApptDate = null;
    target.txtVwApptStarts = null;
    target.txtVwApptEnd = null;
  }
}
