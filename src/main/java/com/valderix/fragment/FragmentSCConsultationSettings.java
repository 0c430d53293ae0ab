/*
 * Loads, shows and saves online consultation settings for package type "SC": fee, duration and
 * on/off state for text, audio and video consultations, plus a list of weekly video time slots and
 * one slot length. Once the view exists, the fragment enables every input and asks for the current
 * settings through ImRegister with request code 1038. The reply comes back as a local broadcast
 * with action "1038" to a receiver that is registered only between onResume and onPause, and the
 * receiver fills the fields, the slot adapter and the slot length. Tapping done runs a strict
 * chain: text, audio and video are saved with request 1037, then the slots with 652, then in the
 * onboarding flow request 676 and an event, otherwise the activity finishes. Each step starts only
 * from the previous step's success callback, so an error dismisses the shared save dialog and
 * stops the chain.
 */
package com.valderix.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.adapter.ConsultationTimingAdapter;
import com.valderix.data.request.AddOnlineConsultSlotsRequest;
import com.valderix.data.response.GetOnlineConsultationResponse;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.events.OnOnBoardingOnlineConsultationDone;
import com.valderix.network.events.OnlineConsultDoItLatterEvent;
import com.valderix.object.HealthPackageSRO;
import com.valderix.utils.ApiController;
import com.valderix.utils.DialogStringPicker;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentSCConsultationSettings extends BaseFragment implements View.OnClickListener {

    /**
     * Both dialogs are built in onCreate. The fetch dialog is shown for request 1038 and dismissed
     * only by the broadcast receiver. The save dialog is shared by every request in the save chain
     * and by the "later" request, and any error dismisses it.
     */
    private ProgressDialog progressFetchConsultationDetails, progressSaveConsutlationDetails;
    /**
     * Sent as "packageType" with the fetch and with every 1037 save. initInitialUI only reads
     * returned entries whose package type matches "SC", ignoring case.
     */
    private String mPackageType = "SC";
    /**
     * Obtained from the application component in onCreate and used for every save and "later"
     * call, but not for the fetch, which goes through ImRegister.
     */
    private ApiController apiController;

    /**
     * The text typed here is sent unchanged as "onlinePrice" or "duration", with no numeric check
     * before saving.
     */
    private EditText etTextChatFees,
            etVideoCallConsultationDuration, etVideoCallConsultationFees,
            etAudioCallConsultationFees, etAudioCallConsultationDuration;

    /**
     * The checked state of each switch is sent as "enable" with the value "true" or "false" for
     * its consultation type.
     */
    private SwitchCompat toggleText, toggleVideo, toggleAudio;
    private TextView btnEditTextDetails, btnEditVideoDetails, btnEditAudioDetails;

    private boolean isEditingTextDetails = false, isEditingAudioDetails = false, isEditingVideoDetails = false;

    /**
     * Created on the first reply that contains "healthPackageSROs" and only ever appended to,
     * never cleared. A repeated fetch reply adds its entries again, and initInitialUI then
     * reapplies the whole list in order.
     */
    private ArrayList<HealthPackageSRO> healthPackageSROs;

    private CustomFontTextView txt_later, txt_done;
    private ConstraintLayout layout_onboarding_header;

    private RecyclerView recyclerVw_time_slot;
    private CustomFontTextView txt_add_new_time_slot;
    /**
     * Holds the video availability slots shown in the list. Entries come from the fetch reply and
     * from "add new slot", and saveOnlineConsultSlots later changes these same objects in place
     * and sends them.
     */
    private ConsultationTimingAdapter adapter = new ConsultationTimingAdapter();
    /**
     * Set from the fragment arguments in onViewCreated. It decides how the save chain ends:
     * request 676 and an event when true, finishing the activity when false.
     */
    private boolean isFromOnBoardingFlow = false;

    private LinearLayout layout_slot_duration;
    private CustomFontTextView txt_slot_duration;
    /**
     * Slot length in minutes, sent as videoSlotDuration. It starts at 15, takes the server value
     * when that value is positive, falls back to 15 otherwise, and is also set by the duration
     * picker.
     */
    private int consultationTimeDuration = 15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be a Valderix. Doing this in onCreate means
        // apiController exists before any click handler can run.
        apiController = ((Valderix) getActivity().getApplication()).getComponent().apiController();
        // Built before the view exists, so getConsultationDetailsFromServer can already show the
        // fetch dialog when onViewCreated calls it.
        progressFetchConsultationDetails = new ApiProgressDialog(getActivity(), "Fetching Consultation Settings...", 0, false);
        progressSaveConsutlationDetails = new ApiProgressDialog(getActivity(), "Editing Consultation Settings...", 0, false);
    }


    @Override
    protected void onFragmentSelectedByUser() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sc_consultation_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {

            toggleText = (SwitchCompat) view.findViewById(R.id.toggle_text_chat);
            toggleAudio = (SwitchCompat) view.findViewById(R.id.toggle_audio);
            toggleVideo = (SwitchCompat) view.findViewById(R.id.toggle_video);

            etTextChatFees = (EditText) view.findViewById(R.id.et_text_consultation_fees);
            etAudioCallConsultationFees = (EditText) view.findViewById(R.id.et_audio_call_consultation_fees);
            etAudioCallConsultationDuration = (EditText) view.findViewById(R.id.et_audio_call_consultation_duration);
            etVideoCallConsultationFees = (EditText) view.findViewById(R.id.et_video_call_consultation_fees);
            etVideoCallConsultationDuration = (EditText) view.findViewById(R.id.et_video_call_consultation_duration);

            btnEditTextDetails = (TextView) view.findViewById(R.id.btn_edit_text_consultation_details);
            btnEditAudioDetails = (TextView) view.findViewById(R.id.btn_edit_audio_consultation_details);
            btnEditVideoDetails = (TextView) view.findViewById(R.id.btn_edit_video_consultation_details);

            txt_later = (CustomFontTextView) view.findViewById(R.id.txt_later);
            txt_done = (CustomFontTextView) view.findViewById(R.id.txt_done);

            layout_onboarding_header = (ConstraintLayout) view.findViewById(R.id.layout_onboarding_header);

            recyclerVw_time_slot = (RecyclerView) view.findViewById(R.id.recyclerView_consultation_time_slots);
            txt_add_new_time_slot = (CustomFontTextView) view.findViewById(R.id.txt_consultation_add_new_time_slot);
            layout_slot_duration = (LinearLayout) view.findViewById(R.id.layout_slot_duration);
            txt_slot_duration = (CustomFontTextView) view.findViewById(R.id.txt_slot_duration);

            // Only these four views use this fragment as their click listener, and onClick tells
            // them apart by view id.
            txt_later.setOnClickListener(this);
            txt_done.setOnClickListener(this);
            txt_add_new_time_slot.setOnClickListener(this);
            txt_slot_duration.setOnClickListener(this);

            // A vertical list. Its own nested scrolling is turned off so it scrolls together with
            // the enclosing layout.
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerVw_time_slot.setLayoutManager(llm);
            recyclerVw_time_slot.setAdapter(adapter);
            recyclerVw_time_slot.setNestedScrollingEnabled(false);

            // Having no arguments and lacking the "isOnBoardingFlow" key both count as not
            // onboarding, which hides the header.
            if (getArguments() != null && getArguments().getBoolean("isOnBoardingFlow", false)) {
                isFromOnBoardingFlow = true;
                layout_onboarding_header.setVisibility(View.VISIBLE);
            } else {
                isFromOnBoardingFlow = false;
                layout_onboarding_header.setVisibility(View.GONE);
            }

            // Runs before the fetch, so all inputs are editable straight away and the reply fills
            // them in later.
            setupDefaultUI();

            //fetch consultation details from the server.
            getConsultationDetailsFromServer();
        }
    }

    /**
     * Puts all three sections into editing mode: every input and switch is enabled and each button
     * reads "SAVE".
     */
    private void setupDefaultUI() {
        setupUI("T", true);
        setupUI("A", true);
        setupUI("V", true);
    }

    /**
     * consutType is compared with "T", "A" and "V", ignoring case, in three separate checks. Any
     * other value changes nothing. When isEditingData is false, that section's inputs are disabled
     * and its button reads "EDIT".
     */
    private void setupUI(String consutType, boolean isEditingData) {
        if (consutType.equalsIgnoreCase("T")) {
            etTextChatFees.setEnabled(isEditingData);
            toggleText.setEnabled(isEditingData);
            if (isEditingData) {
                btnEditTextDetails.setText("SAVE");
            } else {
                btnEditTextDetails.setText("EDIT");
            }
        }

        if (consutType.equalsIgnoreCase("A")) {
            toggleAudio.setEnabled(isEditingData);
            etAudioCallConsultationFees.setEnabled(isEditingData);
            etAudioCallConsultationDuration.setEnabled(isEditingData);
            if (isEditingData) {
                btnEditAudioDetails.setText("SAVE");
            } else {
                btnEditAudioDetails.setText("EDIT");
            }
        }

        if (consutType.equalsIgnoreCase("V")) {
            toggleVideo.setEnabled(isEditingData);
            etVideoCallConsultationDuration.setEnabled(isEditingData);
            etVideoCallConsultationFees.setEnabled(isEditingData);
            if (isEditingData) {
                btnEditVideoDetails.setText("SAVE");
            } else {
                btnEditVideoDetails.setText("EDIT");
            }
        }
    }


    /**
     * The receiver only lives while the fragment is resumed, so a 1038 reply broadcast while the
     * fragment is paused never reaches it.
     */
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onReceiveApiData);
    }

    public void onResume() {
        super.onResume();
        registerLocalBroadCastManager();
    }

    /**
     * Builds the parameter map for one consultation type from the current widget values. For
     * example, "A" with fee "500", duration "10" and the switch on gives packageType=SC,
     * onlinePrice=500, duration=10, enable=true, consultType=A. "T" sends no duration, and an
     * unknown type produces only packageType.
     */
    private Map<String, String> getParamsForConsultationType(String consutType) {
        Map<String, String> extraParamsForApi = new ArrayMap<>();
        extraParamsForApi.put("packageType", mPackageType);

        if (consutType.equalsIgnoreCase("T")) {
            extraParamsForApi.put("onlinePrice", etTextChatFees.getText().toString());
            extraParamsForApi.put("enable", toggleText.isChecked() ? "true" : "false");
            extraParamsForApi.put("consultType", "T");
        }

        if (consutType.equalsIgnoreCase("A")) {
            extraParamsForApi.put("onlinePrice", etAudioCallConsultationFees.getText().toString());
            extraParamsForApi.put("duration", etAudioCallConsultationDuration.getText().toString());
            extraParamsForApi.put("enable", toggleAudio.isChecked() ? "true" : "false");
            extraParamsForApi.put("consultType", "A");
        }

        if (consutType.equalsIgnoreCase("V")) {
            extraParamsForApi.put("onlinePrice", etVideoCallConsultationFees.getText().toString());
            extraParamsForApi.put("duration", etVideoCallConsultationDuration.getText().toString());
            extraParamsForApi.put("enable", toggleVideo.isChecked() ? "true" : "false");
            extraParamsForApi.put("consultType", "V");
        }

        return extraParamsForApi;
    }

    /**
     * Nothing is returned here. The reply is delivered as a local broadcast with action "1038" to
     * onReceiveApiData, which also dismisses the dialog shown here.
     */
    private void getConsultationDetailsFromServer() {
        if (progressFetchConsultationDetails != null) {
            progressFetchConsultationDetails.show();
        }
        RequestBuilder fetchConsultationDetailsBuilder = new RequestBuilder(1038);
        // The request is marked as cacheable, and the app instance's standard extra parameters are
        // set before packageType is added to them.
        fetchConsultationDetailsBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        fetchConsultationDetailsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        fetchConsultationDetailsBuilder.getExtraParameters().put("packageType", mPackageType);
        appInstance.getAppDataFromApi(PublicMessage.class, fetchConsultationDetailsBuilder, null);
    }

    /**
     * Handles the 1038 reply. verifyResponse returning null skips all processing. Any exception is
     * caught and printed, which can leave the form only partly filled.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String response = "";
            if (intent.hasExtra("response")) {
                response = intent.getStringExtra("response");
            }
            // Requires both the "response" extra and the 1038 action, ignoring case. An intent
            // without the extra is ignored and leaves the fetch dialog showing.
            if (intent.hasExtra("response")
                    && intent.getAction().equalsIgnoreCase(String.valueOf(1038))) {
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                if (progressFetchConsultationDetails != null && progressFetchConsultationDetails.isShowing()) {
                    progressFetchConsultationDetails.dismiss();
                }
                try {
                    JSONObject responseData = JsonParser.getInstance()
                            .verifyResponse(response);

                    if (responseData != null) {

                        if (responseData.has("healthPackageSROs")) {
                            JSONArray healthPackageSROArray = responseData.getJSONArray("healthPackageSROs");

                            if (healthPackageSROs == null) {
                                healthPackageSROs = new ArrayList<>();
                            }
                            if (healthPackageSROArray != null && healthPackageSROArray.length() > 0) {
                                for (int i = 0; i < healthPackageSROArray.length(); i++) {
                                    HealthPackageSRO healthPackageSRO = new HealthPackageSRO(healthPackageSROArray.getJSONObject(i));
                                    healthPackageSROs.add(healthPackageSRO);
                                }
                            }

                            // Always true at this point because the list was created just above,
                            // so initInitialUI runs on every reply that contains the key.
                            if (healthPackageSROs != null) {
                                initInitialUI();
                            }

                            // The same raw response is parsed a second time into a typed object to
                            // read the slots and the slot length. Both parts only run when the
                            // JSON has "healthPackageSROs".
                            GetOnlineConsultationResponse consultationResponse = ParsingManager.doParsing(GetOnlineConsultationResponse.class, response);
                            // Slots are loaded, and the duration row shown, only when the reply
                            // contains at least one video availability.
                            if (consultationResponse != null && consultationResponse.data != null && consultationResponse.data.videoAvailabilities != null && !consultationResponse.data.videoAvailabilities.isEmpty()) {
                                adapter.addItems((ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean>) consultationResponse.data.videoAvailabilities, true);
                                layout_slot_duration.setVisibility(View.VISIBLE);
                            }

                            // For example, videoSlotDuration 30 shows "30 Mins" and stores 30. A
                            // value of 0, or missing data, shows "15 Mins" and stores 15.
                            if (consultationResponse != null && consultationResponse.data != null && consultationResponse.data.videoSlotDuration > 0) {
                                txt_slot_duration.setText(String.valueOf(consultationResponse.data.videoSlotDuration) + " Mins");
                                consultationTimeDuration = consultationResponse.data.videoSlotDuration;
                            } else {
                                txt_slot_duration.setText("15 Mins");
                                consultationTimeDuration = 15;
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == txt_later.getId()) {
            onIWillDoItLaterClick();
        } else if (viewId == txt_done.getId()) {
            doneClicked();
        } else if (viewId == txt_add_new_time_slot.getId()) {
            addNewTimeSlot();
        } else if (viewId == txt_slot_duration.getId()) {
            // Opens a picker over the duration choices, passing the current label text, trimmed,
            // as the last argument. The callback copies the chosen text to the label, then checks
            // substrings in the order 15, 30, 45, 60 and takes the first match, so "45 Mins" gives
            // 45. Text that matches none of these changes the label but keeps the previous
            // duration.
            new DialogStringPicker(getActivity(),
                    Utils.ONLINE_CONSULTATION_DURATION_ARRAY,
                    selectedCategory -> {
                        txt_slot_duration.setText(selectedCategory);
                        if (selectedCategory.contains("15")) {
                            consultationTimeDuration = 15;
                        } else if (selectedCategory.contains("30")) {
                            consultationTimeDuration = 30;
                        } else if (selectedCategory.contains("45")) {
                            consultationTimeDuration = 45;
                        } else if (selectedCategory.contains("60")) {
                            consultationTimeDuration = 60;
                        }
                    },
                    "Select duration time",
                    txt_slot_duration.getText().toString().trim()).show();
        }
    }

    /**
     * Appends a blank slot whose times stay empty until the user sets them. saveOnlineConsultSlots
     * fills in default times for any left empty.
     */
    private void addNewTimeSlot() {
        adapter.addItem(new GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean());
        layout_slot_duration.setVisibility(View.VISIBLE);
    }

    /**
     * The filter holds the single action "1038", matching the request code used by the fetch.
     */
    private void registerLocalBroadCastManager() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(String.valueOf(1038));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                onReceiveApiData, intentFilter);
    }


    /**
     * For each "SC" entry, the first of the audio, video and text flags that equals 1 decides
     * which section it fills. The continue statements stop an entry with several flags from
     * filling more than one section. A price or duration of 0 leaves that field as it was, and
     * entries of other package types are skipped.
     */
    private void initInitialUI() {
        for (HealthPackageSRO healthPackageSRO : healthPackageSROs) {

            String packageType = healthPackageSRO.getPackageType();
            int audioConsult = healthPackageSRO.getAudioConsult();
            int textConsult = healthPackageSRO.getTextConsult();
            int videoConsult = healthPackageSRO.getVideoConsult();
            boolean isEnabled = healthPackageSRO.getIsEnabled();

            if (packageType.equalsIgnoreCase("SC")) {


                if (audioConsult == 1) {
                    if (healthPackageSRO.getOnlinePrice() != 0) {
                        etAudioCallConsultationFees.setText(Integer.toString(healthPackageSRO.getOnlinePrice()));
                    }

                    if (healthPackageSRO.getDuration() != 0) {
                        etAudioCallConsultationDuration.setText(Integer.toString(healthPackageSRO.getDuration()));
                    }

                    // Sets the switch even when the price and duration were 0 and left unchanged.
                    toggleAudio.setChecked(isEnabled);
                    continue;
                }

                if (videoConsult == 1) {
                    if (healthPackageSRO.getOnlinePrice() != 0) {
                        etVideoCallConsultationFees.setText(Integer.toString(healthPackageSRO.getOnlinePrice()));
                    }

                    if (healthPackageSRO.getDuration() != 0) {
                        etVideoCallConsultationDuration.setText(Integer.toString(healthPackageSRO.getDuration()));
                    }
                    toggleVideo.setChecked(isEnabled);
                    continue;

                }

                if (textConsult == 1) {
                    if (healthPackageSRO.getOnlinePrice() != 0) {
                        etTextChatFees.setText(Integer.toString(healthPackageSRO.getOnlinePrice()));
                    }
                    toggleText.setChecked(isEnabled);
                }

            }
        }
    }

    /**
     * Sends request 389 with an empty body and saves none of the form. Success posts
     * OnlineConsultDoItLatterEvent, while an error only dismisses the dialog and posts nothing.
     */
    private void onIWillDoItLaterClick() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }

        apiController.hitV2Api(389, new BaseServiceRequest(), new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
                EventBus.getDefault().post(new OnlineConsultDoItLatterEvent());
            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Starts the save chain. Each later step is called from the previous step's success callback.
     */
    private void doneClicked() {
        saveTextConsultation();
    }

    /**
     * First step of the save chain. The parameters are read from the widgets when this step runs.
     */
    private void saveTextConsultation() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }
        final Map<String, String> extraParamsForApi = getParamsForConsultationType("T");
        RequestBuilder builder = new RequestBuilder(1037);
        builder.setExtraParameters(extraParamsForApi);
        apiController.hitApi(builder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                //now save audio consultation.
                saveAudioConsultation();
            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Second step, reached only after the text save succeeds. An error stops the chain, and the
     * text settings already saved stay saved.
     */
    private void saveAudioConsultation() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }
        final Map<String, String> extraParamsForApi = getParamsForConsultationType("A");
        RequestBuilder builder = new RequestBuilder(1037);
        builder.setExtraParameters(extraParamsForApi);
        apiController.hitApi(builder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                saveVideoConsultation();
            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Third step. On success it dismisses the dialog and moves on to the slot save, which shows
     * the dialog again.
     */
    private void saveVideoConsultation() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }
        final Map<String, String> extraParamsForApi = getParamsForConsultationType("V");
        RequestBuilder builder = new RequestBuilder(1037);
        builder.setExtraParameters(extraParamsForApi);
        apiController.hitApi(builder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
                saveOnlineConsultSlots();
            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Fourth step. The adapter's own items are changed in place and sent. dayOfWeeks is rebuilt
     * from each slot's list with the comma-separated helper, and empty times default to "07:00AM"
     * and "10:00PM". With no slots, an empty list is still sent together with the slot length.
     */
    private void saveOnlineConsultSlots() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }

        AddOnlineConsultSlotsRequest request = new AddOnlineConsultSlotsRequest();
        List<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> availabilitySROs = new ArrayList<>();

        ArrayList<GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean> slots = adapter.getItems();
        for (GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean sro : slots) {
            sro.dayOfWeeks = Utils.convertArrayListToCommaSeparatedString(sro.list);
            if (TextUtils.isEmpty(sro.startTime)) {
                sro.startTime = "07:00AM";
            }
            if (TextUtils.isEmpty(sro.endTime)) {
                sro.endTime = "10:00PM";
            }
            availabilitySROs.add(sro);
        }
        request.availabilitySROs.addAll(availabilitySROs);
        // The slot length in minutes goes into the same request as the slots.
        request.videoSlotDuration = consultationTimeDuration;

        apiController.hitV2Api(652, request, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
                // The onboarding flow goes on to request 676. Otherwise a successful save closes
                // the hosting activity.
                if (isFromOnBoardingFlow) {
                    saveNuxOnlineConsultDone();
                } else {
                    getActivity().finish();
                }

            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Final onboarding step: request 676 with an empty body, and on success it posts
     * OnOnBoardingOnlineConsultationDone. Unlike the non-onboarding path, this method does not
     * finish the activity. An error only dismisses the dialog.
     */
    private void saveNuxOnlineConsultDone() {
        if (progressSaveConsutlationDetails != null) {
            progressSaveConsutlationDetails.show();
        }

        apiController.hitV2Api(676, new BaseServiceRequest(), new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
                EventBus.getDefault().post(new OnOnBoardingOnlineConsultationDone());
            }

            @Override
            public void onError(String error) {
                if (progressSaveConsutlationDetails != null && progressSaveConsutlationDetails.isShowing()) {
                    progressSaveConsutlationDetails.dismiss();
                }
            }
        });
    }

    /**
     * Only calls super, because the broadcast receiver has already been unregistered in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
