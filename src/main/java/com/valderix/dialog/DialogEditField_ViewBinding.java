/*
 * Binds DialogEditField's title, mobile field and both buttons from a root view, and routes button
 * taps to onButtonNegativeClicked and onButtonPositiveClicked. Each lookup throws with the field's
 * name if a view is missing or has the wrong type, so a layout without these ids fails while the
 * binding is built. unbind clears every field, removes both listeners and throws if called a
 * second time.
 */
package com.valderix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.lib.composer4a.R;

public class DialogEditField_ViewBinding implements Unbinder {
  private DialogEditField target;

  /**
   * Both button views are kept so unbind can remove their click listeners.
   */
  private View buttonNegativeView;

  private View buttonPositiveView;

  public DialogEditField_ViewBinding(final DialogEditField target, View source) {
    this.target = target;

    View view;
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
    // Button ids come from com.valderix.network.R, while the title id comes from the R class
    // imported above.
    view = Utils.findRequiredView(source, com.valderix.network.R.id.button_negative, "field 'buttonNegative' and method 'onButtonNegativeClicked'");
    // castView checks that the view found is a Button and throws with the field's name if it is
    // not.
    target.buttonNegative = Utils.castView(view, com.valderix.network.R.id.button_negative, "field 'buttonNegative'", Button.class);
    buttonNegativeView = view;
    // Debouncing collapses rapid repeat taps into one call, so the sheet is not dismissed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, com.valderix.network.R.id.button_positive, "field 'buttonPositive' and method 'onButtonPositiveClicked'");
    target.buttonPositive = Utils.castView(view, com.valderix.network.R.id.button_positive, "field 'buttonPositive'", Button.class);
    buttonPositiveView = view;
    // The positive handler reads editTextMobile, which was bound above before this listener was
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogEditField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails the null check
    // above instead of clearing fields twice.
    this.target = null;

    target.txtVwTitle = null;
    target.editTextMobile = null;
    target.buttonNegative = null;
    target.buttonPositive = null;

    buttonNegativeView.setOnClickListener(null);
    buttonNegativeView = null;
    buttonPositiveView.setOnClickListener(null);
    buttonPositiveView = null;
  }
}
