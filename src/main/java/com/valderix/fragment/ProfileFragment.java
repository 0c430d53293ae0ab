/*
 * Builds the account summary screen for a signed-in doctor and routes its taps to other screens or
 * to server calls. onViewCreated fills the view from the user database, a cached membership
 * summary and stored preferences, starts RoiSyncService, and may request sponsored "swan" content.
 * Results come back through two paths. EventBus delivers profile and ROI sync events, and
 * ApiDataReceiveCallback.onDataReceived dispatches network replies by apiCode. Many taps first
 * pass a clinic and verification gate, which fills and shows a blocker overlay instead of
 * navigating. Per-tap boolean flags gather during the fragment's life and are sent as one
 * analytics event in onDestroy.
 */
package com.valderix.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.R;
import com.valderix.activity.ActivityConsultationSettings;
import com.valderix.activity.ArchivedChatsActivity;
import com.valderix.activity.BankDetailListingActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.RecommendationActivity;
import com.valderix.activity.ReferAndEarnActivity;
import com.valderix.activity.RoiSummaryActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.DoctorRoiResponse;
import com.valderix.bo.SettingSRO;
import com.valderix.bo.UserSubscriptionSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.utils.Utils;
import com.valderix.service.RoiSyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the network callback for every request it sends through apiController, so
 * onDataReceived must tell the replies apart by apiCode.
 */
public class ProfileFragment extends BaseFragment implements ApiDataReceiveCallback {
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwCalendar;
    CustomFontTextView txtVwPayment;
    CustomFontTextView txtVwLedger;
    CustomFontTextView txtVwBank;
    CustomFontTextView txtVwExpenses;
    CustomFontTextView txtVwReports;
    CustomFontTextView txtVwFeedback;
    CustomFontTextView txtVwManageSettings;
    CustomFontTextView textViewCall;
    CustomFontTextView textViewRecommendation;
    CustomFontTextView txtVwRefer;
    CustomFontTextView txtVwRateApp;
    CustomFontTextView textViewEmail;
    CustomFontTextView txtVwLogout;
    CustomFontTextView txtVwAppVersion;
    CustomFontTextView txtVwHomescreen;
    CustomFontTextView txtVwTitle;
    RelativeLayout relytHomeScreen;
    AvatarView imgVwAvatar;
    ImageView imgVwNotificationSound;
    RelativeLayout relLytNotificationSound;
    RelativeLayout relLytUserInfo;
    SwitchCompat switchNotificationSound;
    Spinner spinnerClinic;
    SwitchCompat switchVideoAutoplay;
    LinearLayout relLytVideoAutoplay;
    CustomFontTextView txtVwAppointmentAmount;
    CustomFontTextView txtVwAppointmentNumber;
    CustomFontTextView txtVwEnquiriesAmount;
    CustomFontTextView txtVwEnquiriesNumber;
    CustomFontTextView txtVwConsultAmount;
    CustomFontTextView txtVwConsultNumber;
    CustomFontTextView txtVwConsultFee;
    CustomFontTextView txtVwEnquiryConversion;
    CustomFontTextView txtVwViewmore;
    LinearLayout relLytCallerId;
    SwitchCompat switchCallerID;
    CustomFontTextView txtVwCallerId;
    CustomFontTextView txtVwAnswers;
    CustomFontTextView txtVwArchived;
    RoundedImage imgVwIcon;
    CardView cardVwStrip;
    CustomFontTextView txtVwContentDescription;
    ImageView imgVwDownArrowSpeciality;
    ProgressBar prgrs_loading_data;
    View vW_divider_content;
    CustomFontTextView txtVw_content;
    CustomFontTextView txtVwCurrentPlan;
    CustomFontTextView txtVwCurrentExpires;
    CustomFontTextView txtVwCurrentSmsCount;
    CustomFontTextView txtVwMadeInNewDelhi;
    CustomFontTextView txt_done;
    FrameLayout frmLytUnverified;
    ImageView imageViewLogo;
    BaselineGridTextView txtVwStaticTitle;
    BaselineGridTextView txtVwStaticDescription;
    LinearLayout lnrLytStickySwanAdd;

    Button buttonUpload;

    CustomFontTextView txtMembershipLevel;

    CustomFontTextView txtMembershipPoint;

    CustomFontTextView txtUpgradeText;

    ProgressBar progressMembership;

    View view4;

    ImageView imageMembership;

    Button btnCancel;

    ConstraintLayout layout_card_info;

    CardView cardMembership;

    /**
     * Set by the two usage gates and read by the no-argument onViewClicked. True sends the blocker
     * button to the add-clinic onboarding start code, and false sends it to the other one.
     */
    private boolean openAddClinic;
    private ApiController apiController;
    private UserDatabaseManager userDatabaseManager;
    private SettingSRO settingsData;
    /**
     * Holds at most one progress dialog at a time. showProgressDialog and the sign-out button
     * create it only when this is null, and hideProgressDialog dismisses it and clears it, so a
     * second show before a hide is ignored.
     */
    private RequestProgressDialog requestProgressDialog;
    private ParsingExecutor parsingExecutor;
    /**
     * Each tap flag becomes true the first time its row is used and never goes back to false. Only
     * the analytics map built in onDestroy reads them.
     */
    private boolean callTapped;
    private boolean referTapped;
    private boolean rateTapped;
    private boolean emailTapped;
    private boolean signOutTapped;
    private boolean profileTapped;
    private boolean roiTapped;
    private boolean myAnswersTappped;
    private boolean archivedTapped;
    private boolean recommendationTapped;
    private boolean consultationFeeTapped;
    private boolean bankDetailsTapped;
    private boolean feedbackTapped;
    private boolean reportsTapped;
    private boolean expenseTapped;
    private boolean paymentTapped;
    private boolean calendarTapped;
    private boolean settingsTapped;
    private boolean contentPanelTapped;
    /**
     * True only when the content panel preference made the content row visible in onViewCreated.
     * It is reported next to contentPanelTapped.
     */
    private boolean contentPanelShown;
    private boolean myFeedTapped;
    private boolean healthPackagesTapped;
    /**
     * Guards getSwanContent so that sponsored content is requested until the first reply with
     * apiCode 154 arrives. After that, a recreated view on the same fragment instance does not
     * request it again.
     */
    private boolean hitSwanApi = true;
    /**
     * Set by hitDynamicAPI and read when the apiCode 596 reply arrives, to decide whether the
     * returned redirectUrl should be opened.
     */
    private boolean takeDynamicCallAction = false;


