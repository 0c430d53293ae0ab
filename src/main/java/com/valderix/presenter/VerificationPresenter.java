/*
 * Runs a mobile-number sign-in step. On create it parses the bundled countrylist.json asset and
 * gives the country list to the view. mobileVerifyClicked sends request 2043 with the mobile
 * number and country code through ApiController, with this presenter as callback. onDataReceived
 * parses the reply on ParsingExecutor and then opens MobileVerificationActivity, offers
 * registration, or re-enables the button.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.object.MobileVerificationResponse;
import com.valderix.utils.ApiController;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VerificationPresenter extends BasePresenterImpl<VerificationView> implements ApiDataReceiveCallback {

    @Inject
    ApiController apiController;
    @Inject
    ParsingExecutor parsingExecutor;

    /**
     * Set on every mobileVerifyClicked, including blank-number calls, and read later in the parse
     * callback; a second click before a reply arrives replaces it.
     */
    private String countryCode;

    VerificationPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCountryData();
    }

    /**
     * An IOException is printed and the view gets nothing; only a parsed file reaches
     * setCountryData.
     */
    private void loadCountryData() {
        CountryCode countryCode = null;
        try {
            countryCode = LoganSquare.parse(baseContext.getAssets().open("countrylist.json"), CountryCode.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (countryCode != null) {
            List<CountryCode.Data.CountrySROs> countryList = countryCode.data.countrySROs;
            if(view != null) {
                view.setCountryData(countryList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * TextUtils.isEmpty catches null and "", but a number made only of spaces is still sent.
     */
    public void mobileVerifyClicked(String countryCode, final String mobileNumber) {
        this.countryCode = countryCode;
        if (TextUtils.isEmpty(mobileNumber)) {
            if(view != null) {
                view.showErrorMessage("Mobile number cannot be blank");
            }
            return;
        }
        // 2043 must match the request code checked in onDataReceived.
        RequestBuilder requestBuilder = new RequestBuilder(2043);
        baseContext.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, String> extraParamMap = new ArrayMap<>();
        extraParamMap.put("mobile", mobileNumber);
        extraParamMap.put("countryCode", countryCode);
        requestBuilder.setExtraParameters(extraParamMap);
        apiController.hitApi(requestBuilder, this);
        this.view.changeSignInButtonState(false, false);
    }

    @Override
    public void onDataReceived(String responseData, int requestCode) {
        // Replies to any other request code are ignored.
        if (requestCode == 2043) {
            parsingExecutor.execute(MobileVerificationResponse.class, responseData, new ParsingExecutor.ParsingCallback<MobileVerificationResponse>() {
                @Override
                public void onParsingCompleted(MobileVerificationResponse mobileVerificationResponse) {
                    if(view != null) {
                        // The status message is shown for every parsed reply, including success.
                        view.showErrorMessage(mobileVerificationResponse.status.getMessage());
                    }
                    if (mobileVerificationResponse.status.getCode() == 200) {
                        if(view != null) {
                            view.changeSignInButtonState(true, false);
                        }
                        // On code 200 the phone number and UID come from the response, while the
                        // country code is the value stored at click time.
                        Intent intent = MobileVerificationActivity.getStartIntent(baseContext, mobileVerificationResponse.data.phoneNumber, countryCode, mobileVerificationResponse.data.UID, null, false, false);
                        intent.putExtra("senderMask", mobileVerificationResponse.data.senderMask);
                        if(view != null) {
                            view.moveToNextScreen(intent, true);
                        }
                    } else if (mobileVerificationResponse.status.getCode() == 402 && "Mobile number doesn't exist.".equalsIgnoreCase(mobileVerificationResponse.status.getMessage())) {
                        if(view != null) {
                            view.showRegisterNowDialog();
                            view.changeSignInButtonState(true, false);
                        }
                    } else {
                        if(view != null) {
                            view.changeSignInButtonState(true, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * A failed request shows its message and re-enables the button, so the user can retry.
     */
    @Override
    public void onError(String errorMessage) {
        if(view != null) {
            view.showErrorMessage(errorMessage);
            view.changeSignInButtonState(true, false);
        }
    }
}
