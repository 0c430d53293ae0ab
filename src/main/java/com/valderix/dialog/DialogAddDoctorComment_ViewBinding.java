/*
 * Connects DialogAddDoctorComment's view fields to views found under a given root and routes taps
 * on the submit view to the dialog's onClick. Each lookup throws with the field's name if the view
 * is missing or has the wrong type. unbind reverses the binding by clearing the fields and the
 * listener, and can run only once.
 */
package com.valderix.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class DialogAddDoctorComment_ViewBinding implements Unbinder {
  private DialogAddDoctorComment target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View txtVwSubmitView;

  public DialogAddDoctorComment_ViewBinding(final DialogAddDoctorComment target, View source) {
    this.target = target;

    View view;
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.editTextFeedback = Utils.findRequiredViewAsType(source, R.id.editText_feedback, "field 'editTextFeedback'", EditText.class);
    view = Utils.findRequiredView(source, com.valderix.network.R.id.txtVw_submit, "field 'txtVwSubmit' and method 'onClick'");
    target.txtVwSubmit = Utils.castView(view, com.valderix.network.R.id.txtVw_submit, "field 'txtVwSubmit'", CustomFontTextView.class);
    txtVwSubmitView = view;
    // The debouncing listener collapses rapid repeat taps into one call, so a double tap does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAddDoctorComment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.editTextFeedback = null;
    target.txtVwSubmit = null;

    txtVwSubmitView.setOnClickListener(null);
    txtVwSubmitView = null;
  }
}
