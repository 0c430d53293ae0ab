/*
 * Sign-up screen acting as the view for SignUpPresenter. createAccount gathers the form and passes
 * it to the presenter, and the presenter calls back through the SignUpView methods to supply
 * name-prefix and country lists, flag bad fields, drive the proceed button's progress animation,
 * or offer login when the mobile or email is already registered. Two popups let the user pick a
 * name prefix and a country; the chosen country object is kept as the country view's tag and read
 * back on submit. Both the back key and the login action leave for MobileSignInActivity and close
 * this screen.
 */
package com.valderix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.im4a.widget.button.OnAnimationEndListener;
import com.valderix.presenter.SignUpPresenter;
import com.valderix.presenter.SignUpView;

import java.util.List;

import javax.inject.Inject;

public class SignUpActivity extends BaseViewPresenterActivity<SignUpPresenter> implements SignUpView {

    @Inject
    SignUpPresenter signUpPresenter;

    TextInputLayout inputLayoutName, inputLayoutEmail, inputLayoutPassword;
    Button button_referral_code;
    TextInputLayout inputLayoutReferralCode;
    TextInputLayout textInputMobile;
    EditText editTextName, editText_email, editTextReferralCode, editText_mobile;
    CircularProgressButton buttonProceed;
    Button buttonLogin;
    LinearLayout mainlayout;

    CustomFontTextView txtVwInitials;
    CustomFontTextView txtVwCountryCode;
    /**
     * Supplied by the presenter; the country popup both lists it and indexes into it by position.
     */
    private List<CountryCode.Data.CountrySROs> countryList;
    /**
     * Must be set through setNamePrefixData before the prefix popup opens, since the popup's
     * adapter is built from this array.
     */
    private String[] namePrefixData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that this activity's entry uses the fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        // Passes the injected field, so it is still null here unless injectComponent has already
        // run.
        initializePresenter(this.signUpPresenter, this);
    }

    @Override
    public void setNamePrefixData(final String[] data) {
        this.namePrefixData = data;
    }

    @Override
    public void invalidName() {
        editTextName.setError("Name can not be blank");
        editTextName.requestFocus();
    }

    @Override
    public void invalidEmailId(boolean isBlank) {
        editText_email.setError("Please enter a valid email address.");
        editText_email.requestFocus();
    }

    @Override
    public void invalidNumber() {
        editText_mobile.setError("Mobile number can not be blank");
        editText_mobile.requestFocus();
    }

    @Override
    public void setCountryData(List<CountryCode.Data.CountrySROs> data) {
        this.countryList = data;
    }

    /**
     * false starts the busy animation; true reverts it, and with success the label becomes
     * "Successful!!" once the revert animation ends. For example, (true, false) only restores the
     * button after a failed attempt.
     */
    @Override
    public void changeSignInButtonState(boolean shouldEnable, boolean success) {
        if (shouldEnable) {
            if (success) {
                buttonProceed.revertAnimation(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        buttonProceed.setText("Successful!!");
                    }
                });
            } else {
                buttonProceed.revertAnimation();
            }

        } else {
            buttonProceed.startAnimation();
        }
    }

    @Override
    public void showAlreadyExistModal() {
        AlertBottomDialog.Builder builder = new AlertBottomDialog.Builder(this);
        builder.setTitle("Are you an existing user?");
        builder.setMessage("We found that your mobile/email is already registered with us. Please login to continue.");
        builder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(SignUpActivity.this, MobileSignInActivity.class);
                // Carries whatever is typed in the mobile field under "mobileNumber" to the
                // sign-in screen.
                intent.putExtra("mobileNumber", editText_mobile.getText().toString());
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from sign-in does not
                // return to the form.
                finish();
            }
        });
        AlertBottomDialog alertBottomDialog = builder.build();
        alertBottomDialog.show();
    }

    /**
     * All form values are read as raw strings, untrimmed, and this method does no validation of
     * its own.
     */
    public void createAccount() {
        String name = editTextName.getText().toString();
        String namePrefix = txtVwInitials.getText().toString();
        String number = editText_mobile.getText().toString();
        String email = editText_email.getText().toString();
        String referCode = editTextReferralCode.getText().toString();
        String countryCode;
        // The displayed text is the calling code, but the tag's code field is what gets sent. With
        // no country picked, the tag is null and "IN" is used.
        if (txtVwCountryCode.getTag() != null) {
            CountryCode.Data.CountrySROs countrySRO = (CountryCode.Data.CountrySROs) txtVwCountryCode.getTag();
            countryCode = countrySRO.code;
        } else {
            countryCode = "IN";
        }
        signUpPresenter.attemptCreateAccount(namePrefix, name, countryCode, number, email, referCode);
    }

    public void onLogInClicked() {
        Intent intent = new Intent(SignUpActivity.this, MobileSignInActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the login action: it opens sign-in and finishes this screen.
        onLogInClicked();
    }

    public boolean hideKeyBoard() {
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        return false;
    }

    /**
     * The chosen prefix replaces the initials text, which createAccount later sends as namePrefix;
     * 100 dp is converted to pixels for the popup width.
     */
    public void onTxtVwInitialsClicked(final View view) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(view);
        final int width = RavenUtils.dipToPix(getResources(), 100);

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, this.namePrefixData);
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            txtVwInitials.setText((String) parent.getItemAtPosition(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(dataAdapter);
        listPopupWindow.show();
    }

    public void onTxtVwCountryCodeClicked(final View view) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(view);
        final int width = RavenUtils.dipToPix(getResources(), 200);

        // ArrayAdapter labels each row with CountrySROs.toString(), and the rows keep the same
        // order as countryList.
        final ArrayAdapter<CountryCode.Data.CountrySROs> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.countryList);

        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            // Indexing countryList directly is correct only because the adapter shows that same
            // list unfiltered, so positions line up.
            CountryCode.Data.CountrySROs countrySRO = countryList.get(position);
            txtVwCountryCode.setText(countrySRO.callingCode);
            // The whole object is stored as the tag so that createAccount can read its code later.
            txtVwCountryCode.setTag(countrySRO);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(dataAdapter);
        listPopupWindow.show();
    }

    void onReferralCodeTapped(View view) {
        // Only GONE counts as hidden: GONE expands the field and offers to hide it, while VISIBLE
        // or INVISIBLE collapses it.
        if (inputLayoutReferralCode.getVisibility() == View.GONE) {
            AppAnimationUtils.expandView(inputLayoutReferralCode);
            button_referral_code.setText("HIDE REFERRAL CODE");
        } else {
            AppAnimationUtils.collapseView(inputLayoutReferralCode);
            button_referral_code.setText("GOT A REFERRAL CODE");
        }
    }
}
