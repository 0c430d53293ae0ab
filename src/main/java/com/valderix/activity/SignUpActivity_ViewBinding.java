/*
 * Binds SignUpActivity's fields to views in an inflated hierarchy, connects six of those views to
 * activity handlers, and releases everything again in unbind. The constructor looks up each
 * required view in source and assigns it to the matching activity field. Five of the handler views
 * get debounced click listeners and mainlayout gets a touch listener; all six are also kept in the
 * view7f… fields. unbind may run only once: it nulls the activity fields, then detaches each
 * listener through those kept references.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private SignUpActivity target;

  /**
   * Views that carry listeners are held here as well as in the activity, so unbind can still reach
   * them after the activity fields have been cleared.
   */
  private View view7f0c04d7;

  private View view7f0c038f;

  private View view7f0c03d2;

  private View view7f0c0408;

  private View view7f0c04e4;

  private View view7f0c04f0;

  /**
   * The lint check is suppressed for the touch listener on mainlayout below, which never calls
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted text
    // names the field in that error, so the layout must contain every id used here.
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    // For a view with a handler, the view is fetched once, cast for the field, stored for unbind,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.txtVw_country_code, "field 'txtVwCountryCode' and method 'onTxtVwCountryCodeClicked'");
    target.txtVwCountryCode = Utils.castView(view, R.id.txtVw_country_code, "field 'txtVwCountryCode'", CustomFontTextView.class);
    view7f0c04d7 = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled,
    // so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCountryCodeClicked(p0);
      }
    });
    target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
    target.textInputMobile = Utils.findRequiredViewAsType(source, R.id.text_input_mobile, "field 'textInputMobile'", TextInputLayout.class);
    target.editTextReferralCode = Utils.findRequiredViewAsType(source, R.id.editText_referral_code, "field 'editTextReferralCode'", EditText.class);
    target.inputLayoutReferralCode = Utils.findRequiredViewAsType(source, R.id.input_layout_referral_code, "field 'inputLayoutReferralCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_referral_code, "field 'button_referral_code' and method 'onReferralCodeTapped'");
    target.button_referral_code = Utils.castView(view, R.id.button_referral_code, "field 'button_referral_code'", Button.class);
    view7f0c038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralCodeTapped(p0);
      }
    });
    // onLogInClicked and createAccount take no argument, so the clicked view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'buttonLogin' and method 'onLogInClicked'");
    target.buttonLogin = Utils.castView(view, R.id.btn_login, "field 'buttonLogin'", Button.class);
    view7f0c03d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'buttonProceed' and method 'createAccount'");
    target.buttonProceed = Utils.castView(view, R.id.btn_proceed, "field 'buttonProceed'", CircularProgressButton.class);
    view7f0c0408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.mainlayout, "field 'mainlayout' and method 'hideKeyBoard'");
    target.mainlayout = Utils.castView(view, R.id.mainlayout, "field 'mainlayout'", LinearLayout.class);
    view7f0c04e4 = view;
    // This is a touch listener, not a click listener, and it is not debounced: every touch event
    // on the root layout calls hideKeyBoard. Its boolean becomes onTouch's result, so true
    // consumes the event and false lets it continue.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.hideKeyBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_initials, "field 'txtVwInitials' and method 'onTxtVwInitialsClicked'");
    target.txtVwInitials = Utils.castView(view, R.id.txtVw_initials, "field 'txtVwInitials'", CustomFontTextView.class);
    view7f0c04f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwInitialsClicked(p0);
      }
    });
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Target is copied and then cleared before any other step, so any later call reaches the
    // exception.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_email = null;
    target.inputLayoutEmail = null;
    target.inputLayoutPassword = null;
    target.txtVwCountryCode = null;
    target.editText_mobile = null;
    target.textInputMobile = null;
    target.editTextReferralCode = null;
    target.inputLayoutReferralCode = null;
    target.button_referral_code = null;
    target.buttonLogin = null;
    target.buttonProceed = null;
    target.mainlayout = null;
    target.txtVwInitials = null;
    target.editTextName = null;
    target.inputLayoutName = null;

    // Listeners are removed through the stored views because the activity fields were cleared
    // above. mainlayout is cleared with setOnTouchListener to match how it was bound.
    view7f0c04d7.setOnClickListener(null);
    view7f0c04d7 = null;
    view7f0c038f.setOnClickListener(null);
    view7f0c038f = null;
    view7f0c03d2.setOnClickListener(null);
    view7f0c03d2 = null;
    view7f0c0408.setOnClickListener(null);
    view7f0c0408 = null;
    view7f0c04e4.setOnTouchListener(null);
    view7f0c04e4 = null;
    view7f0c04f0.setOnClickListener(null);
    view7f0c04f0 = null;
  }
}
