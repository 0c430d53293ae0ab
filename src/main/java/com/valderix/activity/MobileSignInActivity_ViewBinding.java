/*
 * Connects MobileSignInActivity's fields and handlers to views in the sign-in layout and
 * disconnects them in unbind. The constructor looks up each required id and casts it to the
 * field's type. For the country code, email login, register and verify views it installs a Butter
 * Knife DebouncingOnClickListener that forwards the tap to the activity. The main layout gets a
 * plain touch listener that returns the result of hideKeyBoard. Each view that has a listener is
 * also kept in a field here so unbind can remove it.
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

public class MobileSignInActivity_ViewBinding implements Unbinder {
    private MobileSignInActivity target;

    /**
     * These view references exist only so unbind can detach the listeners set on them.
     */
    private View txtVwCountryCodeView;
    private View buttonEmailLoginView;
    private View buttonRegisterView;
    private View buttonVerifyView;
    private View mainLayoutView;

    /**
     * Lint's ClickableViewAccessibility check is silenced because the main layout gets an
     * OnTouchListener that never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public MobileSignInActivity_ViewBinding(final MobileSignInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an error that includes this description text if the id is
        // absent; castView then throws if the view is not a CustomFontTextView.
        view = Utils.findRequiredView(source, R.id.txtVw_country_code, "field 'txtVwCountryCode' and method 'onTxtVwCountryCodeClicked'");
        target.txtVwCountryCode = Utils.castView(view, R.id.txtVw_country_code, "field 'txtVwCountryCode'", CustomFontTextView.class);
        txtVwCountryCodeView = view;
        // The debouncing listener ignores further clicks on bound views until the main thread
        // re-enables them, which screens out a quick second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwCountryCodeClicked(p0);
            }
        });
        target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
        target.textInputMobile = Utils.findRequiredViewAsType(source, R.id.text_input_mobile, "field 'textInputMobile'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_email_login, "field 'buttonEmailLogin' and method 'signInEmail'");
        target.buttonEmailLogin = Utils.castView(view, R.id.btn_email_login, "field 'buttonEmailLogin'", Button.class);
        buttonEmailLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signInEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'buttonRegister' and method 'createAccount'");
        target.buttonRegister = Utils.castView(view, R.id.btn_register, "field 'buttonRegister'", Button.class);
        buttonRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify, "field 'buttonVerify' and method 'verfyMobile'");
        target.buttonVerify = Utils.castView(view, R.id.btn_verify, "field 'buttonVerify'", CircularProgressButton.class);
        buttonVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verfyMobile();
            }
        });
        target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txtVw_tnc, "field 'txtTermsAndCondition'", CustomFontTextView.class);
        // The layout is not stored on the activity; only its touch listener is set, and because
        // hideKeyBoard returns false the touches still pass through.
        view = Utils.findRequiredView(source, R.id.mainlayout, "method 'hideKeyBoard'");
        mainLayoutView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.hideKeyBoard();
            }
        });
    }

    @Override
    public void unbind() {
        MobileSignInActivity target = this.target;
        // Unbinding works once; after target is nulled, any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwCountryCode = null;
        target.editText_mobile = null;
        target.textInputMobile = null;
        target.buttonEmailLogin = null;
        target.buttonRegister = null;
        target.buttonVerify = null;
        target.txtTermsAndCondition = null;

        // Listeners are removed so these views stop calling back into the activity once it is
        // unbound.
        txtVwCountryCodeView.setOnClickListener(null);
        txtVwCountryCodeView = null;
        buttonEmailLoginView.setOnClickListener(null);
        buttonEmailLoginView = null;
        buttonRegisterView.setOnClickListener(null);
        buttonRegisterView = null;
        buttonVerifyView.setOnClickListener(null);
        buttonVerifyView = null;
        mainLayoutView.setOnTouchListener(null);
        mainLayoutView = null;
    }
}
