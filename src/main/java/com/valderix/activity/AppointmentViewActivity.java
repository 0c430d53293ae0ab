/*
 * Shows the details of one appointment, read from the local database by the id in the launching
 * intent, and offers edit, reschedule, cancel and patient-detail actions. getDataFromBundle reads
 * the intent extras and loads the appointment on a background executor, then posts loadDataIntoUi
 * to the main thread. A second background lookup runs only when no patient name came in the
 * intent. Edit and reschedule open other screens for a result, and onActivityResult either redraws
 * from the returned appointment or closes this screen. Cancelling goes through a confirmation
 * dialog, an API call, onDataReceived and parseResponseUsingExecutor. Changes are announced to
 * other screens by posting EventAppointmentUpdated on EventBus after a 200 ms delay.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.events.EventOnVideoRescheduleCallback;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.UnpaidUserUtils;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class AppointmentViewActivity extends BaseActivity implements ApiDataReceiveCallback {

	/**
	 * Marker event with no payload, posted after the appointment is updated, deleted or cancelled.
	 * Subscribers must reload the data themselves.
	 */
	public static class EventAppointmentUpdated {
	}

	/**
	 * Null until the background load in getDataFromBundle finishes. It is replaced by the copy
	 * returned from the edit or reschedule screen.
	 */
	private AppointmentSRO mAppointmentSRO;
	/**
	 * Comes from the "patientName" extra, or from the patient lookup in loadDataIntoUi when that
	 * extra is empty. It is forwarded to the edit and patient-detail screens.
	 */
	private String mPatientName;
	/**
	 * Set only by the lookup branch in loadDataIntoUi, so it stays null when the name came in the
	 * intent and is then passed to the edit screen as null.
	 */
	private PatientSRO mPatientSRO;
	/**
	 * Set when a child screen returns an updated appointment; onBackPressed checks it to decide
	 * whether to broadcast EventAppointmentUpdated.
	 */
	private boolean updated = false;
	/**
	 * Taken from the "is_video_appointment" extra and defaults to false. It hides the clinic value
	 * and sends edits to VideoSchedulerActivity instead of AppointmentEditActivity.
	 */
	private boolean isVideoAppointment;

	CustomFontTextView txtVwHintPatientName;
	CustomFontTextView txtVwPatientName;
	CustomFontTextView txtVwHintPatientDetails;
	CustomFontTextView txtVwPatientDetails;

	CustomFontTextView txtVwHintTime;
	CustomFontTextView txtVwTime;

	CustomFontTextView txtVwHintClinic;
	CustomFontTextView txtVwClinic;

	CustomFontTextView txtVwHintNotes;
	CustomFontTextView txtVwNotes;

	CustomFontTextView txtVwHintDate;
	CustomFontTextView txtVwDate;

	CustomFontTextView txtVwHintConsultant;
	CustomFontTextView txtVwConsultants;

	CustomFontTextView txtVwReschedule;
	CustomFontTextView txtVwCancel;

	/**
	 * Package-private, like dbAdapter and apiController, so that
	 * AppointmentViewActivity_MembersInjector can assign it directly.
	 */
	ParsingExecutor<SubmitApiResponse> parsingExecutor;

	DBAdapter dbAdapter;

	ApiController apiController;

	@Override
	protected int getMainLayout() {
		return R.layout.activity_appointment_view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Appointment Detail");
		actionBar.setDisplayHomeAsUpEnabled(true);

		getDataFromBundle();
	}

	@Override
	public void injectComponent(ApplicationComponent applicationComponent) {
		applicationComponent.inject(this);
	}

	@Override
	public void initializePresenter() {

	}

	private void getDataFromBundle() {
		// Without an appointment id there is nothing to load, so the screen closes; the return
		// stops the database lookup from running on a finishing activity.
		if (!getIntent().hasExtra("appointmentId")) {
			Utils.showToast(this, "Appointment Id is missing.");
			finish();
			return;
		}

		if (getIntent().hasExtra("patientName")) {
			mPatientName = getIntent().getStringExtra("patientName");
		}

		if (getIntent().hasExtra("is_video_appointment")) {
			isVideoAppointment = getIntent().getBooleanExtra("is_video_appointment",false);
		}

		// The database read runs off the main thread. loadDataIntoUi touches views, so it is
		// posted back to the main Looper only after the read has finished.
		DefaultExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(() -> {
			mAppointmentSRO = dbAdapter.getNewAppointmentSRO(getIntent().getStringExtra("appointmentId"));

			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					loadDataIntoUi();
				}
			});
		});
	}

	/**
	 * Runs on the main thread, both after the first load and again after an edit result. It
	 * redraws each section from mAppointmentSRO and hides the section's hint and value when that
	 * section has no data.
	 */
	final void loadDataIntoUi() {

		if (!TextUtils.isEmpty(mPatientName)) {
			txtVwPatientName.setText(mPatientName);
		} else {
			// Reached only when the intent carried no name. The patient details line is filled
			// only here, and only when the looked-up patient has a non-empty name.
			DefaultExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(() -> {
				mPatientSRO = dbAdapter.getPatientSRO(mAppointmentSRO.patientId);

				new Handler(Looper.getMainLooper()).post(() -> {
					if(mPatientSRO != null) {
						if (!TextUtils.isEmpty(mPatientSRO.getName())) {
							mPatientName = mPatientSRO.getName();
							txtVwPatientName.setText(mPatientSRO.getName());
							txtVwPatientDetails.setText(mPatientSRO.getFormattedProfileInfo());
						}
					}
				});
			});
		}

		// This hides only the clinic value; the clinic hint label is hidden only by the empty
		// clinicLocationId branch below.
		if(isVideoAppointment){
			txtVwClinic.setVisibility(View.GONE);
		}

		// A start of 0 or less is treated as unset and leaves the time and date views as they are.
		// formatDateRange prints the span once, so start and end on the same day give one date and
		// a from–to time.
		if (mAppointmentSRO.start > 0) {
			// Time
			String time = DateUtils.formatDateRange(this, mAppointmentSRO.start,
					mAppointmentSRO.end,
					DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
			txtVwTime.setText(time);

			// Date
			txtVwDate.setText(DateUtils.formatDateRange(this, mAppointmentSRO.start, mAppointmentSRO.end,
					DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
							| DateUtils.FORMAT_ABBREV_ALL));
		}

		// The clinic id is resolved to a friendly name through MultiClinicUtils. If that lookup
		// returns null, the view keeps its current text.
		if (!TextUtils.isEmpty(mAppointmentSRO.clinicLocationId)) {
			OperatingClinicLocationSROs operatingClinicLocationSROs = MultiClinicUtils
					.getMultiClinicSRO(this, mAppointmentSRO.clinicLocationId);

			if (operatingClinicLocationSROs != null && operatingClinicLocationSROs.clinicLocationSRO != null) {
				txtVwClinic.setText(operatingClinicLocationSROs.clinicLocationSRO.friendlyName);
			}
		} else {
			txtVwHintClinic.setVisibility(View.GONE);
			txtVwClinic.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(mAppointmentSRO.notes)) {
			txtVwNotes.setText(mAppointmentSRO.notes);

			txtVwNotes.setVisibility(View.VISIBLE);
		} else {
			txtVwHintNotes.setVisibility(View.GONE);
			txtVwNotes.setVisibility(View.GONE);
		}

		if (mAppointmentSRO.getConsultants() != null && !mAppointmentSRO.getConsultants().isEmpty()) {
			// Consultant names are joined with a comma and a space, so ["A", "B"] shows as "A, B".
			txtVwConsultants.setText(TextUtils.join(", ", mAppointmentSRO.getConsultants()));
		} else {
			txtVwHintConsultant.setVisibility(View.GONE);
			txtVwConsultants.setVisibility(View.GONE);
		}

		// Times are epoch milliseconds. An appointment that ended even one minute ago loses its
		// Cancel action, while one still in progress keeps it.
		if (mAppointmentSRO != null && mAppointmentSRO.end < System.currentTimeMillis()) {
			txtVwCancel.setVisibility(View.GONE);
		} else {
			txtVwCancel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * "Yes" sends request 2056 with the appointment id, and the reply arrives in onDataReceived
	 * under the same code. If the appointment is not yet loaded, the request goes out with no
	 * parameters. "No" only dismisses the dialog.
	 */
	private void showConfirmationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Cancel Appointment");
		builder.setMessage("Are you sure you want to cancel this appointment?");

		builder.setPositiveButton("Yes", (dialog, id) -> {
			Map<String, String> params = new ArrayMap<>();
			if (mAppointmentSRO != null) {
				params.put("appointmentId", mAppointmentSRO.getId());
			}
			RequestBuilder requestBuilder = new RequestBuilder(2056);
			requestBuilder.setExtraParameters(params);
			apiController.hitApi(requestBuilder, AppointmentViewActivity.this);
		});
		builder.setNegativeButton("No", (dialog, id) -> dialog.cancel());
		builder.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_appointment_view, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up navigation goes through onBackPressed so that a pending update is still broadcast.
		case android.R.id.home:
			onBackPressed();
			return true;

		case R.id.menu_edit:
			editTapped();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void editTapped() {
		// Without write permission, the unpaid-user screen is shown and no editor opens.
		if (AppPreferences.isWriteActionAllowed(this)) {
			if(isVideoAppointment){
				Intent rescheduleVideoAppointmentIntent = new Intent(this,VideoSchedulerActivity.class);
				Bundle args = new Bundle();
				// Optional values are added only when present: the code when non-empty, start and
				// end when positive, and the patient id when non-null. The receiving screen
				// therefore sees missing keys rather than empty values.
				if(!TextUtils.isEmpty(mAppointmentSRO.getCode())){
					args.putString("rfAppointmentCode",mAppointmentSRO.getCode());
				}
				args.putBoolean("is_from_patient",false);
				args.putBoolean("is_schedule_enabled",false);
				args.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS);
				args.putString("consultationType","V");
				if(mAppointmentSRO.getStart()>0) {
					args.putLong("startTime", mAppointmentSRO.getStart());
				}
				if(mAppointmentSRO.getEnd()>0) {
					args.putLong("endTime", mAppointmentSRO.getEnd());
				}
				if(mAppointmentSRO.getPatientId()!=null){
					args.putString("patientUID",mAppointmentSRO.getPatientId());
				}
				rescheduleVideoAppointmentIntent.putExtras(args);
				startActivityForResult(rescheduleVideoAppointmentIntent,1100);
			}else{
				// Request code 111 routes the result into the same branch as reschedule (121) in
				// onActivityResult.
				final Intent intent = new Intent(this, AppointmentEditActivity.class);
				intent.putExtra("appointmentSRO", mAppointmentSRO);
				intent.putExtra("patientName", mPatientName);
				intent.putExtra("source", "Appointment Detail");
				intent.putExtra("patientSRO", mPatientSRO);
				startActivityForResult(intent, 111);
			}
		} else {
			UnpaidUserUtils.redirectToUnpaidUserScreen(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored entirely, and super is not called for them.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 111:
			case 121:
				// "updated" takes priority over "deleted". The returned appointment replaces the
				// loaded one and the whole screen is redrawn.
				if (data.hasExtra("updated")) {
					updated = true;
					mAppointmentSRO = data.getParcelableExtra("appointmentSRO");
					loadDataIntoUi();
				} else if (data.hasExtra("deleted")) {
					// A Handler created without a Looper binds to the current thread, here the
					// main thread. The event is therefore posted 200 ms after finish() has been
					// requested.
					new Handler().postDelayed(() -> EventBus.getDefault().post(new EventAppointmentUpdated()), 200);

					finish();
				}
				break;
			case 1100:
				// A video reschedule result always closes this screen and signals success with
				// true, without reading the returned data.
				EventOnVideoRescheduleCallback eventOnVideoRescheduleCallback = new EventOnVideoRescheduleCallback(true);
				EventBus.getDefault().post(eventOnVideoRescheduleCallback);
				finish();
				break;
			default:
				super.onActivityResult(requestCode,resultCode,data);
				break;
			}
		}
	}

	@Override
	public void onDataReceived(String data, int rfApi) {
		// Only the cancel request (2056) is handled; responses to any other request code are
		// dropped.
		switch (rfApi) {
			case 2056:
				parseResponseUsingExecutor(data);
				break;
			default:
				break;
		}
	}

	@Override
	public void onError(String error) {
	}

	private void parseResponseUsingExecutor(String result) {
		parsingExecutor.execute(SubmitApiResponse.class, result, input -> {
			// Success requires both a parsed response and a status code of exactly 200. Otherwise
			// the server's status message is shown, or a generic message when parsing gave null.
			if(input != null && input.status.getCode() == 200){
				RavenUtils.showToast(this, "Appointment cancelled successfully!!");
				new Handler().postDelayed(() -> EventBus.getDefault().post(new EventAppointmentUpdated()), 200);

				finish();
			}else {
				RavenUtils.showToast(this,(input != null) ? input.status.getMessage() : "Something went wrong. Please try again later.");
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The event is sent only when a child screen reported an update, so a plain view-and-leave
		// posts nothing.
		if (updated) {
			new Handler().postDelayed(() -> EventBus.getDefault().post(new EventAppointmentUpdated()), 200);
		}

		super.onBackPressed();
	}

	public void onTxtVwPatientNameClicked() {
		final Intent intent = new Intent(this, PatientDetailActivity.class);
		// The patient-detail screen reads the name under "patient_name", unlike the "patientName"
		// key this screen receives.
		intent.putExtra("patientId", mAppointmentSRO.getPatientId());
		intent.putExtra("patient_name", mPatientName);
		startActivity(intent);
	}

	public void onTxtVwRescheduleClicked() {
		final Intent intent = new Intent(this, RescheduleAppointmentActivity.class);
		ApptSRO apptSRO = new ApptSRO();
		apptSRO.start = mAppointmentSRO.start;
		apptSRO.end = mAppointmentSRO.end;
		apptSRO.patientId = mAppointmentSRO.patientId;
		apptSRO.clId = mAppointmentSRO.clinicLocationId;
		// The appointment id must be a numeric string, because Long.parseLong throws
		// NumberFormatException on anything else.
		apptSRO.appId = Long.parseLong(mAppointmentSRO.id);
		apptSRO.rfAppCode = mAppointmentSRO.code;
		intent.putExtra("apptSRO", apptSRO);
		// The mode counts as online when it is "AUD" or "VID", ignoring case, so "vid" gives true
		// and any other mode gives false.
		intent.putExtra("isOnlineAppointment", (mAppointmentSRO.getAppointmentMode().equalsIgnoreCase("AUD")
				||mAppointmentSRO.getAppointmentMode().equalsIgnoreCase("VID"))? true : false);
		startActivityForResult(intent, 121);
	}

	public void onTxtVwCancelClicked() {
		showConfirmationDialog();
	}

}
