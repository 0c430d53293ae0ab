/*
 * Decides which screen follows the splash screen. With a stored auth token, onCreate fires several
 * account requests, asks for pending onboarding steps and starts a one-second timer. The timer and
 * the pending-steps callback meet at canMoveToNextScreen, so whichever arrives second calls
 * startFlow. startFlow sends users without a token to the app tour and users with no pending steps
 * to the home screen. Otherwise it routes on the first pending step code. The timer handler holds
 * the presenter only weakly, and onDestroy removes its pending message.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valderix.activity.AppTourMain;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.GetAccountStateInformation;
import com.valderix.domain.GetPendingNexSteps;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.notifications.PushServerUtils;
import com.valderix.service.CitySyncService;
import com.valderix.service.DataForceService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenterImpl<SplashView> {
    private Handler myHandler;
    /**
     * Gate shared by the timer and the pending-steps callback: the first to arrive sets it and the
     * second sees it set and starts the flow. onCreate presets it when there is no auth token,
     * because then no callback is requested.
     */
    private boolean canMoveToNextScreen;
    private int apiCallCounter = 0;
    private int totalApiCounter = 2;
    @Inject
    GetAccountStateInformation getAccountStateInformation;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    ApiController apiController;
    @Inject
    DBAdapter dbAdapter;
    @Inject
    UserDatabaseManager userDatabaseManager;
    @Inject
    GetPendingNexSteps getPendingNexSteps;
    /**
     * Step codes from the server. The first entry picks the next screen and may be removed from
     * this same list before the rest is passed on.
     */
    private List<String> nuxPendingSteps;
    private boolean isUserNuxStepsSaved = false;

    public SplashPresenter(Context baseContext) {
        super(baseContext);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // An empty or null token means the user is not signed in, so none of the account requests
        // are made.
        if (!TextUtils.isEmpty(AppPreferences.getAuthToken(baseContext))) {
            apiController.getAccountStateInformation();
            apiController.getAppBaseConfig();//get base config codes
            apiController.getMembershipConfig(baseContext);
            apiController.getUserMembershipSummary(baseContext);
            apiController.appOpen();
            isUserNuxStepsSaved = false;
            checkIfNuxPending();//if any nux available

            if (RavenPreferences.isContactSyncPermissionGiven(baseContext)) {
                // Elapsed milliseconds since the last contact sync. 30 * 86400000L = 2,592,000,000
                // ms, which is 30 days, and the L keeps the product in long arithmetic because it
                // exceeds the int maximum of 2,147,483,647.
                long diffTime = System.currentTimeMillis() - AppPreferences.getContactLastSyncTime(baseContext);
                if (diffTime > (30 * 86400000L)) // 30 days
                {
                    baseContext.startService(new Intent(baseContext, DataForceService.class));
                    // The time is stamped when the service is started, not when it finishes, so
                    // the next sync is 30 days from now whatever this run's outcome.
                    AppPreferences.setContactLastSyncTime(baseContext);
                }
            }
        } else {
            canMoveToNextScreen = true;
        }

        // City sync starts on every launch, signed in or not.
        baseContext.startService(new Intent(baseContext, CitySyncService.class));
        myHandler = new MyHandler(this);
        // Message code 101 fires after 1000 ms and reaches mayBeMoveToNextScreenFromTimer through
        // MyHandler; onDestroy removes messages with the same code.
        myHandler.sendEmptyMessageDelayed(101, 1000);
        if (!AppPreferences.isServerRegDone(baseContext) && !TextUtils.isEmpty(AppPreferences.getGCMRegId(baseContext)))
            PushServerUtils.pushNotificationRegisterProcessWithResponse(baseContext);
    }

    /**
     * Called by the timer. If canMoveToNextScreen is not yet set, this call
     * only sets it and the later arrival calls startFlow.
     */
    private void mayBeMoveToNextScreenFromTimer() {
        if (isUserNuxStepsSaved) {
            nuxPendingSteps = AppPreferences.getUserPendingNuxSteps(baseContext);
            startFlow();
        } else if (canMoveToNextScreen) {
            startFlow();
        }
        else {
            canMoveToNextScreen = true;
        }
    }

    private void checkIfNuxPending() {
        BaseServiceRequest baseServiceRequest = new BaseServiceRequest();
        getPendingNexSteps.getPendingNexSteps(baseServiceRequest, new GetPendingNexSteps.GetPendingNexStepsCallback() {
            @Override
            public void onDataFetched(PendingNuxStepsResponse response) {
                // While the view is null nothing is saved and the gate is left alone, so a
                // response that arrives after onDestroy is dropped.
                if (view != null) {
                    // Account flags are written to the database for the current user id and
                    // mirrored into preferences before the step list is kept for startFlow.
                    userDatabaseManager.updateAccountConfig(response.networkAllowed,response.student,
                            response.skipWorkDetail,response.showOnPatientWeb,
                            AppPreferences.getDoctorUserid(baseContext));
                    AppPreferences.setIsGrowAllowed(baseContext, response.growAllowed);
                    AppPreferences.setIsNetworkAllowed(baseContext, response.networkAllowed);
                    AppPreferences.setNetworkVerificationStatus(baseContext,response.networkVerifiedStatus);
                    AppPreferences.setUserPendingNuxSteps(baseContext, response.nuxPendingSteps);

                    nuxPendingSteps = response.nuxPendingSteps;

                    // If the timer has already fired, the flow starts now; otherwise the flag is
                    // left for the timer to act on.
                    if (canMoveToNextScreen)
                        startFlow();
                    else
                        canMoveToNextScreen = true;
                }
            }

            @Override
            public void onError(String error) {
                // A failed request still opens the gate and leaves nuxPendingSteps unchanged, so
                // with no earlier steps startFlow goes to the home screen.
                if (canMoveToNextScreen)
                    startFlow();
                else
                    canMoveToNextScreen = true;
            }
        });
    }

    private void loadNextScreenBasedOnStep(List<String> nuxPendingSteps) {
        // A null or empty list opens no screen; startFlow only calls this with a non-empty list.
        if (nuxPendingSteps == null || nuxPendingSteps.size() <= 0)
            return;

        // For example, with steps [M-V-PEND, FEED-S], M-V-PEND is removed and the remaining
        // [FEED-S] goes to MobileVerificationActivity.
        String nextStep = nuxPendingSteps.get(0);
        Intent intent = null;

        switch (nextStep) {
            case "SET-UP-ACC":
            case "PR-INC":
            case "STREAM-SEL":
                // The removal changes the caller's list, which is the presenter's own
                // nuxPendingSteps field.
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10000, nuxPendingSteps);
                break;

            case "M-V-PEND":
                nuxPendingSteps.remove(0);
                intent = MobileVerificationActivity.getStartIntent(baseContext, "", "", "", nuxPendingSteps, true, false);
                break;

            case "UN-VFD":
                nuxPendingSteps.remove(0);
                String userVerificationStatus = userDatabaseManager.getUserConfig().verificationStatus();
                // Any status other than PAL, compared without case, goes to onboarding with 10004,
                // and so does a null status, because equalsIgnoreCase(null) is false.
                if (!"PAL".equalsIgnoreCase(userVerificationStatus)) {
                    intent = OnBoardingActivity.getStartIntent(baseContext, true, 10004, nuxPendingSteps);
                } else {
                    // Already verified: continue to the home screen
                    intent = new Intent(baseContext, NewHomeScreenActivity.class);
                    // The cast succeeds only when the list is an ArrayList at runtime. The list
                    // carries the remaining steps to the home screen.
                    intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) nuxPendingSteps);
                }
                break;

            case "O-CNSLT-PR":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10005, nuxPendingSteps);
                break;

            case "O-CNSLT-WAPP":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10007, nuxPendingSteps);
                break;

            case "WORK-PEND":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10003, nuxPendingSteps);
                break;

            case "B-ACC-RVW":
                nuxPendingSteps.remove(0);
                intent = OnBoardingActivity.getStartIntent(baseContext, true, 10006, nuxPendingSteps);
                break;

            // These codes are not removed, so the home screen receives the full list with the
            // current step still first.
            case "NW-W-PEND":
            case "PYMK":
            case "FEED-S":
            case "FEED-N":
            case "GROW":
            case "MANAGE":
                intent = new Intent(baseContext, NewHomeScreenActivity.class);
                intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) nuxPendingSteps);
                break;
        }

        // An unrecognised code leaves intent null, so no screen is opened.
        if (intent != null && view != null)
            view.moveToNextScreen(intent, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the view is cleared, later callbacks and routing have no view to act on.
        view = null;
        // onCreate must have run first, because it is where myHandler is created.
        myHandler.removeMessages(101);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.trackCurrentScreenForAnalytics(101, "Splash Screen");
    }

    private void startFlow() {
        // The token is checked again here, so a token cleared after onCreate still leads to the
        // app tour.
        if (TextUtils.isEmpty(AppPreferences.getAuthToken(baseContext))) {
            Intent intent = new Intent(baseContext, AppTourMain.class);
            if (view != null) view.moveToNextScreen(intent, true);
        } else {
            if (nuxPendingSteps == null || nuxPendingSteps.isEmpty()) {
                Intent intent = new Intent(baseContext, NewHomeScreenActivity.class);
                if (view != null) view.moveToNextScreen(intent, true);
            } else{
                loadNextScreenBasedOnStep(nuxPendingSteps);
            }
        }
    }

    /**
     * As a static class it holds no hidden reference to the presenter, and the weak reference lets
     * a finished presenter be collected while the delayed message waits.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SplashPresenter> splashPresenterWeakReference;

        public MyHandler(SplashPresenter splashPresenter) {
            splashPresenterWeakReference = new WeakReference<>(splashPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashPresenter splashPresenter = splashPresenterWeakReference.get();
            // A null result means the presenter has already been collected, so the message is
            // ignored.
            if (splashPresenter != null) {
                splashPresenter.mayBeMoveToNextScreenFromTimer();
            }
        }
    }
}
