/*
 * Lets a signed-in user change their password from a single form. The header's right icon acts as
 * submit: validateInputs checks the three fields, then changePasswordAndExit posts them with the
 * stored auth token through AsyncHttpRequest. The request's listener callbacks swap the header
 * between the icon and a spinner, and the screen closes once the response verifies. Any edit to a
 * field clears all three error markers.
 */
package com.valderix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher,
        AsyncHttpRequest.RequestListener {
    private EditText etCurrentPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;
    private ImageView mIvRightAction;
    private ProgressBar pbActionProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        initView();
        initActionbar();
        initHeaderView();
    }


    private void initView() {
        etCurrentPassword = findViewById(R.id.et_currentPassword);
        etCurrentPassword.addTextChangedListener(this);

        etNewPassword = findViewById(R.id.et_newPassword);
        etNewPassword.addTextChangedListener(this);

        etConfirmPassword = findViewById(R.id.et_confirmPassword);
        etConfirmPassword.addTextChangedListener(this);
    }

    private void initActionbar() {
        // Replaces the default bar with a custom header. initHeaderView must run after this
        // because it reads that custom view.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.actionbar_hamburger_header);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Utils.removeContentInsetFromActionBar(actionBar);
    }

    private void initHeaderView() {
        final View mHeaderView = getSupportActionBar().getCustomView();
        final TextView tvTitle = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
        tvTitle.setText("Change Password");
        ImageView ivBack = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        mIvRightAction = (ImageView) mHeaderView.findViewById(R.id.basetab_button_refresh);
        mIvRightAction.setVisibility(View.VISIBLE);
        mIvRightAction.setOnClickListener(this);
        pbActionProgress = (ProgressBar) mHeaderView.findViewById(R.id.basetab_progress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The refresh-id icon is the submit button here, and nothing is sent unless all fields
            // pass validation.
            case R.id.basetab_button_refresh:
                if (validateInputs()) {
                    changePasswordAndExit();
                }
                break;
            case R.id.basetab_button_back:
                finish();
        }
        // The keyboard is hidden after every click, including back.
        Utils.hideKeyboard(v, this);
    }

    private void changePasswordAndExit() {
        final String url = Valderix.BASE_URL + "settings/password/change";
        Bundle requestParams = new Bundle();
        // The server receives the new password twice, the old one and the stored auth token, all
        // as POST parameters. Request code 0 is passed back, but the callbacks do not check it.
        requestParams.putString("authToken", AppPreferences.getAuthToken(this));
        requestParams.putString("newPassword", etNewPassword.getText().toString());
        requestParams.putString("repeatNewPassword", etConfirmPassword.getText().toString());
        requestParams.putString("oldPassword", etCurrentPassword.getText().toString());

        AsyncHttpRequest mUpdatePasswordRequest = new AsyncHttpRequest(this, url, requestParams, 0,
                AsyncHttpRequest.Type.POST);
        mUpdatePasswordRequest.setRequestListener(this);
        mUpdatePasswordRequest.execute();
    }

    private boolean validateInputs() {
        // Checks run in order and stop at the first failure: current, new, confirm, then equality.
        // Each empty check reports through Utils.isEmptyText, and a true result ends validation.
        // For example, new "abc" and confirm "abd" pass the empty checks and fail at equality,
        // which marks the confirm field.
        if (Utils.isEmptyText(etCurrentPassword, "Current password can not be blank")) {
            return false;
        }

        final String newPwd = etNewPassword.getText().toString();
        if (Utils.isEmptyText(etNewPassword, "New password can not be blank")) {
            return false;
        }
        final String confirmPwd = etConfirmPassword.getText().toString();
        if (Utils.isEmptyText(etConfirmPassword, "New password can not be blank")) {
            return false;
        }

        if (!newPwd.equals(confirmPwd)) {
            etConfirmPassword.setError("Passwords don't match");
            etConfirmPassword.requestFocus();
            return false;
        }
        // Clears a leftover mismatch error once the two passwords match.
        etConfirmPassword.setError(null);
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One shared watcher serves all three fields, so typing in any of them clears every error.
        etConfirmPassword.setError(null);
        etNewPassword.setError(null);
        etCurrentPassword.setError(null);
    }

    @Override
    public void onRequestCompleted(String response, int requestCode) {
        setIntermediateVisibility(false);
        try {
            final JsonParser jsonParser = new JsonParser();
            // verifyResponse decides success. If it throws, its message is toasted and the screen
            // stays open; otherwise the screen closes.
            jsonParser.verifyResponse(response);
            Toast.makeText(this, "Password update successfully", Toast.LENGTH_LONG).show();
            finish();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestError(Exception exception, int requestCode) {
        setIntermediateVisibility(false);
        // Transport failures show a fixed message and restore the icon so the user can retry.
        Toast.makeText(this, "There is some error, please try again later.", Toast.LENGTH_LONG).show();
    }


    private void setIntermediateVisibility(boolean tabProgressVisible) {
        // true swaps the submit icon for the spinner while a request runs, and false reverses it.
        if (tabProgressVisible) {
            mIvRightAction.setVisibility(View.GONE);
            pbActionProgress.setVisibility(View.VISIBLE);
        } else {
            mIvRightAction.setVisibility(View.VISIBLE);
            pbActionProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestStarted(int requestCode) {
        setIntermediateVisibility(true);
    }
}
