/*
 * Shows one patient's record and the actions a user can take on it. On creation it reads the
 * patient id, name, picture and parcelled patient from the launching intent, then asks the API
 * controller for the full record under request code 2025. When onDataReceived gets a 200 response,
 * it caches the patient and appointments in the local database, fills the header and shows a
 * summary fragment. Summary callbacks push visit, appointment, prescription or document list
 * fragments onto the back stack, or offer a snackbar to create the first item when a list is
 * empty. Menu, call and message actions start other screens with request code 123, dial through
 * the runtime-permission dispatcher, or send template SMS under request code 2050; a RESULT_OK
 * from those screens triggers a refetch.
 */
package com.valderix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.Valderix;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AddressSRO;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.MedicalDTO;
import com.valderix.bo.PatientDetailResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.PatientDetailAppointmentFragment;
import com.valderix.fragment.PatientDetailBaseFragment;
import com.valderix.fragment.PatientDetailDocumentFragment;
import com.valderix.fragment.PatientDetailPrescriptionFragment;
import com.valderix.fragment.PatientDetailVisitFragment;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.dialogs.DialogClinicAddressOrAppointment;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.object.PatientSmsResponse;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.UnpaidUserUtils;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates PatientDetailActivityPermissionsDispatcher from this annotation;
 * callNumberWithCheck and the forwarded onRequestPermissionsResult below both go through that
 * generated class.
 */
