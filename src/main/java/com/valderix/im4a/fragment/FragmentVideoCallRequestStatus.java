/*
 * Shows the status screen for one video or audio appointment slot and lets the user book,
 * reschedule or cancel it, with wording and button behaviour that differ for a patient and a
 * doctor. onCreate unpacks the bundle built by newInstance once, into fields that the view setup,
 * the click handling and the request builders all read later. A tap on the main button either
 * confirms and sends a cancel request, or sends a book or reschedule request built from those
 * fields, with a progress dialog shown while it runs. Replies arrive as local broadcasts whose
 * action is the request code, and they are handled only while the fragment is resumed. Booking,
 * rescheduling and cancelling results are passed to the host activity through
 * VideoSchedulingListener as a FragmentTypeEnum value.
 */
package com.valderix.im4a.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.utils.VideoSchedulingListener;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment must be created through newInstance, because onCreate reads getArguments() without
 * a null check. The host activity must implement VideoSchedulingListener.
 */
public class FragmentVideoCallRequestStatus extends Fragment implements View.OnClickListener {

    private static final String TAG = FragmentVideoCallRequestStatus.class.getSimpleName();
    private VideoSchedulingListener videoSchedulingListener;
    private Bundle extraParamsForApi;
    private LayoutInflater mInflater;
    private VideoSchedulerActivity.FragmentTypeEnum fragmentTypeEnum;
    /**
     * Chooses the patient or the doctor variant of every text, request parameter and reply branch;
     * it stays false when the key is absent.
     */
    private boolean isFromPatient;
    /**
     * When true, the main button cancels instead of books. Only the two setupStatusFlow methods
     * set it, and only for SHOW_BOOKED_APPOINTMENTS.
     */
    private boolean isCanceAllowed = false;
    /**
     * Defaults to true when the caller omits is_schedule_enabled. When false, the generic "_sne"
     * texts replace the "scheduled with" texts.
     */
    private boolean isDoctorScheduleEnabled = true;
    private Button btnBookAppointment;
    private TextView tvVideoCallPaymentInfo, tvVideoCallReschedule;
    private ApiProgressDialog progressDialogBookAppointment, progressDialogForCancellingAppointment;
    private boolean isPreviouslyScheduledAppointment;
    private boolean isAlreadyPaid;
    private String mCurrentAppointmentCode = null;
    /**
     * Stays null unless both times are positive. A null value skips both slot-length branches in
     * onViewCreated.
     */
    private Long durationOfSlotInMinutes = null;
    /**
     * The value "A" selects the audio strings. Any other value, including this empty default,
     * selects the video strings.
     */
    private String consultationType = "";
    private long appointmentStartTime, appointmentEndTime;
    String mPromoCode="";

    public FragmentVideoCallRequestStatus() {
    }

