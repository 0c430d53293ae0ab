/*
 * Butter Knife binding for the reply screen. The constructor looks up each required view in the
 * source view and writes it into the activity's fields. It then attaches a text watcher that
 * forwards every edit of the reply box to the activity's onTextChanged. unbind() reverses this by
 * clearing those fields and detaching the watcher, and the target reference doubles as the flag
 * that the binding is still live.
 */
package com.valderix.im4a.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

public class NewAddResponseActivity_ViewBinding implements Unbinder {
  private NewAddResponseActivity target;

  private View editTextReplyView;
  private TextWatcher editTextReplyTextWatcher;

  public NewAddResponseActivity_ViewBinding(NewAddResponseActivity target, View source) {
    this.target = target;

    // Required lookups throw if the view is missing or of the wrong type, and the message names
    // the field.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", ExpandableTextView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPatientHeightWeight = Utils.findRequiredViewAsType(source, R.id.txtVw_patient_height_weight, "field 'txtVwPatientHeightWeight'", CustomFontTextView.class);
    target.txtVwPatientCondition = Utils.findRequiredViewAsType(source, R.id.txtVw_patientCondition, "field 'txtVwPatientCondition'", CustomFontTextView.class);
    target.txtVwPatientMedications = Utils.findRequiredViewAsType(source, R.id.txtVw_patientMedications, "field 'txtVwPatientMedications'", CustomFontTextView.class);
    target.txtVwPatientAllergies = Utils.findRequiredViewAsType(source, R.id.txtVw_patientAllergies, "field 'txtVwPatientAllergies'", CustomFontTextView.class);
    // The reply box is also kept as a plain View reference, so unbind can remove the same watcher
    // from it after the activity field is cleared.
    View view = Utils.findRequiredView(source, R.id.editText_reply, "field 'editTextReply' and method 'onTextChanged'");
    target.editTextReply = Utils.castView(view, R.id.editText_reply, "field 'editTextReply'", EditText.class);
    editTextReplyView = view;
    editTextReplyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on; the start and count arguments and the before/after
        // callbacks are ignored.
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextReplyTextWatcher);
  }

  @Override
  public void unbind() {
    NewAddResponseActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwPatientInfo = null;
    target.txtVwPatientHeightWeight = null;
    target.txtVwPatientCondition = null;
    target.txtVwPatientMedications = null;
    target.txtVwPatientAllergies = null;
    target.editTextReply = null;

    ((TextView) editTextReplyView).removeTextChangedListener(editTextReplyTextWatcher);
    editTextReplyTextWatcher = null;
    editTextReplyView = null;
  }
}
