/*
 * Lets the user choose or enter a patient, fill in contact details, consult counts, price,
 * validity, country and currency, and then send one API request that creates and assigns a
 * package. Patient data arrives two ways: as the search screen's result (request code 101) or as
 * an EventBus event. Both paths fill the same fields and store the patient object as the name
 * view's tag. On submit, checkDataIfValid gates attemptToAssignPackage, which shows a progress
 * dialog and builds the request parameters from the views. The reply comes back as a local
 * broadcast whose action matches the request id, and a parsed success message closes the screen.
 */
package com.valderix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.Valderix;
import com.valderix.R;
import com.valderix.bo.PatientSRO;
import com.valderix.control.MessageView;
import com.valderix.database.DBAdapter;
import com.valderix.dialog.DialogAddPatient;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.CountryCode;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Acts as its own click, spinner-selection and text-change listener, so onClick and onItemSelected
 * branch on the id of the view that fired.
 */
public class AssignSelfPackageActivity extends AppCompatActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, TextWatcher {

	private TextView mTxvPatientName;
	private EditText etMobileNumber;
	private EditText etEmail;
	private EditText etNumberTextConsult;
	private EditText etNumberAudioConsult;
	private EditText etNumberVideoConsult;
	private EditText etPackagePrice;
	private EditText etConsultValidity;
	private Button btnAssignPackage;
	private Button mBtnSearch;
	private ImageView mImgDelete;
	/**
	 * Parsed from the bundled countrylist.json and left null if parsing fails; its order is the
	 * country spinner's adapter order, which getExtraParametersForApi relies on when it indexes by
	 * spinner position.
	 */
	private List<CountryCode.Data.CountrySROs> mCountryCodes;
	private Spinner spnCountryCode;
	private Spinner spnCurrencyType;
	private Context mContext;
	private MessageView mMessageView;
	private ScrollView scrollAssignPackages;
	/**
	 * Tapping this label opens the country spinner, and the chosen item is written back here as
	 * the code followed by the calling code in parentheses.
	 */
	private TextView txvCountryCode;
	/**
	 * Its text decides the currency sent to the API: any text containing "INR" sends INR, and
	 * every other text sends USD.
	 */
	private TextView txvCurrencyType;
	/**
	 * Created once, shown on each submit that passes validation, and dismissed when the matching
	 * response broadcast arrives.
	 */
	private ApiProgressDialog progressAssignPackage;