    /**
     * The arguments bundle is always set, even when extraParamsForApi is null, so that
     * getArguments() in onCreate is never null for instances built here.
     */
    public static FragmentVideoCallRequestStatus newInstance(Bundle extraParamsForApi) {
        FragmentVideoCallRequestStatus fragmentVideoCallRequestStatus = new FragmentVideoCallRequestStatus();
        Bundle args = new Bundle();
        if (extraParamsForApi != null) {
            args.putBundle("extra_params_for_api", extraParamsForApi);
        }
        fragmentVideoCallRequestStatus.setArguments(args);
        return fragmentVideoCallRequestStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later lookup goes through extraParamsForApi, which is replaced by an empty bundle
        // when missing. The containsKey checks below therefore just leave the defaults in place.
        if (getArguments().containsKey("extra_params_for_api")) {
            extraParamsForApi = getArguments().getBundle("extra_params_for_api");
        }
        if (extraParamsForApi == null) {
            extraParamsForApi = new Bundle();
        }
        if (extraParamsForApi.containsKey("rfAppointmentCode")) {
            mCurrentAppointmentCode = extraParamsForApi.getString("rfAppointmentCode");
        }
        if (extraParamsForApi.containsKey("is_from_patient")) {
            isFromPatient = extraParamsForApi.getBoolean("is_from_patient");
        }

        if (extraParamsForApi.containsKey("endTime")) {
            appointmentEndTime = extraParamsForApi.getLong("endTime");
        }
        if (extraParamsForApi.containsKey("startTime")) {
            appointmentStartTime = extraParamsForApi.getLong("startTime");
        }
        // The key's presence alone marks the appointment as paid; the stored value is never read.
        if (extraParamsForApi.containsKey("isAlreadyPaid")) {
            isAlreadyPaid = true;
        }

        if (extraParamsForApi.containsKey(VideoSchedulerActivity.EXTRA_PROMO_CODE)) {
            mPromoCode = extraParamsForApi.getString(VideoSchedulerActivity.EXTRA_PROMO_CODE);
        }

        if (extraParamsForApi.containsKey("fragmentTypeEnum")) {
            fragmentTypeEnum = (VideoSchedulerActivity.FragmentTypeEnum) extraParamsForApi.getSerializable("fragmentTypeEnum");
        }
        if (extraParamsForApi.containsKey("is_schedule_enabled")) {
            isDoctorScheduleEnabled = extraParamsForApi.getBoolean("is_schedule_enabled");
        }
        // Both dialogs are created here, once per fragment, so that the booking and cancel flows
        // and the broadcast receiver can share them to show and dismiss.
        progressDialogBookAppointment = new ApiProgressDialog(getActivity(), "Attempting to book appointment", 0, false);
        progressDialogForCancellingAppointment = new ApiProgressDialog(getActivity(), "Attempting to cancel appointment", 0, false);
        // The duration is the difference of the two epoch-millisecond values, truncated to whole
        // minutes. For example, a difference of 2,099,999 ms gives 34 minutes, and 1,800,000 ms
        // gives exactly 30, which neither slot branch in onViewCreated handles.
        if (appointmentStartTime > 0 && appointmentEndTime > 0) {
            long durationOfVideoSlot = appointmentEndTime - appointmentStartTime;
            durationOfSlotInMinutes = TimeUnit.MILLISECONDS.toMinutes(durationOfVideoSlot);
        }
        if (extraParamsForApi.containsKey("consultationType")) {
            consultationType = extraParamsForApi.getString("consultationType");
        }
        // The inflater is kept so that onCreateView can use it instead of the one passed in.
        if (mInflater == null) {
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = mInflater.inflate(R.layout.layout_fragment_video_schedule_status, container, false);
        setHasOptionsMenu(false);
        return rootView;
    }

    /**
     * onAttach runs before onCreate, so the listener is set before any click or broadcast can use
     * it. A host that does not implement the interface fails at once, with the activity named in
     * the message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            videoSchedulingListener = (VideoSchedulingListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement VideoSchedulingListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregistering here pairs with the registration in onResume. Replies broadcast while the
     * fragment is paused are not delivered to this receiver.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalBroadCastManager();
    }

    private void registerLocalBroadCastManager() {
        // Request codes: 1022 book, 1023 cancel, 1013 server error, 1024 reschedule
        IntentFilter intentFilter = new IntentFilter(String.valueOf(1022));
        intentFilter.addAction(String.valueOf(1023));
        intentFilter.addAction(String.valueOf(1013));
        intentFilter.addAction(String.valueOf(1024));

        // The same receiver instance is registered each time, so that onPause can unregister
        // exactly that receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(onReceiveApiData, intentFilter);
    }

    /**
     * Handles the four request codes registered above. Both progress dialogs are dismissed first,
     * because any reply ends whichever request was pending. For a patient, the listener gets the
     * booked state only for a booking reply (1022). The status
     * message parsed there is what the later branches show as a toast.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent incomingIntent) {
            // serverMessage is filled only by the patient-side parsing or by the fixed doctor-side
            // texts below. If neither sets it, no toast is shown.
            String response = null, serverMessage = null;

            if (incomingIntent.hasExtra("response")) {
                response = incomingIntent.getStringExtra("response");
            }
            if (progressDialogBookAppointment != null && progressDialogBookAppointment.isShowing()) {
                progressDialogBookAppointment.dismiss();
            }
            if (progressDialogForCancellingAppointment != null && progressDialogForCancellingAppointment.isShowing()) {
                progressDialogForCancellingAppointment.dismiss();
            }
            // For a patient, the server's status message is parsed for every action. If the JSON
            // has no "status" object, the JSONException skips the 1022 listener call below and
            // leaves serverMessage null, so no toast appears either.
            if (isFromPatient) {

                try {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject jsonObj = new JSONObject(response);
                        JSONObject statusObject = jsonObj.getJSONObject("status");
                        serverMessage = statusObject.getString("message");
                        // paymentUrl is added to the bundle only when the reply contains
                        // videoAppointmentSRO. Otherwise the listener gets an empty bundle.
                        if(jsonObj.has("videoAppointmentSRO")){

                            String paymentUrl=new JSONObject(response).optJSONObject("videoAppointmentSRO").optString("paymentUrl");

                            bundle.putString("paymentUrl",paymentUrl);

                        }
                    }
                    if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1022))) {
                        videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // For a booking reply, the doctor side has no parsed message. It uses a fixed success
            // text and notifies the listener here, while the patient side was notified in the
            // block above. Both sides then show their message as a toast.
            if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1022))) {

                if (!isFromPatient) {
                    serverMessage = "Appointment has been successfully booked";
                    videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, new Bundle());
                }

                if (!TextUtils.isEmpty(serverMessage)) {
                    RavenUtils.showToast(getActivity(), serverMessage);
                }
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1024))) {
                if (!isFromPatient) {
                    new ParsingExecutor<>().execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
                        @Override
                        public void onParsingCompleted(SubmitApiResponse result) {
                            if (result.status.getCode() == 200) {
                                RavenUtils.showToast(getActivity(), "Appointment has been successfully rescheduled");
                                videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, new Bundle());
                            } else {
                                RavenUtils.showToast(getActivity(), result.status.getMessage());
                            }
                        }
                    });
                }
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
                if (!isFromPatient) {
                    serverMessage = getActivity().getResources().getString(R.string.str_api_server_error);
                }
                if (!TextUtils.isEmpty(serverMessage)) {
                    RavenUtils.showToast(getActivity(), serverMessage);
                }
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1023))) {
                if (!isFromPatient) {
                    serverMessage = "Appointment has been cancelled successfully";
                }
                if (!TextUtils.isEmpty(serverMessage)) {
                    RavenUtils.showToast(getActivity(), serverMessage);
                }
                videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED, new Bundle());
            }
        }
    };

    /**
     * Builds every text from the fields set in onCreate, then lets the role-specific setup method
     * run last, so that its button text and visibility changes override the defaults set here.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvVideoCallScheduledDate = (TextView) view.findViewById(R.id.tv_request_timing);
        String formattedVideoScheduleDate = null;
        // The time label is filled only when both times are positive and the formatter returns a
        // non-empty string. Otherwise the layout's own text stays.
        if (appointmentEndTime > 0 && appointmentStartTime > 0) {
            formattedVideoScheduleDate = RavenUtils.getFormattedDateForVideoAppointment(getActivity(), appointmentEndTime, appointmentStartTime);
            if (!TextUtils.isEmpty(formattedVideoScheduleDate)) {
                tvVideoCallScheduledDate.setText(formattedVideoScheduleDate);
            }
        }

        TextView tvVideoCallInformation = (TextView) view.findViewById(R.id.tv_request_state);
        // The four cases are role times schedule-enabled. With scheduling enabled, the "scheduled
        // with" text is formatted with the other party: "Doctor" for a patient, "Patient" for a
        // doctor. With it disabled, both roles get the same "_sne" text. Each case then picks
        // audio or video by consultationType.
        if (isFromPatient) {
            if (isDoctorScheduleEnabled) {
                if(consultationType.equals("A")){
                    tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_audio_call_scheduled_with), "Doctor"));
                }
                else {
                    tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Doctor"));
                }

            } else {
                if(consultationType.equals("A")){
                    tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_audio_call_scheduled_patient_sne));
                }
                else {
                    tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_scheduled_patient_sne));
                }
            }
        } else {
            if (isDoctorScheduleEnabled) {

                if(consultationType.equals("A")){
                    tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_audio_call_scheduled_with), "Patient"));
                }
                else {
                    tvVideoCallInformation.setText(String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Patient"));
                }

            } else {

                if(consultationType.equals("A")){
                    tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_audio_call_scheduled_patient_sne));
                }
                else {
                    tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_scheduled_patient_sne));
                }

            }
        }
        TextView tvVideoCallSource = (TextView) view.findViewById(R.id.tv_request_alternate_option);

        // The platform hint is formatted with one of two role-dependent host names, for audio and
        // video alike.
        if(consultationType.equals("A")) {
            String videoCallSource = String.format(getActivity().getResources().getString(R.string.str_audio_schedule_platforms), isFromPatient ? "www.healthapp.example" : "doctor.healthapp.example");
            tvVideoCallSource.setText(videoCallSource);
        }
        else{
            String videoCallSource = String.format(getActivity().getResources().getString(R.string.str_video_schedule_platforms), isFromPatient ? "www.healthapp.example" : "doctor.healthapp.example");
            tvVideoCallSource.setText(videoCallSource);
        }

        btnBookAppointment = (Button) view.findViewById(R.id.btn_continue);
        btnBookAppointment.setOnClickListener(this);

        tvVideoCallPaymentInfo = (TextView) view.findViewById(R.id.tv_call_confirmation_info);

        tvVideoCallReschedule = (TextView) view.findViewById(R.id.tv_call_reschedule);

        SpannableString content;
        if(consultationType.equals("A")){
            content=new SpannableString(getActivity().getResources().getString(R.string.str_audio_call_reschedule));
        }
        else {
            content=new SpannableString(getActivity().getResources().getString(R.string.str_video_call_reschedule));
        }
        // The whole reschedule text is underlined so that it reads as a link. Its click goes to
        // onClick like the main button.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvVideoCallReschedule.setText(content);
        tvVideoCallReschedule.setOnClickListener(this);

        final TextView tvDoctorAdditionalVideoSchedulingInformation = (TextView) view.findViewById(R.id.tv_doctor_extra_scheduling_info);
        // Hidden by default. Only a doctor with a slot longer than 30 minutes makes it visible
        // below.
        tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.GONE);

        if (isPreviouslyScheduledAppointment) {
            btnBookAppointment.setVisibility(View.GONE);
            tvVideoCallPaymentInfo.setVisibility(View.GONE);
        }

        // For a doctor, a slot over 30 minutes gets an extra notice with the start of the date
        // label, and the main text is replaced. A slot under 30 minutes, on the
        // booked-appointments screen, resets the main text to the video "scheduled with Patient"
        // text.
        if (!isFromPatient) {
            if (durationOfSlotInMinutes != null && durationOfSlotInMinutes > 30) {
                String subFormattedString = formattedVideoScheduleDate;
                if (formattedVideoScheduleDate != null) {
                    int subStringIndex;
                    // The date label is cut just after its first "AM", or else after its first
                    // "PM", so that only the text through that marker is quoted in the notice.
                    if (formattedVideoScheduleDate.contains("AM"))
                        subStringIndex = formattedVideoScheduleDate.indexOf("AM") + 2;
                    else
                        subStringIndex = formattedVideoScheduleDate.indexOf("PM") + 2;

                    if (subStringIndex != 0) {
                        subFormattedString = formattedVideoScheduleDate.substring(0, subStringIndex);
                    }
                }
                // When no date label exists, the format argument is empty; otherwise it is " as "
                // followed by the cut label.
                String initialContent = String.format(getActivity().getResources().getString(R.string.str_doctor_extra_scheduling_info), subFormattedString == null ? "" : " as " + subFormattedString);
                Spannable spannableContent = new SpannableString(initialContent);

                String subText = "Reschedule";
                // The word "Reschedule" is coloured red wherever it first occurs in the formatted
                // resource text.
                int i = initialContent.indexOf(subText);
                spannableContent.setSpan(new ForegroundColorSpan(Color.RED), i, i + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvDoctorAdditionalVideoSchedulingInformation.setText(spannableContent);
                tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.VISIBLE);
                tvVideoCallInformation.setText(getActivity().getResources().getString(R.string.str_video_call_between));
            } else if (durationOfSlotInMinutes != null && durationOfSlotInMinutes < 30) {
                if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
                    String videoCallScheduleMessage=String.format(getActivity().getResources().getString(R.string.str_video_call_scheduled_with), "Patient");
                    tvVideoCallInformation.setText(videoCallScheduleMessage);
                    tvDoctorAdditionalVideoSchedulingInformation.setVisibility(View.GONE);
                }
            }
        } else {
            if (durationOfSlotInMinutes != null && durationOfSlotInMinutes < 30) {
                if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
                }
            }
        }
        if (isFromPatient) {
            setupStatusFlowForPatient();
        } else {
            setupStatusFlowForDoctor();
        }
    }

    /**
     * For a patient, the payment line says the confirmation is on hold when already paid, and
     * shows payment info otherwise. On the booked-appointments screen, the button turns into
     * cancel, with the reschedule link and payment line hidden. On the time-slot screen, the
     * reschedule link is shown. Any other screen type keeps the layout's defaults.
     */
    private void setupStatusFlowForPatient() {
        if (isAlreadyPaid) {
            tvVideoCallPaymentInfo.setText(getActivity().getResources().getString(R.string.str_video_call_confirmation_hold));
        } else {
            tvVideoCallPaymentInfo.setText(getActivity().getResources().getString(R.string.str_video_call_payment_info));
        }
        if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
            isCanceAllowed = true;
            tvVideoCallReschedule.setVisibility(View.GONE);
            tvVideoCallPaymentInfo.setVisibility(View.GONE);
            btnBookAppointment.setText(getActivity().getResources().getString(R.string.str_cancel_video_appointment));
        } else if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.TIME_SLOT_FRAGMENT) {
            tvVideoCallReschedule.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A doctor never sees the payment line. On the booked-appointments screen, the button becomes
     * a cancel button; otherwise it keeps booking.
     */
    private void setupStatusFlowForDoctor() {
        tvVideoCallPaymentInfo.setVisibility(View.GONE);
        if (fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) {
            isCanceAllowed = true;
            btnBookAppointment.setText(getActivity().getResources().getString(R.string.str_cancel_video_appointment));
        }

    }

    /**
     * Views are matched by id. The reschedule link hands the whole parameter bundle back to the
     * host, marked as RESCHEDULE_FRAGMENT, so that the next screen can start from the same
     * appointment data.
     */
    @Override
    public void onClick(View tappedView) {
        int tappedViewId = tappedView.getId();
        if (tappedViewId == tvVideoCallReschedule.getId()) {
            if (extraParamsForApi != null) {
                extraParamsForApi.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT);
            }
            videoSchedulingListener.onRescheduleAppointmentRequested(VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT, extraParamsForApi);
        } else if (tappedViewId == btnBookAppointment.getId()) {
            // Cancel mode wins for both roles. Without it, a patient always sends a new booking
            // (1022), and a doctor sends a reschedule (1024) only when this fragment was opened as
            // RESCHEDULE_FRAGMENT.
            if (isFromPatient) {
                if (isCanceAllowed) {
                    startFlowForCancellingAppointment();
                } else {
                    startVideoAppointmentBookingFlow(false);
                }

            } else {
                if (isCanceAllowed) {
                    startFlowForCancellingAppointment();
                } else {
                    boolean isAppointmentRescheduleRequested = fragmentTypeEnum == VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT ? true : false;
                    startVideoAppointmentBookingFlow(isAppointmentRescheduleRequested);
                }
            }
        }
    }

