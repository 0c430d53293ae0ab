/*
 * Drives account creation. On create it loads a country list from a bundled JSON asset and name
 * prefixes from resources into the view. attemptCreateAccount validates name, mobile and email,
 * then builds a SignUpRequest that includes the device's ANDROID_ID and posts it as v2 request
 * 2045. A 200 reply saves the user row and session preferences, starts the city sync service and
 * opens the screen for the first pending step. Other codes show an already-exists modal or the
 * server's message. Unlike sign-in, no lookups run between success and navigation.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.R;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.data.request.SignUpRequest;
import com.valderix.data.response.SignUpResponse;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.CountryCode;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.service.CitySyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SignUpPresenter extends BasePresenterImpl<SignUpView> implements ApiDataReceiveCallback {

    @Inject
    ApiController apiController;
    @Inject
    ParsingExecutor parsingExecuter;
    @Inject
    DBAdapter dbAdapter;
    @Inject
    UserDatabaseManager userDatabaseManager;

    SignUpPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadCountryData();
        if (view != null) {
            view.setNamePrefixData(baseContext.getResources().getStringArray(R.array.Name_Prefix_Array));
        }
    }

    /**
     * A read or parse failure is only logged, and the view gets no country data. The view receives
     * the list only when parsing succeeds and it is attached.
     */
    private void loadCountryData() {
        CountryCode countryCodes = null;
        try {
            countryCodes = LoganSquare.parse(baseContext.getAssets().open("countrylist.json"), CountryCode.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (countryCodes != null) {
            List<CountryCode.Data.CountrySROs> countryData = countryCodes.data.countrySROs;
            if (view != null) {
                view.setCountryData(countryData);
            }
        }
    }

    /**
     * Nothing is sent when validation fails. The button goes to (false, true) before the request.
     * Replies set it to (true, true) on success and (true, false) on failure or error.
     */
    public void attemptCreateAccount(String namePrefix, String name, String countryCode, String number, String email,
                                     String referCode) {
        if (validateData(name, number, email)) {
            try {
                SignUpRequest signUpRequest = new SignUpRequest();
                signUpRequest.email = email;
            signUpRequest.mobile = number;
            signUpRequest.namePrefix = namePrefix;
            signUpRequest.name = name;
            signUpRequest.referralCode = referCode;
            signUpRequest.countryCode = countryCode;
                String android_id = Settings.Secure.getString(baseContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

            signUpRequest.androidId = android_id;
                if(view != null){
                    view.changeSignInButtonState(false, true);
                }
                apiController.hitV2Api(2045, signUpRequest, this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Checks in order that name, mobile and email are non-empty, then checks the email format with
     * Utils.verifyEmail, stopping at the first failure. An empty email passes true to
     * invalidEmailId and a malformed one passes false. The mobile is checked only for emptiness,
     * and the referral code is not checked.
     */
    private boolean validateData(String name, String mobile, String email) {
        if (TextUtils.isEmpty(name)) {
            if (view != null) {
                view.invalidName();
            }
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            if (view != null) {
                view.invalidNumber();
            }
            return false;
        }

        if (TextUtils.isEmpty(email)) {
            if (view != null) {
                view.invalidEmailId(true);
            }
            return false;
        }

        if (!Utils.verifyEmail(email)) {
            if (view != null) {
                view.invalidEmailId(false);
            }
            return false;
        }

        return true;
    }

    /**
     * Only request type 2045 is handled. On 200 the user row is written with a null clinic id, and
     * the numeric userId is turned into a String before it goes into preferences.
     */
    @Override
    public void onDataReceived(String response, int type) {
        switch (type) {
            case 2045: {

                new ParsingExecutor<>().execute(SignUpResponse.class, response, (SignUpResponse loginResponse) -> {
                    if (loginResponse.status.getCode() == 200) {
                        if(view != null){
                            view.changeSignInButtonState(true, true);
                        }
                        userDatabaseManager.insertUserDataFromLogin(loginResponse.userId, loginResponse.userName, loginResponse.userMobile, null,
                                loginResponse.networkAllowed, loginResponse.showOnPatientWeb, loginResponse.skipWorkDetail,
                                loginResponse.student);
                        baseContext.startService(new Intent(baseContext, CitySyncService.class));
                        AppPreferences.setAuthToken(baseContext, loginResponse.authToken);
                        AppPreferences.setDoctorUserid(baseContext, String.valueOf(loginResponse.userId));
                        AppPreferences.setRegisteredMobileNumber(baseContext, loginResponse.userMobile);
                        AppPreferences.setAppSessionId(baseContext);
                        // Navigation starts right away from the reply's pending steps, with no
                        // pending-steps or account-state lookup like sign-in has.
                        loadNextScreenBasedOnStep(loginResponse.nuxPendingSteps);
                    }else{
                        if (view != null) {
                            // accountAlreadyExists picks the modal over the generic message. In
                            // both cases the button is re-enabled with (true, false).
                            if(loginResponse.accountAlreadyExists){
                                view.showAlreadyExistModal();
                            }else{
                                view.showErrorMessage(loginResponse.status.getMessage());
                            }
                            view.changeSignInButtonState(true, false);
                        }
                    }

                });

                break;
            }

        }
    }

    /**
     * Routes like SignInPresenter's version, with these differences: O-CNSLT-PR, O-CNSLT-WAPP and
     * B-ACC-RVW are not listed, UN-VFD always opens onboarding with 10004 without reading the
     * stored status, and mobile verification gets true as its last flag. Unlisted codes leave
     * intent null and no screen opens.
     */
    private void loadNextScreenBasedOnStep(List<String> nuxPendingSteps) {
        Intent intent = null;
        String nextStep = nuxPendingSteps.get(0);
        switch (nextStep) {
            case "M-V-PEND":
                nuxPendingSteps.remove(0);
                intent = MobileVerificationActivity.getStartIntent(baseContext, "", "", "", nuxPendingSteps, true, true);
                break;

            case "WORK-PEND":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10003, nuxPendingSteps);
                break;

            case "FEED-S":
            case "FEED-N":
            case "NW-W-PEND":
            case "GROW":
            case "MANAGE":
            case "PYMK":
                intent = new Intent(baseContext, NewHomeScreenActivity.class);
                // The cast requires the parsed list to be an ArrayList. Home-screen codes keep the
                // current step in the list.
                intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) nuxPendingSteps);
                break;
        case "STREAM-SEL":
        case "SET-UP-ACC":
        case "PR-INC":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10000, nuxPendingSteps);

                break;
            case "UN-VFD":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10004, nuxPendingSteps);
                break;


        }
        if (intent != null && view != null) {
            view.moveToNextScreen(intent, true);
        }
    }

    /**
     * Network failures reset the button to (true, false), the same as a non-200 reply, and show
     * the message.
     */
    @Override
    public void onError(String error) {
        if (view != null) {
            view.changeSignInButtonState(true, false);
            view.showErrorMessage(error);
        }
    }
}