	@Inject
	DBAdapter db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_assign_package);
		((Valderix)getApplicationContext()).getComponent().inject(this);
		// Lets onEvent receive patient data for the whole life of the screen; paired with the
		// unregister in onDestroy.
		EventBus.getDefault().register(this);

		progressAssignPackage = new ApiProgressDialog(this, "Creating and assigning package...", 0, false);
		initHeaderView();

        mTxvPatientName = (TextView) findViewById(R.id.assign_package_edt_patient_name);
        mBtnSearch = (Button) findViewById(R.id.assign_package_btn_search_patient);
        mImgDelete = (ImageView) findViewById(R.id.assign_package_img_delete_patient_name);
        etMobileNumber = (EditText) findViewById(R.id.assign_package_edt_patient_mobile_number);
        etEmail = (EditText) findViewById(R.id.assign_package_edt_patient_email);
        etNumberTextConsult = (EditText) findViewById(R.id.assign_package_edt_text_consult);
        etNumberAudioConsult = (EditText) findViewById(R.id.assign_package_edt_audio_consult);
        etNumberVideoConsult = (EditText) findViewById(R.id.assign_package_edt_video_consult);
		etPackagePrice = (EditText) findViewById(R.id.assign_package_edt_package_price);
		etConsultValidity = (EditText) findViewById(R.id.assign_package_edt_consult_validity);
		txvCountryCode = (TextView) findViewById(R.id.assign_package_spn_country_code);
		spnCountryCode = (Spinner) findViewById(R.id.spnCountryCodeAssignPackage);
		txvCurrencyType = (TextView) findViewById(R.id.assign_package_spn_currency_type);
		spnCurrencyType = (Spinner) findViewById(R.id.spnCurrencyTypeAssignPackage);
		btnAssignPackage = (Button) findViewById(R.id.assign_package_btn_assign);
		mMessageView = (MessageView) findViewById(R.id.assign_package_message_view);
		scrollAssignPackages = (ScrollView) findViewById(R.id.scroll_assign_packages);

		// Both spinners are filled here, but their item-selection listeners are attached only when
		// the matching label is tapped (see onClick).
		instantiateCountryCodeSpinner();
		instantiateCurrencySpinner();

		mBtnSearch.setOnClickListener(this);
		btnAssignPackage.setOnClickListener(this);
		mImgDelete.setOnClickListener(this);
		// The watcher swaps the search button and the delete icon depending on whether a name is
		// present.
		mTxvPatientName.addTextChangedListener(this);
		// Tapping the name opens the patient search screen for a result.
		mTxvPatientName.setOnClickListener(this);
		txvCountryCode.setOnClickListener(this);
		txvCurrencyType.setOnClickListener(this);
	}

	private void initHeaderView() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Assign Package");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow behaves like the back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mMessageView != null) {
			// Paired with unRegister in onPause, so the message view is active only while the
			// screen is in the foreground.
			mMessageView.register(this);
		}
		// Registered here and removed in onPause, so API replies are handled only while the screen
		// is resumed.
		registerLocalBroadCastManager();
	}

	private void registerLocalBroadCastManager() {
		// The action string is built from the same request id passed to RequestBuilder in
		// attemptToAssignPackage, so this filter matches that request's reply.
		IntentFilter intentFilter = new IntentFilter(String.valueOf(1039));
		LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mMessageView != null) {
			mMessageView.unRegister(this);
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Handles API reply broadcasts and closes the screen once the assign request reports success.
	 */
	private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String response;
			String message;

			// This action shows a generic error toast and returns before any other handling.
			if (intent.getAction().equalsIgnoreCase(String.valueOf(1013))) {
				Utils.showToast(mContext, "There was some error. Please try again.");
				return;
			}

			// Only a broadcast carrying a "response" extra for the assign request is processed.
			// The dialog is dismissed before parsing, so it closes even when parsing throws.
			if (intent.hasExtra("response")) {
				if (intent.getAction().equalsIgnoreCase(String.valueOf(1039))) {
					response = intent.getStringExtra("response");

					if (progressAssignPackage != null) {
						progressAssignPackage.dismiss();
					}

					try {
						message = JsonParser.getSuccessMessage(response);
						Utils.showToast(mContext, message);
						// The screen closes only after a success message was parsed. On a
						// JSONException it stays open with the entered data intact.
						finish();
					} catch (JSONException e) {
						e.printStackTrace();
						return;
					}
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data, or with a result code other than RESULT_OK, are ignored.
		if (data != null) {
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
					// 101 is the request code used when onClick launches SearchActivity for a
					// patient.
					case 101:
						if (data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
							PatientSRO selectedPatient = (PatientSRO) data.getExtras().get("patientSRO");
							mTxvPatientName.setText(selectedPatient.getName());

							// Mobile and email are overwritten only when the patient has them, so
							// values the user typed survive otherwise.
							if (!TextUtils.isEmpty(selectedPatient.getMobile())) {
								etMobileNumber.setText(selectedPatient.getMobile());
							}
							if (!TextUtils.isEmpty(selectedPatient.getEmail())) {
								etEmail.setText(selectedPatient.getEmail());
							}
							// Keeps the whole patient object on the view alongside its displayed
							// name.
							mTxvPatientName.setTag(selectedPatient);
						}
						break;
				}
			}
		}
	}

	/**
	 * Runs every check instead of stopping at the first, so all invalid fields show their errors
	 * at once. Each failing check calls requestFocus, so focus ends on the last failing field in
	 * check order. Returns true only if no check failed.
	 */
	private boolean checkDataIfValid() {
		boolean validData = true;

		if (TextUtils.isEmpty(mTxvPatientName.getText().toString())) {
			mTxvPatientName.setError(mContext.getResources().getString(R.string.empty_patient_name));
			scrollOnView();
			validData = false;
		}
		if (TextUtils.isEmpty(etMobileNumber.getText().toString())) {
			etMobileNumber.setError(mContext.getResources().getString(R.string.error_mobile_number));
			etMobileNumber.requestFocus();
			scrollOnView();
			validData = false;
		}
		if (TextUtils.isEmpty(etEmail.getText().toString()) ||
				(!Utils.verifyEmail(etEmail.getText().toString()))) {
			etEmail.setError(mContext.getResources().getString(R.string.error_email));
			etEmail.requestFocus();
			etMobileNumber.clearFocus();
			scrollOnView();
			validData = false;
		}
		if (TextUtils.isEmpty(etConsultValidity.getText().toString())) {
			etConsultValidity.setError(mContext.getResources().getString(R.string.error_consult_validity));
			etConsultValidity.requestFocus();
			etEmail.clearFocus();
			scrollOnView();
			validData = false;
		}
		// Rejects an empty price and any price that parses to zero. For example, "000" gives
		// Integer.valueOf 0 and is rejected, while "150" passes.
		if (TextUtils.isEmpty(etPackagePrice.getText().toString()) ||
				(etPackagePrice.getText().toString().length() > 0 &&
						Integer.valueOf(etPackagePrice.getText().toString()) == 0)) {
			etPackagePrice.setError(mContext.getResources().getString(R.string.error_package_price));
			etPackagePrice.requestFocus();
			etConsultValidity.clearFocus();
			validData = false;
		}
		// The two consult checks are exclusive. All three fields blank after trimming gives one
		// message; otherwise the else-branch gives another message when the filled ones are all
		// zero. For example, text "0" with audio and video blank skips this branch and is caught
		// by the next.
		if (TextUtils.isEmpty(etNumberTextConsult.getText().toString().trim()) &&
				TextUtils.isEmpty(etNumberAudioConsult.getText().toString().trim()) &&
				TextUtils.isEmpty(etNumberVideoConsult.getText().toString().trim())) {
			etNumberTextConsult.setError(mContext.getResources().getString(R.string.no_assign_consult_or_note));
			etPackagePrice.clearFocus();
			etNumberTextConsult.requestFocus();
			scrollOnView();
			validData = false;
		}

		//Reject when every consult count is entered as zero or left blank
		else if (isBlankOrZero(etNumberTextConsult) &&
				isBlankOrZero(etNumberAudioConsult) &&
				isBlankOrZero(etNumberVideoConsult)) {
			// This fires when every field is blank or holds a number equal to zero, e.g. "0", "",
			// "00". A field holding a non-zero count makes this check pass.
			etNumberTextConsult.setError(getString(R.string.zero_assign_consult_or_note));
			etPackagePrice.clearFocus();
			etNumberTextConsult.requestFocus();
			scrollOnView();
			validData = false;
		}
		return validData;
	}

	/**
	 * Trims before parsing, so " 0 " counts as zero, and a blank field also counts as zero.
	 */
	private boolean isBlankOrZero(EditText editText) {
		String value = editText.getText().toString().trim();
		return TextUtils.isEmpty(value) || Integer.valueOf(value) == 0;
	}

	/**
	 * Builds and sends the request only when every validation check passes; otherwise the errors
	 * set by checkDataIfValid stay on screen.
	 */
	private void attemptToAssignPackage() {
		if (checkDataIfValid()) {

			if (progressAssignPackage != null)
				progressAssignPackage.show();

			// This id must match the broadcast action registered in registerLocalBroadCastManager
			// for the reply to reach onReceiveApiData.
			RequestBuilder requestBuilder = new RequestBuilder(1039);

			requestBuilder.setCachingAllowed();
			ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
			// The app instance's common parameters go in first, then putAll adds the form fields.
			// A form key with the same name therefore replaces the common value.
			requestBuilder.setExtraParameters(ravenRegisterInterface.getExtraParametersRequiredForApi());
			requestBuilder.getExtraParameters().putAll(getExtraParametersForApi());
			// Sends the request with PublicMessage as the response type; the reply is handled in
			// onReceiveApiData.
			ravenRegisterInterface.getAppDataFromApi(PublicMessage.class, requestBuilder, null);
		}
	}

	/**
	 * Maps the current view contents onto API parameter keys, reading each field at call time.
	 */
	private Map<String, String> getExtraParametersForApi() {

		Map<String, String> extraParams = new ArrayMap<>();
		extraParams.put("patientName", mTxvPatientName.getText().toString());
		extraParams.put("email", etEmail.getText().toString());
		// For example, a label containing "INR" sends "INR", and any other label sends "USD".
		extraParams.put("currType", txvCurrencyType.getText().toString().contains("INR") ? "INR" : "USD");

		String countryCode = "";
		String countryCallingCode = "";
		// The spinner position indexes mCountryCodes directly, which works because the country
		// adapter was built on that same list.
		int selected = spnCountryCode.getSelectedItemPosition();

		// Country keys are left out entirely when the country list failed to load or is empty.
		if (mCountryCodes != null && mCountryCodes.size() > 0) {
			CountryCode.Data.CountrySROs countrySROs = mCountryCodes.get(selected);
			countryCode = countrySROs.code;
			countryCallingCode = countrySROs.callingCode;

			extraParams.put("countryCode", countryCode);
			extraParams.put("countryCallingCode", countryCallingCode);
		}
		extraParams.put("mobile", etMobileNumber.getText().toString());
		extraParams.put("validityInDays", etConsultValidity.getText().toString());
		extraParams.put("onlinePrice", etPackagePrice.getText().toString());

		// Blank consult counts are omitted from the request instead of being sent as empty
		// strings.
		if (!TextUtils.isEmpty(etNumberTextConsult.getText().toString())) {
			extraParams.put("textConsultCount", etNumberTextConsult.getText().toString());
		}
		if (!TextUtils.isEmpty(etNumberAudioConsult.getText().toString())) {
			extraParams.put("audioConsultCount", etNumberAudioConsult.getText().toString());
		}
		if (!TextUtils.isEmpty(etNumberVideoConsult.getText().toString())) {
			extraParams.put("videoConsultCount", etNumberVideoConsult.getText().toString());
		}
		return extraParams;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Compares the clicked id against each known view's id in turn; only one branch runs per
		// click.
		if (id == btnAssignPackage.getId()) {
			attemptToAssignPackage();
		} else if (id == mTxvPatientName.getId()) {
			Intent in = new Intent(this, SearchActivity.class);
			in.putExtra("search", "searchPatient");
			startActivityForResult(in, 101);
		} else if (id == mImgDelete.getId()) {
			// Clears the patient and contact fields; the text watcher then brings back the search
			// button and hides this icon.
			mTxvPatientName.setText("");
			etMobileNumber.setText("");
			etEmail.setText("");
			mTxvPatientName.setFocusable(true);
			mTxvPatientName.setEnabled(true);
			mTxvPatientName.requestFocus();
		} else if (id == txvCountryCode.getId()) {
			// The selection listener is attached on tap, and the spinner's dropdown is then opened
			// programmatically while the label stays the visible control.
			spnCountryCode.setOnItemSelectedListener(this);
			spnCountryCode.performClick();
		} else if (id == txvCurrencyType.getId()) {
			spnCurrencyType.setOnItemSelectedListener(this);
			spnCurrencyType.performClick();
		} else if (id == mBtnSearch.getId()) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			// Shows the add-patient dialog only when a fragment manager is available.
			if (fragmentManager != null) {
				new DialogAddPatient().show(fragmentManager, "Add Patient");
			}
		}
	}

	/**
	 * Parses the bundled asset. On IOException, mCountryCodes keeps its previous value, which is
	 * null on the first call.
	 */
	private void loadCountryData() {
		CountryCode countries = null;
		try {
			countries = LoganSquare.parse(getAssets().open("countrylist.json"), CountryCode.class);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (countries != null) {
			mCountryCodes = countries.data.countrySROs;
		}
	}

	private ArrayAdapter<CountryCode.Data.CountrySROs> countryAdapter;

	/**
	 * Fills the country spinner and preselects a country. The match uses indexOf with a probe
	 * object whose only field is a name set to the network's country ISO code, so the result
	 * depends on how CountrySROs defines equality.
	 */
	private void instantiateCountryCodeSpinner() {
		loadCountryData();

		countryAdapter = new ArrayAdapter<CountryCode.Data.CountrySROs>(mContext,
				android.R.layout.simple_spinner_item,
				mCountryCodes);
		spnCountryCode.setAdapter(countryAdapter);

		String countryName = "";
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(
				Context.TELEPHONY_SERVICE);

		if (tm != null) {
			// Reads the ISO country code of the current network; it stays empty when no
			// TelephonyManager is available.
			countryName = tm.getNetworkCountryIso();
		}

		CountryCode.Data.CountrySROs sro = new CountryCode.Data.CountrySROs();
		sro.name = countryName;

		spnCountryCode.setSelection(mCountryCodes.indexOf(sro));
	}

	private ArrayAdapter<String> currencyAdapter;

	/**
	 * Currencies come from the currency_type string array. The adapter is attached first and
	 * filled afterwards with addAll, which updates the spinner.
	 */
	private void instantiateCurrencySpinner() {
		final String[] mCurrencies = getResources().getStringArray(
				R.array.currency_type);

		currencyAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_currency,
				android.R.id.text1);
		spnCurrencyType.setAdapter(currencyAdapter);
		currencyAdapter.addAll(mCurrencies);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Branches on which spinner fired, since one listener serves both.
		switch (parent.getId()) {
			case R.id.spnCountryCodeAssignPackage:
				// Shows the selected country's code followed by its calling code in parentheses.
				txvCountryCode.setText(countryAdapter.getItem(position).code + " (" +
						countryAdapter.getItem(position).callingCode + ")");
				break;
			case R.id.spnCurrencyTypeAssignPackage:
				// The label text set here is what getExtraParametersForApi later inspects for
				// "INR".
				txvCurrencyType.setText(currencyAdapter.getItem(position));
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Posting defers the scroll to the next pass of this thread's message loop, after the current
	 * error and focus changes. FOCUS_UP then jumps to the top of the form.
	 */
	private void scrollOnView() {
		final Handler handler = new Handler();
		handler.post(() -> {
			if (scrollAssignPackages != null)
				scrollAssignPackages.fullScroll(ScrollView.FOCUS_UP);
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A non-empty name shows the delete icon, and an empty name shows the search button.
		if (s.length() > 0) {
			mBtnSearch.setVisibility(View.GONE);
			mImgDelete.setVisibility(View.VISIBLE);
		} else {
			mBtnSearch.setVisibility(View.VISIBLE);
			mImgDelete.setVisibility(View.GONE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * EventBus calls this by its onEvent name for each posted event of this type. It fills the
	 * same fields as the search-result path and ignores an event without a patient.
	 */
	public void onEvent(ActivatePackageActivity.EventLoadPatientData event) {
		PatientSRO selectedPatient = event.patientSRO;
		if (selectedPatient != null) {
			mTxvPatientName.setText(selectedPatient.getName());

			if (!TextUtils.isEmpty(selectedPatient.getMobile())) {
				etMobileNumber.setText(selectedPatient.getMobile());
			}
			if (!TextUtils.isEmpty(selectedPatient.getEmail())) {
				etEmail.setText(selectedPatient.getEmail());
			}
			mTxvPatientName.setTag(selectedPatient);
		}
	}
}