    /**
     * Opens a confirmation dialog that cannot be dismissed by touching outside it or pressing
     * back, so the user must pick Confirm or Go Back. Only Confirm sends a request.
     */
    private void startFlowForCancellingAppointment() {
        new AlertDialog.Builder(getActivity())
                .setTitle("Cancel Video Appointment")
                .setMessage("Are you sure you want to cancel the video call? You can schedule a new call later.")
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog is shown before the request is sent. The broadcast
                        // receiver dismisses it when any of the registered actions arrives.
                        if (progressDialogForCancellingAppointment != null && !progressDialogForCancellingAppointment.isShowing()) {
                            progressDialogForCancellingAppointment.show();
                        }
                        // The request code 1023 is also one of the actions the receiver listens
                        // for, which is how the cancel reply reaches onReceiveApiData.
                        RequestBuilder cancelVideoAppointmentBuilder = new RequestBuilder(1023);
                        cancelVideoAppointmentBuilder.setCachingAllowed();
                        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
                        // The app-wide parameters are set first, and the appointment code is then
                        // added to that same map. The code is sent only when it is non-empty.
                        cancelVideoAppointmentBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());

                        if (!TextUtils.isEmpty(mCurrentAppointmentCode)) {
                            cancelVideoAppointmentBuilder.getExtraParameters().put("rfAppointmentCode", mCurrentAppointmentCode);
                        }
                        appInstance.getAppDataFromApi(PublicMessage.class, cancelVideoAppointmentBuilder, null);
                    }
                })
                .setNegativeButton("Go Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Sends either a new booking or a reschedule, depending on the flag. Both carry the app-wide
     * parameters plus the appointment code and the slot times, followed by role-specific fields.
     */
    private void startVideoAppointmentBookingFlow(boolean isRescheduling) {
        if (progressDialogBookAppointment != null && !progressDialogBookAppointment.isShowing()) {
            progressDialogBookAppointment.show();
        }
        RequestBuilder bookVideoAppointmentBuilder = null;
        if (isRescheduling) {
            bookVideoAppointmentBuilder = new RequestBuilder(1024);
        } else {
            bookVideoAppointmentBuilder = new RequestBuilder(1022);
        }
        bookVideoAppointmentBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        bookVideoAppointmentBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        if (extraParamsForApi.containsKey("rfAppointmentCode")) {
            bookVideoAppointmentBuilder.getExtraParameters().put("rfAppointmentCode", extraParamsForApi.getString("rfAppointmentCode"));
        }

        // The keys are checked in the bundle, but the values sent are the long fields read in
        // onCreate, turned into decimal strings; for example, a startTime of 5000 is sent as
        // "5000".
        if (extraParamsForApi.containsKey("endTime")) {
            bookVideoAppointmentBuilder.getExtraParameters().put("endTime", String.valueOf(appointmentEndTime));
        }

        if (extraParamsForApi.containsKey("startTime")) {
            bookVideoAppointmentBuilder.getExtraParameters().put("startTime", String.valueOf(appointmentStartTime));
        }

        // A patient sends the promo code only when it is non-empty, along with the doctor slug,
        // the selected slot and the page type. The bundle's extra_code is sent as messageCode
        // here, but as conversationCode for a doctor, who also sends patientUID.
        if (isFromPatient) {
            if(!TextUtils.isEmpty(mPromoCode)){
                bookVideoAppointmentBuilder.getExtraParameters().put(VideoSchedulerActivity.EXTRA_PROMO_CODE, mPromoCode);
            }
            if (extraParamsForApi.containsKey("doctorProfileSlug")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("doctorProfileSlug", extraParamsForApi.getString("doctorProfileSlug"));
            }


            if (extraParamsForApi.containsKey("extra_code")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("messageCode", extraParamsForApi.getString("extra_code"));
            }

            if (extraParamsForApi.containsKey("slotSelected")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("slotSelected", extraParamsForApi.getString("slotSelected"));
            }
            if (extraParamsForApi.containsKey("pageType")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("pageType", extraParamsForApi.getString("pageType"));
            }
        } else {

            if (extraParamsForApi.containsKey("extra_code")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("conversationCode", extraParamsForApi.getString("extra_code"));
            }
            if (extraParamsForApi.containsKey("patientUID")) {
                bookVideoAppointmentBuilder.getExtraParameters().put("patientUID", extraParamsForApi.getString("patientUID"));
            }
        }

        // The request goes out only when an app instance exists, while the progress dialog above
        // was already shown in every case.
        if (appInstance != null)
            appInstance.getAppDataFromApi(PublicMessage.class, bookVideoAppointmentBuilder, null);

    }
}
