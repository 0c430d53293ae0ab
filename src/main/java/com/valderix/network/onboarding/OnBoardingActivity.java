/*
 * Runs the whole onboarding sequence in one activity, showing a screen for the integer
 * currentState either by adding a fragment to the main frame or by starting another activity. The
 * launch intent carries a start state and an optional list of pending step codes. When a screen
 * finishes, its listener callback or an EventBus event calls loadNextScreenBasedOnStep, which
 * removes the head step from that same list, sets currentState and loads the matching screen. Skip
 * and profile-update times stored in RavenPreferences let a step handled within the last day be
 * passed over. An empty list, or a home-screen code at its head, opens the home screen and
 * finishes the activity.
 */
package com.valderix.network.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerUploadDocumentComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.UploadDocumentComponent;
import com.valderix.network.events.DocumentsUploadedEvent;
import com.valderix.network.events.OnOnBoardingOnlineConsultationDone;
import com.valderix.network.events.OnlineConsultDoItLatterEvent;
import com.valderix.network.events.OnlineConsultWhatsAppScreenDone;
import com.valderix.network.onboarding.clinic.AddClinicFragment;
import com.valderix.network.onboarding.document.UploadDocumentFragment;
import com.valderix.network.onboarding.panCard.PanCardDetailFragment;
import com.valderix.network.onboarding.profile.EditProfileFragment;
import com.valderix.network.onboarding.settingup.SettingUpFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends BaseActivity implements SettingUpFragment.SettingUpListener, SelectStreamFragment.SelectStreamListener,
        EditProfileFragment.EditProfileListener, AddClinicFragment.AddClinicListener,
        UploadDocumentFragment.UploadDocumentListener, HasComponent<UploadDocumentComponent>,
        PanCardDetailFragment.PanCardDetailListener {
    /**
     * Stream code read from the STREAM extra or set by onStreamSelected, then passed to
     * SelectStreamFragment and EditProfileFragment; null when the intent has no such extra.
     */
    private String stream;
    /**
     * When true, finishing or skipping the clinic and document steps advances the pending-step
     * list; when false those callbacks leave onboarding. It defaults to false, which is what the
     * three-argument getStartIntent produces.
     */
    private boolean isFromSignInFlow;
    /**
     * Set only by onSetupCompleted and handed to EditProfileFragment, so it stays null if state
     * 10002 is reached through onStreamSelected.
     */
    private UserProfileResponse userProfileResponse;
    FrameLayout frmLytMain;

    private UploadDocumentComponent uploadDocumentComponent;
    /**
     * onCreate replaces this empty list with the intent extra, which is null when the extra is
     * absent; that is why callers null-check before advancing.
     */
    private List<String> pendingSteps = new ArrayList<>();
    /**
     * Read by loadUIBasedOnType: 10000 setting up, 10001 stream, 10002 profile, 10003 clinic,
     * 10004 documents, 10005 the online consult fragment, 10006 the bank activity, 10007
     * ConsultOnlineFragment.
     */
    private int currentState;

    /**
     * Leaves out isFromSignInFlow, so onCreate reads false. pendingSteps has to be an ArrayList,
     * because of the cast.
     */
    public static Intent getStartIntent(Context context, int currentState, List<String> pendingSteps) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("currentState", currentState);
        intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) pendingSteps);
        return intent;
    }

    /**
     * Like the factory above, but also sets isFromSignInFlow, which makes the clinic, document and
     * back-press handlers advance the list instead of leaving.
     */
    public static Intent getStartIntent(Context context, boolean isFromSignInFlow, int currentState, List<String> pendingSteps) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra("currentState", currentState);
        intent.putExtra("isFromSignInFlow", isFromSignInFlow);
        intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) pendingSteps);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_on_boarding;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        uploadDocumentComponent = DaggerUploadDocumentComponent.builder().mainComponent(mainComponent).build();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stream = getIntent().getStringExtra("STREAM");
        isFromSignInFlow = getIntent().getBooleanExtra("isFromSignInFlow", false);
        pendingSteps = getIntent().getStringArrayListExtra("PENDING_STEPS");
        // A missing extra falls back to 10000, the setting-up screen.
        currentState = getIntent().getIntExtra("currentState", 10000);
        // A step skipped or updated within the last day moves straight on to the next pending step
        if (pendingSteps != null && !pendingSteps.isEmpty()) {
            // 86400000 ms is one day. Example: currentState 10003 with a clinic skip 3 hours ago
            // gives about 10800000 ms elapsed, under the limit, so the head of the pending list is
            // loaded instead of the clinic screen. With an empty list the state's own screen
            // always shows.
            if ((currentState == 10003) && ((System.currentTimeMillis() - RavenPreferences.getLastClinicSkipTime(this)) < 86400000)) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else if ((currentState == 10004) && ((System.currentTimeMillis() - RavenPreferences.getLastDocumentSkipTime(this)) < 86400000)) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else if ((currentState == 10000) && ((System.currentTimeMillis() - RavenPreferences.getLastProfileUpdateTime(this)) < 86400000)) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else {
                loadUIBasedOnType();
            }
        } else loadUIBasedOnType();
    }

    /**
     * Entered after UN-VFD was removed and currentState set to 10004. A document skip within the
     * last day recurses to the next step, so one call chain can pass over several recently skipped
     * steps. If that removal emptied the list, the upload screen is shown whatever the skip time.
     */
    private void showUploadDocument() {
        if (pendingSteps != null && !pendingSteps.isEmpty()) {
            if (currentState == 10004) {
                if ((System.currentTimeMillis() - RavenPreferences.getLastDocumentSkipTime(this)) < 86400000) {
                    loadNextScreenBasedOnStep(pendingSteps);
                } else {
                    loadUIBasedOnType();
                }
            } else loadUIBasedOnType();
        } else loadUIBasedOnType();
    }

    /**
     * Clinic counterpart of showUploadDocument, entered after WORK-PEND was removed. A recent
     * clinic skip moves on to the next step, and an emptied list always shows the clinic screen.
     */
    private void showClinicDetails() {
        if (pendingSteps != null && !pendingSteps.isEmpty()) {
            if ((currentState == 10003) && ((System.currentTimeMillis() - RavenPreferences.getLastClinicSkipTime(this)) < 86400000)) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else loadUIBasedOnType();
        } else loadUIBasedOnType();
    }

    /**
     * Fragment cases are tagged with their class name, or with a fixed tag for the online consult
     * fragment. A state outside 10000–10007 shows nothing.
     */
    private void loadUIBasedOnType() {
        switch (currentState) {
            case 10000:
                Fragment scSettingUpFragment = new SettingUpFragment();
                addFragment(R.id.frmLyt_main, scSettingUpFragment, false, SettingUpFragment.class.getSimpleName());
                break;
            case 10001:
                Fragment scSelectStreamFragment = SelectStreamFragment.getInstance(stream);
                addFragment(R.id.frmLyt_main, scSelectStreamFragment, false, SelectStreamFragment.class.getSimpleName());
                break;
            case 10002:
                Fragment scEditProfileFragment = EditProfileFragment.getInstance(stream, isFromSignInFlow, userProfileResponse);
                addFragment(R.id.frmLyt_main, scEditProfileFragment, false, EditProfileFragment.class.getSimpleName());
                break;
            case 10003:
                Fragment scAddClinicFragment = new AddClinicFragment();
                addFragment(R.id.frmLyt_main, scAddClinicFragment, false, AddClinicFragment.class.getSimpleName());
                break;
            case 10004:
                Fragment uploadDocumentFragment = new UploadDocumentFragment();
                addFragment(R.id.frmLyt_main, uploadDocumentFragment, false, UploadDocumentFragment.class.getSimpleName());
                break;
            case 10005:
                // The fragment comes from ImRegister, and the isOnBoardingFlow argument marks it
                // as part of onboarding. No listener is bound, so this activity only moves on from
                // it through the onEvent handlers.
                Fragment onlineConsultFragment = ImRegister.getAppInstance().getOnlineConsultFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOnBoardingFlow", true);
                onlineConsultFragment.setArguments(bundle);
                addFragment(R.id.frmLyt_main, onlineConsultFragment, false, "FragmentSCConsultationSettings");
                break;
            case 10006:
                Intent bankActivity = ImRegister.getAppInstance().getBankActivity(true);
                // Request code 943 is matched in onActivityResult, where RESULT_OK leads to
                // PanCardDetailFragment.
                startActivityForResult(bankActivity, 943);
                break;
            case 10007:
                Fragment consultOnlineFragment = new ConsultOnlineFragment();
                addFragment(R.id.frmLyt_main, consultOnlineFragment, false, ConsultOnlineFragment.class.getSimpleName());
                break;
        }
    }

    /**
     * When started for a result, the caller gets RESULT_OK and onboarding ends. Otherwise the
     * fragment's list replaces pendingSteps, so later callbacks advance through it.
     */
    @Override
    public void onProfileDetailsAdded(List<String> nuxPendingSteps) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
        } else {
            pendingSteps = nuxPendingSteps;
            loadNextScreenBasedOnStep(nuxPendingSteps);
        }
    }

    /**
     * Outside the sign-in flow, FLAG_ACTIVITY_CLEAR_TOP brings an existing home activity forward
     * and closes the activities above it.
     */
    @Override
    public void onClinicAdded() {
        if (isFromSignInFlow) {
            if (pendingSteps != null) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else {
                Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
                startActivity(baseHomeActivityIntent);
                finish();
            }
        } else {
            Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
            baseHomeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(baseHomeActivityIntent);
            finish();
        }
    }

    @Override
    public void onClinicSkipped() {
        if (isFromSignInFlow) {
            // This timestamp lets onCreate and showClinicDetails pass over the clinic step for the
            // next day.
            RavenPreferences.setLastClinicSkipTime(this);
            if (pendingSteps != null) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else {
                currentState = 10004;
                loadUIBasedOnType();
            }
        } else {
            finish();
        }
    }

    /**
     * Treats the list as a queue. An empty nuxPendingSteps leads to the home screen. Steps handled here
     * are removed before their screen loads, so the next call sees the following step. Home-screen
     * codes leave the list intact and hand it to the home activity. Unknown codes do nothing.
     */
    private void loadNextScreenBasedOnStep(List<String> nuxPendingSteps) {
        Intent intent = null;
        if (nuxPendingSteps.isEmpty()) {
            intent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
            startActivity(intent);
            finish();
            return;
        }
        // Only the head is inspected. Every caller passes the pendingSteps object itself, so
        // removals carry over to later calls.
        String pendingStep = nuxPendingSteps.get(0);
        switch (pendingStep) {
            case "B-ACC-RVW":
                // Removing the step before the bank activity starts means that when its result
                // later advances the list, B-ACC-RVW is not seen again.
                nuxPendingSteps.remove(0);
                currentState = 10006;
                loadUIBasedOnType();
                break;
            case "UN-VFD":
                nuxPendingSteps.remove(0);
                currentState = 10004;
                // This goes through showUploadDocument, not loadUIBasedOnType, so a recent
                // document skip can pass over the step.
                showUploadDocument();
                break;
            case "PYMK":
            case "GROW":
            case "FEED-S":
            case "FEED-N":
            case "NW-W-PEND":
            case "MANAGE":
                // These codes are not removed: the remaining list, head included, goes to the home
                // activity, and this activity finishes below.
                intent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
                intent.putStringArrayListExtra("PENDING_STEPS", (ArrayList<String>) nuxPendingSteps);
                break;
            case "WORK-PEND":
                nuxPendingSteps.remove(0);
                currentState = 10003;
                showClinicDetails();
                break;
            case "O-CNSLT-PR":
                nuxPendingSteps.remove(0);
                currentState = 10005;
                loadUIBasedOnType();
                break;
            case "O-CNSLT-WAPP":
                nuxPendingSteps.remove(0);
                currentState = 10007;
                loadUIBasedOnType();
                break;
        }
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Outside the sign-in flow the event is posted sticky, so a subscriber that registers after
     * this activity finishes still receives it.
     */
    @Override
    public void onDocumentsUploaded() {
        if (isFromSignInFlow) {
            if (pendingSteps != null) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else {
                Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
                startActivity(baseHomeActivityIntent);
                finish();
            }
        } else {
            EventBus.getDefault().postSticky(new DocumentsUploadedEvent(true));
            Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
            baseHomeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(baseHomeActivityIntent);
            finish();
        }

    }

    @Override
    public void onDocumentUploadSkipped() {
        if (isFromSignInFlow) {
            // Recorded before advancing, so onCreate and showUploadDocument pass over the document
            // step for the next day.
            RavenPreferences.setLastDocumentSkipTime(this);
            if (pendingSteps != null) {
                loadNextScreenBasedOnStep(pendingSteps);
            } else {
                Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
                startActivity(baseHomeActivityIntent);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onSetupCompleted(UserProfileResponse userProfileResponse) {
        this.userProfileResponse = userProfileResponse;
        currentState = 10002;
        loadUIBasedOnType();
    }

    /**
     * When started for a result, the chosen code goes back to the caller as the STREAM extra;
     * otherwise it is kept and the profile screen opens with it.
     */
    @Override
    public void onStreamSelected(String stream) {
        if (this.getCallingActivity() != null) {
            Intent streamDataIntent = new Intent();
            streamDataIntent.putExtra("STREAM", stream);
            setResult(RESULT_OK, streamDataIntent);
            finish();
        } else {
            this.stream = stream;
            currentState = 10002;
            loadUIBasedOnType();
        }
    }

    /**
     * A cancelled bank screen, another request code or a null list adds no fragment and leaves the
     * current screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 943) {
                if (pendingSteps != null) {
                    Fragment panCardDetailFragment = new PanCardDetailFragment();
                    addFragment(R.id.frmLyt_main, panCardDetailFragment, false, PanCardDetailFragment.class.getSimpleName());
                }
            }
        }
    }

    /**
     * In the sign-in flow, back counts as a document skip whatever screen is showing, so it also
     * stamps the document skip time.
     */
    @Override
    public void onBackPressed() {
        if (isFromSignInFlow) {
            onDocumentUploadSkipped();
        } else finish();
    }

    @Override
    public UploadDocumentComponent getComponent() {
        return uploadDocumentComponent;
    }

    /**
     * Registration lasts from onStart to onStop, so the onEvent handlers only run while the
     * activity is visible. The isRegistered checks keep register and unregister balanced.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * greenrobot EventBus delivers to public onEvent methods by parameter type. With a null list
     * nothing happens and the current screen stays.
     */
    public void onEvent(OnOnBoardingOnlineConsultationDone documentsUploadedEvent) {
        if (pendingSteps != null) {
            loadNextScreenBasedOnStep(pendingSteps);
        }
    }

    public void onEvent(OnlineConsultWhatsAppScreenDone onlineConsultWhatsAppScreenDone) {
        if (pendingSteps != null) {
            loadNextScreenBasedOnStep(pendingSteps);
        }
    }

    /**
     * Unlike the other handlers, this ignores both the list and the sign-in flag and goes home
     * without PENDING_STEPS.
     */
    public void onEvent(OnlineConsultDoItLatterEvent onlineConsultDoItLatterEvent) {
        Intent baseHomeActivityIntent = ImRegister.getAppInstance().getActionIntentFromApp("base_home_activity");
        startActivity(baseHomeActivityIntent);
        finish();
    }

    @Override
    public void onPanCardDetailsAdded() {
        if (pendingSteps != null) {
            loadNextScreenBasedOnStep(pendingSteps);
        }
    }
}
