/*
 * Lets a user sign in with a country calling code and a mobile number, hands verification to
 * VerificationPresenter and reacts to its VerificationView callbacks. onCreate prefills the number
 * from the "mobileNumber" intent extra and builds a tappable Terms of Service line. Taps wired up
 * by the view binding drive the flow: verfyMobile hides the keyboard and, if a number was typed,
 * passes the code and number to the presenter. The country popup lists whatever setCountryData
 * last stored. The presenter in turn animates the verify button through changeSignInButtonState
 * and may call showRegisterNowDialog to send an unregistered number to sign-up.
 */
package com.valderix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.customtabs.SimpleCustomTabActivity;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.presenter.VerificationPresenter;
import com.valderix.presenter.VerificationView;

import java.util.ArrayList;
import java.util.List;

public class MobileSignInActivity extends BaseViewPresenterActivity<VerificationPresenter> implements VerificationView {
    CustomFontTextView txtVwCountryCode;
    EditText editText_mobile;
    TextInputLayout textInputMobile;
    Button buttonEmailLogin;
    Button buttonRegister;
    CircularProgressButton buttonVerify;

    CustomFontTextView txtTermsAndCondition;

    /**
     * Set through MobileSignInActivity_MembersInjector, so it is package-private;
     * initializePresenter then attaches it to this view.
     */
    VerificationPresenter verificationPresenter;

    /**
     * Starts empty, so the country popup shows no rows until the presenter supplies data;
     * setCountryData replaces the reference rather than copying it.
     */
    private List<CountryCode.Data.CountrySROs> countryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        String mobileNumber = getMobileNumber();
        // The field is filled only when the extra is non-empty, and the cursor is placed after its
        // last character.
        if (!TextUtils.isEmpty(mobileNumber)) {
            editText_mobile.setText(mobileNumber);
            editText_mobile.setSelection(mobileNumber.length());
        }
        txtTermsAndCondition.setText(getSpanBuilder());
        // LinkMovementMethod is what makes the ClickableSpan react to taps; the transparent
        // highlight hides the press color around the link.
        txtTermsAndCondition.setClickable(true);
        txtTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
        txtTermsAndCondition.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Appends the fixed prefix and then "Terms of Service", which is both clickable and colored
     * appOrange; both spans cover characters 0 to 16, the full length of that phrase.
     */
    private SpannableStringBuilder getSpanBuilder() {
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append("By signing up, you agree to our ");
        SpannableString termsSpannablecontent = new SpannableString("Terms of Service");
        ClickableSpan termsClickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MobileSignInActivity.this, SimpleCustomTabActivity.class);
                // Opens the terms page in SimpleCustomTabActivity, which gets its address from the
                // "url" extra.
                intent.putExtra("url", "https://docs.healthapp.example/terms");
                startActivity(intent);
            }
        };
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the phrase is not added to the
        // span.
        termsSpannablecontent.setSpan(termsClickable, 0, "Terms of Service".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsSpannablecontent.setSpan(new ForegroundColorSpan(getResources().getColor(com.valderix.im4a.R.color.appOrange)), 0, "Terms of Service".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.append(termsSpannablecontent);
        return spBuilder;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.mobile_sign_in;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    /**
     * Returns false so that, when it runs as the main layout's touch listener, the touch is not
     * consumed and the layout still handles it.
     */
    public boolean hideKeyBoard() {
        if (getCurrentFocus() != null) {
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            getCurrentFocus().clearFocus();
        }
        return false;
    }

    @Override
    public void initializePresenter() {
        initializePresenter(verificationPresenter, this);
    }

    /**
     * A false shouldEnable means a request has started and shows the spinner; true ends it, with
     * the appOrange done animation and the done icon on success, or a revert to the plain button
     * on failure.
     */
    @Override
    public void changeSignInButtonState(boolean shouldEnable, boolean success) {
        if (shouldEnable) {
            if (success)
                buttonVerify.doneLoadingAnimation(getResources().getColor(R.color.appOrange),
                        BitmapFactory.decodeResource(this.getResources(), R.drawable.done));
            else
                buttonVerify.revertAnimation();
        } else {
            buttonVerify.startAnimation();
        }
    }

    public String getMobileNumber() {
        // Returns an empty string when there are no extras, or when the key is absent or empty, so
        // callers never receive null.
        if (!(getIntent().getExtras() == null || getIntent().getExtras().getString("mobileNumber") == null || TextUtils.isEmpty(getIntent().getExtras().getString("mobileNumber")))) {
            return getIntent().getExtras().getString("mobileNumber");
        }
        return "";
    }

    @Override
    public void showRegisterNowDialog() {
        AlertBottomDialog.Builder builder = new AlertBottomDialog.Builder(this);
        builder.setTitle("Are you a new user?");
        builder.setMessage("We found that your mobile is not registered with us. Please register as a new user.");
        builder.setPositiveButton("Register", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent registerMobileIntent = new Intent(MobileSignInActivity.this, SignUpActivity.class);
                registerMobileIntent.putExtra("mobileNumber", editText_mobile.getText().toString());
                startActivity(registerMobileIntent);
                finish();
            }
        });

        AlertBottomDialog alertBottomDialog = builder.build();

        alertBottomDialog.show();
    }

    @Override
    public void setCountryData(List<CountryCode.Data.CountrySROs> countrySROs) {
        this.countryList = countrySROs;
    }

    public void verfyMobile() {
        hideKeyBoard();
        verifyMobileNumber();
    }

    private void verifyMobileNumber() {
        // An empty field sends nothing to the presenter, so the button animation does not start;
        // the country code is sent as the text currently shown.
        if (editText_mobile.getText().length() > 0)
            verificationPresenter.mobileVerifyClicked(txtVwCountryCode.getText().toString(), editText_mobile.getText().toString());
    }

    /**
     * finish() removes this screen, so pressing back from email sign-in does not return to it.
     */
    public void signInEmail() {
        Intent intent = new Intent(this, EmailSignInActivity.class);
        startActivity(intent);
        finish();
    }

    public void createAccount() {
        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a 200 dp popup anchored to the tapped code view; ArrayAdapter labels each row with the
     * entry's toString(). Choosing row i writes that entry's callingCode into the view and keeps
     * the whole entry as its tag.
     */
    public void onTxtVwCountryCodeClicked(View view) {
        ListPopupWindow listPopup = new ListPopupWindow(this);
        listPopup.setAnchorView(view);

        int width = RavenUtils.dipToPix(getResources(), 200);
        ArrayAdapter<CountryCode.Data.CountrySROs> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryList);
        listPopup.setOnItemClickListener((adapterView, view1, i, l) -> {
            CountryCode.Data.CountrySROs countrySRO = countryList.get(i);
            txtVwCountryCode.setText(countrySRO.callingCode);
            txtVwCountryCode.setTag(countrySRO);
            listPopup.dismiss();
        });
        listPopup.setWidth(width);
        listPopup.setAdapter(dataAdapter);
        listPopup.show();
    }
}
