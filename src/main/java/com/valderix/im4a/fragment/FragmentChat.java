/*
 * A chat screen for one private conversation, used by both the patient side and the doctor side
 * depending on the "is_from_patient" extra. It first shows messages cached in local storage, then
 * fetches the conversation from the server. A background task parses the response, rewrites the
 * stored copy and reloads the shown list from storage. Outgoing text, image, file and recorded
 * audio messages are added to the list at once and then sent or uploaded through ChatUtil, with
 * replies coming back through onDataReceived keyed by request type. A handler retries failed media
 * uploads and periodically marks the conversation read, local broadcasts and event-bus events
 * deliver results and refresh requests, and the host activity must implement ChatListener.
 * setInitialData must run before the first fetch because it builds the request builders and codes
 * every later call uses.
 */
package com.valderix.im4a.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.adapters.ChatAdapterAlternate;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.di.component.MainComponent;
import com.valderix.im4a.dialogs.DialogPaidConversation;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.manager.MyClipboardManager;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.AdditionalChatData;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.ValderixNotification;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.MessageDetails;
import com.valderix.im4a.object.PatientRelative;
import com.valderix.im4a.object.PrivateChatResponse;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.object.ReplyMessageResponse;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.patientqna.RateDoctorReplyDialog;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.DownloadService;
import com.valderix.im4a.utils.ValderixNotificationController;
import com.valderix.im4a.utils.PatientPopupMenuController;
import com.valderix.im4a.utils.PermissionRationaleDialog;
import com.valderix.im4a.utils.PreCachingLayoutManager;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ValderixNotificationTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;

/**
 * The annotation makes the permissions library generate FragmentChatPermissionsDispatcher. Its
 * getImageWithCheck and startAudioMessageWithCheck run getImage or startAudioMessage only once
 * camera or microphone plus storage permission is granted, and the rationale and never-ask-again
 * methods below are its fallbacks.
 */
