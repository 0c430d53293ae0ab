/*
 * Binds the email sign-in screen's views into an EmailSignInActivity's fields and wires its
 * buttons and main layout to activity methods, then undoes both in unbind. The constructor looks
 * up each view in the given source view and throws if one is missing or has the wrong type. It
 * keeps its own references to every view that gets a listener, so unbind can detach those
 * listeners after the activity fields are cleared. Buttons get debouncing click listeners, while
 * the main layout gets a plain touch listener. unbind may run once; a second call throws.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;

public class EmailSignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private EmailSignInActivity target;

  /**
   * Forgot-password button, held only so unbind can remove its click listener.
   */
  private View view2131296470;

  /**
   * Mobile-login button, held for the same reason.
   */
  private View view2131296474;

  /**
   * Register button, held so its listener can be detached.
   */
  private View view2131296481;

  /**
   * Login button, held so its listener can be detached.
   */
  private View view2131296473;

  /**
   * Main layout, held only to clear its touch listener; the activity has no field for it.
   */
  private View view2131296947;

  /**
   * The lint suppression covers the main layout's touch listener, which forwards to hideKeyBoard
   * and never calls performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public EmailSignInActivity_ViewBinding(final EmailSignInActivity target, View source) {
    this.target = target;

    View view;
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editText_password'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // missing view's error points at each use.
    view = Utils.findRequiredView(source, R.id.button_forgot_password, "field 'buttonForgotPassword' and method 'forgotPasswordClicked'");
    target.buttonForgotPassword = Utils.castView(view, R.id.button_forgot_password, "field 'buttonForgotPassword'", Button.class);
    view2131296470 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a double tap calls forgotPasswordClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mobile_login, "field 'buttonMobileLogin' and method 'signInUsingMobile'");
    target.buttonMobileLogin = Utils.castView(view, R.id.button_mobile_login, "field 'buttonMobileLogin'", Button.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInUsingMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_register, "field 'buttonRegister' and method 'createAccount'");
    target.buttonRegister = Utils.castView(view, R.id.button_register, "field 'buttonRegister'", Button.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'signIn'");
    // The field is typed as the progress button, so the view with this id must be a
    // CircularProgressButton or castView throws.
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", CircularProgressButton.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // signIn takes the clicked view as a Button; castParam checks that cast and, if it fails,
        // throws an error naming doClick and signIn.
        target.signIn((Button) Utils.castParam(p0, "doClick", 0, "signIn", 0));
      }
    });
    target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_condition, "field 'txtTermsAndCondition'", CustomFontTextView.class);
    // Only the local and view field hold the main layout, since it is bound for its touch
    // behaviour and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.mainlayout, "method 'hideKeyBoard'");
    view2131296947 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean from hideKeyBoard is returned as-is, so true consumes the touch and false
        // lets it go on to other handling.
        return target.hideKeyBoard();
      }
    });
  }

  @Override
  public void unbind() {
    EmailSignInActivity target = this.target;
    // A null target means unbind already ran; throwing stops the listener fields below from being
    // dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_email = null;
    target.inputLayoutEmail = null;
    target.editText_password = null;
    target.inputLayoutPassword = null;
    target.buttonForgotPassword = null;
    target.buttonMobileLogin = null;
    target.buttonRegister = null;
    target.buttonLogin = null;
    target.txtTermsAndCondition = null;

    // Removing listeners drops the anonymous classes that reference the activity, so the views no
    // longer keep it reachable.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    // The main layout had a touch listener, not a click listener, so that is the one cleared.
    view2131296947.setOnTouchListener(null);
    view2131296947 = null;
  }
}
