/*
 * Drives the email/password sign-in screen. It validates the fields read from the view, sends a
 * sign-in or password-reset request through ApiController, and routes each parsed reply by its
 * request type. A successful sign-in stores the auth token, user id and mobile in preferences,
 * starts a city sync service and several follow-up calls, then chains two asynchronous lookups
 * (pending onboarding steps, then account state) before choosing the next screen from the first
 * pending step. The callbacks check `view` for null before using it, and failures in either lookup
 * go through `onError`, which re-enables the sign-in button.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.notifications.PushServerUtils;
import com.valderix.object.LoginResponse;
import com.valderix.service.CitySyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class SignInPresenter extends BasePresenterImpl<SignInView> implements ApiDataReceiveCallback {

    /**
     * These fields are filled in by SignInPresenter_MembersInjector after construction, so none of
     * them can be used inside the constructor.
     */
    @Inject
    ApiController apiController;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    UserDatabaseManager userDatabaseManager;
    @Inject
    GetPendingNexSteps getPendingNexSteps;
    @Inject
    GetAccountStateInformation getAccountStateInformation;


    SignInPresenter(Context baseContext) {
        super(baseContext);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The view is asked to set up its Google client only if one is attached when the presenter
        // is created.
        if (view != null) {
            view.initializeGoogleClient();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is reported each time it returns to the foreground,
        // not only on first display.
        analyticsManager.trackCurrentScreenForAnalytics(101, "Sign In Screen");
    }

    /**
     * When validation fails, only an error is shown. Otherwise it posts the email and password
     * under request type 1028 and disables the button. The button is re-enabled by a 402 reply,
     * any other non-200 reply, or onError; a 200 reply leaves it disabled.
     */
    public void signIn() {
        if (isDataValid()) {
            RequestBuilder builder = new RequestBuilder(1028);
            Map<String, String> parameters = new ArrayMap<String, String>();

            parameters.put("email", view.getEmail());
            parameters.put("password", view.getPassword());
            builder.setExtraParameters(parameters);
            // Disabled before the request goes out, so a second tap cannot send a duplicate while
            // this one is pending.
            view.changeSignInButtonState(false);
            apiController.hitApi(builder, this);
        }
    }

    /**
     * Checks in order: empty email, an email that fails Android's EMAIL_ADDRESS pattern, then
     * empty password. The first failure is reported and returns false, so only one message shows.
     * Example: "a@b" has no dot after the @, so the pattern fails and the password is never
     * checked.
     */
    private boolean isDataValid() {

        String email = view.getEmail();
        String password = view.getPassword();
        if (TextUtils.isEmpty(email)) {
            view.showErrorMessage("Please enter your email id");
            return false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(view.getEmail()).matches()) {
            // The false argument marks a malformed address; SignUpPresenter passes true for an
            // empty one.
            view.invalidEmailId(false);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            view.showErrorMessage("Please enter your password");
            return false;
        }
        return true;
    }

    /**
     * An empty or malformed address only prompts the view to ask for an email. A valid one goes
     * straight to the reset request without reading the view's fields.
     */
    public void forgotPassword(String emailId) {
        if (TextUtils.isEmpty(emailId) || !android.util.Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            if (view != null) {
                view.showEnterEmailID();
            }
        } else {
            attemptForgotPassword(emailId);
        }
    }

    /**
     * Sends request type 1029. Its reply is parsed as a LoginResponse, and only the status message
     * is shown, whatever the status code is.
     */
    private void attemptForgotPassword(String emailId) {
        RequestBuilder builder = new RequestBuilder(1029);
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("email", emailId);
        builder.setExtraParameters(parameters);
        apiController.hitApi(builder, this);
    }

    public void requestCredentials() {
    }


    /**
     * Dispatches on the request type given to hitApi; any type other than 1028 or 1029 is ignored.
     * ParsingExecutor parses the raw response and hands the object to the lambda.
     */
    @Override
    public void onDataReceived(String response, int type) {
        switch (type) {
            case 1028: {

                new ParsingExecutor<>().execute(LoginResponse.class, response, (LoginResponse loginResponse) -> {
                    // Status 200 is success, 402 opens the register dialog, and any other code
                    // shows the server's message. The last two re-enable the button.
                    if (loginResponse.status.getCode() == 200) {
                        LoginResponse.Data data1 = loginResponse.data;
                        Utils.registerUserAttributesForLocalytics(baseContext, loginResponse.data);
                        AppPreferences.setAuthToken(baseContext, data1.authToken);
                        AppPreferences.setDoctorUserid(baseContext, data1.userId);
                        AppPreferences.setRegisteredMobileNumber(baseContext, data1.userMobile);

                        apiController.getMembershipConfig(baseContext);
                        apiController.getUserMembershipSummary(baseContext);
                        AppPreferences.setAppSessionId(baseContext);
                        baseContext.startService(new Intent(baseContext, CitySyncService.class));
                        if (view != null) {
                            view.saveCredentials();
                        }
                        apiController.getAccountStateInformation();
                        apiController.getAppBaseConfig();

                        // Calls PushServerUtils only when the server-registration flag is unset
                        // and a GCM id is already stored.
                        if (!AppPreferences.isServerRegDone(baseContext) && !TextUtils.isEmpty(AppPreferences.getGCMRegId(baseContext))) {
                            PushServerUtils.processToGetRegisteredID(baseContext);
                        }
                        // Navigation waits until both the pending-steps lookup and the
                        // account-state lookup succeed.
                        checkIfNuxPending(loginResponse);

                    } else if (loginResponse.status.getCode() == 402) {
                        if (view != null) {
                            view.showRegisterNowDialog();
                            view.changeSignInButtonState(true);
                        }
                    } else {
                        if (view != null) {
                            view.changeSignInButtonState(true);
                            view.showErrorMessage(loginResponse.status.getMessage());
                        }
                    }
                });

                break;
            }
            case 1029:
                new ParsingExecutor<>().execute(LoginResponse.class, response, (LoginResponse forgotpwdResponse) -> {
                    if (view != null) {
                        view.showErrorMessage(forgotpwdResponse.status.getMessage());
                    }
                });
                break;


        }
    }

    /**
     * First stage of the post-login chain. When pending steps arrive and the view is still
     * attached, it tells the view login succeeded and saves the user row, mixing login fields with
     * networkAllowed from this reply. It then stores the grow and network flags and the
     * pending-step list, and starts the account-state stage. If the view is gone, nothing is saved
     * and the chain stops.
     */
    private void checkIfNuxPending(LoginResponse response){
        getPendingNexSteps.getPendingNexSteps(new BaseServiceRequest(), new GetPendingNexSteps.GetPendingNexStepsCallback() {
            @Override
            public void onDataFetched(PendingNuxStepsResponse response1) {
                if(view!= null){
                    view.loginSuccessful();
                    userDatabaseManager.insertUserDataFromLogin(response.data.userId, response.data.userName, response.data.userMobile,
                            String.valueOf(response.data.clinicId), response1.networkAllowed, response.showOnPatientWeb, response.skipWorkDetail, response.student);
                    boolean isGrowAllowed = response1.growAllowed;
                    AppPreferences.setIsGrowAllowed(baseContext, isGrowAllowed);
                    AppPreferences.setIsNetworkAllowed(baseContext, response1.networkAllowed);
                    AppPreferences.setNetworkVerificationStatus(baseContext, response1.networkVerifiedStatus);
                    AppPreferences.setUserPendingNuxSteps(baseContext, response1.nuxPendingSteps);
                    getAccountInformation(response);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Uses the presenter's onError, which re-enables the button and shows the message.
                SignInPresenter.this.onError(errorMessage);
            }
        });
    }

    /**
     * Second stage. Once account state is fetched, it routes by the login reply's own
     * nuxPendingSteps, not by the list from the first stage. A null or empty list goes straight to
     * the home screen.
     */
    private void getAccountInformation(LoginResponse loginResponse){
       getAccountStateInformation.getPendingNexSteps(new GetAccountStateInformation.GetAccountStateInformationCallBack() {
           @Override
           public void onDataFetched() {
               if(loginResponse.nuxPendingSteps != null && !loginResponse.nuxPendingSteps.isEmpty()){
                   loadNextScreenBasedOnStep(loginResponse.nuxPendingSteps);
               }else {
                   Intent intent = new Intent(baseContext, NewHomeScreenActivity.class);
                   if(view != null)
                       view.moveToNextScreen(intent, true);
               }
           }

           @Override
           public void onError(String errorMessage) {
               SignInPresenter.this.onError(errorMessage);
           }
       });
    }

    /**
     * Called here only with a non-empty list, which it changes in place. It picks the target from
     * the first step code. Most branches remove that code so the next screen gets only the
     * remaining steps. An unlisted code leaves intent null and no screen opens. Example:
     * [WORK-PEND, FEED-N] becomes [FEED-N] and opens OnBoardingActivity with 10003.
     */
    private void loadNextScreenBasedOnStep(ArrayList<String> nuxPendingSteps){
        Intent intent = null;
        String nextStep = nuxPendingSteps.get(0);
        switch (nextStep){
            case "M-V-PEND":
                nuxPendingSteps.remove(0);
                intent = MobileVerificationActivity.getStartIntent(baseContext, "", "", "", nuxPendingSteps, true, false);
                break;

            case "WORK-PEND":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10003, nuxPendingSteps);
                break;

        case "STREAM-SEL":
        case "SET-UP-ACC":
        case "PR-INC":
            nuxPendingSteps.remove(0);
            intent = OnBoardingActivity.getStartIntent(baseContext, true, 10000, nuxPendingSteps);
            break;

        case "O-CNSLT-PR":
            nuxPendingSteps.remove(0);
            intent = OnBoardingActivity
                    .getStartIntent(baseContext, true, 10005, nuxPendingSteps);
            break;
        case "O-CNSLT-WAPP":
            nuxPendingSteps.remove(0);
            intent = OnBoardingActivity
                    .getStartIntent(baseContext, true, 10007, nuxPendingSteps);
            break;
        case "UN-VFD":
            nuxPendingSteps.remove(0);
            // A stored status other than PAL (compared ignoring case), including null, opens
            // onboarding with 10004. PAL continues into the home-screen case with UN-VFD already
            // removed from the list.
            String verificationStatus  = userDatabaseManager.getUserConfig().verificationStatus();
            if(!"PAL".equalsIgnoreCase(verificationStatus)) {
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10004, nuxPendingSteps);
                break;
            }
            // otherwise falls through to the home screen
            case "FEED-S":
            case "FEED-N":
            case "NW-W-PEND":
            case "GROW":
            case "MANAGE":
            case "PYMK":
                // Home-screen codes do not remove the current step, so it stays at the head of
                // PENDING_STEPS.
                intent = new Intent(baseContext, NewHomeScreenActivity.class);
                intent.putStringArrayListExtra("PENDING_STEPS", nuxPendingSteps);
                break;
        case "B-ACC-RVW":
            nuxPendingSteps.remove(0);
            intent = OnBoardingActivity.getStartIntent(baseContext, true, 10006, nuxPendingSteps);
            break;

        }
        if(intent != null && view!=null){
            view.moveToNextScreen(intent, true);
        }
    }


    /**
     * Shared failure path for the API calls and both lookup stages. It re-enables sign-in and
     * shows the message only when a view is attached.
     */
    @Override
    public void onError(String error) {
        if (view != null) {
            view.changeSignInButtonState(true);
            view.showErrorMessage(error);
        }
    }
}