    @Override
    protected void initializePresenter() {

    }

    /**
     * Pulls the shared collaborators from the dependency graph. They must be set before
     * onViewCreated, which uses userDatabaseManager right away.
     */
    @Override
    protected void injectComponent(ApplicationComponent component) {
        apiController = component.apiController();
        parsingExecutor = component.parsingExecutor();
        userDatabaseManager = component.userDatabaseManager();
    }

    /**
     * Posts the task to the main looper's queue. It runs later even when the caller is already on
     * the main thread, which is what view updates after background work need.
     */
    private void performTaskOnMainThread(Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }

    /**
     * Hands the task to the shared background executor. Callers must not touch views inside it and
     * must hop back with performTaskOnMainThread.
     */
    private void performTaskOnBackgroundThread(Runnable task) {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(task);
    }

    /**
     * Reads the cached profile JSON from preferences and parses it off the main thread, then fills
     * the plan and SMS rows on the main thread. An empty cache does nothing. A parse failure is
     * only logged, so settingsData keeps its earlier value.
     */
    private void setDataFromPreference() {

        performTaskOnBackgroundThread(() -> {
            String data = AppPreferences.getUserProfileDetails(getContext());
            if (!TextUtils.isEmpty(data)) {

                try {
                    settingsData = LoganSquare.parse(data, SettingSRO.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // settingsData is written on the background thread and read in this posted task,
                // so the main-thread read happens after the parse finishes.
                performTaskOnMainThread(() -> {
                    if (settingsData != null) {
                        loadSettingsData();
                    }
                });

            }

        });
    }

    private void loadSettingsData() {
        try {
            // The posted task may run after the fragment has left the screen. The visibility check
            // skips the view writes then, and the catch swallows any null subscription or plan in
            // the parsed data.
            if (isVisible()) {
                UserSubscriptionSRO userSubscriptionData = settingsData.userSubscriptionSRO;
                int availableSmsCount = settingsData.availableSmsCount;
                txtVwCurrentPlan.setText(userSubscriptionData.currentPlan.name);
                txtVwCurrentExpires.setText(userSubscriptionData.currentPlan.endTime);
                txtVwCurrentSmsCount.setText(String.valueOf(availableSmsCount));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_doctor_profile;
    }

    /**
     * Fills every static part of the screen in a fixed order: the name and membership card, then
     * the avatar, then the toggles and home screen spinner from preferences. It then starts the
     * cached profile load, the ROI sync and the optional sponsored content request. The loading
     * bar shown here is hidden only by loadDataIntoUi, after either a cached ROI summary in
     * onResume or a sync event.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtVwName.setText(userDatabaseManager.getUserConfig().getFormattedName());

        // The membership card is shown only when a cached summary with a non-null summary object
        // exists. Otherwise the card is hidden and none of the level views are touched.
        GetUserMembershipSumaryResponse getUserMembershipSumaryResponse = ImRegister.getAppInstance().getUserMembershipSummary();
        if (getUserMembershipSumaryResponse != null && getUserMembershipSumaryResponse.summary != null) {
            txtMembershipLevel.setText(getUserMembershipSumaryResponse.summary.name);
            txtMembershipPoint.setText(String.valueOf(getUserMembershipSumaryResponse.summary.totalPoints));

            // Both the current and the next level are looked up by type in the membership config.
            // The level colour strings go to Color.parseColor, which throws on a string it cannot
            // parse.
            GetMembershipConfigResponse.ConfigBean.LevelsBean levelsBean = Utils.getMembershipConfigByType(getUserMembershipSumaryResponse.summary.type);
            GetMembershipConfigResponse.ConfigBean.LevelsBean nextLevelBean = Utils.getMembershipConfigByType(getUserMembershipSumaryResponse.summary.nextType);

            if (levelsBean != null) {
                RavenUtils.loadImageThroughPicasso(getActivity(), levelsBean.icon, imageMembership, R.drawable.ic_user_avatar);
                txtMembershipLevel.setTextColor(Color.parseColor(levelsBean.color));
                txtMembershipPoint.setTextColor(Color.parseColor(levelsBean.color));
                if (nextLevelBean != null) {
                    // Example: the next level needs 500 points and the user has 300, so the text
                    // reads "200 points remaining to upgrade to" plus the next level's name.
                    int pointsLeft = nextLevelBean.points - getUserMembershipSumaryResponse.summary.totalPoints;
                    txtUpgradeText.setText(String.valueOf(pointsLeft) + " points remaining to upgrade to " + nextLevelBean.name);
                    int min = levelsBean.points;
                    int max = nextLevelBean.points;
                    int cur = getUserMembershipSumaryResponse.summary.totalPoints;


                    // The bar shows progress from the current level's threshold to the next one,
                    // in whole percent. Example: min 100, max 500 and current 300 give difference
                    // 400 and subtract 200, so 20000 / 400 = 50. Integer division drops any
                    // fraction.
                    int difference = max - min;
                    int subtract = cur - min;
                    int totalPoints = (difference);
                    int pointsEarned = (subtract * 100);
                    int pointsPercentage = pointsEarned / totalPoints;
                    progressMembership.setProgress(pointsPercentage);
                } else {
                    // With no next level, the user is at the top, so the upgrade text and bar are
                    // removed.
                    txtUpgradeText.setVisibility(View.GONE);
                    progressMembership.setVisibility(View.GONE);

                }

            }
            layout_card_info.setOnClickListener(v -> {
                // Only users whose stored verification status equals "VFD", ignoring case, reach
                // the membership screen. Everyone else gets the blocker overlay, whose text is
                // whatever the last gate call set.
                if(AppPreferences.getUserVerificationStatus(getActivity()).equalsIgnoreCase("VFD")){
                Intent intent = new Intent(getActivity(), GoodMdMembershipActivity.class);
                startActivity(intent);
                }
                else {
                    showUnverifiedBlocker();

                }
            });
            cardMembership.setVisibility(View.VISIBLE);
        } else {
            cardMembership.setVisibility(View.GONE);
        }
        // Picks the avatar initials. The stored initials come first, then the first character of
        // the formatted name, then the fixed letter "I". Example: empty initials and a name
        // starting with "S" give "S". The same rule is repeated in onEvent(EventProfileUpdated)
        // and should change in both places together.
        String initials = userDatabaseManager.getUserConfig().nameInitials();
        if (TextUtils.isEmpty(initials)) {
            if (!TextUtils.isEmpty(userDatabaseManager.getUserConfig().getFormattedName())) {
                initials = userDatabaseManager.getUserConfig().getFormattedName().substring(0, 1);
            } else {
                initials = "I";
            }
        }
        imgVwAvatar.setInitialsAndBackGround(initials, RavenUtils.getColorForName(getContext(), initials));
        // The initials avatar is always set first, so it stays visible when there is no picture
        // URL or the remote image fails to load.
        if(!TextUtils.isEmpty(userDatabaseManager.getUserConfig().profilePicURL())) {
            imgVwAvatar.loadImageFromUrl(userDatabaseManager.getUserConfig().profilePicURL());
        }

        // The toggles and spinner are set before their listeners are wired elsewhere. Only the
        // autoplay switch gets its listener here, after setChecked, so the first assignment does
        // not write the preference back.
        boolean notificationSoundValue = AppPreferences.getNotificationVibrationState(getContext());
        switchNotificationSound.setChecked(notificationSoundValue);

        boolean callerIdShouldShow = AppPreferences.getCallerIdOption(getContext());
        switchCallerID.setChecked(callerIdShouldShow);

        int defaultSelectedHomeScreen = AppPreferences.getDefaultSelectedHomeScreen(getContext());
        spinnerClinic.setSelection(defaultSelectedHomeScreen);

        switchVideoAutoplay.setChecked(AppPreferences.getShouldVideoAutoPlay(getActivity()));

        // Every change to the autoplay switch is saved at once, including the changes made by
        // tapping its row in onViewClicked.
        switchVideoAutoplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setShouldVideoAutoplay(getActivity(), isChecked);
            }
        });
        setAppVersion();
        setDataFromPreference();
        // The ROI loading bar stays visible until loadDataIntoUi receives non-null metrics.
        prgrs_loading_data.setVisibility(View.VISIBLE);
        if (AppPreferences.getShowContentPanel(getContext())) {
            vW_divider_content.setVisibility(View.VISIBLE);
            txtVw_content.setVisibility(View.VISIBLE);
            contentPanelShown = true;
        }
        // The sync service reports back through EventRoiSyncCompleted, which onEvent passes to
        // loadDataIntoUi. EventBus must be registered by then, which onStart and onResume ensure.
        getActivity().startService(new Intent(getContext(), RoiSyncService.class));
        // Sponsored content is requested only for verified users with a stored swan configuration.
        // The reply arrives in onDataReceived under apiCode 154.
        checkSwanConfigAvailable();
    }

    /**
     * Registers for events if not already registered and shows any ROI summary cached in
     * preferences. The screen has figures at once, before the sync service reports fresh ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onStart also registers. The isRegistered check stops a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String data = AppPreferences.getRoiSummaryData(getContext());

        if (!TextUtils.isEmpty(data)) {
            // A cache entry that fails to parse gives null and is skipped, so the loading bar
            // stays until a sync event arrives.
            DoctorRoiResponse.Data roiResponse = ParsingManager.doParsing(DoctorRoiResponse.Data.class, data);

            if (roiResponse != null) {
                loadDataIntoUi(roiResponse.doctorMetricsDTO);
            }
        }
    }

    /**
     * Writes the counts and paid amounts from one metrics object into the ROI rows, then hides the
     * loading bar. A null metrics object leaves everything, including the bar, unchanged.
     */
    private void loadDataIntoUi(DoctorRoiResponse.Data.DoctorMetricsDTO metricsDTO) {
        if (metricsDTO == null) return;
        txtVwAppointmentNumber.setText(String.format(Locale.getDefault(), "%d", metricsDTO.doctorAppointments));
        txtVwEnquiriesNumber.setText(String.format(Locale.getDefault(), "%d", metricsDTO.doctorEnquiries));
        txtVwConsultNumber.setText(String.format(Locale.getDefault(), "%d", metricsDTO.doctorConsults));

        // The paid amounts are formatted as the currency symbol followed by the integer with %d.
        // Example: consultsPaid 1500 prints as the symbol followed by 1500, with no grouping
        // separators.
        txtVwConsultAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", getContext()), metricsDTO.consultsPaid));
        txtVwAppointmentAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", getContext()), metricsDTO.appointmentsPaid));
        txtVwEnquiriesAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", getContext()), metricsDTO.enquiriesPaid));

        setEnquiryConversionData(metricsDTO.enquiryUtilization);

        prgrs_loading_data.setVisibility(View.GONE);
    }

    /**
     * Builds the two-line conversion label and styles only the leading number with its percent
     * sign. Example: 42 gives "42%\nutilized", and nubmerPart "42%" has length 3, so both spans
     * cover characters 0 to 3.
     */
    private void setEnquiryConversionData(int percentage) {

        String txtOutUt = String.format(Locale.getDefault(), "%d%%\nutilized", percentage);
        String nubmerPart = String.format(Locale.getDefault(), "%d%%", percentage);

        SpannableString spannableString = new SpannableString(txtOutUt);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.valderix_red));
        // The span end comes from formatting the number alone, so it stays right for any number of
        // digits and any locale digits that Locale.getDefault may produce.
        spannableString.setSpan(foregroundSpan, 0, nubmerPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, nubmerPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtVwEnquiryConversion.setText(spannableString);
    }

    /**
     * Unregisters on pause, so events posted while the fragment is paused are not delivered. A
     * later onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows "Version" and the package's versionName. The row is hidden when the name is empty or
     * the package lookup fails.
     */
    private void setAppVersion() {
        try {
            String appversion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            if (!TextUtils.isEmpty(appversion)) {
                txtVwAppVersion.setText("Version " + appversion);
            } else {
                txtVwAppVersion.setVisibility(View.GONE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            txtVwAppVersion.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a tap by view id. Rows that lead to protected screens first call isGrowUsageAllowed
     * or isManageUsageAllowed. Those gates fill the blocker text as a side effect, and a false
     * result shows the overlay instead. Ids that match no case are ignored.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.txtVw_logout:

                showConfirmDialog();
                break;
            // Toggling the caller ID and notification switches from their rows only flips the
            // switch. Saving happens in onCallerIdChecked and onPushChecked, which are expected to
            // be wired to the switch changes.
            case R.id.relLyt_callerId:
                switchCallerID.setChecked(!switchCallerID.isChecked());
                break;
            case R.id.relLyt_userInfo:
                profileTapped = true;
                startActivity(NewProfileDetailActivity.getStartIntent(getContext(), AppPreferences.getDoctorPersonUid(getActivity())));
                break;
            case R.id.relLyt_video_autoplay:
                switchVideoAutoplay.setChecked(!switchVideoAutoplay.isChecked());
                // The autoplay listener already saves the new state, so this second write stores
                // the same value again.
                AppPreferences.setShouldVideoAutoplay(getActivity(), switchVideoAutoplay.isChecked());
                break;
            case R.id.txtVw_create_package:
                if (isGrowUsageAllowed()) {
                    healthPackagesTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 19);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.relLyt_notification_sound:
                switchNotificationSound.setChecked(!switchNotificationSound.isChecked());
                break;
            case R.id.txtVw_answers:
                if (isGrowUsageAllowed()) {
                    myAnswersTappped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 11);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_archived:
                if (isGrowUsageAllowed()) {
                    archivedTapped = true;
                    intent = new Intent(getContext(), ArchivedChatsActivity.class);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_consultFee:
                if (isGrowUsageAllowed()) {
                    consultationFeeTapped = true;
                    intent = new Intent(getContext(), ActivityConsultationSettings.class);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_bank:
                if (isGrowUsageAllowed()) {
                    bankDetailsTapped = true;
                    intent = new Intent(getContext(), BankDetailListingActivity.class);

                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            // The content row, ledger, recommendation, call, refer, rate, view-more and email rows
            // skip both usage gates.
            case R.id.txtVw_content:
                contentPanelTapped = true;
                intent = ManageDetailActivity.getStartIntent(getContext(), 17);
                startActivity(intent);
                break;
            case R.id.txtVw_feedback:
                if (isManageUsageAllowed()) {
                    feedbackTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 15);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_reports:
                if (isManageUsageAllowed()) {
                    reportsTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 7);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_expenses:
                if (isManageUsageAllowed()) {
                    expenseTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 5);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_payment:
                if (isManageUsageAllowed()) {
                    paymentTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 1);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_ledger: {
                intent = new Intent(getContext(), NewWebViewActivity.class);
                // The ledger page opens in the in-app web view, with an auto-login wrapper added
                // to its address by HtmlUtils.
                intent.putExtra("url", HtmlUtils.addAutoLoginUrl(getActivity(), "https://doctor.medinest.example/grow/doctor/ledger?s=mobile"));
                getActivity().startActivity(intent);
            }
            break;
            case R.id.txtVw_calendar:
                if (isManageUsageAllowed()) {
                    calendarTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 13);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.txtVw_manageSettings:
                if (isManageUsageAllowed()) {
                    settingsTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 18);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.textView_recommendation:
                recommendationTapped = true;
                intent = new Intent(getContext(), RecommendationActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a recommendation screen already in the back
                // stack instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("is_from_navigation_menu", true);

                startActivity(intent);
                break;
            case R.id.textView_call:
                callTapped = true;
                // The generated permissions dispatcher calls callSupport when the call permission
                // is held or granted, and onCallPermissionDenied when it is refused.
                ProfileFragmentPermissionsDispatcher.callSupportWithCheck(this);
                break;
            case R.id.txtVw_refer:
                referTapped = true;
                intent = new Intent(getContext(), ReferAndEarnActivity.class);
                startActivity(intent);
                break;
            case R.id.txtVw_rateApp:
                rateTapped = true;
                openApplicationInGooglePlay();
                break;
            case R.id.txtVw_viewmore:
                roiTapped = true;
                intent = new Intent(getContext(), RoiSummaryActivity.class);
                startActivity(intent);
                break;
            case R.id.txtVw_feed:
                if (isGrowUsageAllowed()) {
                    myFeedTapped = true;
                    intent = ManageDetailActivity.getStartIntent(getContext(), 20);
                    startActivity(intent);
                } else {
                    showUnverifiedBlocker();
                }
                break;
            case R.id.textView_email:
                emailTapped = true;
                // Support email opens the feedback dialog rather than a mail app.
                NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(getContext(), "d2d_general", "", false, "");
                negativeFeedbackDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Dials the stored support number directly with ACTION_CALL. The call permission must already
     * be granted, which callSupportWithCheck ensures.
     */
    public void callSupport() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + AppPreferences.getSupportCall(getContext())));
        startActivity(callIntent);
    }

    /**
     * Used when the call permission is refused. It shows the support number so that the user can
     * dial it by hand.
     */
    public void onCallPermissionDenied() {
        new AlertDialog.Builder(getActivity())
                .setMessage("Please call at " + AppPreferences.getSupportCall(getActivity()) + " to get in touch with us.").
                setPositiveButton("Ok", (dialog, which) -> dialog.dismiss()).
                show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the generated dispatcher, which calls callSupport or
        // onCallPermissionDenied.
        ProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Registering here as well as in onResume keeps events arriving between onStart and onResume.
     * The isRegistered guard makes the second call a no-op.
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
     * Stores the spinner position as the default home screen. The same index is read back in
     * onViewCreated through setSelection and reported in onDestroy.
     */
    public void onDefaultPageSelected(int position) {
        AppPreferences.setDefaultSelectedHomeScreen(position, getContext());
    }

    public void onCallerIdChecked(boolean isChecked) {
        AppPreferences.setCallerIdOption(getContext(), isChecked);
    }

    public void onPushChecked(boolean isChecked) {
        AppPreferences.setNotificationVibrationState(isChecked, getContext());
    }

    /**
     * Refreshes the name and avatar after a profile change, with the same initials fallback as
     * onViewCreated. It is only delivered while registered, which is between onStart/onResume and
     * onPause/onStop.
     */
    @SuppressWarnings("unused")
    public void onEvent(EventProfileUpdated profileUpdated) {
        txtVwName.setText(userDatabaseManager.getUserConfig().getFormattedName());
        String initials = userDatabaseManager.getUserConfig().nameInitials();
        if (TextUtils.isEmpty(initials)) {
            if (!TextUtils.isEmpty(userDatabaseManager.getUserConfig().getFormattedName())) {
                initials = userDatabaseManager.getUserConfig().getFormattedName().substring(0, 1);
            } else {
                initials = "I";
            }
        }
        imgVwAvatar.setInitialsAndBackGround(initials, RavenUtils.getColorForName(getContext(), initials));
        if (!TextUtils.isEmpty(userDatabaseManager.getUserConfig().profilePicURL())) {
            imgVwAvatar.loadImageFromUrl(userDatabaseManager.getUserConfig().profilePicURL());
        }
    }

    /**
     * Opens the app's store listing through the market: URI. When no app handles that scheme, it
     * falls back to the web listing for the same package name.
     */
    private void openApplicationInGooglePlay() {
        final String appPackageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Gate for the growth features. It fails when there is no user config or no clinic, and also
     * when the verification status is "PAL" or "PAD", ignoring case. On failure it writes the
     * matching blocker title, description and button state, and sets openAddClinic, so the caller
     * only has to show the overlay.
     */
    private boolean isGrowUsageAllowed() {
        if (userDatabaseManager.getUserConfig() == null || userDatabaseManager.getUserConfig().clinicCount() <= 0) {
            openAddClinic = true;
            txtVwStaticTitle.setText("YOUR CLINIC DETAILS ARE INCOMPLETE");
            txtVwStaticDescription.setText("Providing your clinic details helps us ensure that we provide you with the right patient connections.");
            buttonUpload.setText("ADD CLINIC DETAILS NOW");
            buttonUpload.setVisibility(View.VISIBLE);
            return false;
        } else if ("PAL".equalsIgnoreCase(userDatabaseManager.getUserConfig().verificationStatus())) {
            openAddClinic = false;
            txtVwStaticTitle.setText("YOUR PROFILE IS UNDER VERIFICATION");
            txtVwStaticDescription.setText("Verifying profiles helps us ensure only doctors get access to Medinest. We\u2019ll notify you as soon as your profile is verified.");
            buttonUpload.setVisibility(View.GONE);
            return false;
        } else if ("PAD".equalsIgnoreCase(userDatabaseManager.getUserConfig().verificationStatus())) {
            txtVwStaticTitle.setText("YOUR PROFILE IS NOT VERIFIED");
            txtVwStaticDescription.setText("Verifying profiles helps us ensure only doctors get access to Medinest. Kindly submit your documents to proceed.");
            buttonUpload.setVisibility(View.VISIBLE);
            openAddClinic = false;
            return false;
        }
        return true;
    }


    /**
     * Gate for the management features. It checks only the clinic count and ignores verification
     * status. On success it also hides any blocker overlay left open and resets openAddClinic.
     */
    private boolean isManageUsageAllowed() {
        if (userDatabaseManager.getUserConfig() != null && userDatabaseManager.getUserConfig().clinicCount() <= 0) {
            txtVwStaticTitle.setText("YOUR CLINIC DETAILS ARE INCOMPLETE");
            txtVwStaticDescription.setText("Providing your clinic details helps us ensure that we provide you with the right patient connections.");
            buttonUpload.setVisibility(View.GONE);
            buttonUpload.setText("ADD CLINIC DETAILS NOW");
            openAddClinic = true;
            buttonUpload.setVisibility(View.VISIBLE);
            return false;
        } else {

            frmLytUnverified.setVisibility(View.GONE);
            openAddClinic = false;
            return true;
        }
    }


    /**
     * Asks for confirmation before signing out. Cancel only closes the dialog.
     */
    public void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to sign out?");
        // The logout request is sent before the progress dialog is created. Its reply goes through
        // onDataReceived's default branch, which hides the dialog.
        builder.setPositiveButton("Sign Out", (dialog13, which) -> {
            attemptLogout();
            signOutTapped = true;
            if (requestProgressDialog == null) {
                requestProgressDialog = new RequestProgressDialog(getContext(), "Logging out...", 1001);
                requestProgressDialog.show();
            }
        });
        builder.setNegativeButton("Cancel", (dialog1, which) -> {
            dialog1.cancel();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends the logout request. The reply is handled by the default branch of onDataReceived,
     * which parses it as a SubmitApiResponse.
     */
    public void attemptLogout() {
        RequestBuilder requestBuilder = new RequestBuilder(1048);
        apiController.hitApi(requestBuilder, this);
    }

    public void showProgressDialog() {
        if (requestProgressDialog == null) {
            requestProgressDialog = new RequestProgressDialog(getContext(), "Please wait", 1001);
            requestProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
            requestProgressDialog = null;
        }
    }

    /**
     * Dispatches every network reply by the request code it was sent with. 154 carries sponsored
     * content, 596 carries the dynamic link reply, and any other code is treated as the logout
     * reply.
     */
    @Override
    public void onDataReceived(String data, int apiCode) {
        if (apiCode == 154) {
            parseSwanResponse(data);
            // Cleared after the first sponsored content reply, so later calls to getSwanContent
            // send nothing.
            hitSwanApi = false;

        } else if (apiCode == 596) {
            parseSwanDynamicContent(data);
        } else {

            // Only the default branch and parseSwanDynamicContent hide the dialog here. The
            // sponsored content request never shows one.
            hideProgressDialog();

            parseResponseUsingExecutor(data);
        }


    }

    /**
     * Any failed request just hides the progress dialog. A failed logout leaves the user on this
     * screen and signed in.
     */
    @Override
    public void onError(String data) {
        hideProgressDialog();
    }

    private void parseResponseUsingExecutor(String data) {
        parsingExecutor.execute(SubmitApiResponse.class, data, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse response) {
                // Both 200 and 401 count as signed out. The host activity is finished, and then
                // the logout response handling clears the local session.
                if (response.status.getCode() == 200 || response.status.getCode() == 401) {
                    getActivity().finish();
                    com.valderix.utils.Utils.parseLogoutResponse(getContext());
                }

            }
        });

    }

    /**
     * Receives metrics posted by RoiSyncService after it syncs. A null event or null metrics is
     * ignored, so the cached figures and loading bar stay as they were.
     */
    @SuppressWarnings("unused")
    public void onEvent(RoiSyncService.EventRoiSyncCompleted completed) {
        if (completed == null || completed.getDoctorMetricsDTO() == null) {
            return;
        }
        DoctorRoiResponse.Data.DoctorMetricsDTO dto = completed.getDoctorMetricsDTO();
        loadDataIntoUi(dto);
    }

    /**
     * Click handler for the blocker's action button. It starts onboarding with one of two start
     * codes, chosen by openAddClinic as last set by a usage gate.
     */
    public void onViewClicked() {
        Intent intent;
        if (openAddClinic) {
            intent = OnBoardingActivity.getStartIntent(getActivity(), 10003, null);
            startActivity(intent);
        } else {
            intent = OnBoardingActivity.getStartIntent(getActivity(), 10004, null);
            startActivity(intent);
        }
    }

    /**
     * Hides the blocker overlay. Its alpha is not reset, so showUnverifiedBlocker animates it back
     * to full opacity next time.
     */
    public void onBlockerCancelPress() {
        frmLytUnverified.setVisibility(View.GONE);
    }

    private void showUnverifiedBlocker() {
        frmLytUnverified.setVisibility(View.VISIBLE);
        // Animates alpha to fully opaque, so an overlay left faded still shows completely.
        frmLytUnverified.animate().alpha(1.0F);
    }

    /**
     * Requests sponsored content only when the fragment is attached, a swan configuration string
     * is stored, and the stored verification status is "VFD". A configuration that fails to parse
     * or parses to an empty list sends nothing.
     */
    private void checkSwanConfigAvailable() {
        if (getContext() != null) {
            String swanConfig = AppPreferences.getSwanConfig(getContext());
            if (swanConfig != null && !swanConfig.isEmpty()) {
                if (AppPreferences.getUserVerificationStatus(getActivity()).equalsIgnoreCase("VFD")) {
                    try {
                        List<SwanConfiguration> swanConfigurationList = LoganSquare.parseList(swanConfig, SwanConfiguration.class);
                        if (swanConfigurationList != null && swanConfigurationList.size() > 0) {
                            getSwanContent(swanConfigurationList);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }


    }


    /**
     * Sends the engage or conversion request for a sponsored deep link and shows the progress
     * dialog. The reply comes back as apiCode 596 and is handled by parseSwanDynamicContent. The
     * redirectUrl parameter is included only when non-empty.
     */
    private void hitDynamicAPI(String deepLink, String redirectUrl, boolean needCallAction) {
        showProgressDialog();
        RequestBuilder requestBuilder = new RequestBuilder(596);
        Map<String, String> params = new ArrayMap<>();
        params.put("dUrl", deepLink);
        if (!TextUtils.isEmpty(redirectUrl)) {
            params.put("redirectUrl", redirectUrl);
        }
        params.put("source", "MA-FEED");
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        this.takeDynamicCallAction = needCallAction;
    }


    /**
     * Flattens the configuration list into indexed form parameters. Example: two entries give
     * spcDTO[0].posNums, spcDTO[0].posType, spcDTO[0].pageType, and the same three keys for index
     * 1. The single pageType key is overwritten on each pass, so it ends with the last entry's
     * value. The source is "MA-" plus the first entry's pageType.
     */
    private void getSwanContent(List<SwanConfiguration> swanConfigurationsList) {
        if (hitSwanApi) {
            Map<String, String> params = new ArrayMap<>();
            int index = 0;
            for (SwanConfiguration swanConfiguration : swanConfigurationsList) {
                params.put("spcDTO[" + index + "].posNums", swanConfiguration.posNums);
                params.put("spcDTO[" + index + "].posType", swanConfiguration.posType);
                params.put("spcDTO[" + index + "].pageType", swanConfiguration.pageType);
                params.put("pageType", swanConfiguration.pageType);

                index++;
            }
            if (swanConfigurationsList.size() > 0) {
                params.put("source", "MA-" + swanConfigurationsList.get(0).pageType);
            }
            RequestBuilder swanContentRequest = new RequestBuilder(154);
            swanContentRequest.setExtraParameters(params);
            apiController.hitApi(swanContentRequest, this);
        }
    }

    private void parseSwanResponse(String data) {

        // Uses a fresh executor local to this call, which shadows the injected parsingExecutor
        // field.
        ParsingExecutor<NewSwanContentResponse> parsingExecutor = new ParsingExecutor<>();
        parsingExecutor.execute(NewSwanContentResponse.class, data, swanContent -> {
            int code = swanContent.status.getCode();
            if (code == 200) {

                // Each sponsored item rebuilds the same sticky banner, so with several items the
                // last non-null one is what remains on screen and clickable. An impression pixel
                // is still fired for every item that has IMPR pixels.
                for (int i = 0; i < swanContent.swanContent.size(); i++) {
                    NewSwanContentResponse.SwanContentBean swanContentBean = swanContent.swanContent.get(i);
                    if (swanContentBean != null) {
                        setUpSwanAdd(swanContentBean);
                    }
                    if (swanContentBean != null && swanContentBean.extPixelsBean != null && swanContentBean.extPixelsBean.IMPR != null && !swanContentBean.extPixelsBean.IMPR.isEmpty()) {
                        ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.IMPR, swanContentBean.code, swanContentBean.type, "IMPR");
                    }

                }
            }
        });
    }

    /**
     * Handles the 596 reply. It always hides the progress dialog, and opens the returned
     * redirectUrl only when takeDynamicCallAction was set and the status code is "200". JSON
     * errors are logged and nothing opens.
     */
    private void parseSwanDynamicContent(String data) {
        hideProgressDialog();
        if (takeDynamicCallAction) {
            try {
                JSONObject responseObj = new JSONObject(data);
                JSONObject statusObj = responseObj.getJSONObject("status");

                if (statusObj.optString("code").equals("200")) {
                    String dLink = responseObj.optString("redirectUrl");
                    // optString returns the text "null" for a JSON null, so that text is treated
                    // the same as an absent link.
                    if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                        // Only links containing "/url/" may get the auto-login wrapper added
                        // before being opened with ACTION_VIEW.
                        if (dLink.contains("/url/")) {
                            dLink = HtmlUtils.mayBeAddAutoLoginUrl(getContext(), dLink);
                        }
                        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                        if (getContext() != null) {
                            getContext().startActivity(deepLinkIntent);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one "Account Summary" analytics event holding every tap flag as "true" or "false". The
     * caller ID, notification and home screen values are read fresh from preferences. The map is
     * built before super.onDestroy, while getContext still returns the attached context.
     */
    @Override
    public void onDestroy() {
        Map<String, String> maps = new ArrayMap<>();

        maps.put("Health Packages Tapped", String.valueOf(healthPackagesTapped));
        maps.put("Profile Viewed", String.valueOf(profileTapped));
        maps.put("ROI Detail Tapped", String.valueOf(roiTapped));
        maps.put("My Answers Tapped", String.valueOf(myAnswersTappped));
        maps.put("Archived Conversations Tapped", String.valueOf(archivedTapped));
        maps.put("Consultation Fee Tapped", String.valueOf(consultationFeeTapped));
        maps.put("Bank Details Tapped", String.valueOf(bankDetailsTapped));
        maps.put("Patient Feedback Tapped", String.valueOf(feedbackTapped));
        maps.put("Report Tapped", String.valueOf(reportsTapped));
        maps.put("Clinic Expense Tapped", String.valueOf(expenseTapped));
        maps.put("Payment Due Tapped", String.valueOf(paymentTapped));
        maps.put("Calendar Tapped", String.valueOf(calendarTapped));
        maps.put("Settings Tapped", String.valueOf(settingsTapped));
        maps.put("Caller ID Toggled", String.valueOf(AppPreferences.getCallerIdOption(getContext())));
        maps.put("Notification Sound Toggled", String.valueOf(AppPreferences.getNotificationVibrationState(getContext())));
        maps.put("Home Screen Selected", String.valueOf(AppPreferences.getDefaultSelectedHomeScreen(getContext())));
        maps.put("Ask For Recommendation Tapped", String.valueOf(recommendationTapped));
        maps.put("Support Call Tapped", String.valueOf(callTapped));
        maps.put("Invite Doctor Tapped", String.valueOf(referTapped));
        maps.put("Rate on Play Store Tapped", String.valueOf(rateTapped));
        maps.put("Support Email Tapped", String.valueOf(emailTapped));
        maps.put("Sign Out Tapped", String.valueOf(signOutTapped));
        maps.put("Content Panel Tapped", String.valueOf(contentPanelTapped));
        maps.put("Content Panel Shown", String.valueOf(contentPanelShown));
        maps.put("My Feed Tapped", String.valueOf(myFeedTapped));

        AnalyticsManager.getInstance().sendEventToAnalytics("Account Summary", 101, maps);
        super.onDestroy();
    }

    /**
     * Fills and shows the sticky sponsored banner from one content item. It does nothing unless
     * the banner view exists, the fragment is attached and it is visible. The icon is shown only
     * when the first media entry has a usable resized path or original path, where the text "null"
     * counts as empty.
     */
    private void setUpSwanAdd(NewSwanContentResponse.SwanContentBean sponsoredContent) {
        if (sponsoredContent != null && lnrLytStickySwanAdd != null && getContext() != null && isVisible()) {
            lnrLytStickySwanAdd.setVisibility(View.VISIBLE);
            if (sponsoredContent.mediaList != null && !sponsoredContent.mediaList.isEmpty()
                    && (!TextUtils.isEmpty(sponsoredContent.mediaList.get(0).rmp) && !sponsoredContent.mediaList.get(0).rmp.equalsIgnoreCase("null")
                    || !TextUtils.isEmpty(sponsoredContent.mediaList.get(0).path) && !sponsoredContent.mediaList.get(0).path.equalsIgnoreCase("null"))) {
                imgVwIcon.setVisibility(View.VISIBLE);
                // The resized image takes precedence over the original path
                if (TextUtils.isEmpty(sponsoredContent.mediaList.get(0).rmp) || sponsoredContent.mediaList.get(0).rmp.equalsIgnoreCase("null")) {
                    RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVwIcon.getContext(), sponsoredContent.mediaList.get(0).path, imgVwIcon, R.drawable.ic_loading_healthfeed);
                } else {
                    RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(imgVwIcon.getContext(), sponsoredContent.mediaList.get(0).rmp, imgVwIcon, R.drawable.ic_loading_healthfeed);
                }
            } else {
                imgVwIcon.setVisibility(View.GONE);
            }
            // The background colour string goes to Color.parseColor, which throws on a value it
            // cannot parse.
            if (sponsoredContent.bgColor != null && !TextUtils.isEmpty(sponsoredContent.bgColor)) {
                cardVwStrip.setBackgroundColor(Color.parseColor(sponsoredContent.bgColor));
            }
            if (!TextUtils.isEmpty(sponsoredContent.body)) {
                // The body and title are HTML and are rendered with Html.fromHtml. Each is hidden
                // when empty, so a previous item's text does not linger.
                txtVwContentDescription.setText(Html.fromHtml(sponsoredContent.body));
                txtVwContentDescription.setVisibility(View.VISIBLE);
            } else {
                txtVwContentDescription.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sponsoredContent.title)) {
                txtVwTitle.setText(Html.fromHtml(sponsoredContent.title));
                txtVwTitle.setVisibility(View.VISIBLE);
            } else {
                txtVwTitle.setVisibility(View.GONE);
            }
            // On tap, click analytics and pixels are sent first. Links that RavenUtils classifies
            // as conversion or engage go through hitDynamicAPI and open only after the server
            // reply. Other links open directly, with the auto-login wrapper considered for "/url/"
            // links. An empty deep link opens nothing.
            lnrLytStickySwanAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendLocalyticsEvents(sponsoredContent);
                    if (sponsoredContent.deepLink != null && !sponsoredContent.deepLink.isEmpty()) {
                        if (RavenUtils.isConversionOrEngageApi(sponsoredContent.deepLink)) {
                            hitDynamicAPI(sponsoredContent.deepLink, null, true);
                        } else {
                            String deepLink = sponsoredContent.deepLink;
                            if (deepLink.contains("/url/")) {
                                deepLink = HtmlUtils.mayBeAddAutoLoginUrl(getContext(), deepLink);
                            }
                            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                            startActivity(deepLinkIntent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fires the click pixel when CLKD pixels exist, then sends a "Swan Ad" analytics event. Null
     * code, type and page type are left out of the map. The card position is always "0", and the
     * media type comes from the first media entry when there is one.
     */
    private void sendLocalyticsEvents(NewSwanContentResponse.SwanContentBean sponsoredContent) {
        if (sponsoredContent.extPixelsBean != null && sponsoredContent.extPixelsBean.CLKD != null && !sponsoredContent.extPixelsBean.CLKD.isEmpty()) {
            ImRegister.getAppInstance().hitPixelApi(sponsoredContent.extPixelsBean.CLKD, sponsoredContent.code, sponsoredContent.type, "CLKD");
        }
        Map<String, String> maps = new ArrayMap<>();
        if (sponsoredContent != null) {
            if (sponsoredContent.code != null)
                maps.put("Ad SubCampaign code", sponsoredContent.code);
            if (sponsoredContent.type != null)
                maps.put("Ad Type", sponsoredContent.type);
            maps.put("Ad Position", String.valueOf(sponsoredContent.position));
            if (sponsoredContent.pageType != null)
                maps.put("Page Type", sponsoredContent.pageType);
            maps.put("Card Position", "0");
            if (sponsoredContent.mediaList != null && !sponsoredContent.mediaList.isEmpty()) {
                maps.put("Media Type", sponsoredContent.mediaList.get(0).type);
            }
            AnalyticsManager.getInstance().sendEventToAnalytics("Swan Ad", 101, maps);
        }
    }

    /**
     * Forwards to the host activity's back handling, which makes the activity decide what back
     * means here.
     */
    public void onBackPressedClicked() {
        getActivity().onBackPressed();
    }
}