@RuntimePermissions
public class FragmentChat extends BaseFragment implements AdapterView.OnItemLongClickListener,
		TextWatcher, RateDoctorReplyDialog.RateReplyDialogInterface, ApiDataReceiveCallback {

	/**
	 * Registered once in onCreate and unregistered in onDestroy, so the onEvent handlers receive
	 * posts for the whole life of the fragment, including while it is paused or stopped.
	 */
	private EventBus mEventBus;

	private Activity mActivity;
	private ChatListener mListener;
	private RavenStorage dbAdapter;
	private ChatAdapterAlternate mAdapter;
	/**
	 * Read from the extras in setInitialData. It picks the "patient" or "doctor" sender type for
	 * outgoing messages, which sender's last message triggers a mark-read, and which notifications
	 * and footers are shown.
	 */
	private boolean isFromPatient;
	private String conversationStatus;
	private boolean isConversationClosed;
	private Double doctorChargesRequested;
	private String currencyType;
	private boolean deniedByLibrate;
	/**
	 * Incremented before each download, so the first download uses id 1. DownloadReceiver ignores
	 * results that carry id 0.
	 */
	private int notificationID = 0;
	private boolean isConversationPaid;
	private MediaRecorder myAudioRecorder;
	private String recordingOutputFile;
	private String mPatientName = null;
	private String mDocNameInitials;
	private ImRegister.RavenRegisterInterface mAppInstance;
	private IncomingChatMessageReceiver incomingChatMessageReceiver;
	/**
	 * The adapter holds this same list object, so it is always cleared and refilled in place
	 * rather than reassigned, and every change is followed by notifyDataSetChanged.
	 */
	private List<PrivateMessage> listPrivateMessages = new ArrayList<>();
	private RequestBuilder getConversationMessagesBuilder,
			addConversationMessageBuilder, markConversationAsPaidBuilder;
	private ValderixNotification valderixNotification;
	/**
	 * Seconds elapsed in the current audio recording. onSendTouch resets it to 0 on each press and
	 * countDownTimer adds one per tick.
	 */
	private int cnt;
	/**
	 * Lets getMessagesFromAPI run only one conversation fetch at a time. It is cleared by onError,
	 * by doInBackground on a 200 response and again by onPostExecute.
	 */
	private boolean isGetMessagesRequestInProgress = false;
	private String withConversationDoctorName = null;
	private boolean isInstantConnect = false;
	private String extraCodeParam;
	private String withContactUid;
	/**
	 * Passed to ChatUtil.startPayment. onPostExecute switches it to "Instant" when a patient loads
	 * an instant-connect conversation.
	 */
	private String mQuestionType = "Prime";
	/**
	 * Counts text messages sent from this fragment instance. Each send copies the count into
	 * doctorLocalyticsMap as a string.
	 */
	private int messageSentCount;
	private long appointmentStartTime;
	private long appointmentEndTime;
	private Bundle mExtras;
	private boolean isCTCEnabled = false;
	private boolean isVideoEnabled = false;
	private boolean isScheduleEnabled = false;
	private boolean replyAllowed = true;
	private String extraCode = "";
	/**
	 * Filled from the "extra_code" extra only when the code parameter names a conversation code,
	 * otherwise the extra goes to messageCode. Every parsed server response overwrites it with the
	 * server's code.
	 */
	private String conversationCode = "";
	private MyClipboardManager clipboardManager;
	private String messageCode = "";
	private String consultationType = "";
	private String actionMessageCode = null;
	private String conversationPaymentStatus = "";
	private Contact withConversation;
	private String appointmentCode = "";
	private boolean isConversationPaymentStatusCompleted;
	private String makePaymentUrl = null;
	private RateDoctorReplyDialog.RateReplyDialogInterface rateReplyDialogInterface;
	private String withConversationDoctorUserName = null;
	private String mDocUserName;
	private String mDocPicURL;
	private String mDocSpeciality;
	private boolean isChatLoaded;
	public boolean isOptionsExpanded;
	private Map<String, String> extraParameters;
	private NotificationManager mNotifyManager;
	private NotificationCompat.Builder mBuilder;
	private ApiProgressDialog progressBlockPatient;
	/**
	 * Seconds between mark-read checks, taken from the server response and multiplied by 1000 for
	 * handler delays. It stays 0 until the first response is parsed, so checks scheduled before
	 * then fire almost at once.
	 */
	private long markMessageReadTimeInterval;
	private View instantConnectFooterView;
	private String prescriptionType;
	private String prescriptionMime;
	private String prescriptionPath;
	private String prescriptionCode = "";
	private PatientRelative patientRelative;
	public Map<String, String> patientLocalyticsMap = new ArrayMap<>();
	public Map<String, String> doctorLocalyticsMap = new ArrayMap<>();
	private boolean isAwaitingApproval;
	private ApiProgressDialog progressDialogCloseConversation;
	private ApiProgressDialog progressDialogChangePatientReplyState;
	private ProgressDialog progressMarkConversationAsPaidDialog;
	private RequestProgressDialog mRequestProgressDialog;
	private int noOfMessagesReceived = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mEventBus == null) {
			mEventBus = EventBus.getDefault();
			mEventBus.register(this);
		}
		initializeLocalytics();
	}

	@Override
	protected void initializePresenter() {

	}

	@Override
	protected void injectComponent(MainComponent component) {

	}

	/**
	 * Seeds the action keys with "false" and the sent count with its current value, so they exist
	 * in the map before any action happens. The click handlers below later set single keys to
	 * "true".
	 */
	private void initializeLocalytics() {
		doctorLocalyticsMap.put("Private_Consults_Text_Sent_Count",
				String.valueOf(messageSentCount));
		doctorLocalyticsMap.put("Private_Consults_Book_Appointment", "false");
		doctorLocalyticsMap.put("Private_Consults_Recommend_Follow_Up",
				"false");
		doctorLocalyticsMap.put("Private_Consults_Send_Package", "false");
		doctorLocalyticsMap.put("Private_Consults_Send_Prescription", "false");
		doctorLocalyticsMap.put("Private_Consults_Suggest_Lab_tests", "false");
		doctorLocalyticsMap.put("Private_Consults_Send_Clinic_Directions",
				"false");
		doctorLocalyticsMap.put("Private_Consults_Attachment_Done", "false");
		doctorLocalyticsMap
				.put("Private_Consults_CALL_PATIENT_CTA_TAPPED", "false");
		doctorLocalyticsMap.put("Private_Consults_Payment_History", "false");
		doctorLocalyticsMap.put("Private_Consults_Ask_For_Payment", "false");
		doctorLocalyticsMap.put("Private_Consults_Block_Patient", "false");
		doctorLocalyticsMap.put("Private_Consults_AUDIO_CALL_TAPPED", "false");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer runs for Long.MAX_VALUE milliseconds and never finishes by itself, so it must
		// be cancelled here or its ticks keep writing to tvChatAudioTiming after the fragment is
		// gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		
		if(mEventBus != null){
			mEventBus.unregister(this);
		}
	}

	/**
	 * Toggles the attachment and action panel. When the conversation is closed, opening the panel
	 * first asks to reopen it. "Yes" sends request 2032 carrying the conversation code, and "No"
	 * collapses the panel, which clears the flag set on the first line.
	 */
	public void onButtonChatUploadClicked() {
		isOptionsExpanded = !isOptionsExpanded;
		if (isOptionsExpanded) {
			if (isConversationClosed) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						mActivity, R.style.AppCompatSingleMsgDialog);
				alertDialogBuilder
						.setMessage(
								"You need reopen the conversation to perform any action. Are you sure you want to reopen this conversation?")
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										// The reopen request is built on each tap because it
										// carries only the conversation code. Its callback handles
										// the progress dialog itself instead of going through this
										// fragment's onDataReceived.
										RequestBuilder requestBuilder = new RequestBuilder(
												2032);
										Map<String, String> map = new ArrayMap<>();
										map.put("code",
												conversationCode);
										requestBuilder.setExtraParameters(map);
										ImRegister.RavenRegisterInterface appInstance = ImRegister
												.getAppInstance();
										if (appInstance != null) {
											mRequestProgressDialog = new RequestProgressDialog(
													mActivity,
													"Requesting..",
													1047);
											mRequestProgressDialog.show();
											Call<String> call = appInstance
													.getApiFromType(requestBuilder);
											NetworkManager
													.getDataFromApi(
															call,
															new ApiDataReceiveCallback() {
																@Override
																public void onError(
																		String error) {
																	// The dialog is dismissed on failure too, otherwise
																	// it would stay on screen with no way to finish.
																	if (mRequestProgressDialog != null
																			&& mRequestProgressDialog
																					.isShowing()) {
																		mRequestProgressDialog
																				.dismiss();
																	}
																}

																@Override
																public void onDataReceived(
																		String response,
																		int type) {
																	try {
																		if (mRequestProgressDialog != null
																				&& mRequestProgressDialog
																						.isShowing()) {
																			mRequestProgressDialog
																					.dismiss();
																		}
																		SubmitApiResponse submitApiResponse = ParsingManager
																				.doParsing(
																						SubmitApiResponse.class,
																						response);
																		if (submitApiResponse != null) {
																			if (submitApiResponse.status
																					.getCode() == 200) {
																				// A refetch recomputes isConversationClosed from the
																				// server. The panel is expanded half a second later,
																				// after that fetch has started.
																				getMessagesFromAPI();
																				new Handler(
																						Looper.getMainLooper())
																						.postDelayed(
																								new Runnable() {
																									@Override
																									public void run() {
																										expandOptions();
																									}
																								},
																								500);
																			} else {
																				RavenUtils
																						.showToast(
																								mActivity,
																								submitApiResponse.status
																										.getMessage());
																			}
																		}
																	} catch (Exception e) {
																		e.printStackTrace();
																	}
																}
															},
															2032);
										}
									}
								})
						.setNegativeButton("No", (dialog, id) -> {
							collapseOptions();
							dialog.cancel();
						});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
				alertDialog.setCancelable(true);
			} else {
				expandOptions();
			}
		} else {
			collapseOptions();
		}
	}
	
	/**
	 * Sends only when the input has text and the device is connected. The message id is an MD5 of
	 * the current time in milliseconds joined to the text, so identical texts sent at different
	 * moments get different ids. Any exception is caught here and the input is left as it was.
	 */
	public void onFloatingActionButtonClicked() {
		PrivateMessage privateMessage = null;
		try {
			if (etChatMessage.getText().length() > 0
					&& RavenUtils.isConnected(getActivity())) {
				privateMessage = ChatUtil.sendMessage(
						isFromPatient,
						RavenUtils.convertToMd5(String
								.valueOf(System.currentTimeMillis())
								+ etChatMessage.getText()),
						"message_text_type",
						etChatMessage.getText().toString(), null, null,
						withContactUid);
			}
			if (privateMessage != null) {
				// The sender type is set before the message is added, because the adapter and
				// maybeMarkConversationAsRead both read it.
				if (isFromPatient) {
					privateMessage.setFromType("patient");
				} else {
					privateMessage.setFromType("doctor");
				}
				listPrivateMessages.add(privateMessage);
				mAdapter.notifyDataSetChanged();
				messageSentCount++;
				doctorLocalyticsMap.put("Private_Consults_Text_Sent_Count",
						String.valueOf(messageSentCount));
				// The message is added and drawn before the network call starts. This fragment is
				// passed as the callback, so the server's answer comes back through onDataReceived
				// or onError.
				ChatUtil.hitApiToSendMessage(privateMessage,
						addConversationMessageBuilder, conversationCode,
						mExtras.getString("extra_code_paran"),
						messageCode, this, isConversationClosed);
				etChatMessage.setText("");
				scrollMyListViewToBottom();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The host app's appointment intent is used only for its "ClinicList" extra. Passing true asks
	 * the listener to start an appointment, while onTxtVwDirectionsClicked passes false for the
	 * clinic dialog.
	 */
	public void onTxtVwBookAppointmentClicked() {
		if(isOptionsExpanded)
		collapseOptions();
		doctorLocalyticsMap.put("Private_Consults_Book_Appointment", "true");
		ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
		if (appInstance != null) {
			Intent createAppointment = appInstance.getActionIntentFromApp("appointment_create_activity");
			if(mListener != null)
			mListener.showAppointmentOrClinicDialog(
					createAppointment.getStringExtra("ClinicList"), true);
		}
	}

	/**
	 * Fetches the same appointment intent as booking, but only to hand its clinic list to the
	 * listener for directions.
	 */
	public void onTxtVwDirectionsClicked() {
		ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
		if (appInstance != null) {
			doctorLocalyticsMap.put("Private_Consults_Send_Clinic_Directions", "true");
			Intent createAppointment = appInstance.getActionIntentFromApp("appointment_create_activity");
			if(mListener != null)
			mListener.showAppointmentOrClinicDialog(
					createAppointment.getStringExtra("ClinicList"), false);
		}
	}

	public void onTxtVwFollowupClicked() {
		if(isOptionsExpanded)
		collapseOptions();
		doctorLocalyticsMap.put("Private_Consults_Recommend_Follow_Up", "true");
		if(mListener != null)
		mListener.requestFollowup();
	}

	/**
	 * Goes through the generated dispatcher, so getImage runs only after camera and storage
	 * permission; otherwise the rationale or settings path below is used.
	 */
	public void onTxtVwFileClicked() {
		try {
			if(isOptionsExpanded)
			collapseOptions();
			doctorLocalyticsMap.put("Private_Consults_Attachment_Done", "true");
			FragmentChatPermissionsDispatcher.getImageWithCheck(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onTxtVwPackageClicked() {
		try {
			if(isOptionsExpanded)
			collapseOptions();
			doctorLocalyticsMap.put("Private_Consults_Send_Package", "true");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mListener != null)
		mListener.recommendPackage();
	}

	/**
	 * Opens the host app's prescription upload with request code 0. onActivityResult stores the
	 * returned path, type, mime and code, and those fields are later read by addPrescriptionImage.
	 */
	public void onTxtVwPrescriptionClicked() {
		try {
			if(isOptionsExpanded)
			collapseOptions();
			doctorLocalyticsMap.put("Private_Consults_Send_Prescription", "true");
			ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
			if (appInstance != null) {
				Intent addPrescriptionIntent = appInstance.getActionIntentFromApp("is_uploading_prescription");
				// A null contact yields a null extra instead of an exception.
				addPrescriptionIntent.putExtra(
						"prescription_contact",
						withConversation == null ? null : withConversation.getFormattedName());
				addPrescriptionIntent.putExtra(
						"conversationCode",
						conversationCode);
				if (getActivity() != null)
					startActivityForResult(addPrescriptionIntent, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onTxtVwLabTestClicked() {
		try {
			if(isOptionsExpanded)
			collapseOptions();
			doctorLocalyticsMap.put("Private_Consults_Suggest_Lab_tests", "true");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(mListener != null)
		mListener.suggestLabtest();
	}

	public void onTxtVwAskForPaymentClicked() {
		if(isOptionsExpanded)
		collapseOptions();
		doctorLocalyticsMap.put("Private_Consults_Ask_For_Payment", "true");
		if(mListener != null)
		mListener.askForPayment();
	}

	/**
	 * Used as a stopwatch: a duration of Long.MAX_VALUE with a one-second tick means onFinish is
	 * practically never reached, and onSendTouch stops it with cancel. cnt counts whole seconds,
	 * so after 75 ticks the label reads "01:15" followed by the release hint.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE,
			1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			cnt++;
			long millis = cnt;
			int seconds = (int) (millis % 60);
			int minutes = (int) (millis / 60);

			tvChatAudioTiming.setText(String.format(Locale.getDefault(),
					"%02d:%02d %s", minutes, seconds, "     RELEASE TO SEND"));

		}

		@Override
		public void onFinish() {
			tvChatAudioTiming.setVisibility(View.GONE);
		}
	};

	@BindView(R.id.relLytChat)
	ConstraintLayout relLytChat;

	@BindView(R.id.recyclerVw_chat)
	RecyclerView recyclerVw_chat;
	@BindView(R.id.imageView)
	ImageView imageView;

	@BindView(R.id.et_chat_message)
	EditText etChatMessage;

	@BindView(R.id.chatExtraOptions)
	CardView chatExtraOptions;

	@BindView(R.id.layoutBottomOptions)
	RelativeLayout layoutBottomOptions;

	@BindView(R.id.txtVwPackage)
	CustomFontTextView txtVwPackage;

	@BindView(R.id.txtVwPrescription)
	CustomFontTextView txtVwPrescription;

	@BindView(R.id.txtVwLabTest)
	CustomFontTextView txtVwLabTest;

	@BindView(R.id.txtVwAskForPayment)
	CustomFontTextView txtVwAskForPayment;

	@BindView(R.id.txtVwFollowup)
	CustomFontTextView txtVwFollowup;

	@BindView(R.id.txtVwDirections)
	CustomFontTextView txtVwDirections;

	@BindView(R.id.txtVwBookAppointment)
	CustomFontTextView txtVwBookAppointment;

	@BindView(R.id.txtVwFile)
	CustomFontTextView txtVwFile;

	@BindView(R.id.fabSend)
	FloatingActionButton buttonSend;

	@BindView(R.id.chatUpload)
	ImageView buttonUpload;

	@BindView(R.id.chatAudioIcon)
	ImageView buttonAudioIcon;

	@BindView(R.id.tvChatAudioTiming)
	TextView tvChatAudioTiming;

	@BindView(R.id.notificationTextview)
	ValderixNotificationTextView notificationTextview;

	@BindView(R.id.pb_loading_chat)
	ProgressBar progressGetDoctorChats;

	/**
	 * Shown when cached messages are already on screen while the server fetch runs.
	 * progressGetDoctorChats is shown when nothing was cached.
	 */
	@BindView(R.id.progress_getting_data)
	AVLoadingIndicatorView progressGettingData;

	/**
	 * Created in onActivityCreated and used only by menuClickedByPatient.
	 */
	public PatientPopupMenuController patientMenuController;

	/**
	 * Receives local broadcasts whose action is a request type written as a decimal string. It is
	 * registered in onResume and unregistered in onPause, so results that arrive while the
	 * fragment is not resumed are missed. Only JSONException is caught here.
	 */
	private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
		@Override
		public void onReceive(Context mContext, Intent incomingIntent) {
			try {
				String action = incomingIntent.getAction();
				String response = incomingIntent.getStringExtra("response");
				if (action.equalsIgnoreCase(String
						.valueOf(1017))) {
					hideProgressDialogForChangingPatientReplyState();
					RavenUtils.showToast(mContext,
							"Request was completed successfully");
					getMessagesFromAPI();
				} else if (action
						.equalsIgnoreCase(String
								.valueOf(110))) {
					// Type 110 is the mark-read request built in maybeMarkConversationAsRead. On a
					// 200 status every message now in the list counts as read, so the 102 check
					// waits for new messages before marking again.
					JSONObject responseObj = new JSONObject(response);
					JSONObject statusObject = responseObj
							.getJSONObject("status");
					String statusCode = statusObject
							.optString("code");
					if (statusCode.equals("200")) {
						totalReadMessages = listPrivateMessages.size();
					}
				} else if (!isFromPatient
						&& action
								.equalsIgnoreCase(1014
										+ "")) {
					hideMarkConversationAsPaidDialog();
					RavenUtils.showToast(mContext,
							"Payment requested successfully");
					getMessagesFromAPI();
				} else if (incomingIntent.getAction().equalsIgnoreCase(
						1013 + "")) {
					hideMarkConversationAsPaidDialog();
					hideProgressDialogForChangingPatientReplyState();
					if (incomingIntent
							.hasExtra("server_error_message")) {
						RavenUtils.showToast(
								mContext,
								incomingIntent
										.getStringExtra("server_error_message"));
					} else {
						RavenUtils.showToast(mContext,
								"There was an error. Please try again later.");
					}
				} else if (incomingIntent
						.getAction()
						.equalsIgnoreCase(
								1004
										+ "")) {
					// The 1004 branch closes the conversation. The doctor side always refetches
					// and may show the rating prompt two seconds later; the patient side refetches
					// and asks for feedback only when the response status is 200.
					hideProgressDialogForClosingConversation();
					RavenUtils.showToast(getActivity(),
							"Conversation closed successfully");
					JSONObject responseObj = new JSONObject(response);
					if (!isFromPatient) {
						getMessagesFromAPI();
						if (RavenPreferences
								.getIsRateValderixAllowedToShow(getActivity())
								&& !RavenPreferences
										.getIsRateValderixActionCompleted(getActivity())) {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// The activity is checked again because the fragment may have
									// been detached during the two-second delay.
									if (getActivity() != null) {
										RavenUtils.showRateValderixDialog(getActivity());
									}

								}
							}, 2000);
						}
					} else {
						JSONObject statusObject = responseObj
								.getJSONObject("status");
						String statusCode = statusObject
								.optString("code");
						if (statusCode.equals("200")) {
							requestFeedBack();
							getMessagesFromAPI();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Empty marker events posted on the event bus; each has a matching onEvent overload in this
	 * class.
	 */
	public static class EventCallPatientCTATapped {
	}

	public static class EventRefreshPrivateChat {
	}

	public static class EventFinishActivityAndRefreshConversation {
	}

	/**
	 * A static nested handler holding a weak reference, so delayed retry and mark-read messages do
	 * not keep the fragment alive. Messages that arrive after the fragment is collected are
	 * dropped.
	 */
	private MyHandler mHandler = new MyHandler(this);

	private static class MyHandler extends Handler {

		private final WeakReference<FragmentChat> mFragmentChat;

		public MyHandler(FragmentChat fragmentChat) {
			mFragmentChat = new WeakReference<>(fragmentChat);
		}

		@Override
		public void handleMessage(Message msg) {
			FragmentChat fragmentChat = mFragmentChat.get();
			if (fragmentChat != null) {
				fragmentChat.handleMessage(msg);
			}
		}

	}

	/**
	 * The list size at the last successful mark-read. Being static, it is shared by every
	 * FragmentChat instance in the process.
	 */
	private static int totalReadMessages;
	/**
	 * The number of messages that must be added after the last mark-read before a 102 check marks
	 * again. It comes from the server response.
	 */
	private int markMessageReadMessageInterval;
	/**
	 * Index of the first unread message found while parsing, or -1 if none. Because it is set only
	 * while still -1, later refreshes keep the first index found.
	 */
	private int firstUnreadMessage = -1;

	/**
	 * Runs on the main thread through MyHandler. Every case reads the "INDEX" extra as a position
	 * in listPrivateMessages.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// retry uploading a failed media message
		case 101:
			// Case 101 retries a failed media upload. It retries only when the message is in send
			// state 3 and the network is up, then queues another 101 after 20 seconds as a check.
			// Offline, it polls every 5 seconds while the state is still 3. Any other state ends
			// the chain.
			int index = msg.getData().getInt("INDEX");
			PrivateMessage privateMessageToSend = listPrivateMessages.get(index);
			Bundle extras = new Bundle();
			extras.putInt("INDEX", index);
			Message msgUpload = Message.obtain(mHandler, 101);
			msgUpload.setData(extras);

			if (ChatUtil.isNetworkAvailable(mActivity)
					&& privateMessageToSend.getMessageSendState() == 3) {
				ChatUtil.uploadChatData(this,
						privateMessageToSend.getLocalMediaPath(),
						privateMessageToSend);
				// removeMessages drops every pending 101, whatever its INDEX, before the new check
				// is queued.
				mHandler.removeMessages(101);
				mHandler.sendMessageDelayed(msgUpload, 20000);
			} else {
				if (privateMessageToSend.getMessageSendState() == 3) {
					mHandler.sendMessageDelayed(msgUpload, 5000);
				}
			}
			break;

		// periodically mark the conversation as read
		case 102:
			// Example: with 12 messages, totalReadMessages at 10 and an interval of 3, the
			// difference 2 is below 3, so the check is queued again after
			// markMessageReadTimeInterval seconds. At 13 messages it marks read.
			if ((listPrivateMessages.size() - totalReadMessages) >= markMessageReadMessageInterval) {
				maybeMarkConversationAsRead();
				// This also removes the 102 that maybeMarkConversationAsRead has just queued, so
				// after a mark here the periodic check waits until onPostExecute schedules it
				// again.
				mHandler.removeMessages(102);
			} else {
				mHandler.sendEmptyMessageDelayed(102,
						markMessageReadTimeInterval * 1000);
			}
			break;

		// mark an undelivered message as failed and schedule a retry
		case 103:
			int index1 = msg.getData().getInt("INDEX");
			PrivateMessage privateMessage = listPrivateMessages.get(index1);
			// Case 103: a message that has not reached state 1 is flagged as state 3 and the 101
			// retry is queued after 5 seconds. The adapter item is looked up by the message's
			// numeric sid.
			if (privateMessage.getMessageSendState() != 1) {
				mAdapter.getItem(Integer.parseInt(privateMessage
						.getMessageSId())).setMessageSendState(
						3);
				mAdapter.notifyDataSetChanged();
				Bundle extrasUpload = new Bundle();
				extrasUpload.putInt("INDEX", index1);
				Message msgToSend = Message.obtain(mHandler, 101);
				msgToSend.setData(extrasUpload);
				mHandler.sendMessageDelayed(msgToSend, 5000);

			}
			break;
		}
	}

	/**
	 * Only stores the bundle as arguments. The extras actually used come from
	 * ChatListener.getExtraData in setInitialData.
	 */
	public static FragmentChat newInstance(Bundle bundle) {
		FragmentChat fragmentChat = new FragmentChat();
		fragmentChat.setArguments(bundle);
		return fragmentChat;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;

		try {
			// The host activity must implement ChatListener; otherwise attaching fails with a
			// ClassCastException that names the activity.
			mListener = (ChatListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ChatListener");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// setInitialData must come first: mayBeSyncDataFromDb reads conversationCode and
		// withContactUid, and its fetch uses the request builders built there.
		setInitialData();
		mayBeSyncDataFromDb();
		patientMenuController = new PatientPopupMenuController();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerReceivers();
		// Saved so other parts of the app can tell which conversation is open; onStop clears it to
		// an empty string.
		RavenPreferences.setCurrentChatConversationCode(
				conversationCode, mActivity);
	}

	@Override
	int getFragmentLayout() {
		return R.layout.fragment_chat;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	private void initView() {

		// The adapter wraps the shared message list, so the in-place list changes elsewhere show
		// up after notifyDataSetChanged. Extra layout space of one screen height lets rows beyond
		// the visible area be laid out ahead of time.
		mAdapter = new ChatAdapterAlternate(getActivity(), listPrivateMessages,
				isFromPatient, this);
		final PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		layoutManager.setExtraLayoutSpace(RavenUtils.getScreenHeight(getActivity()));
		recyclerVw_chat.setLayoutManager(layoutManager);
		recyclerVw_chat.setAdapter(mAdapter);

		recyclerVw_chat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			// A smaller bottom edge means the list was shrunk, for example by the soft keyboard.
			// Scrolling to the last item after 100 ms keeps the newest message visible.
			if (bottom < oldBottom) {
				try {
					recyclerVw_chat.postDelayed(() -> {
						try {
							recyclerVw_chat.smoothScrollToPosition(mAdapter
									.getCount() - 1);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}, 100);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		initializeDialogs();
	}

	/**
	 * Only the moves to length 1 and to length 0 change the state; text longer than one character
	 * keeps whatever state was set last.
	 */
	void onTextChanged(CharSequence charSequence) {
		if (charSequence.length() == 1) {
			buttonSend.setActivated(true);
		} else if (charSequence.length() == 0) {
			buttonSend.setActivated(false);
		}
	}

	/**
	 * On finger up the keyboard is hidden and the panel collapsed. Returning false lets the event
	 * reach the view's other handlers.
	 */
	boolean onTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			try {
				RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
				if(isOptionsExpanded)
				collapseOptions();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * With an empty input, the send button works as press-and-hold to record. Down swaps the input
	 * for the timer and blinking icon, starts the stopwatch and requests recording; up restores
	 * the input and stops recording, which leads to the send confirmation.
	 */
	boolean onSendTouch(MotionEvent event) {
		if (etChatMessage.getText().length() == 0) {
			// A new animation object is made for each event, so on release the blinking is stopped
			// by clearAnimation on the icon rather than by this object's cancel.
			Animation animation = new AlphaAnimation(1.0f, 0.0f);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tvChatAudioTiming.setVisibility(View.VISIBLE);
				buttonAudioIcon.setVisibility(View.VISIBLE);
				etChatMessage.setVisibility(View.GONE);
				buttonUpload.setVisibility(View.GONE);
				cnt = 0;
				countDownTimer.start();
				FragmentChatPermissionsDispatcher.startAudioMessageWithCheck(this);
				animation.setDuration(500);
				animation.setInterpolator(new LinearInterpolator());
				animation.setRepeatCount(Animation.INFINITE);
				animation.setRepeatMode(Animation.REVERSE);
				buttonAudioIcon.startAnimation(animation);
				break;
			case MotionEvent.ACTION_UP:
				tvChatAudioTiming.setVisibility(View.GONE);
				buttonAudioIcon.clearAnimation();
				buttonAudioIcon.setVisibility(View.GONE);
				etChatMessage.setVisibility(View.VISIBLE);
				buttonUpload.setVisibility(View.VISIBLE);
				countDownTimer.cancel();
				stopAudioMessage();
				animation.cancel();
				break;
			}
		}
		return false;
	}


	/**
	 * The reveal radius is the panel's diagonal; for a 300 by 400 pixel panel it is 500. On
	 * Lollipop and later the circle is centred at the upload button's left edge and the bottom
	 * bar's top; older versions fade and scale to zero.
	 */
	public void collapseOptions() {
		isOptionsExpanded = false;
		int endRadius = (int) Math.hypot(chatExtraOptions.getWidth(),
				chatExtraOptions.getHeight());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppAnimationUtils.exitReveal(chatExtraOptions,
					buttonUpload.getLeft(),
					layoutBottomOptions.getTop(),
					endRadius);
		} else {
			chatExtraOptions.animate().alpha(0).scaleX(0).scaleY(0);
		}
	}

	/**
	 * Mirror of collapseOptions. Older versions must make the panel visible before animating alpha
	 * and scale back to 1.
	 */
	private void expandOptions() {
		isOptionsExpanded = true;
		int endRadius = (int) Math.hypot(chatExtraOptions.getWidth(),
				chatExtraOptions.getHeight());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppAnimationUtils.enterReveal(chatExtraOptions,
					buttonUpload.getLeft(),
					layoutBottomOptions.getTop(),
					endRadius);
		} else {
			chatExtraOptions.setVisibility(View.VISIBLE);
			chatExtraOptions.animate().alpha(1).scaleX(1).scaleY(1);
		}
	}

	/**
	 * Both receivers are registered on every resume and unregistered in onPause, so each pause
	 * must follow a resume. The local filter lists the request types whose results
	 * onReceiveApiData handles.
	 */
	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter(
				1011 + "");
		intentFilter.addAction(1012 + "");
		intentFilter.addAction(1013
				+ "");
		intentFilter.addAction(1014
				+ "");
		intentFilter.addAction(1004
				+ "");
		intentFilter.addAction(110 + "");
		intentFilter
				.addAction(113 + "");
		intentFilter.addAction(1017 + "");
		intentFilter
				.addAction(1021 + "");
		LocalBroadcastManager.getInstance(mActivity).registerReceiver(
				onReceiveApiData, intentFilter);
		// A new receiver object is created on each resume, and onPause unregisters that same
		// object.
		incomingChatMessageReceiver = new IncomingChatMessageReceiver();
		IntentFilter intentFilterForIncomingMessage = new IntentFilter(
				"com.valderix.im4a.activity.MessageActivity.Message");
		RavenUtils.registerAppOnlyReceiver(mActivity, incomingChatMessageReceiver,
				intentFilterForIncomingMessage);
	}

	/**
	 * Parses a conversation response and rewrites local storage in doInBackground, then updates
	 * the views in onPostExecute. Results are passed between the two through
	 * tempPrivateMessageList and isResponseParsed.
	 */
	private class ParseV2ResponseTask extends AsyncTask<String, Void, String> {
		List<PrivateMessage> tempPrivateMessageList = new ArrayList<>();
		boolean isResponseParsed = false;

		@Override
		protected String doInBackground(String... params) {
			String response = params[0];
			try {
				PrivateChatResponse privateChatResponse = LoganSquare.parse(
						response, PrivateChatResponse.class);
				// Only a 200 status updates state. Otherwise isResponseParsed stays false, and
				// onPostExecute keeps the current list but still enables the input.
				if (privateChatResponse.getStatus().getCode() == 200) {
					if(mListener != null)
					mListener.setResultOk(true);
					isGetMessagesRequestInProgress = false;
					isCTCEnabled = privateChatResponse.isAudioEnabled();
					conversationCode = privateChatResponse.getCCode();
					isVideoEnabled = privateChatResponse.isVideoEnabled();
					doctorChargesRequested = privateChatResponse
							.getTotalCharges();
					conversationStatus = privateChatResponse.getCStatus();
					isScheduleEnabled = privateChatResponse
							.isScheduleEnabled();

					if (privateChatResponse.getCRfApptSRO() != null) {
						appointmentCode = privateChatResponse.getCRfApptSRO()
								.getRfApptCode();
						appointmentStartTime = privateChatResponse
								.getCRfApptSRO().getRfApptStartDate();
						appointmentEndTime = privateChatResponse
								.getCRfApptSRO().getRfApptEndDate();
					}
					if (privateChatResponse.getTag() != null) {
						MessageActivity.tag = privateChatResponse.getTag();
					}
					replyAllowed = privateChatResponse.isReplyAllowed();
					conversationPaymentStatus = privateChatResponse
							.getCPaymentStatus();
					consultationType = privateChatResponse.getConsultType();
					isInstantConnect = privateChatResponse.isIcEnabled()
							|| privateChatResponse.getPackageType()
									.equalsIgnoreCase("IC");
					// The status string decides the closed and awaiting-approval states: "CLOSE"
					// sets isConversationClosed and "PAL" sets isAwaitingApproval.
					isConversationClosed = conversationStatus
							.equalsIgnoreCase("CLOSE");
					isAwaitingApproval = conversationStatus
							.equalsIgnoreCase("PAL");
					markMessageReadTimeInterval = privateChatResponse
							.getTIntrvlToMrkRead();
					markMessageReadMessageInterval = privateChatResponse
							.getMCntToMrkRd();
					// A null payment status counts as completed, as does "CTD"; any other value
					// leaves the payment pending.
					isConversationPaymentStatusCompleted = conversationPaymentStatus == null
							|| conversationPaymentStatus
									.equalsIgnoreCase("CTD");
					currencyType = privateChatResponse.getCurrencyType();
					makePaymentUrl = privateChatResponse.getPayUrl();
					// A paid conversation is one whose response carries a non-empty payment URL.
					isConversationPaid = !TextUtils.isEmpty(makePaymentUrl);

					if (isFromPatient && conversationPaymentStatus != null) {
						deniedByLibrate = conversationPaymentStatus
								.equalsIgnoreCase("RFD");
					}

					MessageDetails messageDetails = privateChatResponse
							.getMessageDetails();
					withConversation = messageDetails.getWith();
					patientRelative = messageDetails.getPatientRelative();
					if (withConversation != null) {
						dbAdapter.insertChatPerson(withConversation,
								"PRIVATE");
					}

					// This local list shadows the field of the same name. The field the adapter
					// shows is replaced only in onPostExecute, on the main thread.
					List<PrivateMessage> listPrivateMessages = messageDetails
							.getMessages();
					// The stored conversation is deleted and rebuilt from the response, so storage
					// mirrors the server. The list shown is read back from storage afterwards, not
					// taken from the response.
					dbAdapter.deleteConversation(privateChatResponse
							.getCCode());
					if (listPrivateMessages != null
							&& listPrivateMessages.size() > 0) {
						for (int i = 0; i < listPrivateMessages.size(); i++) {
							PrivateMessage conversationPrivateMessage = listPrivateMessages
									.get(i);
							// messageCode always holds the code of the first message, which later
							// requests use.
							if (i == 0) {
								messageCode = conversationPrivateMessage
										.getCode();
							}

							if (!conversationPrivateMessage.read
									&& firstUnreadMessage == -1) {
								firstUnreadMessage = i;
							}
							List<MediaSRO> mediaSet = conversationPrivateMessage
									.getMediaSROs();
							conversationPrivateMessage
									.setMessageSendState(1);
							// A text entry is stored only when the body is non-empty. Type "SM" is
							// left as it is; every other message is marked as text.
							if (!TextUtils.isEmpty(conversationPrivateMessage
									.getBody())
									&& conversationPrivateMessage.getBody()
											.length() > 0) {
								if (conversationPrivateMessage.getType() != null
										&& conversationPrivateMessage.getType()
												.equals("SM")) {
									conversationPrivateMessage.setType("SM");
								} else {
									conversationPrivateMessage
											.setDataType("message_text_type");
								}
								dbAdapter.addChatMessage(
										conversationPrivateMessage,
										conversationCode,
										conversationPrivateMessage.getCode());
							}

							// Each media item is stored as its own chat entry. The same message
							// object is reused for every item, with its data type, one-item media
							// list and code overwritten before each addChatMessage call.
							if (mediaSet != null && mediaSet.size() > 0) {
								String originalCode = conversationPrivateMessage
										.getCode();
								for (int j = 0; j < mediaSet.size(); j++) {
									PrivateMessage newPrivateMessage = listPrivateMessages
											.get(i);
									ArrayList<MediaSRO> mediaSet2 = new ArrayList<>();
									mediaSet2.add(mediaSet.get(j));

									// The type comes from the media type or, failing that, the
									// mime prefix; anything that is not image, audio or video is
									// stored as a file.
									if (mediaSet.get(j).getMediaType()
											.equalsIgnoreCase("image")
											|| mediaSet.get(j).getMimeType()
													.startsWith("image")) {
										newPrivateMessage
												.setDataType("message_image_type");
									} else if (mediaSet.get(j).getMediaType()
											.equalsIgnoreCase("audio")
											|| mediaSet.get(j).getMimeType()
													.startsWith("audio")) {
										newPrivateMessage
												.setDataType("message_audio_type");

									} else if (mediaSet.get(j).getMediaType()
											.equalsIgnoreCase("video")
											|| mediaSet.get(j).getMimeType()
													.startsWith("video")) {
										newPrivateMessage
												.setDataType("message_video_type");
									} else {
										newPrivateMessage
												.setDataType("message_file_type");
									}
									newPrivateMessage.setMediaSROs(mediaSet2);
									newPrivateMessage
											.setMessageSendState(1);
									if (!TextUtils.isEmpty(newPrivateMessage
											.getBody())
											&& !"null"
													.equalsIgnoreCase(newPrivateMessage
															.getBody())) {
										// With a real body, each media entry gets a code of its
										// own. For example, original code "m1" with an audio item
										// at j = 1 becomes "m1_message_audio_type_1". An empty or
										// "null" body keeps "m1" for every item.
										newPrivateMessage
												.setCode(originalCode
														+ "_"
														+ newPrivateMessage
																.getDataType()
														+ "_"
														+ String.valueOf(j));
									} else {
										newPrivateMessage
												.setCode(originalCode);
									}
									dbAdapter.addChatMessage(
											newPrivateMessage,
											conversationCode,
											newPrivateMessage.getCode());
								}

								// Restores the original code and clears the media, so the object
								// left in the response list reads as a plain text message.
								conversationPrivateMessage.setCode(originalCode);
								conversationPrivateMessage
										.setMediaSROs(new ArrayList<>());
								conversationPrivateMessage
										.setDataType("message_text_type");
							}
						}
					}
					tempPrivateMessageList
							.addAll(dbAdapter
									.getAllConversationMessages(conversationCode));
					isResponseParsed = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		public void onPostExecute(String response) {
			isGetMessagesRequestInProgress = false;
			try {
				// The fetch flag is already cleared above, so a hidden fragment can still start a
				// later fetch.
				if (!isVisible()) {// skip when the fragment is no longer visible
					return;
				}
				if (isResponseParsed) {
					listPrivateMessages.clear();
					listPrivateMessages.addAll(tempPrivateMessageList);
				}

				// Runs on the first load only, whether that comes from here or from cached
				// messages in mayBeSyncDataFromDb.
				if (!isChatLoaded) {
					isChatLoaded = true;
					hideProgressBar();
					layoutBottomOptions.setVisibility(View.VISIBLE);
					recyclerVw_chat.setVisibility(View.VISIBLE);
				}
				// After the visible list is refreshed, a read mark is sent if due, the read count
				// is reset to the list size and the periodic 102 check is queued.
				maybeMarkConversationAsRead();
				totalReadMessages = listPrivateMessages.size();
				mHandler.sendEmptyMessageDelayed(102,
						markMessageReadTimeInterval * 1000);
				// Resends text messages still in send state 2. Media messages are retried through
				// the 101 handler instead.
				maybePostUnsentMessages();
				hideProgressBar();
				recyclerVw_chat.setVisibility(View.VISIBLE);
				layoutBottomOptions.setEnabled(true);
				etChatMessage.setEnabled(true);
				buttonUpload.setEnabled(true);
				layoutBottomOptions.setAlpha(1);

				if (isInstantConnect) {
					addInstantConnectFooter();
				}
				if (isInstantConnect && isFromPatient) {
					mQuestionType = "Instant";
					initializeIC();
				}
				mAdapter.notifyDataSetChanged();
				RavenPreferences
						.setCurrentChatConversationCode(conversationCode,
								mActivity);
				// On the patient side the doctor's user name, picture, initials, speciality and
				// "prefix first-name" are kept for askQuestionToSameDoc, requestFeedBack and
				// getExtraBundleForVideo.
				if (isFromPatient) {
					if (withConversation != null) {
						if (!TextUtils.isEmpty(withConversation.getUserName())) {
							mDocUserName = withConversation.getUserName();
						}
						mPatientName = ImRegister.getAppInstance()
								.getFormattedFullName();
						if (withConversation != null) {
							mDocUserName = withConversation.getUserName();
							mDocPicURL = withConversation.getPicUrl();
							if (!TextUtils.isEmpty(withConversation.getPicUrl())) {
								mDocPicURL = withConversation.getPicUrl();
							}
							if (!TextUtils.isEmpty(withConversation
									.getNameInitials())) {
								mDocNameInitials = withConversation
										.getNameInitials();
							}
							if (!TextUtils.isEmpty(withConversation
									.getSpeciality())) {
								mDocSpeciality = withConversation
										.getSpeciality();
							}
							withConversationDoctorUserName = withConversation
									.getUserName();
							withContactUid = withConversation.getUid();
							withConversationDoctorName = withConversation
									.getNamePrefix()
									+ " "
									+ withConversation.getFirstName();
							if(mListener != null)
							mListener.initCustomBar(withConversation, false,
									patientRelative);
						}
					}
				} else {
					if (withConversation != null) {
						withContactUid = withConversation.getUid();
						if(mListener != null)
						mListener.initCustomBar(withConversation, false,
								patientRelative);
					}
				}
				// A non-empty reply text on the first message forces the denied state, whatever
				// the payment status said.
				if (getFirstMessage() != null
						&& getFirstMessage().getValderixReply() != null
						&& getFirstMessage().getValderixReply().length() > 0) {
					deniedByLibrate = true;
				}

				buttonSend.show();
				if (!isFromPatient) {
					attemptAppendingPatientDetailsToQuestion();
				}
				notificationTextview.setVisibility(View.GONE);
				// Only the first matching state is set up, in this order: closed, awaiting
				// approval, denied, then paid.
				if (isConversationClosed) {
					setUpConversationClosed();
				} else if (isAwaitingApproval) {
					setUpAwaitingApproval();
				} else if (deniedByLibrate) {
					setupDeniedByValderix();
				} else if (isConversationPaid) {
					if (isConversationPaymentStatusCompleted) {
						if (!isFromPatient) {
							valderixNotification = ValderixNotificationController
									.getInstance()
									.generateNotification(
											2,
											null, mActivity);
						}

					} else {

						// Example: a charge of 150.0 gives totalCharges as the currency symbol, a
						// space and "150.0", since String.valueOf of a Double keeps the decimal.
						if (doctorChargesRequested != null) {
							extraParameters = new ArrayMap<>();
							extraParameters
									.put("totalCharges",
											RavenUtils
													.getCurrencySymbol(
															currencyType,
															getActivity())
													+ " "
													+ String.valueOf(doctorChargesRequested));
						}
						if (!isFromPatient) {
							valderixNotification = ValderixNotificationController
									.getInstance()
									.generateNotification(
											0,
											extraParameters, mActivity);
						} else {
							showPaymentRequestFooterAndDialog();
						}
					}
					if (valderixNotification != null) {
						notificationTextview.setNotification(valderixNotification);
						notificationTextview.setVisibility(View.VISIBLE);
					}
				}

				if (firstUnreadMessage != -1) {
					recyclerVw_chat.scrollToPosition(firstUnreadMessage);
				}

				setupActionBarButtons();
				// This runs last, so for patients replyAllowed decides the final input state, over
				// any earlier call made by the closed or denied setup.
				if (isFromPatient) {
					if (replyAllowed) {
						changeStateForConversationClosed(true);
					} else {
						changeStateForConversationClosed(false);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Sets toolbar actions from the parsed state. The overflow menu is shown unless approval is
	 * pending. The payment or call button is hidden when the conversation is closed, or on the
	 * doctor side when audio calls are off. Video is shown only when enabled and open.
	 */
	private void setupActionBarButtons() {
		if (mListener == null) {
			return;
		}
		if (!isAwaitingApproval) {
			mListener.showOverflowMenu(true);
		}
		if (isConversationClosed) {
			mListener.showPaymentStatus(false, false);
		} else {
			mListener.showPaymentStatus(true, true);
			if (isFromPatient) {
				mListener.changePaymentImage(getActivity().getResources()
						.getDrawable(R.drawable.ic_action_need_help));
			} else {
				mListener.changePaymentImage(getActivity().getResources()
						.getDrawable(R.drawable.ic_call_icon));
				if (!isCTCEnabled) {
					mListener.showPaymentStatus(false, false);
				}
			}
		}
		if (isVideoEnabled && !isConversationClosed) {
			mListener.showVideoChat(true);
		} else {
			mListener.showVideoChat(false);
		}
	}

	/**
	 * Sends a mark-read request only when the last message came from the other side and is unread.
	 * A patient marks doctor messages and a doctor marks patient messages. When the list is not
	 * empty, the 102 check is queued again either way.
	 */
	private void maybeMarkConversationAsRead() {

		if (listPrivateMessages.size() > 0) {
			int lastMessageIndex = listPrivateMessages.size() - 1;
			PrivateMessage lastPrivateMessage = listPrivateMessages
					.get(lastMessageIndex);
			String lastMessageCode = lastPrivateMessage.getCode();
			String lastMessageContactType = lastPrivateMessage.getFromType();
			RequestBuilder markAsReadBuilder = new RequestBuilder(
					110);
			markAsReadBuilder.setCachingAllowed();
			ImRegister.RavenRegisterInterface appInstance = ImRegister
					.getAppInstance();
			// The request carries the host app's required parameters plus the last message's code.
			// Caching is allowed on this builder.
			markAsReadBuilder.setExtraParameters(appInstance
					.getExtraParametersRequiredForApi());
			markAsReadBuilder.getExtraParameters().put(
					"messageCode", lastMessageCode);
			if (isFromPatient) {
				if (!TextUtils.isEmpty(lastMessageContactType)
						&& lastMessageContactType
								.equalsIgnoreCase("doctor")
						&& !lastPrivateMessage.isRead()) {
					if (mAppInstance != null) {
						mAppInstance.getAppDataFromApi(
								PublicMessage.class, markAsReadBuilder,
								null);
					}
				}
			} else {
				if (!TextUtils.isEmpty(lastMessageContactType)
						&& lastMessageContactType
								.equalsIgnoreCase("patient")
						&& !lastPrivateMessage.isRead()) {
					if(mListener != null)
					mListener.setResultOk(true);
					if (mAppInstance != null) {
						mAppInstance.getAppDataFromApi(
								PublicMessage.class, markAsReadBuilder,
								null);
					}
				}
			}
			mHandler.sendEmptyMessageDelayed(102,
					markMessageReadTimeInterval * 1000);
		}
	}

	/**
	 * At most one fetch runs at a time, guarded by the flag. The result arrives in onDataReceived
	 * as type 1012 and is parsed by ParseV2ResponseTask.
	 */
	private void getMessagesFromAPI() {
		if (!isGetMessagesRequestInProgress) {
			isGetMessagesRequestInProgress = true;
			if (mAppInstance != null) {
				Call<String> call = mAppInstance
						.getApiFromType(getConversationMessagesBuilder);
				NetworkManager.getDataFromApi(call, this,
						1012);
			}
		}
	}

	/**
	 * Requires a listener that returns extras, and the "extra_code_paran" extra must be present
	 * because it is dereferenced below. The extra code fills either conversationCode or
	 * messageCode, and the three request builders are made from the same inputs.
	 */
	public void setInitialData() {
		if(mListener != null)
		mExtras = mListener.getExtraData();
		dbAdapter = RavenDaggerWrapper.getComponent().ravenStorage();
		rateReplyDialogInterface = this;
		isFromPatient = mExtras.getBoolean(
				"is_from_patient", false);
		isConversationPaid = mExtras.getBoolean("conversation_paid_status",
				false);
		conversationStatus = mExtras.getString("conversation_status");
		if (mExtras.getSerializable("with_conversation") != null) {
			withConversation = (Contact) mExtras
					.getSerializable("with_conversation");
			if (withConversation != null) {
				withConversationDoctorName = withConversation.getNamePrefix()
						+ " " + withConversation.getFirstName();
			}
		}

		if (mExtras
				.getString("extra_code_paran") != null) {
			extraCodeParam = mExtras.getString(
					"extra_code_paran"
					);
		}

		if (mExtras
				.getString("contact_uid") != null) {
			withContactUid = mExtras.getString(
					"contact_uid"
					);
		}
		if (mExtras
				.getString("actionMessageCodeExtra") != null) {
			actionMessageCode = mExtras
					.getString("actionMessageCodeExtra");
		}

		if (!isFromPatient && isConversationPaid
				&& !isConversationPaymentStatusCompleted) {
			AdditionalChatData.AdditionalChatDataBuilder additionalChatDataBuilder = AdditionalChatData.AdditionalChatDataBuilder
					.additionalChatDataBuilder();
			additionalChatDataBuilder.shouldShowMakeVisibleChoice(true);
			// The adapter already exists here because onViewCreated runs before onActivityCreated.
			if (mAdapter != null) {
				mAdapter.setAdditionalChatData();
				mAdapter.notifyDataSetChanged();
			}
		}
		if (extraCodeParam
				.equalsIgnoreCase("conversationCode")) {
			conversationCode = mExtras
					.getString("extra_code");
		} else {
			messageCode = mExtras.getString("extra_code");
		}
		extraCode = mExtras.getString("extra_code");
		mAppInstance = ImRegister.getAppInstance();
		clipboardManager = new MyClipboardManager();
		getConversationMessagesBuilder = ChatUtil.getRequestBuilder(
				isFromPatient, extraCodeParam,
				"get_conversation_message_builder",
				extraCode);
		addConversationMessageBuilder = ChatUtil.getRequestBuilder(
				isFromPatient, extraCodeParam,
				"add_conversation_message_builder",
				extraCode);
		// Only the doctor side needs the mark-as-paid request, so on the patient side this builder
		// stays null.
		if (!isFromPatient) {
			markConversationAsPaidBuilder = ChatUtil
					.getRequestBuilder(
							isFromPatient,
							extraCodeParam,
							"mark_conversation_as_paid",
							extraCode);
		}
		// Any "qSource" value, or the instant-connect flag, marks the conversation as instant
		// connect before the server says so.
		if (mExtras.getString("qSource") != null || mExtras
				.getBoolean("is_instant_connect_request", false)) {
			isInstantConnect = true;
		}
		if (mExtras.getString("consultationType") != null) {
			consultationType = mExtras
					.getString("consultationType");
		}
	}

	/**
	 * Reads cached messages and the stored contact on a background thread, then shows them on the
	 * main thread. The input stays dimmed and disabled until the server fetch started at the end
	 * completes.
	 */
	public void mayBeSyncDataFromDb() {
		DefaultExecutorSupplier.getInstance().forBackgroundTasks()
				.execute(() -> {
					final List<PrivateMessage> cachedMessages = new ArrayList<>();
					if (conversationCode != null
							&& conversationCode.length() > 0) {
						ArrayList<PrivateMessage> tempList = (ArrayList<PrivateMessage>) dbAdapter
								.getAllConversationMessages(conversationCode);
						if (tempList != null && !tempList.isEmpty()) {
							cachedMessages.addAll(tempList);
						}
					}

					if (withContactUid != null) {
						withConversation = dbAdapter
								.getChatPersonFromUid(withContactUid);
					}
					new Handler(Looper.getMainLooper()).post(() -> {
						listPrivateMessages.addAll(cachedMessages);
						if (withConversation != null) {
							if(mListener != null)
							mListener.initCustomBar(withConversation, false, null);
						}
						progressGetDoctorChats.setVisibility(View.VISIBLE);
						layoutBottomOptions.setAlpha((float) 0.4);
						// When something was cached it is shown at once with a small loading
						// indicator, and messageCode is taken from its first message; otherwise
						// the full-screen spinner stays.
						if (listPrivateMessages != null
								&& listPrivateMessages.size() > 0) {
							layoutBottomOptions.setVisibility(View.VISIBLE);
							messageCode = getFirstMessage().getCode();
							mAdapter.notifyDataSetChanged();
							scrollMyListViewToBottom();
							isChatLoaded = true;
							progressGetDoctorChats.setVisibility(View.GONE);
							progressGettingData.setVisibility(View.VISIBLE);
						}
						layoutBottomOptions.setEnabled(false);
						etChatMessage.setEnabled(false);
						buttonUpload.setEnabled(false);
						getMessagesFromAPI();
					});
				});
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so callbacks arriving after detach do not reach the activity; most listener
		// calls in this class check for null first.
		mListener = null;
	}

	/**
	 * Shows notification 8 built from the first message's reply text and the doctor's name.
	 * Tapping it starts a new question to the same doctor, and the input is disabled. It reads the
	 * first message, so the list must not be empty here.
	 */
	private void setupDeniedByValderix() {
		extraParameters = new ArrayMap<>();
		extraParameters
				.put("totalCharges",
						listPrivateMessages.get(0).getValderixReply() + ". Tap here to ask another question to "
								+ withConversationDoctorName);
		valderixNotification = ValderixNotificationController.getInstance()
				.generateNotification(8,
						extraParameters, getActivity());
		notificationTextview.setNotification(valderixNotification);
		notificationTextview.setVisibility(View.VISIBLE);
		notificationTextview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				askQuestionToSameDoc();
			}
		});
		changeStateForConversationClosed(false);

	}

	/**
	 * Only the patient sees the approval notice. It reuses whatever extraParameters hold, which
	 * may be null.
	 */
	private void setUpAwaitingApproval() {
		if (isFromPatient) {
			valderixNotification = ValderixNotificationController.getInstance()
					.generateNotification(7, extraParameters, mActivity);
			notificationTextview.setNotification(valderixNotification);
			notificationTextview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The doctor sees notification 1. For the patient the footer is hidden, and the notice depends
	 * on whether a recommend id is stored for this conversation: without one it is 6 and tapping
	 * asks for feedback; with one it is 3 and tapping asks the same doctor again.
	 */
	private void setUpConversationClosed() {
		if (!isFromPatient) {
			valderixNotification = ValderixNotificationController.getInstance()
					.generateNotification(1,
							null, mActivity);
			notificationTextview.setNotification(valderixNotification);
			notificationTextview.setVisibility(View.VISIBLE);
		} else {
			changeStateForConversationClosed(false);
			boolean alreadyRated = false;
			Map<String, String> extraParameters = new ArrayMap<>();
			changeFotterUI();
			extraParameters.put("conversation_with_doctor_name",
					String.valueOf(withConversationDoctorName));
			notificationTextview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (RavenPreferences.checkIfRecommendIdExists(
							conversationCode,
							getActivity())) {
						askQuestionToSameDoc();
					} else {
						requestFeedBack();
					}
				}
			});

			if (!RavenPreferences.checkIfRecommendIdExists(conversationCode,
					getActivity()) && !alreadyRated) {
				valderixNotification = ValderixNotificationController
						.getInstance()
						.generateNotification(
								6,
								extraParameters, mActivity);
			} else {
				valderixNotification = ValderixNotificationController
						.getInstance()
						.generateNotification(
								3,
								extraParameters, mActivity);
			}

			notificationTextview.setNotification(valderixNotification);
			notificationTextview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the whole input row rather than dimming it, so a closed conversation shows no way to
	 * type.
	 */
	private void changeFotterUI() {
		if (layoutBottomOptions != null) {
			layoutBottomOptions.setVisibility(View.GONE);
		}
		if (buttonUpload != null) {
			buttonUpload.setVisibility(View.GONE);
		}
		if (etChatMessage != null) {
			etChatMessage.setVisibility(View.GONE);
		}
		if (buttonAudioIcon != null) {
			buttonAudioIcon.setVisibility(View.GONE);
		}
		if (buttonSend != null) {
			buttonSend.hide();
		}
	}

	/**
	 * A zero-duration alpha animation with fillAfter sets the bar to 30 % or full opacity at once
	 * and keeps it there.
	 */
	private void changeStateForConversationClosed(boolean isEnabled) {
		if (!isEnabled) {
			AlphaAnimation dimAnim = new AlphaAnimation(
					1.0f, .30f);
			dimAnim.setDuration(0);
			dimAnim.setFillAfter(true);
			layoutBottomOptions.startAnimation(dimAnim);
		} else {
			AlphaAnimation dimAnim = new AlphaAnimation(
					.30f, 1.0f);
			dimAnim.setDuration(0);
			dimAnim.setFillAfter(true);
			layoutBottomOptions.startAnimation(dimAnim);
		}
		buttonUpload.setEnabled(isEnabled);
		if (!isEnabled){
			buttonSend.hide();
		}else {
			buttonSend.show();
		}
		etChatMessage.setEnabled(isEnabled);
		if (isEnabled){
			etChatMessage.setFocusableInTouchMode(true);
		}else {
			// setFocusable(false) also turns off focus in touch mode, and
			// setFocusableInTouchMode(true) turns focus back on, so the two branches match.
			etChatMessage.setFocusable(false);
		}
		buttonSend.setEnabled(isEnabled);
	}

	/**
	 * The dialogs are made once per view; the show and hide helpers check isShowing so repeated
	 * calls neither stack nor fail.
	 */
	private void initializeDialogs() {
		progressDialogCloseConversation = new ApiProgressDialog(mActivity,
				"Closing", 0);
		progressBlockPatient = new ApiProgressDialog(mActivity,
				"Generating Request", 0);
		progressDialogChangePatientReplyState = new ApiProgressDialog(
				mActivity, "Generating Request",
				0);
		progressMarkConversationAsPaidDialog = new ApiProgressDialog(
				mActivity,
				getResources().getString(R.string.str_dialog_mark_as_paid),
				0);

	}

	/**
	 * Runs only after camera and storage permission. The three choices map to which 0, 1 and 2:
	 * camera, request 7; gallery, request 6; any file, request 1200. onActivityResult handles each
	 * result.
	 */
	@NeedsPermission({ Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	public void getImage() {
		AlertDialog.Builder getImageFrom = new AlertDialog.Builder(
				getActivity());
		getImageFrom.setTitle("Attach");
		final CharSequence[] opsChars;

		if (isFromPatient) {
			opsChars = new CharSequence[] { "Take Picture", "Open Gallery",
					"Choose File" };
		} else {
			opsChars = new CharSequence[] { "Take Picture", "Open Gallery",
					"Choose File" };
		}
		getImageFrom.setItems(opsChars, (dialog, which) -> {
			if (which == 0) {
				callCamera();
			} else if (which == 1) {
				callGallery();
			} else if (which == 2) {
				try {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("*/*");
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					startActivityForResult(intent, 1200);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (which == 3) {
				try {
					ImRegister.RavenRegisterInterface appInstance = ImRegister
							.getAppInstance();
					if (appInstance != null) {
						Intent addPrescriptionIntent = appInstance.getActionIntentFromApp("is_uploading_prescription");
						addPrescriptionIntent.putExtra(
								"prescription_contact",
								withConversation.getFormattedName());
						addPrescriptionIntent.putExtra(
								"conversationCode",
								conversationCode);
						if (getActivity() != null)
							startActivityForResult(addPrescriptionIntent, 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dialog.dismiss();
		});
		getImageFrom.show();
	}

	/**
	 * The chooser result comes back as request 6 and is passed to handleImage.
	 */
	private void callGallery() {
		Intent pickPhoto = new Intent();
		pickPhoto.setType("image/*");
		pickPhoto.setAction(Intent.ACTION_PICK);
		startActivityForResult(
				Intent.createChooser(pickPhoto, "Open Gallery"), 6);
	}

	/**
	 * The MediaStore entry the camera writes into. It is read on a request 7 result and deleted if
	 * the capture is cancelled.
	 */
	private Uri selectedImageUri;

	/**
	 * Inserts an empty MediaStore image row first, titled with the current date, so the camera has
	 * an output URI to write to.
	 */
	private void callCamera() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE,
				new Date(System.currentTimeMillis()).toString());
		selectedImageUri = mActivity.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Intent captureImageFromCamera = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		captureImageFromCamera.putExtra(MediaStore.EXTRA_OUTPUT,
				selectedImageUri);
		startActivityForResult(captureImageFromCamera, 7);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// delegate the permission handling to the generated dispatcher
		FragmentChatPermissionsDispatcher.onRequestPermissionsResult(this,
				requestCode, grantResults);
	}

	@SuppressWarnings("WeakerAccess")
	@NeedsPermission({ Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	public void startAudioMessage() {
		// Each recording gets a new file named after the current time in milliseconds; the parent
		// folders are created when missing.
		recordingOutputFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/Medora/recordings/med_"
				+ Calendar.getInstance().getTimeInMillis()
				+ ".mp3";
		File path = new File(recordingOutputFile);
		if (!path.exists()) {
			path.getParentFile().mkdirs();

		}

		// A recorder is configured only when none exists. stopAudioMessage releases and nulls it,
		// so each press normally starts from a fresh one.
		if (myAudioRecorder == null) {
			myAudioRecorder = new MediaRecorder();
			myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			myAudioRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			myAudioRecorder.setOutputFile(recordingOutputFile);
			myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}

		try {
			myAudioRecorder.prepare();
			myAudioRecorder.start();

		} catch (IOException e) {
			e.printStackTrace();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The rationale dialog gets the PermissionRequest so it can go on with or cancel the request;
	 * 6 and 7 tell the camera and audio cases apart.
	 */
	@OnShowRationale({ Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	void showRationaleForCamera(PermissionRequest request) {
		PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(
				mActivity, 6,
				"To attach a file, allow Medora to access camera and storage.",
				request);
		permissionRationaleDialog.show();
	}

	@OnNeverAskAgain({ Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	void onCameraNeverAskAgain() {
		RavenUtils.openAppSettingsScreen(mActivity,
				"To attach a file, allow Medora to access camera and storage."

		);
	}

	@OnShowRationale({ Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	void showRationaleForAudio(PermissionRequest request) {
		PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(
				mActivity, 7,
				"To send an audio message, allow Medora to record audio and access storage.",
				request);
		permissionRationaleDialog.show();
	}

	@OnNeverAskAgain({ Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE })
	void onAudioNeverAskAgain() {
		RavenUtils.openAppSettingsScreen(mActivity,
				"To send an audio message, allow Medora to record audio and access storage."

		);
	}

	/**
	 * The subtitle is the patient's name, the rating string, a space, the doctor's name and "?".
	 * The dialog reports back through onRateReplyDialogDismissed, since rateReplyDialogInterface
	 * is this fragment.
	 */
	private void requestFeedBack() {
		patientLocalyticsMap.put("Submit Feedback", "Yes");
		String subTitle = mPatientName
				+ getActivity().getResources().getString(
						R.string.rate_ur_private_conversation)
				+ " " + withConversationDoctorName + "?";
		RateDoctorReplyDialog rateReplyDialog = new RateDoctorReplyDialog(
				mActivity, messageCode, getResources().getString(
						R.string.submit_feedback_private_conversation),
				subTitle, "messageCode",
				RateDoctorReplyDialog.RateDocReply.PRIVATE_CONSULT, withConversationDoctorName,
				mPatientName, mDocUserName, rateReplyDialogInterface);
		rateReplyDialog.show();
		rateReplyDialog
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {

					}
				});
	}

	/**
	 * Finishes the chat activity first, then hands the host app an intent carrying the doctor's
	 * details so it can start a new question to the same doctor.
	 */
	private void askQuestionToSameDoc() {
		patientLocalyticsMap.put("Book Another Appointment Clicked", "Yes");
		mActivity.finish();
		Intent intent = new Intent("ask_another_question_to_doc");
		if (mAppInstance != null) {
			intent.putExtra("docName", withConversationDoctorName);
			intent.putExtra("docSlug", mDocUserName);
			intent.putExtra("docImageURL", mDocPicURL);
			intent.putExtra("docInitials", mDocNameInitials);
			intent.putExtra("docSpeciality", mDocSpeciality);
			intent.putExtra("qSource", "MA-MPC");
			intent.putExtra(
					"extra_source_for_localytics",
					"Private Chat");
			mAppInstance.generateActionFromRaven(mActivity, intent, 100);
		}
	}

	/**
	 * Resends only text messages left in send state 2. Messages with media are skipped here and
	 * handled by the 101 upload retry.
	 */
	private void maybePostUnsentMessages() {
		if (listPrivateMessages != null && listPrivateMessages.size() > 0) {
			for (PrivateMessage privateMessage : listPrivateMessages) {
				if (privateMessage.getMessageSendState() == 2) {
					if (privateMessage.getMediaSROs() == null
							|| privateMessage.getMediaSROs().size() <= 0) {
						ChatUtil.hitApiToSendMessage(privateMessage,
								addConversationMessageBuilder,
								conversationCode, extraCodeParam, messageCode,
								this, isConversationClosed);

					}

				}
			}
		}
	}

	/**
	 * MediaRecorder.stop throws a RuntimeException when almost no audio was recorded, so a very
	 * short press ends in the generic catch with the press-and-hold hint. The recorder is released
	 * and nulled on every path, and only a clean stop leads to the send dialog.
	 */
	private void stopAudioMessage() {
		if (myAudioRecorder != null) {
			try {
				myAudioRecorder.stop();
				myAudioRecorder.reset();
				myAudioRecorder.release();
				myAudioRecorder = null;
				audioSendConfirmation();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				if (myAudioRecorder != null) {
					myAudioRecorder.release();
				}
				myAudioRecorder = null;
			} catch (Exception e) {
				e.printStackTrace();
				if (myAudioRecorder != null) {
					myAudioRecorder.reset();
					myAudioRecorder.release();
				}
				myAudioRecorder = null;
				RavenUtils
						.showToast(getActivity(), "Please press and hold to send");
			}
		}
	}

	/**
	 * On "Yes" the recording is stored, added to the list and uploaded. Its sid is the adapter's
	 * item count before adding, so it matches its list position: with 5 items the sid is "5" and
	 * the message lands at index 5, which the 101 retry uses as INDEX.
	 */
	private void audioSendConfirmation() {
		DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {

			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				PrivateMessage privateMessage = ChatUtil.sendMessage(isFromPatient, String.valueOf(mAdapter.getItemCount()), "message_audio_type",
						etChatMessage.getText().toString(), recordingOutputFile, null, withContactUid);
				privateMessage.setLocalMediaPath(recordingOutputFile);
				privateMessage.setCode(privateMessage.getMessageSId());
				if (isFromPatient) {
					privateMessage.setFromType("patient");
				} else {
					privateMessage.setFromType("doctor");
				}
				MediaSRO mediaDTO = new MediaSRO();
				int audioLength = 0;
				try {
					audioLength = RavenUtils.getAudioLength(
							privateMessage.getLocalMediaPath());
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The length is in milliseconds and is cut down to whole seconds; 4500 ms is
				// stored as 4.
				long seconds = TimeUnit.MILLISECONDS.toSeconds(audioLength);
				mediaDTO.setDuration((int) seconds);
				mediaDTO.setMediaPath(recordingOutputFile);
				mediaDTO.setMediaType("audio");
				ArrayList<MediaSRO> mediaList = new ArrayList<>();
				mediaList.add(mediaDTO);
				privateMessage.setMediaSROs(mediaList);
				dbAdapter.addChatMessage(privateMessage, this.conversationCode,
						privateMessage.getCode());
				if (privateMessage != null) {
					listPrivateMessages.add(privateMessage);
					mAdapter.notifyDataSetChanged();

					Bundle extras = new Bundle();
					extras.putInt("INDEX",
							Integer.parseInt(privateMessage.getMessageSId()));
					Message msg = Message.obtain(mHandler, 101);
					msg.setData(extras);
					// Online, the upload starts and a 101 check is queued after 20 seconds.
					// Offline, the message is marked state 3 and retried after 5 seconds.
					if (ChatUtil.isNetworkAvailable(mActivity)) {
						ChatUtil.uploadChatData(this, recordingOutputFile,
								privateMessage);
						mHandler.sendMessageDelayed(msg, 20000);
					} else {
						privateMessage
								.setMessageSendState(3);
						mAdapter.getItem(Integer.parseInt(privateMessage
								.getMessageSId())).setMessageSendState(
								3);
						mAdapter.notifyDataSetChanged();
						mHandler.sendMessageDelayed(msg, 5000);
					}
					scrollMyListViewToBottom();
				}
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage("Do you want to send this audio message?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener);
		AlertDialog audioDialog = builder.create();
		Window window = audioDialog.getWindow();
		WindowManager.LayoutParams wAttrs = window.getAttributes();
		// The slide-up animation is set on the window before show so it is used when the dialog
		// appears.
		wAttrs.windowAnimations = R.style.rav_SlideUpDialogAnimation;
		audioDialog.show();
	}

	/**
	 * After a rating the recommend id is saved for this conversation, so setUpConversationClosed
	 * shows notice 3, and a tap asks the same doctor again instead of requesting feedback.
	 */
	@Override
	public void onRateReplyDialogDismissed(boolean isRated) {
		if (isRated) {
			isConversationClosed = true;
			RavenPreferences.addRecommendIDIntoPref(
					conversationCode, mActivity);
			setUpConversationClosed();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Mirrors registerReceivers; both receivers were registered in onResume, so the two calls
		// stay paired.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
				onReceiveApiData);
		mActivity.unregisterReceiver(incomingChatMessageReceiver);
		if (isOptionsExpanded)
			collapseOptions();
	}

	/**
	 * Copies only text messages; position -1 is ignored. Returning false leaves the long press
	 * unconsumed.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		if (i == -1)
			return false;
		try {
			PrivateMessage privateMessageToCopy = listPrivateMessages.get(i);
			if (privateMessageToCopy != null
					&& privateMessageToCopy.getDataType().equalsIgnoreCase(
							"message_text_type")) {
				String copyText = privateMessageToCopy.getBody();
				clipboardManager.copyToClipboard(getActivity(), copyText);
				RavenUtils.showToast(getActivity(), "Message Copied!!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1,
			int i2) {

	}

	/**
	 * The TextWatcher version of the same rule: the send button is activated at length 1 and
	 * deactivated at 0.
	 */
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		if (charSequence.length() == 1) {
			buttonSend.setActivated(true);
		} else if (charSequence.length() == 0) {
			buttonSend.setActivated(false);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void onStop() {
		super.onStop();
		// Drops pending upload retries and mark-read checks while the screen is stopped. The 102
		// check starts again only after the next fetch reaches onPostExecute.
		removeAllHandlerMessages();
		RavenPreferences.setCurrentChatConversationCode(
				"", getActivity());

	}

	private void removeAllHandlerMessages() {
		mHandler.removeMessages(101);
		mHandler.removeMessages(103);
		mHandler.removeMessages(102);
	}

	/**
	 * Routes API results by request type: 2032 reopen, 1012 conversation fetch, 1011 sent-message
	 * reply, 2004 media upload result. Other types are ignored.
	 */
	@Override
	public void onDataReceived(String response, int type) {

		switch (type) {
		case 2032:
			try {
				if (mRequestProgressDialog != null
						&& mRequestProgressDialog.isShowing()) {
					mRequestProgressDialog.dismiss();
				}
				parseReOpenResponse(response);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1012:
			ParseV2ResponseTask parseV2ResponseTask = new ParseV2ResponseTask();
			parseV2ResponseTask.execute(response);
			break;
		case 1011:
			try {
				parseResponseUsingExecutor(response);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2004:
			try {
				JSONObject responseObj = new JSONObject(response);
				// The upload response's sid is the message's list index, given as its sid when the
				// message was made.
				String sid = responseObj.getString("sid");
				Integer index = Integer.valueOf(sid);
				JSONObject statusObject = responseObj
						.getJSONObject("status");
				String statusCode = statusObject
						.optString("code");
				// On success the message moves to state 2, an audio message's played state is set
				// to 140, and the message is sent with the uploaded data and saved. On failure it
				// is marked state 3, saved, and a 101 retry is queued after 5 seconds.
				if (statusCode.equals("200")) {
					JSONObject data = (JSONObject) responseObj
							.get("data");
					PrivateMessage privateMessageToSend = mAdapter.getItem(index);
					privateMessageToSend.setMessageSendState(2);
					if (privateMessageToSend.getDataType().equalsIgnoreCase(
							"message_audio_type")) {
						privateMessageToSend
								.setAudioPlayedState(140);
					}
					privateMessageToSend.setCode(sid);
					ChatUtil.hitApiToSendMessageWithAttachment(
							privateMessageToSend, data,
							addConversationMessageBuilder, extraCode,
							extraCodeParam, messageCode, FragmentChat.this);
					dbAdapter.addChatMessage(privateMessageToSend,
							conversationCode, privateMessageToSend.getCode());
					mAdapter.getItem(index).setMessageSendState(
							2);
					mAdapter.notifyDataSetChanged();
				} else {
					PrivateMessage privateMessageToSend = mAdapter.getItem(index);
					privateMessageToSend.setMessageSendState(3);
					privateMessageToSend.setCode(sid);
					dbAdapter.addChatMessage(privateMessageToSend,
							conversationCode, privateMessageToSend.getCode());
					mAdapter.getItem(index).setMessageSendState(
							3);
					mAdapter.notifyDataSetChanged();
					Bundle extras = new Bundle();
					extras.putInt("INDEX", index);
					Message msg = Message.obtain(mHandler, 101);
					msg.setData(extras);
					mHandler.sendMessageDelayed(msg, 5000);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
	}

	/**
	 * Skips work when the fragment is not visible. Otherwise it parses through ParsingExecutor; a
	 * 200 status refetches the conversation and any other status shows the server's message.
	 */
	private void parseReOpenResponse(String response) {
		if (!isVisible()) {
			return;
		}
		new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, submitApiResponse -> {
			if (submitApiResponse != null) {
				if (submitApiResponse.status.getCode() == 200) {
					getMessagesFromAPI();
				} else {
					RavenUtils.showToast(mActivity,
							submitApiResponse.status.getMessage());
				}
			}
		});
	}
	
	/**
	 * Finds the local message whose sid equals the reply's sid and marks it delivered (state 1).
	 * It takes the server's code and media, then stores the server copy with the old local code
	 * passed alongside it. Only the first match is updated.
	 */
	private void parseResponseUsingExecutor(String response) {
		if (!isVisible()) {
			return;
		}
		new ParsingExecutor<ReplyMessageResponse>().execute(ReplyMessageResponse.class,
				response, replyMessageResponse -> {
		if (replyMessageResponse.status.getCode() == 200) {
			if(mListener != null)
			mListener.setResultOk(true);
			String sid = replyMessageResponse.sid;
			if (!TextUtils.isEmpty(sid)) {
				for (PrivateMessage privateMessage : listPrivateMessages) {
					if (!TextUtils.isEmpty(privateMessage.getMessageSId())
							&& sid.equalsIgnoreCase(privateMessage
							.getMessageSId())) {
						PrivateMessage newMessage = replyMessageResponse.replySRO;
						String oldCode = privateMessage.getCode();
						privateMessage
								.setMessageSendState(1);
						privateMessage.setCode(newMessage.getCode());
						if (newMessage.getMediaSROs() != null
								&& newMessage.getMediaSROs().size() > 0) {
							privateMessage.setMediaSROs(newMessage
									.getMediaSROs());
						}
						mAdapter.notifyDataSetChanged();
						dbAdapter.addChatMessage(newMessage, conversationCode,
								oldCode);
						break;
					}
				}
			}
		}
				});
	}

	@Override
	public void onError(String error) {
		// Only the fetch flag is reset, so a later fetch can start; progress views stay as they
		// are.
		isGetMessagesRequestInProgress = false;
	}

	public void menuClickedByPatient(View v) {
		Bundle extras = new Bundle();
		extras.putBoolean("is_patient_reply_allowed",
				replyAllowed);
		// Deleting and closing are first allowed exactly when the conversation is open.
		boolean allowDeleteConversation = !isConversationClosed;
		extras.putBoolean("isFromPatient",
				isFromPatient);
		extras.putBoolean("isCTCEnabled",
				isCTCEnabled);
		extras.putBoolean("allowDeleteConversation",
				allowDeleteConversation);
		extras.putBoolean("markAsClosedAllowed",
				allowDeleteConversation);
		try {
			// Closing is then allowed only for payment status "CTD" or the literal "null" on an
			// open, not-denied conversation. A null status throws inside the try and leaves the
			// earlier value; for example status "RFD" on an open conversation gives false.
			if ((conversationPaymentStatus
					.equalsIgnoreCase("CTD")
					|| conversationPaymentStatus
							.equalsIgnoreCase("null"))
					&& !isConversationClosed && !deniedByLibrate) {
				extras.putBoolean("markAsClosedAllowed",
						true);
			} else {
				extras.putBoolean("markAsClosedAllowed",
						false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		extras.putString("conversationCode",
				conversationCode);
		extras.putString("messageCode", messageCode);
		extras.putString("patientName", mPatientName);
		extras.putString("docName",
				withConversationDoctorName);
		extras.putBoolean("showPaymentHistory",
				false);
		extras.putString("docID",
				mDocUserName);
		extras.putBoolean("isPatient",
				isFromPatient);
		extras.putParcelable("withConversation", withConversation);
		patientMenuController.showChatPopupMenu(getActivity(), v, extras);
	}

	/**
	 * Called from the doctor's paid-conversation form. The progress dialog is dismissed by the
	 * receiver's 1014 branch on success or its 1013 branch on error.
	 */
	public void onUserDataEntered(DialogPaidConversation.PaymentForItem paymentForItem) {
		showMarkConversationAsPaidDialog();
		ChatUtil.hitApi(paymentForItem, markConversationAsPaidBuilder,
				isFromPatient, conversationCode, withContactUid);
	}

	private void showMarkConversationAsPaidDialog() {
		if (!progressMarkConversationAsPaidDialog.isShowing()) {
			progressMarkConversationAsPaidDialog.show();
		}
	}

	private void hideMarkConversationAsPaidDialog() {
		if (progressMarkConversationAsPaidDialog.isShowing()) {
			progressMarkConversationAsPaidDialog.dismiss();
		}
	}

	/**
	 * has_doctor_answered is true as soon as any message in the list has "doctor" as its sender
	 * type.
	 */
	public Bundle getParamForPaymentStatus() {
		Bundle extras = new Bundle();
		boolean hasDoctorAnswered = false;
		if (listPrivateMessages != null) {
			for (PrivateMessage privateMessage : listPrivateMessages) {
				if (privateMessage.getFromType().equalsIgnoreCase(
						"doctor")) {
					hasDoctorAnswered = true;
					break;
				}
			}
		}
		extras.putBoolean("conversationPaymentStatus",
				isConversationPaymentStatusCompleted);
		extras.putBoolean("conversation_paid_status", isConversationPaid);
		extras.putBoolean("has_doctor_answered", hasDoctorAnswered);
		return extras;
	}

	/**
	 * The close request is built on each call. The receiver's 1004 branch hides the progress
	 * dialog and refreshes.
	 */
	public void markConversationAsClosed() {
		doctorLocalyticsMap.put("Private_Consults_Close_Conversation", "true");
		showProgressDialogForClosingConversation();
		RequestBuilder markConversationAsClosedBuilder = ChatUtil
				.getRequestBuilder(
						isFromPatient,
						extraCodeParam,
						"mark_conversation_closed",
						extraCode);
		ChatUtil.hitApi(null, markConversationAsClosedBuilder, isFromPatient,
				conversationCode, withContactUid);

	}

	public void showProgressDialogForClosingConversation() {
		if (!progressDialogCloseConversation.isShowing()) {
			progressDialogCloseConversation.show();
		}
	}

	public void hideProgressDialogForClosingConversation() {
		if (progressDialogCloseConversation != null
				&& progressDialogCloseConversation.isShowing()) {
			progressDialogCloseConversation.dismiss();
		}
	}

	private void hideProgressDialogForChangingPatientReplyState() {
		if (progressDialogChangePatientReplyState.isShowing()) {
			progressDialogChangePatientReplyState.dismiss();
		}
	}

	public void showProgressDialogForBlockingPatient() {
		if (!progressBlockPatient.isShowing()) {
			progressBlockPatient.show();
		}
	}

	/**
	 * The text is the currency symbol followed by the charge; a symbol S and 150.0 give "Kindly
	 * pay S150.0 to the Doctor." The dialog is built as not cancelable but set cancelable after
	 * show, so back dismisses it.
	 */
	private void showPaymentRequestFooterAndDialog() {
		try {
			String popupMessage = String.format(
					"Kindly pay %1$s%2$s to the Doctor.",
					RavenUtils.getCurrencySymbol(currencyType, mActivity),
					doctorChargesRequested);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					mActivity, R.style.AppCompatAlertDialogStyle);
			alertDialogBuilder
					.setMessage(popupMessage)
					.setCancelable(false)
					.setPositiveButton("Make Payment",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									ChatUtil.startPayment(getActivity(),
											makePaymentUrl,
											"Private Chat Dialog",
											String.valueOf(doctorChargesRequested),
											mQuestionType);
								}
							})
					.setNegativeButton("Not Now",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
			alertDialog.setCancelable(true);
		} catch (Exception e) {

		}

	}

	/**
	 * Three seconds after load, an instant-connect conversation of type "V" starts the video flow
	 * with "VCN" and type "A" the audio flow with "ACN". Any other type does nothing.
	 */
	private void initializeIC() {
		new Handler().postDelayed(() -> {
			try {
				if (consultationType.equalsIgnoreCase("V")) {
					FragmentActivity activity = getActivity();
					Bundle extraBundleForVideo = getExtraBundleForVideo();
					ChatUtil.getVideoAudioExtraBundle(extraBundleForVideo,
							getFirstMessage(), isFromPatient, withConversation);
					ChatUtil.takeaudioVideoNextAction(activity,
							"VCN", extraBundleForVideo);
				} else if (consultationType.equalsIgnoreCase("A")) {
					FragmentActivity activity = getActivity();
					Bundle extraBundleForVideo = getExtraBundleForVideo();
					ChatUtil.getVideoAudioExtraBundle(extraBundleForVideo,
							getFirstMessage(), isFromPatient, withConversation);
					ChatUtil.takeaudioVideoNextAction(activity,
							"ACN", extraBundleForVideo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, 3000);
	}

	/**
	 * Returns null for an empty list, so callers check for null before reading it.
	 */
	public PrivateMessage getFirstMessage() {
		if (listPrivateMessages != null && listPrivateMessages.size() > 0) {
			return listPrivateMessages.get(0);
		}
		return null;
	}

	private void hideProgressBar() {
		progressGetDoctorChats.setVisibility(View.GONE);
		progressGettingData.setVisibility(View.GONE);
	}

	/**
	 * Scrolls only when there are more than two items. The 100 ms delay lets the list lay out rows
	 * that were just added.
	 */
	private void scrollMyListViewToBottom() {
		if(mAdapter.getItemCount() > 2) {
			recyclerVw_chat.postDelayed(() -> {
				try {
					recyclerVw_chat.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}, 100);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 stores prescription details and shows the uploaded image; 101 refetches after
		// a successful payment; 1100 always refetches; 1200 handles a picked file; 6 a gallery
		// image; 7 a camera image. On a cancelled camera capture, the empty MediaStore row made in
		// callCamera is deleted.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				if (data != null) {
					if (data.hasExtra("uploadedFile")) {
						final String imageUrl = data
								.getStringExtra("uploadedFile");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (!TextUtils.isEmpty(imageUrl)) {
									new ImageDialog(getActivity(), imageUrl,
											null, false, false, null, true)
											.show();
								}
							}
						}, 500);
						if (data.hasExtra("mediaPath")) {
							prescriptionPath = data
									.getStringExtra("mediaPath");
						}
						if (data.hasExtra("mediaType")) {
							prescriptionType = data
									.getStringExtra("mediaType");
						}
						if (data.hasExtra("mimeType")) {
							prescriptionMime = data
									.getStringExtra("mimeType");
						}
						if (data.hasExtra("dpAmCode")) {
							prescriptionCode = data
									.getStringExtra("dpAmCode");
						}
					}
					return;
				}
			} else if (requestCode == 101) {
				boolean paymentSuccess = data.getBooleanExtra(
						"isPaymentSuccess", false);
				if (paymentSuccess) {
					getMessagesFromAPI();
				}
				return;
			} else if (requestCode == 1100) {
				getMessagesFromAPI();
				return;
			} else if (requestCode == 1200) {
				if (data != null)
					handleFile(data.getData());
				return;
			}
			switch (requestCode) {
			case 6:
				if (data != null)
					handleImage(data.getData());
				return;
			case 7:
				handleImage(selectedImageUri);
				return;
			}
			super.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 7 && selectedImageUri != null) {
			mActivity.getContentResolver().delete(selectedImageUri, null, null);
		}
	}

	/**
	 * The size is cut down to whole megabytes, so 6,291,456 bytes is 6 MB and refused, while a 5.9
	 * MB file counts as 5 and is accepted. Jpeg, jpg and png files go through the image path;
	 * other files are sent with an icon picked from the extension.
	 */
	private void handleFile(Uri data) {
		String filePath = ChatUtil.getPath(mActivity, data);
		PrivateMessage msg = null;

		try {
			File file = new File(filePath);
			long bytes = file.length();
			long kilobytes = (bytes / 1024);
			long megabytes = (kilobytes / 1024);
			int file_size = Integer.parseInt(String.valueOf(megabytes));
			if (file_size > 5) {
				Toast.makeText(
						getActivity(),
						"Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.",
						Toast.LENGTH_SHORT).show();
			} else {
				String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
				Bitmap bitmap = null;
				if (extension.endsWith("jpeg") || extension.endsWith("jpg")
						|| extension.endsWith("png")) {
					getAndAddImage(filePath, false);
				} else {
						bitmap = getResources().getDrawable(
								RavenUtils.getFileTypeDrawable(extension)) != null ? ((BitmapDrawable) getResources()
								.getDrawable(RavenUtils.getFileTypeDrawable(extension)))
								.getBitmap() : null;
				}

				if (bitmap != null) {
					msg = ChatUtil.sendMessage(isFromPatient, String.valueOf(mAdapter.getItemCount()), "message_file_type", "",
							filePath, bitmap, withContactUid);
				}
				if (msg != null) {
					if (isFromPatient) {
						msg.setFromType("patient");
					} else {
						msg.setFromType("doctor");
					}
					msg.setLocalMediaPath(filePath);
					listPrivateMessages.add(msg);
					mAdapter.notifyDataSetChanged();
					scrollMyListViewToBottom();
					ChatUtil.uploadChatData(this, filePath, msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The footer view is inflated once and reused. Its text depends on side and consultation type:
	 * "A" or "V" means a call is starting, and anything else means a text reply is awaited or can
	 * now be sent.
	 */
	private void addInstantConnectFooter() {
		if (instantConnectFooterView == null) {
			instantConnectFooterView = mActivity.getLayoutInflater().inflate(
					R.layout.layout_chat_system_message, null, false);
		}
		TextView tvInstantConnectMessage = (TextView) instantConnectFooterView
				.findViewById(R.id.tv_chat_system_message);
		if (isFromPatient) {
			if (!consultationType.equalsIgnoreCase("A")
					&& !consultationType.equalsIgnoreCase("V")) {
				tvInstantConnectMessage
						.setText("Doctor is reviewing your question. You will soon receive a reply.");
			} else {
				tvInstantConnectMessage.setText(String.format(
						"%s Call will begin shortly, please wait a moment.",
						consultationType.equalsIgnoreCase("A") ? "Audio"
								: "Video"));
			}
		} else if (!consultationType.equalsIgnoreCase("A")
				&& !consultationType.equalsIgnoreCase("V")) {
			tvInstantConnectMessage
					.setText("Connected to the patient. You can now reply to the query.");
		} else {
			tvInstantConnectMessage.setText(String.format(
					"%s Call will begin shortly, please wait a moment.",
					consultationType.equalsIgnoreCase("A") ? "Audio"
							: "Video"));
		}
	}

	/**
	 * Each incoming message is stored, then the whole list is reloaded from storage so its order
	 * follows storage. The scroll to the last message waits one second after the refresh.
	 */
	public class IncomingChatMessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent
						.getAction()
						.equalsIgnoreCase(
								"com.valderix.im4a.activity.MessageActivity.Message")) {
					noOfMessagesReceived++;
					PrivateMessage privateMessage = intent.getParcelableExtra("extra_xmpp_message_object");
					dbAdapter.addChatMessage(privateMessage, conversationCode,
							privateMessage.getCode());

					List<PrivateMessage> tempList = new ArrayList<>();
					tempList.addAll(dbAdapter
							.getAllConversationMessages(conversationCode));
					if (tempList.size() > 0) {
						listPrivateMessages.clear();
						listPrivateMessages.addAll(tempList);
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mAdapter.notifyDataSetChanged();
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										recyclerVw_chat
												.smoothScrollToPosition(listPrivateMessages
														.size() - 1);
									}
								}, 1000);
							}
						});
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * When the path cannot be found, the size stays 0, so the limit check passes and
	 * getAndAddImage receives a null path.
	 */
	private void handleImage(Uri data) {
		String filePath;
		try {
			filePath = ChatUtil.getPath(mActivity, data);
			File file = null;
			if (filePath != null)
				file = new File(filePath);
			long bytes = 0;
			long kilobytes = 0;
			long megabytes = 0;
			int file_size = 0;
			if (file != null) {
				bytes = file.length();
				kilobytes = (bytes / 1024);
				megabytes = (kilobytes / 1024);
				file_size = Integer.parseInt(String.valueOf(megabytes));
			} 
			if (file_size > 5) {
				Toast.makeText(
						getActivity(),
						"Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.",
						Toast.LENGTH_SHORT).show();
			} else {
				getAndAddImage(filePath, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compresses the image unless it is a prescription, then decodes it; a file that does not
	 * decode sends nothing. The sid is the adapter count, used as the list index for later
	 * retries, and the message stays in state 4 while uploading.
	 */
	private void getAndAddImage(String filePath, boolean isPrescription) {
		Bitmap yourSelectedImage;
		String compressedImagePath;
		PrivateMessage msg = null;
		if (isPrescription) {
			compressedImagePath = filePath;
		} else {
			compressedImagePath = ChatUtil.compressImage(filePath, false);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		yourSelectedImage = BitmapFactory.decodeFile(compressedImagePath,
				options);
		if (yourSelectedImage != null) {
			msg = ChatUtil.sendMessage(isFromPatient, String.valueOf(mAdapter.getCount()), "message_image_type", "",
					compressedImagePath, yourSelectedImage, withContactUid);
		}

		if (msg != null) {
			if (isFromPatient) {
				msg.setFromType("patient");
			} else {
				msg.setFromType("doctor");
			}
			msg.setLocalMediaPath(compressedImagePath);
			msg.setCode(msg.getMessageSId());
			msg.setMessageSendState(4);
			listPrivateMessages.add(msg);
			mAdapter.notifyDataSetChanged();
			scrollMyListViewToBottom();
			Bundle extras = new Bundle();
			extras.putInt("INDEX",
					Integer.parseInt(msg.getMessageSId()));
			Message msgImage = Message.obtain(mHandler, 101);
			msgImage.setData(extras);

			MediaSRO mediaDTO = new MediaSRO();
			mediaDTO.setMediaPath(compressedImagePath);
			mediaDTO.setMediaType("image");
			ArrayList<MediaSRO> mediaList = new ArrayList<>();
			mediaList.add(mediaDTO);
			msg.setMediaSROs(mediaList);
			dbAdapter.addChatMessage(msg, conversationCode, msg.getCode());
			// Online, the upload starts and a 101 check is queued after 20 seconds. Offline, the
			// message is only marked state 3.
			if (ChatUtil.isNetworkAvailable(mActivity)) {
				ChatUtil.uploadChatData(this, compressedImagePath, msg);
				mHandler.sendMessageDelayed(msgImage, 20000);
			} else {
				mAdapter.getItem(Integer.parseInt(msg.getMessageSId()))
						.setMessageSendState(3);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Collects conversation and appointment details for the audio and video flows. On the doctor
	 * side it reads withConversation's uid, so a contact must be loaded first.
	 */
	public Bundle getExtraBundleForVideo() {
		Bundle extraInformationBundle = new Bundle();
		extraInformationBundle.putString("appointment_code",
				appointmentCode);
		extraInformationBundle.putLong("appointment_start_time",
				appointmentStartTime);
		extraInformationBundle.putLong("appointment_end_time",
				appointmentEndTime);
		extraInformationBundle.putString("doctorProfileSlug",
				withConversationDoctorUserName);
		extraInformationBundle.putBoolean("is_audio_enabled",
				isCTCEnabled);
		extraInformationBundle.putBoolean("is_video_enabled",
				isVideoEnabled);
		extraInformationBundle.putString("conversationCode",
				conversationCode);
		extraInformationBundle.putBoolean("is_schedule_enabled",
				isScheduleEnabled);
		extraInformationBundle.putString(
				"extra_code_paran",
				extraCodeParam);
		extraInformationBundle.putString("messageCode",
				messageCode);
		extraInformationBundle.putString("extra_code",
				extraCode);
		extraInformationBundle.putBoolean("is_from_patient",
				isFromPatient);
		extraInformationBundle.putString("paymentURL",
				makePaymentUrl);
		if (!isFromPatient) {
			extraInformationBundle.putString(
					"consultationType",
					consultationType);
			extraInformationBundle.putString(
					"contact_uid",
					withConversation.getUid());
			extraInformationBundle.putBoolean(
					"isConversationClosed",
					isConversationClosed);
		}
		return extraInformationBundle;
	}

	/**
	 * Appends the patient's formatted extra data to the first message's body after a blank line,
	 * then saves the message and redraws.
	 */
	private void attemptAppendingPatientDetailsToQuestion() {
		if (listPrivateMessages != null && listPrivateMessages.size() > 0) {
			final PrivateMessage questionAsked = getFirstMessage();
			if (questionAsked != null) {
				String currentQuestionBody = "";
				if (!TextUtils.isEmpty(questionAsked.getBody())) {
					currentQuestionBody = questionAsked.getBody();
				}
				final StringBuilder patientDetailsBuilder = new StringBuilder(
						currentQuestionBody);
				final String formattedPatientData = RavenUtils
						.getFormattedString(withConversation
								.getContactFormattedAdditionalData());
				if (!TextUtils.isEmpty(formattedPatientData)) {
					patientDetailsBuilder.append("\n\n");
					patientDetailsBuilder.append(formattedPatientData);
				}
				if (!TextUtils.isEmpty(patientDetailsBuilder.toString())) {
					questionAsked.setBody(patientDetailsBuilder.toString());
				}
				dbAdapter.addChatMessage(questionAsked, conversationCode,
						questionAsked.getCode());
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Posted when an uploaded prescription should be added to the chat; it sends the details
	 * stored in onActivityResult, not the URL in the event.
	 */
	public void onEvent(ImageDialog.EventAddPrescriptionToChat eventAddPrescriptionToChat) {
		if (eventAddPrescriptionToChat != null) {
			String prescriptionUrl = eventAddPrescriptionToChat
					.getPrescriptionUrl();
			if (!TextUtils.isEmpty(prescriptionUrl)) {
				addPrescriptionImage();
			}
		}
	}

	public void onEvent(EventRefreshPrivateChat eventRefreshPrivateChat) {
		if (eventRefreshPrivateChat != null) {
			getMessagesFromAPI();
		}
	}

	public void onEvent(EventFinishActivityAndRefreshConversation eventFinishActivityAndRefreshConversation) {
		if (eventFinishActivityAndRefreshConversation != null) {
			mActivity.onBackPressed();
		}
	}

	public void onEvent(EventCallPatientCTATapped eventCallPatientCTATapped) {
		if (eventCallPatientCTATapped != null) {
			doctorLocalyticsMap.put("Private_Consults_CALL_PATIENT_CTA_TAPPED", "true");
		}
	}

	/**
	 * No upload is done here: the media already on the server is described by a JSON object of
	 * path, type, mime and, when present, the prescription code. The message is then sent with it
	 * in state 2.
	 */
	private void addPrescriptionImage() {
		PrivateMessage privateMessageToSend = ChatUtil.sendMessage(isFromPatient, String.valueOf(mAdapter.getCount()), "message_image_type", "",
				"", null, withContactUid);
		if (privateMessageToSend != null) {
			if (isFromPatient) {
				privateMessageToSend.setFromType("patient");
			} else {
				privateMessageToSend.setFromType("doctor");
			}
			privateMessageToSend.setCode(privateMessageToSend.getMessageSId());
			privateMessageToSend.setMessageSendState(2);
			listPrivateMessages.add(privateMessageToSend);
			mAdapter.notifyDataSetChanged();
			scrollMyListViewToBottom();
			JSONObject object = new JSONObject();
			try {
				object.put("mediaPath", prescriptionPath);
				object.put("mediaType", prescriptionType);
				object.put("mimeType", prescriptionMime);
				if (!TextUtils.isEmpty(prescriptionCode)) {
					object.put("dpAmCode", prescriptionCode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			PrivateMessage msg = ChatUtil.hitApiToSendMessageWithAttachment(
					privateMessageToSend, object,
					addConversationMessageBuilder, extraCode, extraCodeParam,
					messageCode, this);
			dbAdapter.addChatMessage(msg, conversationCode, msg.getCode());
		}
	}

	/**
	 * mBuilder and mNotifyManager are fields, so progress for every download updates the builder
	 * made by the latest call, posted under the id the service reports back.
	 */
	public void downloadDocument(final String documentURL, final String fileName) {
		mNotifyManager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(getActivity());
		mBuilder.setContentTitle(fileName);
		mBuilder.setContentText("Download in progress");
		mBuilder.setSmallIcon(R.drawable.ic_valderix_mneumonic);
		mBuilder.setColor(getResources().getColor(R.color.valderix_red));
		mBuilder.setAutoCancel(true);
		notificationID++;
		Intent intent = new Intent(getActivity(), DownloadService.class);
		intent.putExtra("url", documentURL);
		intent.putExtra("id", notificationID);
		intent.putExtra("fileName", fileName);
		intent.putExtra("receiver", new DownloadReceiver(new Handler()));
		getActivity().startService(intent);
		Toast.makeText(getActivity(), "Download started", Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * The host activity's side of the chat. It supplies the extras and handles the toolbar,
	 * dialogs and follow-up actions this fragment asks for.
	 */
	public interface ChatListener {
		Bundle getExtraData();
		void initCustomBar(Contact withConversation, boolean insured,
				PatientRelative patientRelative);
		void showOverflowMenu(boolean show);
		void showPaymentStatus(boolean makePrivateChatVisible, boolean isConversationCloseAllowed);
		void changePaymentImage(Drawable drawable);
		void showVideoChat(boolean visible);
		void showAppointmentOrClinicDialog(String clinicList, boolean startAppointment);
		void setResultOk(boolean resultOk);
		void requestFollowup();
		void recommendPackage();
		void suggestLabtest();
		void askForPayment();
	}

	/**
	 * Gets progress from the download service on the handler given in downloadDocument. Only
	 * result code 8344 with a non-zero id is used. At 100 % the notification gains an intent that
	 * opens the file, with "image/jpeg" used when no mime type can be found.
	 */
	@SuppressLint("ParcelCreator")
	private class DownloadReceiver extends ResultReceiver {
		DownloadReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			if (resultCode == 8344) {
				int progress = resultData.getInt("progress");
				int id = resultData.getInt("id");
				if (id != 0) {
					mBuilder.setProgress(100, progress, false);
					if (progress == 100) {
						mBuilder.setContentText("Document downloaded");
						File file = new File(
								resultData.getString("filePath"));
						String mimeType;
						if (RavenUtils.getMimeType(resultData
								.getString("filePath")) == null) {
							mimeType = "image/jpeg";
						} else {
							mimeType = RavenUtils.getMimeType(resultData
									.getString("filePath"));
						}
						Intent newIntent = new Intent(Intent.ACTION_VIEW);
						newIntent.setDataAndType(Uri.fromFile(file), mimeType);
						newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						PendingIntent contentIntent = PendingIntent
								.getActivity(getActivity(), 0, newIntent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						mBuilder.setContentIntent(contentIntent);
					}
					mNotifyManager.notify(id, mBuilder.build());
				}
			}
		}
	}
}
