/*
 * Connects AddPaymentActivity's annotated fields to views found by id under a source view, and
 * sends taps on the name and date views to the activity's click handlers. The constructor looks up
 * each view with butterknife's Utils, which fails with the given description when a required view
 * is missing or has the wrong type. unbind reverses this by clearing every field, detaching both
 * listeners and dropping the target. A second unbind throws.
 */
package com.valderix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings as already cleared.
   */
  private AddPaymentActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131298573;

  private View view2131298364;

  @UiThread
  public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.txtVwHintPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwHintPatientName, "field 'txtVwHintPatientName'", CustomFontTextView.class);
    // One lookup serves both the field cast and the listener, and the description names both uses
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.txtVwPatientName, "field 'txtVwPatientName' and method 'onTxtVwPatientClicked'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVwPatientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // The debouncing listener ignores taps that arrive too quickly after one another, so the
    // search screen isn't opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPatientClicked();
      }
    });
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'editTextAmount'", EditText.class);
    target.inputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.inputLayoutAmount, "field 'inputLayoutAmount'", TextInputLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.txtVwHintDate = Utils.findRequiredViewAsType(source, R.id.txtVwHintDate, "field 'txtVwHintDate'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwDate, "field 'txtVwDate' and method 'onTxtVwDateClicked'");
    target.txtVwDate = Utils.castView(view, R.id.txtVwDate, "field 'txtVwDate'", CustomFontTextView.class);
    view2131298364 = view;
    // Date taps go through the same debouncing, so one burst of taps opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDateClicked();
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.rdBtnRefund = Utils.findRequiredViewAsType(source, R.id.rdBtnRefund, "field 'rdBtnRefund'", RadioButton.class);
    target.rdBtnDeposit = Utils.findRequiredViewAsType(source, R.id.rdBtnDeposit, "field 'rdBtnDeposit'", RadioButton.class);
    target.txtVwHintDueAmount = Utils.findRequiredViewAsType(source, R.id.txtVwHintDueAmount, "field 'txtVwHintDueAmount'", CustomFontTextView.class);
    target.txtVwDueAmount = Utils.findRequiredViewAsType(source, R.id.txtVwDueAmount, "field 'txtVwDueAmount'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentActivity target = this.target;
    // The target is read and cleared first, so a repeat call fails here instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintPatientName = null;
    target.txtVwPatientName = null;
    target.editTextAmount = null;
    target.inputLayoutAmount = null;
    target.radioGroup = null;
    target.txtVwHintDate = null;
    target.txtVwDate = null;
    target.mainContent = null;
    target.rdBtnRefund = null;
    target.rdBtnDeposit = null;
    target.txtVwHintDueAmount = null;
    target.txtVwDueAmount = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298364.setOnClickListener(null);
    view2131298364 = null;
  }
}
