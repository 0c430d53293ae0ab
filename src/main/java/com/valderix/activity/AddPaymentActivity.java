/*
 * Lets the user record a deposit or refund against a patient and either sends it to the server or
 * hands it back to the screen that opened it. The patient comes from a parcelable or id extra at
 * creation, or from a search result under request code 100. When opened from recordVisit, the done
 * action returns the amount and type as the activity result. Otherwise a patient-details request
 * (2025) runs first, and a patient with no visits is redirected to record one. The done action on
 * that path sends request 2095, and a status code 200 closes the screen. mPayCal is shared by the
 * date label, the date picker and the submitted payment date.
 */
package com.valderix.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.PatientDetailResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class AddPaymentActivity extends BaseActivity implements ApiDataReceiveCallback {

	@BindView(R.id.txtVwHintPatientName)
	CustomFontTextView txtVwHintPatientName;

	@BindView(R.id.txtVwPatientName)
	CustomFontTextView txtVwPatientName;

	@BindView(R.id.et_amount)
	EditText editTextAmount;

	@BindView(R.id.inputLayoutAmount)
	TextInputLayout inputLayoutAmount;

	@BindView(R.id.radioGroup)
	RadioGroup radioGroup;

	@BindView(R.id.txtVwHintDate)
	CustomFontTextView txtVwHintDate;

	@BindView(R.id.txtVwDate)
	CustomFontTextView txtVwDate;

	@BindView(R.id.main_content)
	NestedScrollView mainContent;

	@BindView(R.id.rdBtnRefund)
	RadioButton rdBtnRefund;

	@BindView(R.id.rdBtnDeposit)
	RadioButton rdBtnDeposit;

	@BindView(R.id.txtVwHintDueAmount)
	CustomFontTextView txtVwHintDueAmount;

	@BindView(R.id.txtVwDueAmount)
	CustomFontTextView txtVwDueAmount;

	/**
	 * Starts from Utils.getCalender(), is changed only by the date picker, and is sent as epoch
	 * milliseconds by addPayment.
	 */
	private Calendar mPayCal = Utils.getCalender();
	private ApiController apiController;
	private PatientSRO mPatientSRO;
	private DBAdapter dbAdapter;
	/**
	 * Assigned only from a search result; addPayment falls back to it when mPatientSRO is null.
	 */
	private String mPatientID;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A parcelable patient wins over an id. The id path uses dbAdapter, which is assigned only
		// in injectComponent, so that must already have run.
		if(getIntent().hasExtra("patientSRO")) {
			mPatientSRO = getIntent().getParcelableExtra("patientSRO");
		} else if(getIntent().hasExtra("patientId")) {
			mPatientSRO = dbAdapter.getPatientSRO(getIntent().getStringExtra("patientId"));
		}
		// With neither extra, mPatientSRO stays null and this call does nothing; the user then
		// picks a patient by tapping the name.
		checkPatientPaymentDetails(getIntent());
		// Shows mPayCal in the default locale's date format.
		txtVwDate.setText(SimpleDateFormat.getDateInstance().format(mPayCal.getTime()));
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_add_patient, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		// Done acts only when isDataValid passes; otherwise that method's toast explains why and
		// the screen stays open.
		if(item.getItemId() == R.id.action_done && isDataValid()) {
			// On this path nothing goes to the server. Entered text "250" with refund checked
			// returns cash 250 and paymentType "refund".
			if(getIntent().hasExtra("activity_from") && "recordVisit".equalsIgnoreCase(getIntent().getExtras().getString("activity_from"))) {
				Bundle paymentData = new Bundle();
				paymentData.putInt("cash", Integer.parseInt(editTextAmount.getText().toString()));
				paymentData.putString("paymentType", rdBtnRefund.isChecked() ? "refund" : "deposit");

				Intent data = new Intent();
				data.putExtras(paymentData);

				setResult(Activity.RESULT_OK, data);
				finish();
			} else {
				addPayment(editTextAmount.getText().toString());
			}
		}
		// Every item, including a handled done, still falls through to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override protected int getMainLayout() {
		return R.layout.activity_payment_valderix;
	}

	@Override public void injectComponent(ApplicationComponent applicationComponent) {
		apiController = applicationComponent.apiController();
		dbAdapter = applicationComponent.dbAdapter();
	}

	@Override public void initializePresenter() {

	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Locks the name so a given patient can't be swapped and shows the balance. It then either
	 * prefills the amount from the caller's paymentDetails bundle or fetches details from the
	 * server.
	 */
	private void checkPatientPaymentDetails(Intent intent) {
		if(mPatientSRO != null) {
			txtVwPatientName.setText(mPatientSRO.getName());
			txtVwPatientName.setTag(mPatientSRO);
			txtVwPatientName.setClickable(false);
			txtVwPatientName.setCompoundDrawables(null, null, null, null);

			displayBalanceDue(mPatientSRO.getPaymentDue());

			// The hint fades in only while it is fully hidden.
			if(txtVwHintPatientName.getAlpha() == 0) {
				txtVwHintPatientName.animate().alpha(1);
			}

			if(intent.hasExtra("activity_from") && intent.getStringExtra("activity_from").equals("recordVisit")) {
				if(intent.hasExtra("paymentDetails")) {
					Bundle bundle = intent.getBundleExtra("paymentDetails");
					int amount = bundle.getInt("cash");
					editTextAmount.append(amount + "");
				}
			} else {
				fetchUserDetails();
			}
		}
	}

	/**
	 * The sign picks the label. -300 shows a receivable of 300 in green, 0 shows all cleared with
	 * a blank amount, and 500 shows 500 due in red.
	 */
	private void displayBalanceDue(int balanceDue) {
		if(balanceDue < 0) {
			txtVwDueAmount.setTextColor(getResources().getColor(R.color.green));
			txtVwHintDueAmount.setText(getResources().getString(R.string.receivable_amount));
			txtVwDueAmount.setText(Math.abs(balanceDue) + "");
		} else if(balanceDue == 0) {
			txtVwHintDueAmount.setText(getResources().getString(R.string.all_cleaared));
			txtVwDueAmount.setText("");
		} else if(balanceDue > 0) {
			txtVwDueAmount.setTextColor(getResources().getColor(R.color.red));
			txtVwHintDueAmount.setText(getResources().getString(R.string.payment_due));
			txtVwDueAmount.setText(balanceDue + "");
		}

		if(txtVwHintDueAmount.getAlpha() == 0) {
			txtVwHintDueAmount.animate().alpha(1);
		}
	}

	private void choosePaymentDate() {
		DatePickerDialog datePicker =
				new DatePickerDialog(this, paymentDate, mPayCal.get(Calendar.YEAR), mPayCal.get(Calendar.MONTH), mPayCal.get(Calendar.DAY_OF_MONTH));
		// The picker opens on mPayCal's date and can't go past today.
		datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
		datePicker.show();
	}

	DatePickerDialog.OnDateSetListener paymentDate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mPayCal.set(Calendar.YEAR, year);
			mPayCal.set(Calendar.MONTH, monthOfYear);
			mPayCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			txtVwDate.setText(SimpleDateFormat.getDateInstance().format(mPayCal.getTime()));
		}
	};

	private RequestProgressDialog mProgDailog;

	/**
	 * Fetches the patient's details; a patient without recorded visits is sent to record one first.
	 */
	private void fetchUserDetails() {
		// The dialog and the request share id 2025, so the response lands in the 2025 branch of
		// onDataReceived.
		mProgDailog = new RequestProgressDialog(this, getResources().getString(R.string.fetching_details), 2025);
		mProgDailog.show();

		RequestBuilder requestBuilder = new RequestBuilder(2025);

		Map<String, String> extraParams = new ArrayMap<String, String>();
		// Needs a non-null mPatientSRO; the only caller checks it first.
		extraParams.put("patientId", mPatientSRO.getId());
		requestBuilder.setExtraParameters(extraParams);

		apiController.hitApi(requestBuilder, this);
	}

	@Override public void onDataReceived(String apiResponce, int requestId) {
		// The progress dialog is dismissed for every response, whatever its request id.
		if(mProgDailog != null && mProgDailog.isShowing()) {
			mProgDailog.dismiss();
		}

		switch(requestId) {
			case 2095:
				// On a result, status code 200 closes the screen, and the server's message is
				// toasted on success and failure alike.
				new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, apiResponce,
						new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
							
							@Override
							public void onParsingCompleted(SubmitApiResponse result) {
								if(result != null) {
									if(result.status.getCode() == 200)
										finish();
								}

								if(result != null)
									RavenUtils.showToast(AddPaymentActivity.this, result.status.getMessage());
							}
						});
				break;

			case 2025:
				try {
					final AddPaymentActivity activity = this;
					new ParsingExecutor<PatientDetailResponse>().execute(PatientDetailResponse.class, apiResponce, new ParsingExecutor.ParsingCallback<PatientDetailResponse>() {
						@Override
						public void onParsingCompleted(PatientDetailResponse result) {
							// Acts only when the patient has no visits. It then closes this
							// screen, opens NewRecordVisitActivity with the same patient and shows
							// a toast; otherwise the screen stays.
							if(result != null && result.getData().getVisitSROs().size() <= 0) {
								finish();
								Intent newRecordVisitIntent = new Intent(activity, NewRecordVisitActivity.class);
								newRecordVisitIntent.putExtra("patientSRO", mPatientSRO);
								startActivity(newRecordVisitIntent);
								
								Utils.showToast(activity, getResources().getString(R.string.no_pending_visit_for_payment));
							}
						}
					});

				} catch(Exception e) {
					// An exception thrown while starting the parse is shown as a toast and
					// printed.
					RavenUtils.showToast(this, e.getMessage());
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override public void onError(String error) {
		// Errors from either request dismiss the dialog and show the error text.
		if(mProgDailog != null && mProgDailog.isShowing()) {
			mProgDailog.dismiss();
		}
		RavenUtils.showToast(this, error);
	}

	void addPayment(String amountStr) {

		// Id 2095 routes the server's reply to the 2095 branch of onDataReceived.
		RequestBuilder requestBuilder = new RequestBuilder(2095);
		Map<String, String> extraParams = new ArrayMap<String, String>();
		extraParams.put("authToken", AppPreferences.getAuthToken(this));

		if(mPatientSRO != null) {
			extraParams.put("patientId", mPatientSRO.getId());
		} else {
			extraParams.put("patientId", mPatientID);
		}

		extraParams.put("paymentSRO.cash", amountStr);
		extraParams.put("paymentSRO.paymentType", rdBtnRefund.isChecked() ? "refund" : "deposit");
		// The date goes as a millisecond string, so time of day is included.
		extraParams.put("paymentSRO.paymentDate", String.valueOf(mPayCal.getTimeInMillis()));
		requestBuilder.setExtraParameters(extraParams);

		apiController.hitApi(requestBuilder, this);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the patient search; only RESULT_OK with a patientSRO extra changes the
		// screen.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
				case 100:
					if(data != null) {
						Bundle b = data.getExtras();

						if(b != null && b.containsKey("patientSRO")) {
							PatientSRO p = (PatientSRO) b.get("patientSRO");
							txtVwPatientName.setText(p.getName());
							txtVwPatientName.setTag(p);

							if(txtVwHintPatientName.getAlpha() == 0) {
								txtVwHintPatientName.animate().alpha(1);
							}

							mPatientID = p.getId();
							mPatientSRO = p;
							// An empty Intent has no activity_from, so the details fetch runs; it
							// also locks the name against another search.
							checkPatientPaymentDetails(new Intent());
						}
					}
					break;
				default:
					break;
			}
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// The screen is reported to analytics on every resume, not only the first.
		AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Add Payment Screen");
	}

	@OnClick(R.id.txtVwPatientName)
	public void onTxtVwPatientClicked() {
		Intent searchPatientintent = new Intent(this, SearchActivity.class);
		searchPatientintent.putExtra("search", "searchPatient");
		// The request code must match the 100 case in onActivityResult.
		startActivityForResult(searchPatientintent, 100);
	}

	@OnClick(R.id.txtVwDate)
	public void onTxtVwDateClicked() {
		choosePaymentDate();
	}

	/**
	 * Checks run in order, patient first; the first failure shows a toast, and an amount of only
	 * spaces counts as blank.
	 */
	private boolean isDataValid() {

		if(mPatientSRO == null) {
			Utils.showToast(this, "Please select a patient first.");
			return false;
		} else if(editTextAmount.getText().toString().trim().length() == 0) {

			Utils.showToast(this, "Amount cannot be blank.");
			return false;
		} else
			return true;

	}
}
