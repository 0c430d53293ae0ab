/*
 * Drives the phone-number verification screen for both the sign-up and login flows, keeping the
 * view updated through a sixty-second resend countdown. start reads the screen's extras, registers
 * an SMS Retriever receiver that can fill in and submit a six-digit code on its own, and starts
 * the timer. Each network call goes through apiController with a numeric request type, and
 * onDataReceived routes the reply back by that same number. A successful login stores the session
 * in AppPreferences, loads the pending onboarding steps and account state, and then picks the next
 * screen. onDestroy must run to cancel the timer and unregister the receiver.
 */
package com.valderix.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.contract.MobileVerification;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class MobileVerificationPresenter extends BasePresenterImpl<MobileVerification.View> implements MobileVerification.Presenter, ApiDataReceiveCallback {

    @Inject
    ApiController apiController;

    @Inject
    GetPendingNexSteps getPendingNexSteps;

    @Inject
    GetAccountStateInformation getAccountStateInformation;

    @Inject
    UserDatabaseManager userDatabaseManager;

    /**
     * Replaced on every successful resend; the previous instance is cancelled first so only one
     * countdown updates the view.
     */
    private MyTimer myTimer;
    /**
     * senderMask is only assigned when the extras contain that key, so it otherwise stays null.
     */
    private String mobileNumber, uid, senderMask, countryCode;
    /**
     * Chooses the request types used by the verify, resend and edit actions: sign-up requests read
     * the user id and number from AppPreferences, while login requests use mobileNumber and uid.
     */
    private boolean signUpFlow;
    private Context baseContext;
    /**
     * Pending onboarding steps from the extras, used only after a sign-up verification succeeds;
     * loadNextScreenBasedOnStep removes entries from this same list.
     */
    private List<String> nuxPendingSteps;
    /**
     * Non-null only while registered with baseContext; onDestroy clears it after unregistering.
     */
    BroadcastReceiver smsRetriever;

    public MobileVerificationPresenter(Context baseContext) {
        super(baseContext);
        this.baseContext = baseContext;
    }

    @Override
    public void start(Bundle bundle) {
        // Runs first so mobileNumber, the flow flag and the steps are set before any SMS can
        // trigger verifyClicked; in the sign-up flow it may also send the first code request.
        loadDataFromExtras(bundle);
        startSmsRetriever();
        // Sixty seconds total with a tick every second; for example, a tick at 75000 ms left would
        // show 1:15.
        myTimer = new MyTimer(60 * 1000, 1000, this);
        myTimer.start();
    }

    private void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(baseContext);

        // Both listeners only log the result; the receiver below is registered whether or not the
        // retriever starts.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("SmsRetrieverClient", "onSuccess");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("SmsRetrieverClient", "onFailure");
            }
        });

        initializeSmsBroadcast();

    }

    private void initializeSmsBroadcast() {
        smsRetriever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();

                    // The retriever puts a Status in the extras, and only its SUCCESS and TIMEOUT
                    // codes are handled; any other code is ignored.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                    switch (status.getStatusCode()) {
                        case CommonStatusCodes.SUCCESS:
                            String smsMessage = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                            Log.e("SMS in verification", smsMessage);
                            // Because the empty alternative always matches, this amounts to
                            // finding the first run of six digits in the message, e.g. "482913" in
                            // "code 482913".
                            Pattern p = Pattern.compile("(|^)\\d{6}");
                            if (smsMessage != null) {
                                Matcher m = p.matcher(smsMessage);
                                if (m.find()) {
                                    final String verificationCode = m.group(0);
                                    // The code is used only if the message also contains the
                                    // required name; when digits are found but the name is
                                    // missing, nothing happens and no toast is shown.
                                    if (!TextUtils.isEmpty(verificationCode) && smsMessage.contains("Valderix")) {
                                        if (view != null) {
                                            view.setOTP(verificationCode);
                                        }
                                        // Submits straight away, so the verify request goes out
                                        // without the user tapping anything.
                                        verifyClicked(verificationCode);
                                    }
                                } else {
                                    Toast.makeText(baseContext, "Unable to detect the OTP. Please enter the OTP manually", Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
                        case CommonStatusCodes.TIMEOUT:
                            Log.e("SMS in verification", "TIMEOUT");
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasts from senders holding that
        // permission reach this receiver.
        baseContext.registerReceiver(smsRetriever, filter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void editNumberClicked() {
        // Sign-up edits the number in place through a dialog that ends in onEditConfirmed; login
        // returns to MobileSignInActivity with the current number so it can be changed there.
        if (signUpFlow) {
            if (view != null) {
                view.showEditMobileDialog(mobileNumber);
            }
        } else {
            Intent selectNumberActivity = new Intent(baseContext, MobileSignInActivity.class);
            selectNumberActivity.putExtra("mobileNumber", mobileNumber);
            if (view != null) {
                view.moveToNextScreen(selectNumberActivity, true);
            }
        }
    }

    @Override
    public void onRetryClicked() {
        // Either way the reply arrives in onDataReceived as 2134 or 2049, which hides the progress
        // dialog and restarts the countdown.
        if (signUpFlow) {
            if (view != null) {
                view.showProgressDialog("Please wait..");
            }
            resendVerificationCodeForSignUp();
        } else {
            resendVerificationCodeForLogin();
        }
    }

    private void resendVerificationCodeForLogin() {
        // Request type 2049, handled by onDataReceived together with 2134.
        RequestBuilder requestBuilder = new RequestBuilder(2049);
        Map<String, String> params = new ArrayMap<>();
        params.put("mobile", mobileNumber);
        params.put("countryCode", countryCode);

        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        if (view != null) {
            view.showProgressDialog("Please wait..");
        }
    }

    private void loadDataFromExtras(Bundle bundle) {
        mobileNumber = bundle.getString("mobileNumber");

        // Falls back to the number saved in the user config when the extra is missing or empty.
        if (TextUtils.isEmpty(mobileNumber)) {
            mobileNumber = userDatabaseManager.getUserConfig().mobile();
        }
        if (bundle.containsKey("senderMask")) {
            senderMask = bundle.getString("senderMask");
        }

        if (view != null) {
            view.setMobileHeader(mobileNumber);
        }

        uid = bundle.getString("uid");
        countryCode = bundle.getString("countryCode");
        signUpFlow = bundle.getBoolean("signUpFlow", false);
        nuxPendingSteps = bundle.getStringArrayList("nuxPendingSteps");

        // A sign-up screen opened with fromSignUp set skips the automatic send; otherwise a
        // sign-up screen always asks for a code as soon as it loads.
        boolean isAlreadyMobileVerified = bundle.getBoolean("fromSignUp", false);
        if (signUpFlow && !isAlreadyMobileVerified) {
            resendVerificationCodeForSignUp();
        }
    }

    private void resendVerificationCodeForSignUp() {
        // Reads the number from AppPreferences rather than mobileNumber, so after onEditConfirmed
        // the resend goes to the edited number.
        RequestBuilder requestBuilder = new RequestBuilder(2134);
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", AppPreferences.getDoctorUserid(baseContext));
        params.put("userMobile", AppPreferences.getRegisteredMobileNumber(baseContext));
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
    }

    private void updateView(long l) {
        // Splits the remaining milliseconds: 75000 gives 1 minute and 75 % 60 = 15 seconds,
        // formatted as "1:15"; the seconds are zero-padded, so 5 seconds shows as "0:05".
        int minutes = (int) (l / (1000 * 60));
        int seconds = (int) (l / 1000) % 60;

        String timeLeft = String.format(Locale.getDefault(),
                "%d:%02d", minutes, seconds);

        if (view != null) {
            view.setNewTime(timeLeft);
        }
    }

    /**
     * Static and holding the presenter through a WeakReference, so a running countdown does not
     * keep the presenter reachable; each callback does nothing once the presenter has been
     * collected.
     */
    private static class MyTimer extends CountDownTimer {

        private final WeakReference<MobileVerificationPresenter> mPresenter;

        MyTimer(long millisInFuture, long countDownInterval, MobileVerificationPresenter presenter) {
            super(millisInFuture, countDownInterval);
            mPresenter = new WeakReference<>(presenter);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MobileVerificationPresenter verificationPresenter = mPresenter.get();
            if (verificationPresenter != null) {
                verificationPresenter.updateView(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            MobileVerificationPresenter verificationPresenter = mPresenter.get();
            if (verificationPresenter != null) {
                // When the countdown ends, the view switches from the timer to the retry control.
                verificationPresenter.crossFadeView();
            }
        }
    }

    @Override
    public void verifyClicked(String code) {
        // Called both from the view and from the SMS receiver; the flow flag picks the request
        // type.
        if (signUpFlow) {
            verifyCodeForSignUp(code);
        } else {
            verifyCodeForLogin(code);
        }
    }

    private void verifyCodeForSignUp(String code) {
        // A null or empty code is refused locally and no request is sent.
        if (TextUtils.isEmpty(code)) {
            if (view != null) {
                view.showErrorMessage("Verification code cannot be blank!!");
            }
            return;
        }
        // Request type 2125; the reply is handled by parseVerificationResponse.
        RequestBuilder requestBuilder = new RequestBuilder(2125);
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", AppPreferences.getDoctorUserid(baseContext));
        params.put("mobileVerificationCode", code);
        params.put("userMobile", AppPreferences.getRegisteredMobileNumber(baseContext));
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        if (view != null) {
            view.showProgressDialog("Verifying Code...");
        }
    }

    private void verifyCodeForLogin(String code) {
        if (TextUtils.isEmpty(code)) {
            if (view != null) {
                view.showErrorMessage("Verification code cannot be blank!!");
            }
            return;
        }
        // Request type 2044; the reply is handled by parseResponse, which runs the full login
        // setup.
        RequestBuilder requestBuilder = new RequestBuilder(2044);
        Map<String, String> params = new ArrayMap<>();
        params.put("mobile", mobileNumber);
        params.put("verificationCode", code);
        params.put("uid", uid);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        view.showProgressDialog("Verifying Code...");
    }

    private void crossFadeView() {
        if (view != null) {
            view.crossFadeProgressRetry();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and the final onFinish from reaching the view.
        if (myTimer != null) {
            myTimer.cancel();
        }
        if (smsRetriever != null) {
            baseContext.unregisterReceiver(smsRetriever);
            // Clearing the field keeps a second onDestroy from unregistering again, which would
            // throw because the receiver is no longer registered.
            smsRetriever = null;
        }
    }

    /**
     * Dispatches on the request type passed to each RequestBuilder. Only the login verify, login
     * resend, sign-up resend, sign-up verify and number edit types are handled here.
     */
    @Override
    public void onDataReceived(String data, int requestType) {
        switch (requestType) {
            case 2044:
                parseResponse(data);
                break;

            case 2134:
            case 2049: {
                if (view != null) {
                    view.hideProgressDialog();
                }
                // A successful resend starts a fresh sixty-second countdown.
                if (myTimer != null) {
                    myTimer.cancel();
                }
                myTimer = new MyTimer(60 * 1000, 1000, this);
                myTimer.start();
                break;
            }

            case 2125:
                parseVerificationResponse(data);
                break;

            case 2144:
                parseEditNumberResponse(data);
                break;
        }
    }

    private void parseEditNumberResponse(String data) {
        // The dialog shown by onEditConfirmed is hidden before parsing starts, whatever the reply
        // says.
        if (view != null) {
            view.hideProgressDialog();
        }

        new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, data, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse submitApiResponse) {
            }
        });
    }

    private void parseVerificationResponse(String data) {
        new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, data, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse submitApiResponse) {

                // Only status code 200 counts as success; any other code, or a null parse result,
                // shows the server message or a generic fallback and hides the dialog.
                if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                    // Navigates using the steps passed in the extras, then requests the membership
                    // config and summary.
                    loadNextScreenBasedOnStep(nuxPendingSteps);
                    apiController.getMembershipConfig(baseContext);
                    apiController.getUserMembershipSummary(baseContext);
                } else {
                    if (view != null) {
                        view.showErrorMessage(submitApiResponse != null ? submitApiResponse.status.getMessage() : "Something went wrong!!");
                        view.hideProgressDialog();
                    }
                }

            }
        });
    }

    private void parseResponse(String data) {
        new ParsingExecutor<LoginResponse>().execute(LoginResponse.class, data, loginResponse -> {
            // Success requires a parsed response with status code 200; otherwise the server
            // message or a fallback is shown.
            if (loginResponse != null && loginResponse.status.getCode() == 200) {
                LoginResponse.Data userInfo = loginResponse.data;

                Utils.registerUserAttributesForLocalytics(baseContext, loginResponse.data);

                // The auth token, user id and number are saved before the follow-up calls below,
                // and a new session id is set.
                AppPreferences.setAuthToken(baseContext, userInfo.authToken);
                AppPreferences.setDoctorUserid(baseContext, userInfo.userId);
                AppPreferences.setRegisteredMobileNumber(baseContext, userInfo.userMobile);
                AppPreferences.setAppSessionId(baseContext);

                apiController.getMembershipConfig(baseContext);
                apiController.getUserMembershipSummary(baseContext);

                // Sync cities
                baseContext.startService(new Intent(baseContext, CitySyncService.class));

                apiController.getAccountStateInformation();
                apiController.getAppBaseConfig();

                // Push registration runs only when the server registration is not yet done and a
                // GCM registration id is already stored.
                if (!AppPreferences.isServerRegDone(baseContext) && !TextUtils.isEmpty(AppPreferences.getGCMRegId(baseContext))) {
                    PushServerUtils.processToGetRegisteredID(baseContext);
                }

                // Continues the chain: pending steps, then account state, then navigation.
                checkIfNuxPending(loginResponse);

            } else {
                if (view != null) {
                    view.showErrorMessage(loginResponse != null ? loginResponse.status.getMessage() : "Something went wrong!!");
                    view.hideProgressDialog();
                }
            }
        });

    }

    private void checkIfNuxPending(LoginResponse loginResponse) {
        getPendingNexSteps.getPendingNexSteps(new BaseServiceRequest(), new GetPendingNexSteps.GetPendingNexStepsCallback() {
            @Override
            public void onDataFetched(PendingNuxStepsResponse data) {
                // All of the saving and the next call happen only while a view is attached; if the
                // view has gone, the chain stops here.
                if (view != null) {
                    view.loginSuccessful();
                    view.hideProgressDialog();
                    // The user row is written before getAccountInformation, so the navigation that
                    // follows runs after this login's user data is stored.
                    userDatabaseManager.insertUserDataFromLogin(loginResponse.data.userId, loginResponse.data.userName,
                            loginResponse.data.userMobile, String.valueOf(loginResponse.data.clinicId), data.networkAllowed,
                            loginResponse.showOnPatientWeb, loginResponse.skipWorkDetail, loginResponse.student);

                    AppPreferences.setIsGrowAllowed(baseContext, data.growAllowed);
                    AppPreferences.setIsNetworkAllowed(baseContext, data.networkAllowed);
                    AppPreferences.setNetworkVerificationStatus(baseContext, data.networkVerifiedStatus);
                    // The step list from this response is only saved to preferences; navigation
                    // later uses the list carried by the login response.
                    AppPreferences.setUserPendingNuxSteps(baseContext, data.nuxPendingSteps);

                    getAccountInformation(loginResponse);
                }
            }

            @Override
            public void onError(String error) {
                MobileVerificationPresenter.this.onError(error);
            }
        });
    }

    private void getAccountInformation(LoginResponse loginResponse) {

        getAccountStateInformation.getPendingNexSteps(new GetAccountStateInformation.GetAccountStateInformationCallBack() {
            @Override
            public void onDataFetched() {

                // A non-null, non-empty step list from the login response picks the onboarding
                // route; a null or empty one goes straight to the home screen.
                if (loginResponse.nuxPendingSteps != null && !loginResponse.nuxPendingSteps.isEmpty()) {
                    loadNextScreenBasedOnStep(loginResponse.nuxPendingSteps);
                } else {
                    Intent i = new Intent(baseContext, NewHomeScreenActivity.class);
                    view.moveToNextScreen(i, true);
                }

            }

            @Override
            public void onError(String error) {
                MobileVerificationPresenter.this.onError(error);
            }
        });
    }

    /**
     * Expects at least one step. Onboarding cases drop the first step and pass the rest on;
     * home-screen cases forward the whole list, and an unknown step leaves targetIntent null so no
     * navigation happens.
     */
    private void loadNextScreenBasedOnStep(List<String> nuxPendingSteps) {

        Intent targetIntent = null;
        final String nextStep = nuxPendingSteps.get(0);

        switch (nextStep) {

            case "SET-UP-ACC":
            case "PR-INC":
            case "STREAM-SEL": {
                // Removes from the caller's list itself, so the list passed in is shortened as
                // well.
                nuxPendingSteps.remove(0);
                targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10000, nuxPendingSteps);
                break;
            }

            case "WORK-PEND": {
                nuxPendingSteps.remove(0);
                targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10003, nuxPendingSteps);
                break;
            }

            case "O-CNSLT-PR": {
                nuxPendingSteps.remove(0);
                targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10005, nuxPendingSteps);
                break;
            }

            case "B-ACC-RVW": {
                nuxPendingSteps.remove(0);
                targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10006, nuxPendingSteps);
                break;
            }

            case "O-CNSLT-WAPP": {
                nuxPendingSteps.remove(0);
                targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10007, nuxPendingSteps);
                break;
            }

            case "UN-VFD": {
                // The step is removed before the status check. For ["UN-VFD","GROW"], a PAL status
                // falls into the home-screen case with PENDING_STEPS ["GROW"]; any other status
                // opens onboarding with ["GROW"].
                nuxPendingSteps.remove(0);
                // Users with PAL status fall through to the home screen
                String verificationStatus = userDatabaseManager.getUserConfig().verificationStatus();
                if (!"PAL".equalsIgnoreCase(verificationStatus)) {
                    targetIntent = OnBoardingActivity.getStartIntent(baseContext, true, 10004, nuxPendingSteps);
                    break;
                }
            }
            case "NW-W-PEND":
            case "PYMK":
            case "FEED-N":
            case "FEED-S":
            case "GROW":
            case "MANAGE":
                targetIntent = new Intent(baseContext, NewHomeScreenActivity.class);
                // The cast requires the list to be an ArrayList instance.
                targetIntent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) nuxPendingSteps);
                break;
            default:
                break;
        }

        if (targetIntent != null && view != null) {
            view.moveToNextScreen(targetIntent, true);
        }
    }

    @Override
    public void onError(String message) {
        // Shared by both use-case callbacks, so any failure in the login chain ends with the
        // message shown and the dialog hidden.
        if (view != null) {
            view.showErrorMessage(message);
            view.hideProgressDialog();
        }
    }

    @Override
    public void onEditConfirmed(String mobileNumber) {
        // Request type 2144; the reply is handled by parseEditNumberResponse.
        RequestBuilder requestBuilder = new RequestBuilder(2144);
        //First store new mobile number in AppPreferences to be used in verification call
        AppPreferences.setRegisteredMobileNumber(baseContext, mobileNumber);
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", userDatabaseManager.getUserConfig().userId());
        params.put("userMobile", mobileNumber);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        if (view != null) {
            view.showProgressDialog("Please Wait...");
        }
    }
}
