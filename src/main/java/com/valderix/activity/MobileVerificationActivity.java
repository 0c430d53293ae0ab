package com.valderix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.contract.MobileVerification;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerSplashComponent;
import com.valderix.di.module.SplashModule;
import com.valderix.presenter.MobileVerificationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the verification code (OTP) sent to the user's mobile number, with a countdown after
 * which the code can be sent again, and lets the user edit the number.
 */
public class MobileVerificationActivity extends BaseViewPresenterActivity<MobileVerificationPresenter>
        implements MobileVerification.View {

    MobileVerificationPresenter presenter;

    private TextView txtVwMobileHeader;
    private TextView txtVwTimer;
    private EditText editTextOtp;
    private Button btnRetry;
    private ProgressDialog progressDialog;

    public static Intent getStartIntent(Context context, String mobileNumber, String countryCode,
                                        String uid, List<String> nuxPendingSteps,
                                        boolean signUpFlow, boolean fromSignUp) {
        Intent intent = new Intent(context, MobileVerificationActivity.class);
        intent.putExtra("mobileNumber", mobileNumber);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("uid", uid);
        if (nuxPendingSteps != null) {
            intent.putStringArrayListExtra("nuxPendingSteps", new ArrayList<>(nuxPendingSteps));
        }
        intent.putExtra("signUpFlow", signUpFlow);
        intent.putExtra("fromSignUp", fromSignUp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        presenter.start(extras != null ? extras : new Bundle());
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_mobile_verification;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        DaggerSplashComponent.builder().applicationComponent(applicationComponent)
                .splashModule(new SplashModule()).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        txtVwMobileHeader = (TextView) findViewById(R.id.txtVw_mobile_header);
        txtVwTimer = (TextView) findViewById(R.id.txtVw_timer);
        editTextOtp = (EditText) findViewById(R.id.editText_otp);
        btnRetry = (Button) findViewById(R.id.btn_retry);
        findViewById(R.id.btn_verify).setOnClickListener(
                v -> presenter.verifyClicked(editTextOtp.getText().toString().trim()));
        findViewById(R.id.txtVw_edit_number).setOnClickListener(v -> presenter.editNumberClicked());
        btnRetry.setOnClickListener(v -> presenter.onRetryClicked());
        super.initializePresenter(presenter, this);
    }

    @Override
    public void setOTP(String verificationCode) {
        editTextOtp.setText(verificationCode);
    }

    @Override
    public void showEditMobileDialog(String mobileNumber) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setText(mobileNumber);
        new AlertDialog.Builder(this)
                .setTitle("Edit mobile number")
                .setView(editText)
                .setPositiveButton("OK", (dialog, which) ->
                        presenter.onEditConfirmed(editText.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setMobileHeader(String mobileNumber) {
        txtVwMobileHeader.setText(mobileNumber);
    }

    @Override
    public void setNewTime(String timeLeft) {
        txtVwTimer.setText(timeLeft);
    }

    @Override
    public void crossFadeProgressRetry() {
        txtVwTimer.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void loginSuccessful() {
        hideProgressDialog();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
