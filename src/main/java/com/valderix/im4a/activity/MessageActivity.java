/*
 * Hosts a single chat fragment and the custom toolbar above it, and turns menu, dialog and button
 * events into calls on that fragment, on ChatUtil and RavenUtils, or into new dialogs and screens.
 * onCreate binds views, reads the launch intent (rewriting deep-link data into the same extras a
 * normal launch uses), sets up the toolbar, and only then adds the fragment. The isFromPatient
 * flag splits almost every handler into a patient path and a doctor path. Many callbacks look the
 * fragment up again by the "chat_fragment" tag before using it. The fragment's patient and doctor
 * analytics maps collect flags that onStop sends as one summary event.
 */
package com.valderix.im4a.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.CloseConversationListener;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.View.ReportIssueDialog;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.dialogs.DialogClinicAddressOrAppointment;
import com.valderix.im4a.dialogs.DialogGenericListview;
import com.valderix.im4a.dialogs.DialogPaidConversation;
import com.valderix.im4a.dialogs.DialogRecommendHealthPackage;
import com.valderix.im4a.dialogs.DialogReportIssue;
import com.valderix.im4a.dialogs.DialogRequestFollowUp;
import com.valderix.im4a.dialogs.DialogSuggestLabTest;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.PatientRelative;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.ImageUtils;
import com.valderix.im4a.utils.PatientPopupMenuController;
import com.valderix.im4a.utils.PopupMenuController;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.utils.VideoAudioMenuController;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements many listener interfaces so that the fragment, the popup menu controllers, the
 * dialogs and API helpers can all report back to this one activity.
 */
