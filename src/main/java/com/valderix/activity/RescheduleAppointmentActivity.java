/*
 * Lets the user choose a new start and end date and time for an existing appointment and submits
 * it by one of two routes. The appointment and flags arrive as intent extras, the working times
 * live in two shared Calendars that fillDates renders and the picker listeners edit, and the Done
 * button checks the order of the times before sending. Online appointments go out as a POST
 * through AsyncHttpRequest and come back in onRequestCompleted. Others go through apiController
 * with request id 2075 and come back in onDataReceived. On success either route sets RESULT_OK
 * with the appointment and an "updated" flag, posts events after a delay, and finishes.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.bo.AppointmentResponse;
import com.valderix.bo.ApptSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.JsonParser;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RescheduleAppointmentActivity extends BaseActivity
		implements View.OnClickListener, AsyncHttpRequest.RequestListener, ApiDataReceiveCallback {

	@Inject
	DBAdapter dbAdapter;
	@Inject
	ApiController apiController;
	/**
	 * Static, so it is held at class level; getBundleData replaces it whenever the extras carry
	 * "apptSRO". fillDates and both send routes dereference it.
	 */
	private static ApptSRO apptSRO;

	Button buttonDone;
	CustomFontTextView txtVwFromDate, txtVwEndDate, txtVwFromTime,
			txtVwEndTime, txtVwViewCalendar;
	/**
	 * The editable start and end of the appointment. The picker listeners write into these, and
	 * both send routes read their millis. Being static, they keep their values across instances
	 * until fillDates resets them from apptSRO.
	 */
	private static Calendar mStart = Utils.getCalender();
	private static Calendar mEnd = Utils.getCalender();

	/**
	 * Minutes added to a newly picked start time to derive the end time. Stays 30 unless
	 * getTimeSlot finds a parseable slot duration for the clinic.
	 */
	private int timeSlot = 30;

	private boolean isOnlineAppointment;
	private AsyncHttpRequest mAsyncHttpRequest;

	private RequestProgressDialog mRequestProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Built here so editAppointment has a dialog to show; the POST route replaces it in
		// onRequestStarted.
		mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.please_wait),
				101);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Reschedule Appointment");
		actionBar.setDisplayHomeAsUpEnabled(true);

		// getBundleData must run first because fillDates reads apptSRO.start and apptSRO.end.
		// Those values then override any "start" and "end" extras.
		getBundleData();
		fillDates();
		// Only offline appointments with a clinic id look up a clinic-specific slot length.
		if (!isOnlineAppointment && !TextUtils.isEmpty(apptSRO.clId))
			getTimeSlot();
	}

	/**
	 * Matches the appointment's clinic id against the allowed clinic list, ignoring case. An
	 * unparseable slotDuration leaves timeSlot unchanged. If several entries match, the last
	 * parseable one wins.
	 */
	private void getTimeSlot() {
		List<OperatingClinicLocationSROs> operatingClinicLocationSROses = MultiClinicUtils.getManageAllowedClinicListFromJsonArray(this);
		for (OperatingClinicLocationSROs operatingClinicLocationSROs : operatingClinicLocationSROses) {
			if (operatingClinicLocationSROs.clinicLocationSRO.id.equalsIgnoreCase(apptSRO.clId)) {
				try {
					timeSlot = Integer.parseInt(operatingClinicLocationSROs.clinicLocationSRO.slotDuration);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected int getMainLayout() {
		return R.layout.activity_reschedule_appointment;
	}

	@Override
	public void injectComponent(@NonNull ApplicationComponent applicationComponent) {
		applicationComponent.inject(this);
	}

	@Override
	public void initializePresenter() {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}

	private void getBundleData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("apptSRO"))
				apptSRO = (ApptSRO) bundle.getParcelable("apptSRO");
			if (bundle.containsKey("start"))
				mStart.setTimeInMillis(bundle.getLong("start"));
			if (bundle.containsKey("end"))
				mEnd.setTimeInMillis(bundle.getLong("end"));
			// Defaults to true when the extras lack this key. If there are no extras at all, the
			// field keeps its default of false.
			isOnlineAppointment = bundle.getBoolean("isOnlineAppointment", true);
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void fillDates() {
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
		DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

		mStart.setTimeInMillis(apptSRO.start);
		txtVwFromDate.setText(dateFormat.format(mStart.getTime()));
		txtVwFromTime.setText(timeFormat.format(mStart.getTime()));

		mEnd.setTimeInMillis(apptSRO.end);
		txtVwEndDate.setText(dateFormat.format(mEnd.getTime()));
		txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
	}

	@Override
	public void onError(String error) {
		if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
			mRequestProgressDialog.dismiss();
		RavenUtils.showToast(this, error);
	}

	@Override
	public void onRequestCompleted(String response, int requestCode) {
		if (mRequestProgressDialog != null
				&& mRequestProgressDialog.isShowing())
			mRequestProgressDialog.dismiss();

		JsonParser parser = new JsonParser();
		try {
			parser.verifyResponse(response);

			apptSRO.start = mStart.getTimeInMillis();
			apptSRO.end = mEnd.getTimeInMillis();

			Intent intent = new Intent();
			intent.putExtra("appointmentSRO", Utils.convertApptSROToAppointmentSRO(apptSRO));
			intent.putExtra("updated", true);
			setResult(Activity.RESULT_OK, intent);

			// The refresh event is posted on the main looper 100 ms later, and the update event on
			// the current thread's looper 200 ms later. Both fire after finish has been called.
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
                UnconfirmedAppointmentCategoryFragment.EventRefreshAppointment event = new UnconfirmedAppointmentCategoryFragment.EventRefreshAppointment();
                EventBus.getDefault().post(event);
            }, 100);

			new Handler().postDelayed(() -> EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated()), 200);

			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onRequestError(Exception exception, int requestCode) {
		if (mRequestProgressDialog != null
				&& mRequestProgressDialog.isShowing())
			mRequestProgressDialog.dismiss();
	}

	/**
	 * Asks any earlier request to cancel before rescheduleAppointment replaces the reference.
	 */
	private void cancelAsyncTaskIfRunning() {
		if (mAsyncHttpRequest != null)
			mAsyncHttpRequest.cancel(false);
	}

	/**
	 * Sends the times as epoch milliseconds rendered as decimal strings, alongside the stored auth
	 * token and the appointment code.
	 */
	private void rescheduleAppointment() {
		cancelAsyncTaskIfRunning();

		String url = Valderix.BASE_URL
				+ getResources()
				.getString(R.string.api_appointment_reschedule);

		Bundle postParams = new Bundle();
		postParams.putString("authToken", AppPreferences.getAuthToken(this));
		postParams.putString("rfAppointmentCode", apptSRO.rfAppCode + "");
		postParams.putString("startTime", mStart.getTimeInMillis() + "");
		postParams.putString("endTime", mEnd.getTimeInMillis() + "");

		mAsyncHttpRequest = new AsyncHttpRequest(this, url, postParams,
				121,
				AsyncHttpRequest.Type.POST);
		mAsyncHttpRequest.setRequestListener(this);
		mAsyncHttpRequest.execute();
	}

	@Override
	public void onRequestStarted(int requestCode) {
		mRequestProgressDialog = new RequestProgressDialog(
				this, getResources().getString(
				R.string.loading),
				requestCode);
		mRequestProgressDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.txtVwFromDate:
				chooseStartDate();
				break;
			case R.id.txtVwEndDate:
				chooseEndDate();
				break;
			case R.id.txtVwEndTime:
				chooseEndTime();
				break;
			case R.id.txtVwFromTime:
				chooseStartTime();
				break;
			case R.id.txtVwViewCalendar:
				Intent i = new Intent(RescheduleAppointmentActivity.this, ActivityCalendar.class);
				i.putExtra("click", false);
				startActivity(i);
				break;
			case R.id.btnDone:
				if (mEnd.getTimeInMillis() < mStart.getTimeInMillis())
					Toast.makeText(this,
							"Please select end time greater than the start time",
							Toast.LENGTH_SHORT).show();
				else {
					if (isOnlineAppointment)
						rescheduleAppointment();
					else
						editAppointment();
				}
				break;
		}
	}

	/**
	 * The request id 2075 is what onDataReceived switches on to recognise the reply. The dialog
	 * built in onCreate is shown once the call has been issued.
	 */
	private void editAppointment() {
		RequestBuilder requestBuilder = new RequestBuilder(2075);
		Map<String, String> param = new ArrayMap<>();
		param.put("clinicLocationId", apptSRO.clId);
		param.put("patientId", apptSRO.patientId);
		param.put("appointmentId", String.valueOf(apptSRO.appId));
		param.put("startTime", String.valueOf(mStart.getTimeInMillis()));
		param.put("endTime", String.valueOf(mEnd.getTimeInMillis()));
		requestBuilder.setExtraParameters(param);

		apiController.hitApi(requestBuilder, this);
		mRequestProgressDialog.show();
	}

	/**
	 * Creating DatePicker dialog box
	 */
	public void chooseStartDate() {
		DatePickerDialog dialog;

		Calendar cal = Calendar.getInstance();

		// set Calendar to the first minute of the day.
		cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
		cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
		cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

		dialog = new DatePickerDialog(RescheduleAppointmentActivity.this,
				startDate, mStart.get(Calendar.YEAR),
				mStart.get(Calendar.MONTH), mStart.get(Calendar.DATE));
		dialog.getDatePicker().setMinDate(cal.getTimeInMillis());

		dialog.show();
	}

	public void chooseEndDate() {
		DatePickerDialog dialog;
		dialog = new DatePickerDialog(RescheduleAppointmentActivity.this,
				enddate, mEnd.get(Calendar.YEAR), mEnd.get(Calendar.MONTH),
				mEnd.get(Calendar.DATE));
		// The end date can't fall before the start instant.
		dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
		dialog.show();
	}

	public void chooseEndTime() {
		TimePickerDialog timepicker;
		timepicker = new TimePickerDialog(RescheduleAppointmentActivity.this,
				tEnd, mEnd.get(Calendar.HOUR_OF_DAY),
				mEnd.get(Calendar.MINUTE), false);
		timepicker.show();
	}

	public void chooseStartTime() {
		TimePickerDialog timepicker;
		timepicker = new TimePickerDialog(RescheduleAppointmentActivity.this,
				tStart, mStart.get(Calendar.HOUR_OF_DAY),
				mStart.get(Calendar.MINUTE), false);
		timepicker.show();
	}

	/**
	 * Moves the end onto the same day as the start and keeps both times of day. A range spanning
	 * several days therefore collapses to one day.
	 */
	DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			DateFormat dateFormat = DateFormat
					.getDateInstance(DateFormat.MEDIUM);

			mStart.set(Calendar.YEAR, year);
			mStart.set(Calendar.MONTH, monthOfYear);
			mStart.set(Calendar.DATE, dayOfMonth);
			txtVwFromDate.setText(dateFormat.format(mStart.getTime()));
			mEnd.set(Calendar.YEAR, year);
			mEnd.set(Calendar.MONTH, monthOfYear);
			mEnd.set(Calendar.DATE, dayOfMonth);
			txtVwEndDate.setText(dateFormat.format(mEnd.getTime()));

		}
	};

	DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			DateFormat dateFormat = DateFormat
					.getDateInstance(DateFormat.MEDIUM);
			mEnd.set(Calendar.YEAR, year);
			mEnd.set(Calendar.MONTH, monthOfYear);
			mEnd.set(Calendar.DATE, dayOfMonth);
			txtVwEndDate.setText(dateFormat.format(mEnd.getTime()));
		}
	};

	/**
	 * Sets the end to the start time plus timeSlot minutes. Example: a start of 10:15 with a
	 * 30-minute slot gives an end of 10:45. A start of 23:45 gives 00:15, and Calendar.add rolls
	 * mEnd onto the following day.
	 */
	TimePickerDialog.OnTimeSetListener tStart = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			DateFormat dateFormat = DateFormat
					.getTimeInstance(DateFormat.SHORT);

			mStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
			mStart.set(Calendar.MINUTE, minute);
			txtVwFromTime.setText(dateFormat.format(mStart.getTime()));

			mEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
			mEnd.set(Calendar.MINUTE, minute);
			mEnd.add(Calendar.MINUTE, timeSlot);
			txtVwEndTime.setText(dateFormat.format(mEnd.getTime()));
		}
	};

	/**
	 * Changes only the hour and minute of the end. Ordering is checked later, when Done is
	 * pressed.
	 */
	TimePickerDialog.OnTimeSetListener tEnd = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

			DateFormat dateFormat = DateFormat
					.getTimeInstance(DateFormat.SHORT);
			mEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
			mEnd.set(Calendar.MINUTE, minute);
			txtVwEndTime.setText(dateFormat.format(mEnd.getTime()));
		}
	};

	@Override
	public void onDataReceived(String displayResponse, final int requestId) {
		switch (requestId) {
			case 2075:
				if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
					mRequestProgressDialog.dismiss();

				new ParsingExecutor<>().
						execute(AppointmentResponse.class, displayResponse, new ParsingExecutor.ParsingCallback<AppointmentResponse>() {
							@Override
							public void onParsingCompleted(AppointmentResponse result) {
								if (result.status.getCode() == 200) {
									dbAdapter.addAppointmentSRO(result.data.appointmentSRO, result.data.patientSRO);

									new Handler().postDelayed(() -> EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated()), 200);
									Intent intent = new Intent();
									intent.putExtra("appointmentSRO", result.data.appointmentSRO);
									intent.putExtra("updated", true);
									setResult(Activity.RESULT_OK, intent);

									finish();
								} else {
									RavenUtils.showToast(RescheduleAppointmentActivity.this, result.status.getMessage());
								}
							}
						});
				break;
		}
	}
}
