/*
 * Connects an AlertBottomDialog to its views. The constructor looks up the title, the description
 * and both buttons in the source view, stores them in the dialog's fields, and attaches click
 * listeners that call the dialog's two button methods. unbind reverses this once, clearing the
 * fields and detaching the listeners.
 */
package com.valderix.im4a.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;

public class AlertBottomDialog_ViewBinding implements Unbinder {
  private AlertBottomDialog target;

  /**
   * The button views are kept so unbind can remove each click listener from the same view it was
   * attached to.
   */
  private View view2131427413;

  private View view2131427415;

  public AlertBottomDialog_ViewBinding(final AlertBottomDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
    view = Utils.findRequiredView(source, R.id.button_negative, "field 'buttonNegative' and method 'onButtonNegativeClicked'");
    target.buttonNegative = Utils.castView(view, R.id.button_negative, "field 'buttonNegative'", Button.class);
    view2131427413 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not run
    // the dialog's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNegativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_positive, "field 'buttonPositive' and method 'onButtonPositiveClicked'");
    target.buttonPositive = Utils.castView(view, R.id.button_positive, "field 'buttonPositive'", Button.class);
    view2131427415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPositiveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlertBottomDialog target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwDescription = null;
    target.buttonNegative = null;
    target.buttonPositive = null;

    view2131427413.setOnClickListener(null);
    view2131427413 = null;
    view2131427415.setOnClickListener(null);
    view2131427415 = null;
  }
}