public class MessageActivity extends AppCompatActivity implements FragmentChat.ChatListener,
        PopupMenuController.OnAdditionalActionListener, VideoAudioMenuController.VideoMenuSelectionListner, PatientPopupMenuController.OnPatientAdditionalActionListener, PatientPopupMenuController.deleteConversationListener, AdapterView.OnItemClickListener, CloseConversationListener, DialogPaidConversation.OnUserAmountEntered, ApiDataReceiveCallback {
    /**
     * Created once in startFlow and then reused; many callbacks reassign it from the fragment
     * manager using the "chat_fragment" tag before they touch it.
     */
    private FragmentChat fragmentChat;
    /**
     * Taken from "extra_code" only when the code kind is "conversationCode";
     * showAppointmentOrClinicDialog also overwrites it from the fragment's bundle. blockPatient
     * skips its request while it is null.
     */
    private String conversationCode;
    /**
     * Selects the patient or doctor path in most handlers; every deep link forces it to true.
     */
    private boolean isFromPatient;
    /**
     * Comes from the "contact_uid" extra and is replaced by the contact's uid on the patient path
     * of paymentStatusClicked; menuClicked sends it as "patientPersonId".
     */
    private String withContactUid;
    /**
     * Static, so every instance shares one value; menuClicked passes it to the doctor popup menu
     * unless the conversation was opened from the archive.
     */
    public static String tag = "";

    /**
     * Raw "extra_code" value whatever its kind; showPatientPaymentHistory combines it with
     * extraCodeParam to build the request.
     */
    private String extraCode;
    private String personName;
    private EventBus mEventBus;
    /**
     * The other party in the chat; read from the serializable extra and replaced by any non-null
     * contact that initCustomBar receives.
     */
    private Contact withConversation;
    private PatientRelative patientRelative;
    /**
     * Set to true only after a delete request returns status "200"; onBackPressed then hands a
     * result back on the patient path.
     */
    private boolean isConversationDeleted;
    /**
     * Set through setResultOk; when true, leaving the doctor path posts a refresh event after 100
     * ms.
     */
    private boolean resultOk;
    /**
     * Either "messageCode" or "conversationCode" after a deep link; keeps its earlier value if the
     * intent lacks "extra_code_paran".
     */
    private String extraCodeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_activty);
        // Views must be bound before setUpCustomActionbar writes the header text.
        ButterKnife.bind(this);
        // Runs before setUpCustomActionbar, which reads personName, and before startFlow, which
        // builds the fragment from the extras this may rewrite.
        getDataFromBundle();
        setUpCustomActionbar();

        // mEventBus is used only by the delayed refresh runnable in onBackPressed.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
        }

        startFlow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the launch intent into fields. For a VIEW intent, a data string ending in
     * /conversation/fmc/ABC?src=x splits on the marker into a tail of "ABC?src=x", and the query
     * is then cut off, leaving "ABC". That code is stored as "extra_code" with kind "messageCode",
     * and the patient flag and deep-link flag are added.
     */
    private void getDataFromBundle() {
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        Intent intent = getIntent();
        // Deep links carry either /conversation/fmc/<messageCode> or /conversation/<conversationCode>
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // Must be tested before the plain "/conversation/" case, because every fmc path also
            // contains that marker; the plain case would yield "fmc/ABC".
            if (data.contains("/conversation/fmc/")) {
                String messageCode = "";
                String[] urlArray = data.split("/conversation/fmc/");
                // With nothing after the marker, split drops the trailing empty piece, the array
                // has length 1, and the code stays "".
                if (urlArray.length > 1) {
                    messageCode = urlArray[1];
                    if (messageCode.contains("?")) {
                        // split takes a regex and "?" is a quantifier, so it is quoted to split on
                        // the literal character.
                        String[] queryParamArray = messageCode.split(Pattern.quote("?"));
                        messageCode = queryParamArray[0];
                    }
                }
                intent.putExtra("extra_code", messageCode);
                intent.putExtra("is_from_patient", true);
                // The key is spelled "extra_code_paran" and is read back with that same spelling
                // below; "cameFromDeepLink" is stored as the string "true", not as a boolean.
                intent.putExtra("extra_code_paran", "messageCode");
                intent.putExtra("cameFromDeepLink", "true");
            } else if (data.contains("/conversation/")) {
                String conversationCode = "";
                String[] urlArray = data.split("/conversation/");
                if (urlArray.length > 1) {
                    conversationCode = urlArray[1];
                    if (conversationCode.contains("?")) {
                        String[] queryParamArray = conversationCode.split(Pattern.quote("?"));
                        conversationCode = queryParamArray[0];
                    }
                }
                intent.putExtra("extra_code", conversationCode);
                intent.putExtra("is_from_patient", true);
                intent.putExtra("extra_code_paran", "conversationCode");
                intent.putExtra("cameFromDeepLink", "true");
            }
            // The extras were added to the current intent, so every later getIntent call sees
            // them, including the one in startFlow.
            setIntent(intent);
        }
        this.isFromPatient = getIntent().getBooleanExtra("is_from_patient", false);
        this.withContactUid = getIntent().getStringExtra("contact_uid");
        // Only replaced when present, so an intent without the key leaves the field unchanged.
        if (getIntent().getStringExtra("extra_code_paran") != null) {
            this.extraCodeParam = getIntent().getStringExtra("extra_code_paran");
        }
        // Compared case-insensitively; when the kind is "messageCode", conversationCode stays
        // null.
        if ("conversationCode".equalsIgnoreCase(this.extraCodeParam)) {
            this.conversationCode = getIntent().getStringExtra("extra_code");
        }
        if (getIntent().getSerializableExtra("with_conversation") != null) {
            this.withConversation = (Contact) getIntent().getSerializableExtra("with_conversation");
        }

        if (getIntent().hasExtra("extra_code")) {
            this.extraCode = getIntent().getStringExtra("extra_code");
        }

        if (getIntent().hasExtra("personName")) {
            this.personName = getIntent().getStringExtra("personName");
        }
    }

    /**
     * Zero content insets let the custom header start at the toolbar's left edge. personName is
     * shown until initCustomBar replaces it with the contact's name.
     */
    private void setUpCustomActionbar() {
        setSupportActionBar(myToolbar);
        myToolbar.setContentInsetsAbsolute(0, 0);
        if (!TextUtils.isEmpty(personName)) {
            basetabTextviewHeader.setText(personName);
        }
    }

    @Override
    public void onNewIntent(Intent incomingChatIntent) {
        super.onNewIntent(incomingChatIntent);
        // An intent without extras is ignored and the current intent is kept.
        Bundle extras = incomingChatIntent.getExtras();
        if (extras != null) {
            // The fields filled by getDataFromBundle keep their onCreate values; only getIntent,
            // and so getExtraData, reflects the new intent.
            setIntent(incomingChatIntent);
            startFlow();
        }
    }

    /**
     * On the first call, builds the fragment from the intent's extras and adds it under the
     * "chat_fragment" tag that the other callbacks use to find it. Later calls, from onNewIntent,
     * reuse the fragment and ask it to reload.
     */
    private void startFlow() {
        if (fragmentChat == null) {
            this.fragmentChat = FragmentChat.newInstance(getIntent().getExtras());
            // Seeds six summary flags with "No" before the fragment is attached. This class sets
            // "Marked as Closed", "Deleted", "Payment History" and "Reported Issue" later; "Submit
            // Feedback" and "Book Another Appointment Clicked" are not changed here.
            fragmentChat.patientLocalyticsMap.put("Marked as Closed", "No");
            fragmentChat.patientLocalyticsMap.put("Deleted", "No");
            fragmentChat.patientLocalyticsMap.put("Reported Issue", "No");
            fragmentChat.patientLocalyticsMap.put("Payment History", "No");
            fragmentChat.patientLocalyticsMap.put("Submit Feedback", "No");
            fragmentChat.patientLocalyticsMap.put("Book Another Appointment Clicked", "No");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_chat_container, this.fragmentChat, "chat_fragment");
            fragmentTransaction.commit();
        } else {
            fragmentChat.setInitialData();
            fragmentChat.mayBeSyncDataFromDb();
        }
    }

    /**
     * Returns the extras of the current intent, including any added from a deep link or set by
     * onNewIntent.
     */
    @Override
    public Bundle getExtraData() {
        return getIntent().getExtras();
    }

    /**
     * A null builder opens nothing.
     */
    private void showPatientDetails(ActivityPatientDetail.PatientDetails.PatientDetailsBuilder patientDetailsBuilder) {
        if (patientDetailsBuilder != null) {
            ActivityPatientDetail.PatientDetails patientDetails = new ActivityPatientDetail.PatientDetails(patientDetailsBuilder);

            Intent startPatientDetailIntent = new Intent(this, ActivityPatientDetail.class);
            startPatientDetailIntent.putExtra("patient_details", patientDetails);
            startActivity(startPatientDetailIntent);
        }
    }

    /**
     * Fills the header from data the fragment supplies. An empty formatted name falls back to a
     * fixed label. A relative's name shows as "Asked for <name>", and an absent relative or one
     * with an empty name hides that line.
     */
    @Override
    public void initCustomBar(Contact chatContact, boolean isPaymentDisabled, PatientRelative patientRelative) {
        this.patientRelative = patientRelative;

        if (chatContact != null) {
            this.withConversation = chatContact;
        }

        if (patientRelative != null && !TextUtils.isEmpty(patientRelative.name)) {
            basetabTextviewRelative.setText(String.format(Locale.getDefault(), "Asked for %s", patientRelative.name));
            basetabTextviewRelative.setVisibility(View.VISIBLE);
        } else {
            basetabTextviewRelative.setVisibility(View.GONE);
        }

        if (chatContact != null) {
            String name = chatContact.getFormattedName();
            if (!TextUtils.isEmpty(name)) {
                basetabTextviewHeader.setText(name);
            } else {
                basetabTextviewHeader.setText("Acme User");
            }
        }

        if (chatContact != null) {
            // getNameInitials must return at least one character, since substring(0, 1) takes only
            // its first.
            ImageUtils.setImageOrInitials(this, imgVwAvatar, chatContact.getPicUrl(), relLytNameInitials, txtVwInitials, chatContact.getNameInitials().substring(0, 1));
        }

        // Only disables the button; showPaymentStatus is the call that can enable it again.
        if (isPaymentDisabled) {
            ivChatOptions.setEnabled(false);
        }

        // The avatar is shown only on the patient path.
        if (!(this.isFromPatient)) {
            frmLytAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * On the patient path, opens an issue report for the first message, naming the doctor as
     * prefix plus first name. On the doctor path, it starts or offers an audio call. Type "A", or
     * no type, checks the appointment time, and other types call at once. With an appointment 3
     * minutes away, toMinutes gives 3, which is below 5, so the call starts with "ACN". At 5 min
     * 59 s it gives 5, so the options popup is shown instead.
     */
    private void paymentStatusClicked(View view) {
        PrivateMessage privateMessage = fragmentChat.getFirstMessage();
        if (isFromPatient) {
            String messageCode = privateMessage.getCode();
            String mPatientName = ImRegister.getAppInstance().getFormattedFullName();
            // withConversation must already be set, from the intent or from initCustomBar.
            String withConversationDoctorUserName = withConversation.getUserName();
            // Overwrites the uid that menuClicked later sends.
            withContactUid = withConversation.getUid();
            String withConversationDoctorName = withConversation.getNamePrefix() + ' ' + withConversation.getFirstName();
            String subTitle = mPatientName + getResources().getString(R.string.current_consultation_facing_problem);
            new ReportIssueDialog(this, messageCode, "Select an issue", subTitle, "messageCode", ReportIssueDialog.IssueType.CURRENT_CONSULT, withConversationDoctorName, mPatientName, withConversationDoctorUserName).show();
        } else {
            // Recorded for the doctor summary before it is known which branch runs.
            fragmentChat.doctorLocalyticsMap.put("Private_Consults_AUDIO_CALL_TAPPED", "true");
            Bundle extra = ChatUtil.getVideoAudioExtraBundle(fragmentChat.getExtraBundleForVideo(), fragmentChat.getFirstMessage(), isFromPatient, withConversation);

            // A null bundle makes the click do nothing.
            if (extra != null) {
                if (extra.getString("consultationType") != null) {
                    if (extra.getString("consultationType").equalsIgnoreCase("A")) {
                        String appointmentCode = extra.getString("appointment_code");
                        // The literal string "null", in any case, counts as no appointment.
                        if (!TextUtils.isEmpty(appointmentCode) && !"null".equalsIgnoreCase(appointmentCode)) {
                            long currentTime = System.currentTimeMillis();
                            // Appointments already past give a negative difference, which is below
                            // 5, so the call starts at once.
                            long diffInTime = extra.getLong("appointment_start_time") - currentTime;
                            if (TimeUnit.MILLISECONDS.toMinutes(diffInTime) < 5) {
                                ChatUtil.takeaudioVideoNextAction(this, "ACN", extra);
                            } else {
                                // The boolean flags tell the popup whether an appointment exists
                                // (true here) and whether the call is video (false).
                                ChatUtil.showDoctorConsultOptions(this, view, true, false);
                            }
                        } else {
                            ChatUtil.showDoctorConsultOptions(this, view, false, false);
                        }
                    } else {
                        ChatUtil.takeaudioVideoNextAction(this, "ACN", extra);
                    }
                } else {
                    // No consultation type follows the same appointment timing as type "A".
                    String appointmentCode = extra.getString("appointment_code");
                    if (!TextUtils.isEmpty(appointmentCode) && !"null".equalsIgnoreCase(appointmentCode)) {
                        long currentTime = System.currentTimeMillis();
                        long diffInTime = extra.getLong("appointment_start_time") - currentTime;
                        if (TimeUnit.MILLISECONDS.toMinutes(diffInTime) < 5) {
                            ChatUtil.takeaudioVideoNextAction(this, "ACN", extra);
                        } else {
                            ChatUtil.showDoctorConsultOptions(this, view, true, false);
                        }
                    } else {
                        ChatUtil.showDoctorConsultOptions(this, view, false, false);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The patient path shows the video or audio choice menu with the full call bundle. The doctor
     * path times the appointment from the fragment's raw bundle and builds the full bundle only
     * when it calls at once with "VCN". Otherwise it shows the consult options with the video flag
     * set to true.
     */
    private void intiateVideoChat(View view) {
        if (isFromPatient) {
            Bundle extraInformationBundle = ChatUtil.getVideoAudioExtraBundle(fragmentChat.getExtraBundleForVideo(), fragmentChat.getFirstMessage(), true, withConversation);
            new VideoAudioMenuController().showPopupMenu(this, view, extraInformationBundle);
        } else {
            String appointmentCode;
            Bundle extraInformationBundle = fragmentChat.getExtraBundleForVideo();
            appointmentCode = extraInformationBundle.getString("appointment_code");
            if (!TextUtils.isEmpty(appointmentCode) && !"null".equalsIgnoreCase(appointmentCode)) {
                long currentTime = System.currentTimeMillis();
                long diffInTime = extraInformationBundle.getLong("appointment_start_time") - currentTime;
                if (TimeUnit.MILLISECONDS.toMinutes(diffInTime) < 5) {
                    Bundle extras = ChatUtil.getVideoAudioExtraBundle(fragmentChat.getExtraBundleForVideo(), fragmentChat.getFirstMessage(), isFromPatient, withConversation);
                    ChatUtil.takeaudioVideoNextAction(this, "VCN", extras);

                } else {
                    ChatUtil.showDoctorConsultOptions(this, view, true, true);
                }
            } else {
                ChatUtil.showDoctorConsultOptions(this, view, false, true);
            }
        }
    }

    @Override
    public void showVideoChat(boolean show) {
        // The show and hide methods check for null, so they do nothing if they run before the
        // views are bound.
        if (ivInitiateVideoChat != null) {
            if (show) {
                ivInitiateVideoChat.setVisibility(View.VISIBLE);
            } else {
                ivInitiateVideoChat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPaymentStatus(boolean show, boolean enable) {
        if (ivChatOptions != null) {
            if (show) {
                ivChatOptions.setVisibility(View.VISIBLE);
                // The enable flag is applied only when the button is shown.
                ivChatOptions.setEnabled(enable);
            } else {
                ivChatOptions.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOverflowMenu(boolean show) {
        if (ivOverflowMenu != null) {
            if (show) {
                ivOverflowMenu.setVisibility(View.VISIBLE);
            } else {
                ivOverflowMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void changePaymentImage(Drawable drawable) {
        // Unlike the show methods, this writes to the view without a null check.
        ivChatOptions.setImageDrawable(drawable);
    }

    @Override
    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    /**
     * The patient path lets the fragment show its own menu. The doctor path merges the fragment's
     * bundle into the patient id extras. For an archived conversation it passes "" instead of the
     * shared static tag.
     */
    private void menuClicked() {
        Bundle extras = new Bundle();
        extras.putString("patientPersonId", withContactUid);
        if (isFromPatient) {
            fragmentChat.menuClickedByPatient(ivOverflowMenu);
        } else {
            extras.putAll(fragmentChat.getExtraBundleForVideo());
            if (getIntent().getExtras().containsKey("from_archieved") && getIntent().getExtras().getBoolean("from_archieved")) {
                new PopupMenuController().showChatPopupMenu(this, ivOverflowMenu, extras, "");
            } else {
                new PopupMenuController().showChatPopupMenu(this, ivOverflowMenu, extras, tag);
            }
        }
    }

    /**
     * Copies the patient menu's reported-issue value into the patient map, then sends the patient
     * or doctor summary map. Any exception, including a null fragment on the summary line, is
     * caught and printed, so super.onStop still runs.
     */
    @Override
    protected void onStop() {
        try {
            if (fragmentChat != null && fragmentChat.patientMenuController != null && this.isFromPatient) {
                fragmentChat.patientLocalyticsMap.put("Reported Issue", fragmentChat.patientMenuController.hasReportedIssue);
            }
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            if (appInstance != null) {
                if (isFromPatient) {
                    appInstance.fireLocalyticsEventFromRaven("Consultation Chat Screen Summary", fragmentChat.patientLocalyticsMap);
                } else {
                    appInstance.fireLocalyticsEventFromRaven("Private Consultation Screen Summary", fragmentChat.doctorLocalyticsMap);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    /**
     * Marks payment history in both maps, since only one of them is sent on stop. Builds the
     * request from role, code kind and code, adds the first message's code, and lists the results
     * in a generic list dialog.
     */
    @Override
    public void showPatientPaymentHistory() {
        fragmentChat.patientLocalyticsMap.put("Payment History", "Yes");
        fragmentChat.doctorLocalyticsMap.put("Private_Consults_Payment_History", "true");
        RequestBuilder getPatientPaymentHistoryBuilder = ChatUtil.getRequestBuilder(this.isFromPatient, extraCodeParam, "get_patient_payment_history", extraCode);
        String messageCode = fragmentChat.getFirstMessage().getCode();
        getPatientPaymentHistoryBuilder.getExtraParameters().put("messageCode", messageCode);
        DialogGenericListview.DialogFlowControl dialogFlowControl = new DialogGenericListview.DialogFlowControl(true, getPatientPaymentHistoryBuilder, 1016);
        DialogGenericListview dialogGenericListView = DialogGenericListview.newInstance(this, dialogFlowControl);
        if (!dialogGenericListView.isVisible()) {
            dialogGenericListView.show(getSupportFragmentManager(), "Patient payment History");
        }
    }

    @Override
    public void muteCurrentConversation() {

    }

    @Override
    public void showPatientAdditionalData() {
    }

    /**
     * The analytics flag is set even when no request is sent because conversationCode is null.
     */
    @Override
    public void blockPatient() {
        fragmentChat.doctorLocalyticsMap.put("Private_Consults_Block_Patient", "true");
        if (conversationCode != null) {
            fragmentChat.showProgressDialogForBlockingPatient();
            RavenUtils.blockPatientRequestInitiate(null, null, conversationCode);
        }
    }

    /**
     * Shows the paid-conversation dialog only when the "conversationPaymentStatus" flag is true;
     * false or a missing key shows the "already asked" toast. Exceptions such as a null bundle are
     * caught and printed.
     */
    @Override
    public void askForPayment() {
        fragmentChat.doctorLocalyticsMap.put("Private_Consults_Ask_For_Payment", "true");
        try {
            Bundle extraparams = fragmentChat.getParamForPaymentStatus();
            boolean isConversationPaymentStatusCompleted = extraparams.getBoolean("conversationPaymentStatus");
            boolean hasDoctorAnswered = extraparams.getBoolean("has_doctor_answered");
            if (isConversationPaymentStatusCompleted) {
                RavenUtils.showPaidConversationDialog(this.getSupportFragmentManager(), hasDoctorAnswered);
            } else {
                RavenUtils.showToast(this, "You have already asked the patient for payment.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAppointmentOrClinicDialog(String clinicList, boolean isBookAppointment) {
        try {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
                // Writes to the activity field, not a local, so blockPatient, addPrescription and
                // dropEnquiry later use this value.
                conversationCode = fragmentChat.getExtraBundleForVideo().getString("conversationCode");
                DialogClinicAddressOrAppointment recommendHealthPackage = new DialogClinicAddressOrAppointment();
                Bundle bundle = new Bundle();
                bundle.putString("conversationCode", conversationCode);
                bundle.putString("ClinicList", clinicList);
                bundle.putBoolean("isBookAppointment", isBookAppointment);
                recommendHealthPackage.setArguments(bundle);
                recommendHealthPackage.show(supportFragmentManager, "Appointment Dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportIssue() {
        // A local that shadows the field, read fresh from the fragment's bundle.
        String conversationCode = fragmentChat.getExtraBundleForVideo().getString("conversationCode");
        DialogReportIssue dialogReportIssue = new DialogReportIssue(this, conversationCode, "Select an issue", "Facing problems? Please share your issue and our team will resolve it at the earliest.");
        dialogReportIssue.show();
    }

    @Override
    public void addPrescription() {
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        if (appInstance != null) {
            // The host app supplies the intent; request code 0 comes back through
            // onActivityResult, which forwards it to the fragment.
            Intent addPrescriptionIntent = appInstance.getActionIntentFromApp("is_uploading_prescription");
            // Sends a null contact name when no contact is known yet.
            addPrescriptionIntent.putExtra("prescription_contact", withConversation == null ? null : withConversation.getFormattedName());
            addPrescriptionIntent.putExtra("conversationCode", conversationCode);
            startActivityForResult(addPrescriptionIntent, 0);
        }

    }

    @Override
    public void dropEnquiry() {
        // Uses the conversationCode field, which may still be null if only a message code was
        // supplied.
        new NegativeFeedbackDialog(this, "dr_general_enquiry", conversationCode, false, "fromChat").show();
    }

    @Override
    public void recommendPackage() {
        try {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
                // Like requestFollowup and suggestLabtest, takes the code from the fragment rather
                // than from the field.
                String conversationCode = fragmentChat.getExtraBundleForVideo().getString("conversationCode");
                DialogRecommendHealthPackage recommendHealthPackage = new DialogRecommendHealthPackage();
                Bundle bundle = new Bundle();
                bundle.putString("conversationCode", conversationCode);
                recommendHealthPackage.setArguments(bundle);
                recommendHealthPackage.setIsFromChatScreen(true);
                recommendHealthPackage.show(supportFragmentManager, "Recommend Package");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFollowup() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
            String conversationCode = fragmentChat.getExtraBundleForVideo().getString("conversationCode");
            DialogRequestFollowUp requestFollowUp = new DialogRequestFollowUp();
            Bundle bundle = new Bundle();
            bundle.putString("conversationCode", conversationCode);
            requestFollowUp.setArguments(bundle);
            requestFollowUp.show(supportFragmentManager, "FollowUp Request");
        }
    }

    @Override
    public void suggestLabtest() {
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        if (supportFragmentManager != null) {
            String conversationCode = fragmentChat.getExtraBundleForVideo().getString("conversationCode");
            DialogSuggestLabTest requestFollowUp = new DialogSuggestLabTest();
            Bundle bundle = new Bundle();
            bundle.putString("conversationCode", conversationCode);
            requestFollowUp.setArguments(bundle);
            requestFollowUp.show(supportFragmentManager, "Suggest Lab test");
        }
    }

    @Override
    public void onVideoOptionSelected(Bundle extras) {
        // Fragment values overwrite same-named keys from the menu selection. Offline, nothing
        // happens. This activity is passed as the callback, and onDataReceived acts on responses
        // of type 2023.
        extras.putAll(fragmentChat.getExtraBundleForVideo());
        if (RavenUtils.isConnected(this)) {
            ChatUtil.getAudioVideoStatus(extras, this);
        }
    }

    /**
     * For a patient whose conversation was deleted, returns RESULT_OK with the intent's
     * "conversation_status" flag and lets the host app handle back. For a doctor, the first press
     * collapses expanded options, and a later press lets the host app handle back. For a patient
     * whose conversation was not deleted, this method takes no action.
     */
    @Override
    public void onBackPressed() {
        this.fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        if (isFromPatient && isConversationDeleted) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isConversationClosed", getIntent().getBooleanExtra("conversation_status", false));
            setResult(Activity.RESULT_OK, returnIntent);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            appInstance.onBackPressedFromRaven(this);
        } else if (!isFromPatient) {
            if (fragmentChat.isOptionsExpanded) {
                fragmentChat.collapseOptions();
            } else {
                ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                appInstance.onBackPressedFromRaven(this);
                if (resultOk) {
                    // The Handler is created on the UI thread, so the refresh event is posted from
                    // it 100 ms after the host app has handled back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventRefreshPrivateConversation eventGrowPracticeItemSelected = new EventRefreshPrivateConversation("");
                            mEventBus.post(eventGrowPracticeItemSelected);
                        }
                    }, 100);
                }
            }
        }
    }

    /**
     * Sends the delete request for the first message code. The "Deleted" flag is recorded on the
     * current field before the fragment is looked up again. On an unreadable response or a network
     * failure the progress dialog is hidden and a toast is shown.
     */
    @Override
    public void onChoseToDeleteConversation() {
        fragmentChat.patientLocalyticsMap.put("Deleted", "Yes");
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        fragmentChat.showProgressDialogForClosingConversation();
        // The "Deleted" flag was set on the previously held fragment, which is normally the same
        // one returned by the tag lookup.
        RequestBuilder askQuestionBuilder = new RequestBuilder(1049);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        {
            if (appInstance != null) {
                Map<String, String> extraParams = new ArrayMap<>();
                extraParams.put("messageCode", fragmentChat.getFirstMessage().getCode());
                askQuestionBuilder.setExtraParameters(extraParams);
                Call<String> call = appInstance.getApiFromType(askQuestionBuilder);
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            JSONObject responseObj = new JSONObject(response.body());
                            // The status code is compared as the string "200". On success, the
                            // flag is set before onBackPressed so that the patient path there
                            // returns a result.
                            if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                                isConversationDeleted = true;
                                onBackPressed();
                            }
                            // The server's message is shown on success and on any other status
                            // code.
                            Toast.makeText(MessageActivity.this, responseObj.getJSONObject("status").optString("message"), Toast.LENGTH_SHORT).show();
                            fragmentChat.hideProgressDialogForClosingConversation();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            fragmentChat.hideProgressDialogForClosingConversation();
                            Toast.makeText(MessageActivity.this, "Unable to delete the conversation. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        fragmentChat.hideProgressDialogForClosingConversation();
                        Toast.makeText(MessageActivity.this, "Unable to delete the conversation. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public void onDeleteConversationDialogDismissed() {

    }

    /**
     * Handles the doctor consult options popup. Position 0 calls now, with "ACN" for type "A" and
     * "VCN" otherwise. Position 1 sends "RCD" when there is no appointment code (empty or "null")
     * and "ORS" when there is one. Any other position does nothing and leaves the popup open.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        Bundle extra = ChatUtil.getVideoAudioExtraBundle(fragmentChat.getExtraBundleForVideo(), fragmentChat.getFirstMessage(), isFromPatient, withConversation);
        String appointmentCode = extra.getString("appointment_code");
        switch (position) {
            case 0:
                if (extra.getString("consultationType") != null && extra.getString("consultationType").equalsIgnoreCase("A")) {
                    ChatUtil.takeaudioVideoNextAction(this, "ACN", extra);
                } else
                    ChatUtil.takeaudioVideoNextAction(this, "VCN", extra);
                ChatUtil.dismissDoctorConsultPopupWindow();
                break;

            case 1:
                if (TextUtils.isEmpty(appointmentCode) || appointmentCode.equalsIgnoreCase("null")) {
                    ChatUtil.takeaudioVideoNextAction(this, "RCD", extra);
                    ChatUtil.dismissDoctorConsultPopupWindow();
                } else {
                    ChatUtil.takeaudioVideoNextAction(this, "ORS", extra);
                    ChatUtil.dismissDoctorConsultPopupWindow();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, including request code 0 from addPrescription, are forwarded to the fragment.
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        fragmentChat.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChoseToCloseConversation() {
        // The flag is written to the currently held fragment before the lookup by tag.
        fragmentChat.patientLocalyticsMap.put("Marked as Closed", "Yes");
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        fragmentChat.markConversationAsClosed();
    }

    @Override
    public void onUserDataEntered(DialogPaidConversation.PaymentForItem paymentForItem) {
        fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
        fragmentChat.onUserDataEntered(paymentForItem);
    }

    @Override
    public void onDataReceived(String response, int type) {
        // Other types are ignored. On status "200", the next call step is taken from the
        // response's top-level "action" field and given the fragment's bundle.
        if (type == 2023) {
            try {
                JSONObject responseObj = new JSONObject(response);
                if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                    String action = responseObj.optString("action");
                    fragmentChat = (FragmentChat) getSupportFragmentManager().findFragmentByTag("chat_fragment");
                    Bundle extra = fragmentChat.getExtraBundleForVideo();
                    ChatUtil.getVideoAudioExtraBundle(extra, fragmentChat.getFirstMessage(), isFromPatient, withConversation);
                    ChatUtil.takeaudioVideoNextAction(this, action, extra);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * These click handlers are wired by ButterKnife.bind in onCreate.
     */
    @OnClick(R.id.iv_initiate_video_chat)
    public void onIvInitiateVideoChatClicked(View view) {
        intiateVideoChat(view);
    }

    @OnClick(R.id.iv_chat_options)
    public void onIvChatOptionsClicked(View view) {
        paymentStatusClicked(view);
    }

    @OnClick(R.id.iv_overflow_menu)
    public void onIvOverflowMenuClicked() {
        menuClicked();
    }

    /**
     * Hides the keyboard first. A patient leaves the screen. A doctor opens patient details, built
     * from the relative when initCustomBar received one and otherwise from the contact.
     */
    @OnClick(R.id.relativeHeader_details)
    public void onHeaderClicked(View view) {
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        if (isFromPatient) {
            finish();
        } else {
            PrivateMessage question = fragmentChat.getFirstMessage();
            ActivityPatientDetail.PatientDetails.PatientDetailsBuilder patientDetailsBuilder;
            if (this.patientRelative != null) {
                patientDetailsBuilder = RavenUtils.getPatientRelativeDetailsBuilder(question, this.patientRelative);
            } else {
                patientDetailsBuilder = RavenUtils.getPatientDetailsBuilder(question, withConversation);
            }

            showPatientDetails(patientDetailsBuilder);
        }
    }

    /**
     * Hides the keyboard, then follows the same path as the system back key.
     */
    @OnClick(R.id.basetab_button_back)
    public void onBasetabButtonBackClicked() {
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        onBackPressed();
    }

    /**
     * Posted on the default EventBus after a doctor leaves with resultOk set; this class always
     * sends an empty tag.
     */
    public static class EventRefreshPrivateConversation {

        public String tag;

        EventRefreshPrivateConversation(String tag) {
            this.tag = tag;
        }
    }

    /**
     * ButterKnife fills these in onCreate; they must stay non-private for its generated binder to
     * assign them.
     */
    @Bind(R.id.basetab_textview_header)
    TextView basetabTextviewHeader;
    @Bind(R.id.my_toolbar)
    Toolbar myToolbar;
    @Bind(R.id.basetab_button_back)
    ImageView basetabButtonBack;
    @Bind(R.id.iv_chat_options)
    ImageView ivChatOptions;
    @Bind(R.id.fragment_chat_container)
    FrameLayout fragmentChatContainer;
    @Bind(R.id.main_content)
    RelativeLayout basetabRelativelayoutHeader;
    @Bind(R.id.txt_vw_initials)
    TextView txtVwInitials;
    @Bind(R.id.rel_lyt_name_initials)
    RelativeLayout relLytNameInitials;
    @Bind(R.id.imgVw_avatar)
    RoundedImage imgVwAvatar;
    @Bind(R.id.frml_lyt_avatar)
    FrameLayout frmLytAvatar;
    @Bind(R.id.lnr_lyt_avatar)
    LinearLayout lnrLytAvatar;
    @Bind(R.id.lnr_lyt_buttons)
    LinearLayout lnrLytButtons;
    @Bind(R.id.relativeHeader_details)
    RelativeLayout relativeHeaderDetails;
    @Bind(R.id.basetab_textview_relative)
    TextView basetabTextviewRelative;
    @Bind(R.id.iv_initiate_video_chat)
    ImageView ivInitiateVideoChat;
    @Bind(R.id.iv_overflow_menu)
    ImageView ivOverflowMenu;

}
