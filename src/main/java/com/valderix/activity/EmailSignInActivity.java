/*
 * Runs the email-and-password sign-in screen as the view half of a SignInPresenter pair. Button
 * clicks hand work to the injected presenter. The SignInView methods here let the presenter read
 * the typed email and password, show toasts and dialogs, drive the login button's progress
 * animation and move to another screen. The screen also offers a terms link, mobile sign-in and
 * registration, and on start it asks the presenter for stored credentials unless a resolution is
 * pending.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerSplashComponent;
import com.valderix.di.module.SplashModule;
import com.valderix.im4a.R;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.presenter.SignInPresenter;
import com.valderix.presenter.SignInView;
import com.valderix.utils.ValderixLogger;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import javax.inject.Inject;

public class EmailSignInActivity extends BaseViewPresenterActivity<SignInPresenter> implements SignInView {

    @BindView(R.id.btn_login)
    CircularProgressButton buttonLogin;

    @BindView(R.id.editTextPassword)
    EditText editText_password;

    @BindView(R.id.editTextEmail)
    EditText editText_email;

    @BindView(R.id.buttonMobileSignIn)
    Button buttonMobileLogin;

    @BindView(R.id.buttonForgotPassword)
    Button buttonForgotPassword;

    @BindView(R.id.buttonRegisterNow)
    Button buttonRegister;

    @BindView(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;

    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @Inject
    SignInPresenter presenter;
    @BindView(R.id.txtTermsAndCondition)
    CustomFontTextView txtTermsAndCondition;
    /**
     * While this is true, onStart skips presenter.requestCredentials; onActivityResult sets it
     * back to false for request codes 101, 102 and 103.
     */
    private boolean mIsResolving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        txtTermsAndCondition.setText(getSpanBuilder());
        txtTermsAndCondition.setClickable(true);
        // LinkMovementMethod is what makes the ClickableSpan inside the text respond to taps; the
        // transparent highlight stops the tapped link from being tinted.
        txtTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        txtTermsAndCondition.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Builds the plain lead-in sentence followed by "Terms of Service", which is both tappable and
     * drawn in the theme color; both spans cover the whole phrase, from 0 to its length of 16
     * characters.
     */
    private SpannableStringBuilder getSpanBuilder() {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append("By signing up, you agree to our ");
        SpannableString termsSpannablecontent = new SpannableString("Terms of Service");
        termsSpannablecontent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the phrase opens the terms page in SimpleCustomTabActivity, which
                // receives the address under the "url" extra.
                final Intent intent = new Intent(EmailSignInActivity.this, SimpleCustomTabActivity.class);
                intent.putExtra("url", "https://doctors.healthapp.example/terms");
                startActivity(intent);
            }
        }, 0, "Terms of Service".length(), 33);
        termsSpannablecontent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.apptheme_color)), 0, "Terms of Service".length(), 33);
        spBuilder.append(termsSpannablecontent);
        return spBuilder;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsResolving) {
            // Runs on every start, including a return from another screen, unless a resolution is
            // in progress.
            presenter.requestCredentials();
        }
    }


    @Override

    protected int getMainLayout() {
        return R.layout.activity_email_signin;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Builds a splash component over the application component to fill presenter, which
        // initializePresenter then hands to the base class together with this view.
        DaggerSplashComponent.builder().applicationComponent(applicationComponent).splashModule(new SplashModule()).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @OnClick(R.id.buttonLogin)
    public void signIn(Button view) {
        presenter.signIn();
    }


    @OnClick(R.id.buttonForgotPassword)
    public void forgotPasswordClicked() {
        // Sends whatever the email field holds, which may be empty; the presenter decides what to
        // do with it.
        presenter.forgotPassword(editText_email.getText().toString());
    }


    @OnClick(R.id.buttonMobileSignIn)
    public void signInUsingMobile() {
        // Both navigation handlers finish this activity after starting the next one, so pressing
        // back on the new screen does not return here.
        Intent intent = new Intent(this, MobileSignInActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.buttonRegisterNow)
    public void createAccount() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
        finish();
    }

    @OnTouch(R.id.linearlayoutMainContainer)
    public boolean hideKeyBoard() {
        // Returns false so the touch is not consumed and the container still handles it. Focus is
        // cleared only after the keyboard is hidden, and nothing happens when no view holds focus.
        if (getCurrentFocus() != null) {
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            getCurrentFocus().clearFocus();
        }
        return false;
    }


    @Override
    public void invalidEmailId(boolean isBlank) {
        // isBlank chooses between the empty-field message and the bad-format message.
        if (isBlank) {
            RavenUtils.showToast(this, "Email ID cannot be blank!!");
        } else {
            RavenUtils.showToast(this, "Please enter valid email id!!");
        }
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinishActivity) {
        startActivity(intent);
        // The caller decides whether this screen stays in the back stack under the new one.
        if (shouldFinishActivity) {
            finish();
        }
    }

    /**
     * Asks for an email in a dialog. OK passes the typed text to presenter.forgotPassword, and
     * both buttons hide the keyboard for whichever view has focus at that moment.
     */
    @Override
    public void showEnterEmailID() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final EmailSignInActivity activity = this;
        builder.setTitle(R.string.forgot_password).setMessage(R.string.enter_email)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    activity.presenter.forgotPassword(input.getText().toString());
                    RavenUtils.hideKeyboard(activity.getCurrentFocus(), activity);
                }).setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            RavenUtils.hideKeyboard(activity.getCurrentFocus(), activity);

        });
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        builder.show();
    }

    @Override
    public void changeSignInButtonState(boolean shouldEnable) {
        // true turns the login button back from its progress animation to its normal state; false
        // starts that animation.
        if (shouldEnable) {
            buttonLogin.revertAnimation();
        } else {
            buttonLogin.startAnimation();
        }
    }

    @Override
    public void initializeGoogleClient() {

    }

    @Override
    public void saveCredentials() {

    }


    @Override
    public String getEmail() {
        return editText_email.getText().toString();
    }


    @Override
    public String getPassword() {
        return editText_password.getText().toString();
    }


    @Override
    public void loginSuccessful() {
        // Ends the button's progress animation with the theme color and a check icon.
        buttonLogin.doneLoadingAnimation(getResources().getColor(R.color.apptheme_color), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
    }

    private void hideProgress() {

    }


    @Override
    public void onBackPressed() {
        // Back leads to mobile sign-in: signInUsingMobile starts MobileSignInActivity and finishes
        // this screen before the default back handling runs.
        signInUsingMobile();
        super.onBackPressed();
    }


    @Override
    public void showErrorMessage(String errorMessage) {
        RavenUtils.showToast(this, errorMessage);
    }

    @Override
    public void showRegisterNowDialog() {
        AlertBottomDialog.Builder builder = new AlertBottomDialog.Builder(this);
        builder.setTitle("Are you a new user?");
        builder.setMessage("We found that your mobile/email is not registered with us. Please register as a new user.");
        // Choosing Register starts SignUpActivity and closes this screen; no other button is set
        // on this dialog.
        builder.setPositiveButton("Register", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(EmailSignInActivity.this, SignUpActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertBottomDialog alertBottomdialog = builder.build();
        alertBottomdialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every result, then clears mIsResolving only for request codes 101, 102 and 103; any
        // other code leaves the switch with nothing changed.
        ValderixLogger.d("onActivityResult:" + requestCode + ":" + resultCode + ":" + data);
        hideProgress();
        switch (requestCode) {
            case 101:
            case 102:
            case 103:
                mIsResolving = false;
                break;
        }
    }
}
