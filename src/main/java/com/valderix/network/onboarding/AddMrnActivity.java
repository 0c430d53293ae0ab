/*
 * Screen for entering or editing a registration number, its issuing council and the registration
 * year, seeded from a RegistrationDetail passed in the launch intent. Editor-action handlers move
 * focus from the number to the council and then to the year picker, and text-change handlers fade
 * the hint labels. Continue validates all three fields and returns the detail to the caller under
 * the same extra key used to launch the screen. These handlers are not attached here;
 * AddMrnActivity_ViewBinding wires them to the views.
 */
package com.valderix.network.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.dialogs.YearPickerDialog;

public class AddMrnActivity extends BaseActivity {

    BaselineGridTextView txtVwTitle;

    EditText editTextMrn;

    TextInputLayout textInputMrnNumber;

    CustomFontTextView txtVwHintCouncil;

    AutoCompleteTextView edtTxtCouncil;

    CustomFontTextView txtVwHintYear;

    CircularProgressButton buttonContinue;

    CustomFontTextView txtVwYear;

    private UserProfileResponse.RegistrationDetail registrationDetail;

    /**
     * The detail may be null, in which case the screen starts empty and continue builds a fresh
     * one.
     */
    public static Intent getStartIntent(Context context, UserProfileResponse.RegistrationDetail registrationDetail) {
        Intent intent = new Intent(context, AddMrnActivity.class);
        intent.putExtra("REGISTRATION_DETAIL", registrationDetail);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_mrn;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    /**
     * Leaving the council field hides the keyboard because the year is picked from a dialog rather
     * than typed, and clicking the year view opens that dialog. Returning true consumes the
     * action; any other action falls through to default handling.
     */
    boolean onEditorActionCouncil(int editorAction) {
        if (editorAction == EditorInfo.IME_ACTION_NEXT) {
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            txtVwYear.requestFocus();
            txtVwYear.performClick();
            return true;
        }
        return false;
    }

    boolean onEditorActionMrn(int editorAction) {
        if (editorAction == EditorInfo.IME_ACTION_NEXT) {
            edtTxtCouncil.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDataFromExtras();
        // The views must already be bound once super.onCreate returns. Council and year are
        // restored only when a number exists, so a detail with an empty number but a stored year
        // leaves every field blank.
        if (registrationDetail != null && !TextUtils.isEmpty(registrationDetail.mrn)) {
            editTextMrn.setText(registrationDetail.mrn);
            if (!TextUtils.isEmpty(registrationDetail.mrnIssuingAuthority)) {
                edtTxtCouncil.setText(registrationDetail.mrnIssuingAuthority);
            }
            if (!TextUtils.isEmpty(registrationDetail.year)) {
                txtVwYear.setText(registrationDetail.year);
            }
        }
    }

    private void loadDataFromExtras() {
        registrationDetail = getIntent().getParcelableExtra("REGISTRATION_DETAIL");
    }

    // Fades the council hint in once text is present and out when cleared
    void onCityTextChanged(CharSequence editable) {
        if (editable.length() > 0) {
            if (txtVwHintCouncil.getAlpha() == 0) {
                txtVwHintCouncil.animate().alpha(1);
            }
        } else {
            if (txtVwHintCouncil.getAlpha() == 1) {
                txtVwHintCouncil.animate().alpha(0);
            }
        }
    }

    /**
     * Works like the council hint fade, and the exact 0 and 1 checks mean a change made while an
     * animation is in progress starts no new one.
     */
    void onYearTextChanged(CharSequence editable) {
        if (editable.length() > 0) {
            if (txtVwHintYear.getAlpha() == 0) {
                txtVwHintYear.animate().alpha(1);
            }
        } else {
            if (txtVwHintYear.getAlpha() == 1) {
                txtVwHintYear.animate().alpha(0);
            }
        }
    }

    public void onViewClicked(View viewClicked) {
        // An empty year opens the picker with -1, and otherwise with the current value, so the
        // text "2015" passes 2015. Writing the picked value back fires the year text watcher,
        // which fades the hint in.
        YearPickerDialog yearPickerDialog = new YearPickerDialog(this,
                txtVwYear.getText().length() == 0 ? -1 : Integer.parseInt(txtVwYear.getText().toString()),
                ageYears -> txtVwYear.setText(String.valueOf(ageYears)));
        yearPickerDialog.show();
    }

    void onCrossClicked() {
        onBackPressed();
    }

    void onContinueClicked() {
        if (isDataValid()) {
            // A new detail is created only when none was passed in; otherwise the passed-in detail
            // is updated in place, keeping whatever else it holds.
            if (registrationDetail == null) {
                registrationDetail = new UserProfileResponse.RegistrationDetail();
            }

            registrationDetail.mrn = editTextMrn.getText().toString();
            registrationDetail.mrnIssuingAuthority = edtTxtCouncil.getText().toString();
            registrationDetail.year = txtVwYear.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("REGISTRATION_DETAIL", registrationDetail);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The checks run in order and stop at the first empty field, so with all three empty only the
     * number error appears. The number error is shown inline on its input layout, and the other
     * two as toasts.
     */
    private boolean isDataValid() {
        if (editTextMrn.getText().length() == 0) {
            textInputMrnNumber.setError("Please enter your registration number");
            return false;
        }

        if (edtTxtCouncil.getText().length() == 0) {
            showToastMessage("Please enter the registration council");
            return false;
        }

        if (txtVwYear.getText().length() == 0) {
            showToastMessage("Please enter your registration year");
            return false;
        }

        return true;
    }
}
