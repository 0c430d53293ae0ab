/*
 * Attaches a QuestionDetailMainViewHolder to its six row views by id, casting the title to
 * ExpandableTextView and the others to CustomFontTextView. unbind nulls all six fields once and
 * throws on a second call. No click listeners are set.
 */
package com.valderix.im4a.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

public class QuestionDetailMainViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private QuestionDetailMainViewHolder target;

  public QuestionDetailMainViewHolder_ViewBinding(QuestionDetailMainViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs, naming the field in
    // the message.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", ExpandableTextView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPatientHeightWeight = Utils.findRequiredViewAsType(source, R.id.txtVw_patient_height_weight, "field 'txtVwPatientHeightWeight'", CustomFontTextView.class);
    target.txtVwPatientCondition = Utils.findRequiredViewAsType(source, R.id.txtVw_patientCondition, "field 'txtVwPatientCondition'", CustomFontTextView.class);
    target.txtVwPatientMedications = Utils.findRequiredViewAsType(source, R.id.txtVw_patientMedications, "field 'txtVwPatientMedications'", CustomFontTextView.class);
    target.txtVwPatientAllergies = Utils.findRequiredViewAsType(source, R.id.txtVw_patientAllergies, "field 'txtVwPatientAllergies'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailMainViewHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwPatientInfo = null;
    target.txtVwPatientHeightWeight = null;
    target.txtVwPatientCondition = null;
    target.txtVwPatientMedications = null;
    target.txtVwPatientAllergies = null;
  }
}