@RuntimePermissions
public class PatientDetailActivity extends BaseActivity implements PatientDetailBaseFragment.OnOptionsClickedListener,
        ApiDataReceiveCallback, PatientDetailVisitFragment.VisitFragmentListener, PatientDetailPrescriptionFragment.PrescriptionInterface {

    /**
     * Marker event with no fields, posted on the default EventBus after a child screen reports a
     * deletion, or when leaving after an update, so subscribers know to reload their patient data.
     */
    public static class EventRefreshPatientDetail {
    }

    @BindView(R.id.displayPatientName)
    CustomFontTextView displayPatientName;

    @BindView(R.id.displayPatientNumber)
    CustomFontTextView displayPatientNumber;

    @BindView(R.id.imageVwProfilePic)
    RoundedImage imageVwProfilePic;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @BindView(R.id.progressBarMain)
    ProgressBar progressBarMain;

    @BindView(R.id.lnrLytFooterCTAs)
    LinearLayout lnrLytFooterCTAs;

    @BindView(R.id.lnrLytCall)
    LinearLayout lnrLytCall;

    @BindView(R.id.lnrLytMessage)
    LinearLayout lnrLytMessage;

    @BindView(R.id.coordinatorLytPatient)
    CoordinatorLayout coordinatorLytPatient;

    @BindView(R.id.imageVwEdit)
    ImageView imageVwEdit;

    @BindView(R.id.txtViewProfile)
    CustomFontTextView txtViewProfile;

    @BindView(R.id.txtVwReply)
    CustomFontTextView txtVwReply;

    @BindView(R.id.txtVwShare)
    CustomFontTextView txtVwShare;

    @BindView(R.id.displayPatientProfileInfo)
    CustomFontTextView displayPatientProfileInfo;

    /**
     * Both are filled by sendPatientSMS when it builds the options dialog and read again in that
     * dialog's click handler to gate the Payment Reminder and Customize branches; isPaymentDue is
     * only ever set to true, so once set it stays set for the activity's lifetime.
     */
    boolean isPaymentDue, isDndActive;

    /**
     * Data block of the last successful 2025 response; null until one arrives, and the list
     * callbacks and setupLayout read its lists.
     */
    private PatientDetailResponse.Data mDetails;

    /**
     * Starts as the intent's parcelled patient, if any, and is replaced by the parsed patient on
     * every successful fetch, with paymentDue set to credit minus debit.
     */
    PatientSRO mPatientSRO;

    /**
     * Taken from the required "patientId" extra and sent with both the detail and SMS requests;
     * responses never overwrite it.
     */
    private String mPatientId;

    /**
     * Kept from the last successful response only so the profile screen can receive them; both
     * stay null before that.
     */
    private AddressSRO addressSRO;
    private MedicalDTO medicalDTO;
    /**
     * Single slot for the action bar title saved before a list fragment is pushed; onBackPressed
     * and setupLayout restore it when popping.
     */
    private String mPreviousTitle;

    /**
     * Sets the three extras onCreate reads; "patient_profile_pic" is not set here, so with this
     * intent the picture comes only from the fetched record.
     */
    public static Intent getPatientDetailIntent(final Context context, String patientId, PatientSRO patientSRO, final String name) {
        final Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("patientSRO", patientSRO);
        intent.putExtra("patient_name", name);
        return intent;
    }

    private Context mContext;

    private UserDatabaseManager userDatabaseManager;

    private DBAdapter db;

    /**
     * Set when a child screen returns RESULT_OK without a deletion; onBackPressed then posts
     * EventRefreshPatientDetail as the activity finishes.
     */
    private boolean updated;

    /**
     * Tap flags are set by their handlers, never reset, and reported together in onStop, so each
     * stop sends the cumulative state since creation.
     */
    private boolean visitTapped;
    private boolean prescriptionTapped;
    private boolean appointmentsTapped;
    private boolean callTapped;
    private boolean documentsTapped;
    private boolean messageTapped;
    /**
     * Label of the most recently chosen menu action; each choice overwrites it and "Nothing"
     * remains if no action was picked.
     */
    private String linkSelected = "Nothing";
    private boolean editTapped;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; the listeners set just below dereference those views, so
        // binding must come first.
        ButterKnife.bind(this);
        mContext = this;
        // sendPatientSMS sets messageTapped itself, so this listener only forwards the click.
        lnrLytMessage.setOnClickListener(v -> sendPatientSMS());
        lnrLytCall.setOnClickListener(v -> {
            callTapped = true;
            // The generated dispatcher checks CALL_PHONE and either calls callNumber directly or
            // requests the permission first, finishing in onRequestPermissionsResult.
            PatientDetailActivityPermissionsDispatcher.callNumberWithCheck(PatientDetailActivity.this, mPatientSRO.getMobile());
        });
        imageVwEdit.setOnClickListener(v -> {
            editTapped = true;
            // Editing is gated by the preference check; users without write access go to the
            // unpaid-user screen instead.
            if (AppPreferences.isWriteActionAllowed(mContext)) {
                if (mPatientSRO != null) {
                    Intent intent = new Intent(mContext, PatientInfoEditActivity.class);
                    intent.putExtra("patientSRO", mPatientSRO);
                    intent.putExtra("patientId", mPatientSRO.getId());
                    // Request code 123 is shared by every editing screen started here;
                    // onActivityResult handles all of them the same way.
                    startActivityForResult(intent, 123);
                    Utils.hideKeyboard(v, mContext);
                }
            } else {
                UnpaidUserUtils.redirectToUnpaidUserScreen(mContext);
            }
        });
        setupActionBar();
        // Without a patient id the activity shows a toast and finishes; finish() does not return
        // from onCreate, so the steps below still run.
        if (getIntent().hasExtra("patientId")) {
            mPatientId = getIntent().getStringExtra("patientId");
        } else {
            Utils.showToast(mContext, "Patient Id is missing.");
            finish();
        }
        if(getIntent().hasExtra("patient_name")){
            displayPatientName.setText(getIntent().getStringExtra("patient_name"));
        }
        if(getIntent().hasExtra("patient_profile_pic")){
            final String imageUrl = getIntent().getStringExtra("patient_profile_pic");
            // Both an empty value and the literal text "null" are treated as no picture.
            if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equalsIgnoreCase("null")) {
                RavenUtils.loadImageThroughPicasso(this, imageUrl, imageVwProfilePic, R.drawable.no_image);
            }
        }
        if(getIntent().hasExtra("patientSRO")){
            // This parcelled patient serves the buttons until the first successful fetch replaces
            // it.
            mPatientSRO = getIntent().getParcelableExtra("patientSRO");
        }
        // Stays visible until a 2025 response arrives and onDataReceived hides it.
        progressBarMain.setVisibility(View.VISIBLE);
        if (RavenUtils.isConnected(this)) {
            fetchUserDetails();
        } else {
            // Offline at launch: the snackbar's RETRY fetches only if a connection is present by
            // then; a retry while still offline does nothing.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLytPatient, "No Internet Connection", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", arg0 -> {

                        if (RavenUtils.isConnected(PatientDetailActivity.this)) {
                            fetchUserDetails();
                        }
                    });
            final View snackbarView = snackbar.getView();
            // Gray background plus action and text colours; the same styling is repeated for every
            // snackbar in this class.
            snackbarView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient_gray));
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_color));
            final TextView textView = (TextView) snackbarView.findViewById(com.valderix.im4a.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbar.show();
        }
    }

    @Override
    protected int getMainLayout() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_patient_detail_activity;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Supplies the user config used for names in emails and appointments, and the adapter used
        // to cache patients and appointments.
        userDatabaseManager = applicationComponent.userDatabaseManager();
        db = applicationComponent.dbAdapter();

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void fetchUserDetails() {
        // Request code 2025 is echoed back in onDataReceived, which parses the patient detail
        // response for it.
        RequestBuilder accountStateRequestBuilder = new RequestBuilder(2025);
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        Map<String, String> requestParam = new ArrayMap<>();
        requestParam.put("patientId", mPatientId);
        // putAll runs after the patient id is added, so a "patientId" key in the registered extra
        // parameters would replace it.
        requestParam.putAll(ravenRegisterInterface.getExtraParametersRequiredForApi());
        accountStateRequestBuilder.setExtraParameters(requestParam);
        ((Valderix) getApplication()).apiController.hitApi(accountStateRequestBuilder, this);
    }

    private void setupActionBar() {
        // Default title; the list callbacks overwrite it and the saved mPreviousTitle brings it
        // back.
        getSupportActionBar().setTitle("Patient");
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates the menu and keeps each item so they can be toggled later; all start disabled
        // until a successful fetch calls showMenuItems.
        this.getMenuInflater().inflate(R.menu.patient_detail_action_bar_menu, menu);
        menu_addPayment = menu.findItem(R.id.menu_addPayment);
        menu_callPatient = menu.findItem(R.id.menu_callPatient);
        menu_createAppointment = menu.findItem(R.id.menu_createAppointment);
        menu_emailPatient = menu.findItem(R.id.menu_emailPatient);
        menu_recordVisit = menu.findItem(R.id.menu_recordVisit);
        menu_sendClinic = menu.findItem(R.id.menu_sendClinic);
        menu_uploadDocuments = menu.findItem(R.id.menu_uploadDocuments);
        menu_msgPatient = menu.findItem(R.id.menu_msgPatient);
        hideMenuItems();
        return true;
    }

    /**
     * Cached menu items assigned in onCreateOptionsMenu; showMenuItems and hideMenuItems
     * dereference them, so both depend on the menu having been created.
     */
    private MenuItem menu_addPayment;
    private MenuItem menu_callPatient;
    private MenuItem menu_createAppointment;
    private MenuItem menu_emailPatient;
    private MenuItem menu_recordVisit;
    private MenuItem menu_sendClinic;
    private MenuItem menu_uploadDocuments;
    private MenuItem menu_msgPatient;

    /**
     * Enables every patient action; called only after a 200 detail response, when mPatientSRO
     * holds fetched data.
     */
    private void showMenuItems() {
        menu_addPayment.setEnabled(true);
        menu_callPatient.setEnabled(true);
        menu_createAppointment.setEnabled(true);
        menu_emailPatient.setEnabled(true);
        menu_recordVisit.setEnabled(true);
        menu_sendClinic.setEnabled(true);
        menu_uploadDocuments.setEnabled(true);
        menu_msgPatient.setEnabled(true);
    }

    /**
     * Disables every patient action so none can be used while the patient record is still loading.
     */
    private void hideMenuItems() {
        menu_addPayment.setEnabled(false);
        menu_callPatient.setEnabled(false);
        menu_createAppointment.setEnabled(false);
        menu_emailPatient.setEnabled(false);
        menu_recordVisit.setEnabled(false);
        menu_sendClinic.setEnabled(false);
        menu_uploadDocuments.setEnabled(false);
        menu_msgPatient.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not just on first display.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Patient Detail Screen");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routing Up through onBackPressed means a pushed list fragment is popped before
                // the activity finishes.
                onBackPressed();
                return true;
            case R.id.menu_addPayment: {
                linkSelected = "Add Payment";
                final Intent actionIntent = new Intent(this, AddPaymentActivity.class);
                actionIntent.putExtra("isFromPatientDetail", true);
                actionIntent.putExtra("patientId", mPatientId);
                startActivityForResult(actionIntent, 123);
                return true;
            }
            case R.id.menu_callPatient:
                linkSelected = "Call Patient";
                PatientDetailActivityPermissionsDispatcher.callNumberWithCheck(PatientDetailActivity.this, mPatientSRO.getMobile());
                return true;
            case R.id.menu_createAppointment: {
                linkSelected = "Create Appointment";
                final Intent actionIntent = new Intent(this, AppointmentEditActivity.class);
                actionIntent.putExtra("source", "Patient Detail");
                actionIntent.putExtra("patientSRO", mPatientSRO);
                startActivityForResult(actionIntent, 123);
                return true;
            }
            case R.id.menu_emailPatient: {
                linkSelected = "Email Patient";
                // The subject and body are percent-encoded; spaces in the email address are
                // replaced with %20.
                final String uristring = ("mailto:" + mPatientSRO.getEmail() + "?subject=" + Uri.encode("Message from " +

                        userDatabaseManager.getUserConfig().getFormattedName()) + "&body=" + Uri.encode(String.format(getResources().getString(R.string.prefilled_email_body), mPatientSRO.getName(), userDatabaseManager.getUserConfig().getFormattedName(), userDatabaseManager.getUserConfig().city()))).replace(" ", "%20");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse(uristring)), "Send email"));
                return true;
            }
            case R.id.menu_msgPatient:
                linkSelected = "Message Patient";
                sendPatientSMS();
                return true;
            case R.id.menu_recordVisit: {
                linkSelected = "Record Visit";
                final Intent actionIntent = new Intent(this, NewRecordVisitActivity.class);
                actionIntent.putExtra("isFromPatientDetail", true);
                actionIntent.putExtra("patientSRO", mPatientSRO);
                startActivityForResult(actionIntent, 123);
                return true;
            }
            case R.id.menu_sendClinic: {
                linkSelected = "Clinic Address";
                // Opens the clinic address dialog with no conversation code and booking off; the
                // SMS dialog's Clinic Address option builds the same arguments.
                final DialogClinicAddressOrAppointment dialogClinicAddressOrAppointment = new DialogClinicAddressOrAppointment();
                final Bundle bundle = new Bundle();
                bundle.putString("conversationCode", null);
                bundle.putString("ClinicList", AppPreferences.getMulticlinicList(getApplicationContext()));
                bundle.putBoolean("isBookAppointment", false);
                bundle.putString("patientId", mPatientSRO.getId());
                dialogClinicAddressOrAppointment.setArguments(bundle);
                dialogClinicAddressOrAppointment.show(getSupportFragmentManager(), "Appointment Dialog");
                return true;
            }
            case R.id.menu_uploadDocuments: {
                linkSelected = "Upload Documents";
                final Intent actionIntent = new Intent(this, UploadDocsAcitivity.class);
                actionIntent.putExtra("isFromPatientDetail", true);
                actionIntent.putExtra("patientId", mPatientId);
                startActivityForResult(actionIntent, 123);
                return true;
            }
            default:
                // Unhandled items go to the base activity.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs once CALL_PHONE is granted; the explicit check before startActivity returns silently if
     * the permission is still missing, so no call intent starts without it.
     */
    @SuppressWarnings("MissingPermission")
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callNumber(final String number) {
        final Intent actionIntent = new Intent(Intent.ACTION_CALL);
        actionIntent.setData(Uri.parse("tel:" + number));
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(actionIntent);
    }

    /**
     * Called by the dispatcher when the user declines CALL_PHONE.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void callPermissionDenied() {
        Toast.makeText(this, "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher call callNumber on grant or callPermissionDenied on
        // refusal.
        PatientDetailActivityPermissionsDispatcher.onRequestPermissionsResult(PatientDetailActivity.this, requestCode, grantResults);
    }

    /**
     * Builds the option list in a fixed order: three fixed entries, then Payment Reminder when
     * paymentDue is above zero, then Customize when DND is off. Example: due 500 with DND off
     * gives five items, so index 3 is Payment Reminder and index 4 is Customize. Users without
     * write access are redirected instead.
     */
    private void sendPatientSMS() {
        messageTapped = true;
        if (AppPreferences.isWriteActionAllowed(mContext)) {
            final List<String> mOptions = new ArrayList<>();
            mOptions.add("Welcome Message");
            mOptions.add("Missed Appointment");
            mOptions.add("Clinic Address");
            // With no patient object only the three fixed options appear.
            if (mPatientSRO != null) {
                isDndActive = mPatientSRO.isDndActive();
                if (mPatientSRO.getPaymentDue() > 0) {
                    mOptions.add("Payment Reminder");
                    isPaymentDue = true;
                }
                if (!isDndActive) {
                    mOptions.add("Customize");
                }
            }
            // AlertDialog.setItems needs an array, so the list is copied in the same order,
            // keeping each index aligned with mOptions.
            final CharSequence[] items = new CharSequence[mOptions.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = mOptions.get(i);
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Send Message");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int itemSelect) {

                    // A fresh map per click; hitApiToSendSms adds the clinic location and patient
                    // id to it.
                    final Map<String, String> requestParams = new ArrayMap<>();

                    // Each branch maps the tapped index back to its label through mOptions, so the
                    // comparisons do not depend on where an optional entry landed in the list.
                    if (mOptions.contains("Welcome Message") && mOptions.get(itemSelect).equalsIgnoreCase("Welcome Message")) {
                        final String smsType = "welcomeSms";
                        requestParams.put("Type", smsType);
                        hitApiToSendSms(requestParams);
                    } else if (mOptions.contains("Missed Appointment") && mOptions.get(itemSelect).equalsIgnoreCase("Missed Appointment")) {
                        final String smsType = "missedAppointmentSMS";
                        requestParams.put("Type", smsType);
                        hitApiToSendSms(requestParams);
                    } else if (isPaymentDue && mOptions.contains("Payment Reminder") && mOptions.get(itemSelect).equalsIgnoreCase("Payment Reminder")) {
                        final String smsType = "paymentReminderSMS";
                        requestParams.put("Type", smsType);
                        hitApiToSendSms(requestParams);
                    } else if (!isDndActive && mOptions.contains("Customize") && mOptions.get(itemSelect).equalsIgnoreCase("Customize")) {
                        // Customize opens a second dialog; the request goes out only when Send is
                        // pressed, with the typed text under "customText", and Cancel sends
                        // nothing.
                        final String smsType = "customSMS";
                        requestParams.put("Type", smsType);

                        final AlertDialog.Builder customBuilder = new AlertDialog.Builder(PatientDetailActivity.this);
                        final EditText input = new EditText(PatientDetailActivity.this);
                        // Forces the soft keyboard open whenever the text field gains focus.
                        input.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus) {
                                ((InputMethodManager) PatientDetailActivity.this
                                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            }
                        });
                        customBuilder.setTitle("Customize")
                                .setMessage("Please enter your message")
                                .setView(input)
                                .setPositiveButton("Send", (sendDialog, which) -> {
                                    requestParams.put("customText", input.getText().toString());
                                    hitApiToSendSms(requestParams);
                                    RavenUtils.hideKeyboard(getCurrentFocus(), PatientDetailActivity.this);
                                })
                                .setNegativeButton(android.R.string.cancel, (cancelDialog, which) ->
                                        RavenUtils.hideKeyboard(getCurrentFocus(), PatientDetailActivity.this));
                        // Making the field focusable in touch mode lets the focus request reach it
                        // so the listener above can raise the keyboard.
                        input.setFocusable(true);
                        input.setFocusableInTouchMode(true);
                        input.requestFocus();
                        customBuilder.show();
                    } else if (mOptions.contains("Clinic Address") && mOptions.get(itemSelect).equalsIgnoreCase("Clinic Address")) {
                        // Same clinic address dialog and arguments as the menu action, with this
                        // patient's id.
                        final DialogClinicAddressOrAppointment dialogClinicAddressOrAppointment = new DialogClinicAddressOrAppointment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("conversationCode", null);
                        bundle.putString("ClinicList", AppPreferences.getMulticlinicList(getApplicationContext()));
                        bundle.putBoolean("isBookAppointment", false);
                        bundle.putString("patientId", mPatientSRO.getId());
                        dialogClinicAddressOrAppointment.setArguments(bundle);
                        dialogClinicAddressOrAppointment.show(getSupportFragmentManager(), "Appointment Dialog");
                    }
                }
            });
            builder.show();
        } else {
            UnpaidUserUtils.redirectToUnpaidUserScreen(mContext);
        }
    }

    /**
     * Sends the SMS request under code 2050, whose reply onDataReceived turns into a toast. The
     * caller's map supplies "Type" and, for custom messages, "customText"; this method adds
     * clinicLocationId and patientId to that same map. The clinic location is the patient's own
     * when non-empty, otherwise the default from preferences.
     */
    final void hitApiToSendSms(final Map<String, String> requestParams) {
        final RequestBuilder requestBuilder = new RequestBuilder(2050);
        requestParams.put("clinicLocationId", (!TextUtils.isEmpty(mPatientSRO.getClinicLocationId()))
                ? mPatientSRO.getClinicLocationId() : AppPreferences.getDefaultClinicLocationId(mContext));
        requestParams.put("patientId", mPatientId);
        requestBuilder.setExtraParameters(requestParams);
        ((Valderix) getApplication()).apiController.hitApi(requestBuilder, this);
    }

    private void setupLayout() {
        // Pops every back-stack entry immediately and restores the saved title after each pop, so
        // a refresh always returns to the summary fragment.
        while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            getSupportActionBar().setTitle(mPreviousTitle);
        }

        // A new summary fragment receives counts and amounts through its arguments rather than the
        // full lists.
        PatientDetailBaseFragment patientDetailFragment = new PatientDetailBaseFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("numOfAppointments", mDetails.getAppointmentSROs().size());
        // The first appointment's start is passed only when at least one appointment exists.
        if (mDetails.getAppointmentSROs().size() > 0)
            bundle.putLong("appointmentStart", mDetails.getAppointmentSROs().get(0).getStart());

        bundle.putInt("numOfVisits", mDetails.getVisitSROs().size());

        // Clamps the amount at zero: credit 800 and debit 500 give 300, while credit 300 and debit
        // 500 give -200, which becomes 0.
        int paymentDue = mPatientSRO.getCredit() - mPatientSRO.getDebit() > 0 ? mPatientSRO.getCredit() - mPatientSRO.getDebit() : 0;
        // This key must match the one the summary fragment reads.
        bundle.putInt("dueAmmount", paymentDue);
        patientDetailFragment.setArguments(bundle);
        // Replaces without adding to the back stack, so the summary is the root that Back leaves
        // the activity from.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(com.valderix.im4a.R.anim.abc_fade_in, com.valderix.im4a.R.anim.abc_fade_out)
                .replace(R.id.fragmentContainer, patientDetailFragment).commit();

    }

    @Override
    public void visitsClicked() {
        // Records the tap for the onStop analytics event; it is recorded even when the visit list
        // is empty.
        visitTapped = true;
        if (mDetails.getVisitSROs().size() > 0) {
            // Saves the current title for onBackPressed before this screen's title replaces it.
            mPreviousTitle = getSupportActionBar().getTitle().toString();
            getSupportActionBar().setTitle("Visits");
            PatientDetailVisitFragment patientVisitFragment = new PatientDetailVisitFragment();

            Bundle bundle = new Bundle();
            // The cast requires getVisitSROs() to return an ArrayList instance.
            bundle.putParcelableArrayList("visitSRO", (ArrayList<? extends Parcelable>) mDetails.getVisitSROs());
            bundle.putString("patientId", mPatientId);
            patientVisitFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(com.valderix.im4a.R.anim.push_left_in, com.valderix.im4a.R.anim.push_left_out)
                    .replace(R.id.fragmentContainer, patientVisitFragment);
            // Adding to the back stack lets Back pop this fragment and return to the summary.
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // With no visits, the snackbar's RECORD action opens the visit recorder with request
            // code 123, so saving one triggers a refetch.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLytPatient, "No visits recorded.", Snackbar.LENGTH_LONG)
                    .setAction("RECORD", view -> {
                        Intent intent = new Intent(PatientDetailActivity.this, NewRecordVisitActivity.class);
                        intent.putExtra("patientSRO", mPatientSRO);
                        intent.putExtra("isFromPatientDetail", true);
                        startActivityForResult(intent, 123);
                    });
            final View snackbarView = snackbar.getView();
            snackbarView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient_gray));
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_color));
            final TextView textView = (TextView) snackbarView.findViewById(com.valderix.im4a.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbar.show();
        }
    }

    @Override
    public void appointmentsClicked() {
        appointmentsTapped = true;
        if (mDetails.getAppointmentSROs().size() > 0) {
            mPreviousTitle = getSupportActionBar().getTitle().toString();
            getSupportActionBar().setTitle("Appointments");
            PatientDetailAppointmentFragment patientDetailAppointmentFragment = new PatientDetailAppointmentFragment();

            final Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("appointmentSRO", (ArrayList<? extends Parcelable>) mDetails.getAppointmentSROs());
            // Mobile falls back to an empty string when it is null or empty, so the fragment never
            // receives null for the number.
            bundle.putString("patientName", mPatientSRO.getName());
            bundle.putString("patientNumber", TextUtils.isEmpty(mPatientSRO.getMobile()) ? "" : mPatientSRO.getMobile());
            bundle.putString("docName", userDatabaseManager.getUserConfig().getFormattedName());
            patientDetailAppointmentFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(com.valderix.im4a.R.anim.push_left_in, com.valderix.im4a.R.anim.push_left_out)
                    .replace(R.id.fragmentContainer, patientDetailAppointmentFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // With no appointments, the CREATE action opens the appointment editor under request
            // code 123.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLytPatient, "No upcoming appointment.", Snackbar.LENGTH_LONG)
                    .setAction("CREATE", new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            final Intent intent = new Intent(PatientDetailActivity.this, AppointmentEditActivity.class);
                            intent.putExtra("patientSRO", mPatientSRO);
                            intent.putExtra("source", "Patient Detail");
                            startActivityForResult(intent, 123);
                        }
                    });
            final View snackbarView = snackbar.getView();
            snackbarView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient_gray));
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_color));
            final TextView textView = (TextView) snackbarView.findViewById(com.valderix.im4a.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbar.show();
        }
    }

    @Override
    public void prescriptionClicked() {
        prescriptionTapped = true;
        if (mDetails.getPrescriptionGroupSROs().size() > 0) {
            mPreviousTitle = getSupportActionBar().getTitle().toString();
            getSupportActionBar().setTitle("Prescriptions");
            PatientDetailPrescriptionFragment patientDetailPrescriptionFragment = new PatientDetailPrescriptionFragment();

            Bundle bundle = new Bundle();
            // The cast requires getPrescriptionGroupSROs() to return an ArrayList instance.
            bundle.putParcelableArrayList("prescriptionGroupSRO", (ArrayList<? extends Parcelable>) mDetails.getPrescriptionGroupSROs());
            patientDetailPrescriptionFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(com.valderix.im4a.R.anim.push_left_in, com.valderix.im4a.R.anim.push_left_out)
                    .replace(R.id.fragmentContainer, patientDetailPrescriptionFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            // With no prescriptions, the ADD action opens the prescription screen with the patient
            // object under request code 123.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLytPatient, "No Prescription added.", Snackbar.LENGTH_LONG)
                    .setAction("ADD", view -> {
                        final Intent intent = new Intent(PatientDetailActivity.this, AddPrescriptionActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("patientSRO", mPatientSRO);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 123);
                    });
            final View snackbarView = snackbar.getView();
            snackbarView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient_gray));
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_color));
            final TextView textView = (TextView) snackbarView.findViewById(com.valderix.im4a.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbar.show();
        }
    }

    @Override
    public void documentsClicked() {
        documentsTapped = true;
        if (mDetails.getMedicalDocumentSROs().size() > 0) {
            mPreviousTitle = getSupportActionBar().getTitle().toString();
            getSupportActionBar().setTitle("Documents");
            PatientDetailDocumentFragment patientDetailBaseFragment = new PatientDetailDocumentFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("medicalDocumentSRO", (ArrayList<? extends Parcelable>) mDetails.getMedicalDocumentSROs());
            patientDetailBaseFragment.setArguments(bundle);
            // addToBackStack and replace are both recorded before commit, so their order within
            // the transaction does not change the result.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(com.valderix.im4a.R.anim.push_left_in, com.valderix.im4a.R.anim.push_left_out);
            transaction.addToBackStack(null);
            transaction.replace(R.id.fragmentContainer, patientDetailBaseFragment).commit();
        } else {
            // With no documents, the UPLOAD action opens the upload screen under request code 123.
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLytPatient, "No Documents Uploaded.", Snackbar.LENGTH_LONG)
                    .setAction("UPLOAD", new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            final Intent intent = new Intent(PatientDetailActivity.this, UploadDocsAcitivity.class);
                            // This passes the patient object's id and no "isFromPatientDetail"
                            // extra, while the menu upload passes mPatientId with that flag.
                            intent.putExtra("patientId", mPatientSRO.getId());
                            startActivityForResult(intent, 123);
                        }
                    });
            final View snackbarView = snackbar.getView();
            snackbarView.setBackgroundResource(R.drawable.gradient_gray);
            snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_action_color));
            final TextView textView = (TextView) snackbarView.findViewById(com.valderix.im4a.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
            snackbar.show();
        }
    }

    @Override
    public void onDataReceived(final String response, final int requestCode) {
        switch (requestCode) {
            // patient detail request sent by fetchUserDetails()
            case 2025: {
                try {
                    // Hiding the progress bar first keeps it hidden even if parsing or the steps
                    // below throw.
                    progressBarMain.setVisibility(View.GONE);
                    final PatientDetailResponse patientDetailResponse = ParsingManager.doParsing(PatientDetailResponse.class, response);
                    // A null parse or a non-200 status leaves the previous data, menu state and
                    // screen unchanged.
                    if (patientDetailResponse != null && patientDetailResponse.getStatus().getCode() == 200) {
                        showMenuItems();
                        mDetails = patientDetailResponse.getData();
                        mPatientSRO = patientDetailResponse.getData().getPatientSRO();
                        addressSRO = patientDetailResponse.getData().getAddressSRO();
                        // Groups the four history fields of the response into one object for the
                        // profile screen.
                        medicalDTO = new MedicalDTO(patientDetailResponse.getData().getAilments(),
                                patientDetailResponse.getData().getAllergyInfo(),
                                patientDetailResponse.getData().getPreHospitalizationHistory(),
                                patientDetailResponse.getData().getMedicationHistory());
                        // Stored unclamped, so it is negative when debit exceeds credit;
                        // sendPatientSMS offers Payment Reminder only when this value is above
                        // zero.
                        final int paymentDue = mPatientSRO.getCredit() - mPatientSRO.getDebit();
                        mPatientSRO.setPaymentDue(paymentDue);
                        // Caches the patient, then each appointment linked to it, before the UI is
                        // rebuilt.
                        db.addPatientSRO(mPatientSRO);
                        if (mDetails.getAppointmentSROs() != null && mDetails.getAppointmentSROs().size() > 0) {
                            List<AppointmentSRO> appointmentSROList = mDetails.getAppointmentSROs();
                            for (AppointmentSRO appointmentSRO : appointmentSROList) {
                                db.addAppointmentSRO(appointmentSRO, mPatientSRO);
                            }
                        }
                        imageVwEdit.setVisibility(View.VISIBLE);
                        txtViewProfile.setVisibility(View.VISIBLE);
                        // Both calls read mDetails and mPatientSRO, so they must follow the
                        // assignments above.
                        setupLayout();
                        setDataToUiFields();
                    }
                } catch (final Exception e) {
                    // Any failure in the steps above is shown to the user as a toast with the
                    // exception message.
                    RavenUtils.showToast(this, e.getMessage());
                    e.printStackTrace();
                }

            }
            break;
            // SMS request sent by hitApiToSendSms()
            case 2050: {
                // A 200 status shows a fixed success toast, another status shows the server's
                // message, and an unparseable reply shows nothing.
                final PatientSmsResponse patientSmsResponse = ParsingManager.doParsing(PatientSmsResponse.class, response);
                if (patientSmsResponse != null) {
                    if (patientSmsResponse.status.getCode() == 200) {
                        RavenUtils.showToast(this, "Message sent successfully!!");
                    } else {
                        RavenUtils.showToast(this, patientSmsResponse.status.getMessage());
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Error callbacks leave the screen unchanged, including the progress bar shown by onCreate.
     */
    @Override
    public void onError(final String errorResponse) {
    }

    /**
     * Fills the header from the fetched patient; runs only after a successful detail response.
     */
    private void setDataToUiFields() {
        final PatientSRO patientSRO = mPatientSRO;
        displayPatientName.setText(patientSRO.getName());
        String landline = patientSRO.getLandline();
        // Shows "mobile, landline" when a landline exists, otherwise the mobile alone.
        if (landline != null && !TextUtils.isEmpty(landline))
            displayPatientNumber.setText(String.format("%s, %s", patientSRO.getMobile(), landline));
        else
            displayPatientNumber.setText(patientSRO.getMobile());
        // Loads the picture only when the value is non-empty, is not the text "null" and is a
        // valid URL.
        if (!TextUtils.isEmpty(patientSRO.getProfilePic()) && !patientSRO.getProfilePic().equalsIgnoreCase("null")) {
            if (URLUtil.isValidUrl(patientSRO.getProfilePic())) {
                RavenUtils.loadImageThroughPicasso(this, patientSRO.getProfilePic(), imageVwProfilePic, R.drawable.no_image);
            }
        }
        // Builds "gender, age"; when the formatted age is empty only the gender remains.
        final StringBuilder nameBuilder = new StringBuilder("");
        nameBuilder.append("");
        nameBuilder.append(patientSRO.getGender());
        final String patientAge = patientSRO.getFormattedAge();
        if (!TextUtils.isEmpty(patientAge)) {
            nameBuilder.append(", ");
            nameBuilder.append(patientAge);
        }

        // The call and message footer is shown only when the patient has a mobile number; its
        // alpha is animated up to 1.
        if (!TextUtils.isEmpty(patientSRO.getMobile())) {
            lnrLytFooterCTAs.setVisibility(View.VISIBLE);
            lnrLytFooterCTAs.animate().alpha(1f);
        } else {
            lnrLytFooterCTAs.setVisibility(View.GONE);
        }

        displayPatientProfileInfo.setText(RavenUtils.getFormattedString(nameBuilder.toString()));

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any editing screen started with 123 that returns OK leads here: a deletion finishes this
        // activity, and anything else refetches the record.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {

            if (data != null && data.hasExtra("isDeleted")) {
                // The refresh event is posted 200 ms later from the main looper, after finish();
                // onStop unregisters this activity, so other subscribers get the event.
                new Handler().postDelayed(() -> EventBus.getDefault().post(new EventRefreshPatientDetail()), 200);
                finish();
            } else {
                fetchUserDetails();
                // Remembered so leaving with Back announces the change through
                // EventRefreshPatientDetail.
                updated = true;
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Code 111 is the profile screen; an OK result is handled like Back, popping a list
            // fragment or finishing.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStackImmediate returns false when the back stack is empty, which means the
        // summary is showing and the activity should close.
        if (!fragmentManager.popBackStackImmediate()) {
            if (updated) {
                new Handler().postDelayed(() -> EventBus.getDefault().post(new EventRefreshPatientDetail()), 200);
            }
            this.finish();
        } else {
            if (getSupportActionBar() != null) {
                // Only one title is saved, which covers the single level of list fragments pushed
                // from the summary.
                getSupportActionBar().setTitle(mPreviousTitle);
            }
        }
    }

    @Override
    public void refreshData() {
        // Offline refresh requests are skipped without any message.
        if (RavenUtils.isConnected(this)) {
            fetchUserDetails();
        }
    }

    /**
     * Opens the prescription screen with the patient object; request code 123 makes a saved
     * prescription trigger a refetch.
     */
    @Override
    public void addPrescriptionClicked() {
        final Intent intent = new Intent(this, AddPrescriptionActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("patientSRO", mPatientSRO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart to the unregister in onStop, so events arrive only while
        // the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            final Map<String, String> analyticsParams = new ArrayMap<>();
            // Boolean flags are sent as the strings "true" or "false".
            analyticsParams.put("Visit Tapped", String.valueOf(visitTapped));
            analyticsParams.put("Documents Tapped", String.valueOf(documentsTapped));
            analyticsParams.put("Prescription Tapped", String.valueOf(prescriptionTapped));
            analyticsParams.put("Appointments Tapped", String.valueOf(appointmentsTapped));
            analyticsParams.put("Call Tapped", String.valueOf(callTapped));
            analyticsParams.put("Message Tapped", String.valueOf(messageTapped));
            analyticsParams.put("Link Selected", linkSelected);
            analyticsParams.put("Edit Tapped", String.valueOf(editTapped));
            AnalyticsManager.getInstance().sendEventToAnalytics("Patient Detail Summary", 101, analyticsParams);
        } catch (Exception ex){
            ex.printStackTrace();
        } finally {
            // Unregistering runs after the analytics send, even when the send fails.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Greenrobot EventBus 2 delivers events to methods named onEvent; an appointment update
     * refetches the record when online.
     */
    public void onEvent(final AppointmentViewActivity.EventAppointmentUpdated eventAppointmentUpdated) {
        refreshData();
    }

    @OnClick(R.id.txtViewProfile)
    public void onViewClicked(View view) {
        // Before any patient is known the tap does nothing; the address and medical data are null
        // until the first successful fetch.
        if(mPatientSRO != null) {
            Intent intent = new Intent(this, PatientProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("patientSRO", mPatientSRO);
            bundle.putParcelable("address_sro", addressSRO);
            bundle.putParcelable("medical_dto", medicalDTO);
            intent.putExtras(bundle);
            // Request code 111 makes an OK result from the profile screen act like Back in
            // onActivityResult.
            startActivityForResult(intent , 111);
        }
    }
}
