/*
 * Lets a doctor pick a patient and a health package, then posts a request to activate that package
 * for the patient. onCreate wires the views and registers with EventBus. onResume requests the
 * package list (code 40002), and onRequestCompleted fills the spinner adapter from the response. A
 * patient arrives either as a SearchActivity result (request 40001) or as an EventLoadPatientData
 * event; both paths set the name, mobile and id together. The Activate button runs isDataValid and
 * then the POST (code 40003), which closes the screen when the server returns status 200. The
 * progress bar is toggled once when a request starts and once when it completes or fails.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.HealthPackagesAdapter;
import com.valderix.bo.PatientSRO;
import com.valderix.control.MessageView;
import com.valderix.dialog.DialogAddPatient;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.GetDoctorPackagesSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.ValderixLogger;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ActivatePackageActivity extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, TextWatcher, AsyncHttpRequest.RequestListener {

    private Button mBtnSearch;
    private Spinner mSpSelectPackage;
    private TextView mTxvSelectPackage;
    private ImageView mImgDelete;
    private ProgressBar mProgressbar;
    private TextView mTxvPatientName;
    /**
     * Code of the package chosen in the spinner; it is sent as packageCode when activating.
     */
    private String mPackageCode;
    private HealthPackagesAdapter mSelectPackageAdapter;
    /**
     * The mobile number and mPatientID are set together from a PatientSRO and cleared together by
     * the delete icon.
     */
    private String mPatientMobileNumber;
    private MessageView mMessageView;
    private EventBus mEventBus;
    private String mPatientID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_package);
        // Registers only if no bus is held yet, so this instance is subscribed at most once;
        // onDestroy unregisters it.
        if (mEventBus == null) {
            mEventBus = EventBus.getDefault();
            mEventBus.register(this);
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Activate Package");
        actionBar.setDisplayHomeAsUpEnabled(true);
        mTxvPatientName = (TextView) findViewById(R.id.txv_patient_name);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mImgDelete = (ImageView) findViewById(R.id.img_delete);
        Button mBtnActivate = (Button) findViewById(R.id.btn_activate);
        mProgressbar = (ProgressBar) findViewById(R.id.progressBar);
        mTxvSelectPackage = (TextView) findViewById(R.id.txv_select_package);
        mSpSelectPackage = (Spinner) findViewById(R.id.sp_select_package);
        // The adapter starts empty, so the spinner shows nothing until the package response fills
        // it.
        mSelectPackageAdapter = new HealthPackagesAdapter(this);
        mSelectPackageAdapter.clear();
        mSpSelectPackage.setAdapter(mSelectPackageAdapter);
        // The text watcher swaps the search button and the delete icon depending on whether a
        // patient name is shown.
        mTxvPatientName.addTextChangedListener(this);
        mTxvPatientName.setOnClickListener(this);
        mTxvSelectPackage.setOnClickListener(this);
        mSpSelectPackage.setOnItemSelectedListener(this);
        mImgDelete.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnActivate.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEventBus != null)
            mEventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message view is registered here and unregistered in onPause, so the two calls stay
        // paired across each resume and pause.
        mMessageView = (MessageView) findViewById(R.id.messageView);
        mMessageView.register(this);
        // The fetch runs on every resume, so the list is requested again each time the screen
        // returns, for example after SearchActivity.
        getDoctorPackages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for the first 50 packages of type "MC" with the saved auth token; code 40002 routes the
     * response in onRequestCompleted. Without a connection it only shows a toast and leaves the
     * progress bar alone.
     */
    private void getDoctorPackages() {
        if (RavenUtils.isConnected(this)) {
            showHideProgressBar();
            String url = Valderix.BASE_URL + getString(R.string.api_get_doctor_packages);
            Bundle requestParams = new Bundle();
            requestParams.putString("authToken", AppPreferences.getAuthToken(this));
            requestParams.putString("start", "0");
            requestParams.putString("maxResults", "50");
            requestParams.putString("packageType", "MC");
            AsyncHttpRequest mUpdateAccountRequest = new AsyncHttpRequest(this,
                    url, requestParams, 40002,
                    AsyncHttpRequest.Type.GET);
            mUpdateAccountRequest.setRequestListener(this);
            mUpdateAccountRequest.execute();
        } else {
            Utils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.basetab_button_back:
                finish();
                break;
            case R.id.txv_select_package:
                // The text view acts as the face of the spinner: performClick opens its dropdown,
                // and the listener copies the choice back into the text.
                mSpSelectPackage.setOnItemSelectedListener(this);
                mSpSelectPackage.performClick();
                break;
            case R.id.img_delete:
                // Clearing the text fires onTextChanged, which brings the search button back; the
                // mobile and id are emptied so isDataValid rejects the form until a new patient is
                // chosen.
                mTxvPatientName.setText("");
                mPatientMobileNumber = "";
                mPatientID = "";
                break;
            case R.id.txv_patient_name:
                Intent iPatient = new Intent(this, SearchActivity.class);
                iPatient.putExtra("search", "searchPatient");
                // Request code 40001 is the one onActivityResult matches to read the chosen
                // patient.
                startActivityForResult(iPatient, 40001);
                break;
            case R.id.btn_search:
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    DialogAddPatient dialogAddPatient = new DialogAddPatient();
                    dialogAddPatient.show(supportFragmentManager, "Add Patient");
                }
                break;
            case R.id.btn_activate:
                if (isDataValid()) {
                    hitActivatePackageService();
                }

                break;
            default:
                break;

        }
    }

    /**
     * Runs three checks in order and stops at the first failure with a toast. The package check
     * fails only when the label still shows the placeholder and the code is null or "0". For
     * example, a placeholder label with code "P1" passes.
     */
    private boolean isDataValid() {
        if (StringUtils.isEmpty(mTxvPatientName.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_select_patient, Toast.LENGTH_LONG).show();
            return false;
        }
        if (StringUtils.isEmpty(mPatientMobileNumber)) {
            Toast.makeText(this, R.string.you_have_no_mobile_number, Toast.LENGTH_LONG).show();
            return false;
        }
        if (mTxvSelectPackage.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_package))
                && (mPackageCode == null || mPackageCode.equalsIgnoreCase("0"))) {
            Toast.makeText(this, R.string.please_select_a_package, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;

    }

    /**
     * Posts the chosen package code and patient id; code 40003 makes onRequestCompleted read a
     * status object and finish on success.
     */
    private void hitActivatePackageService() {
        if (RavenUtils.isConnected(this)) {
            showHideProgressBar();
            String url = Valderix.BASE_URL + getString(R.string.api_activate_package);
            Bundle requestParams = new Bundle();
            requestParams.putString("authToken", AppPreferences.getAuthToken(this));
            requestParams.putString("packageCode", mPackageCode);
            requestParams.putString("patientId", mPatientID);
            AsyncHttpRequest mUpdateAccountRequest = new AsyncHttpRequest(this,
                    url, requestParams, 40003,
                    AsyncHttpRequest.Type.POST);
            mUpdateAccountRequest.setRequestListener(this);
            mUpdateAccountRequest.execute();
        } else {
            Utils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled search leaves the current patient unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 40001: {
                    if (data != null && data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
                        // The PatientSRO extra supplies the name, mobile and id together, as in
                        // onEvent.
                        PatientSRO patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        if (patientSRO != null) {
                            mTxvPatientName.setText(patientSRO.getName());
                            mPatientMobileNumber = patientSRO.getMobile();
                            mPatientID = patientSRO.getId();
                        }

                    }

                }
                break;
                default:
                    break;
            }
        }

    }

    /**
     * Toggles based on isShown rather than taking a target state, so each request needs exactly
     * one matching completion or error call to hide the bar again.
     */
    private void showHideProgressBar() {
        if (!mProgressbar.isShown()) {
            mProgressbar.setVisibility(View.VISIBLE);
        } else {
            mProgressbar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMessageView.unRegister(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.sp_select_package:
                // The item at the chosen position supplies both the visible label and the code
                // used by the activation request.
                mTxvSelectPackage.setText(mSelectPackageAdapter.getItem(position).name);
                mPackageCode = mSelectPackageAdapter.getItem(position).code;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-empty name shows the delete icon in place of the search button; an empty name
        // reverses that.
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

    @Override
    public void onRequestCompleted(String result, int apiCode) {
        // The bar is hidden before parsing, so it is hidden even when parsing throws.
        showHideProgressBar();
        if (apiCode == 40002) {
            try {

                GetDoctorPackagesSRO getDoctorPackagesSRO = ParsingManager.doParsing(GetDoctorPackagesSRO.class, result);
                // Anything other than status 200 with a package list shows a generic
                // error and leaves the spinner as it was.
                if (getDoctorPackagesSRO != null && getDoctorPackagesSRO.status.getCode() == 200
                        && getDoctorPackagesSRO.data != null && getDoctorPackagesSRO.data.healthPackages != null) {
                    // Replaces the adapter's contents with the new list. An empty list is still
                    // accepted, and the user is prompted to add a package.
                    mSelectPackageAdapter.clear();
                    mSelectPackageAdapter.addAll(getDoctorPackagesSRO.data.healthPackages);
                    mSelectPackageAdapter.notifyDataSetChanged();
                    if (getDoctorPackagesSRO.data.healthPackages != null && getDoctorPackagesSRO.data.healthPackages.size() == 0) {
                        RavenUtils.showToast(this, "Please add at least one package.");
                    }

                } else {
                    RavenUtils.showToast(this, getString(R.string.could_not_fetch_packages));
                }
            } catch (Exception e) {
                // A parse failure is only logged; the spinner keeps its previous contents and no
                // toast is shown.
                e.printStackTrace();
                ValderixLogger.e("GetDoctorPackage", e.getMessage());
            }

        } else if (apiCode == 40003) {
            try {
                // Reads status.code and status.message from the raw JSON. With 200 the message is
                // shown and the screen closes; otherwise the message is shown and the user can
                // retry. A malformed body is only logged.
                JSONObject responseObj = new JSONObject(result);
                if (responseObj.getJSONObject("status").getInt("code") == 200) {
                    RavenUtils.showToast(this, responseObj.getJSONObject("status").getString("message"));
                    finish();

                } else {
                    RavenUtils.showToast(this, responseObj.getJSONObject("status").getString("message"));
                }

            } catch (Exception e) {
                ValderixLogger.e("ActivatePackage", e.getMessage());
            }

        }
    }

    @Override
    public void onRequestError(Exception e, int apiCode) {
        // Any request error, for either code, hides the bar and shows a generic retry toast.
        showHideProgressBar();
        ValderixLogger.e("DoctorPackage", e.getMessage());
        RavenUtils.showToast(this, getString(R.string.please_try_again_later));
    }

    @Override
    public void onRequestStarted(int apiCode) {

    }

    /**
     * EventBus delivers this event when it is posted elsewhere. A null patient is ignored;
     * otherwise the same three fields are set as in onActivityResult.
     */
    public void onEvent(EventLoadPatientData eventLoadPatientData) {
        if (eventLoadPatientData.patientSRO != null) {
            mTxvPatientName.setText(eventLoadPatientData.patientSRO.getName());
            mPatientMobileNumber = eventLoadPatientData.patientSRO.getMobile();
            mPatientID = eventLoadPatientData.patientSRO.getId();
        }
    }

    /**
     * Carries the PatientSRO that onEvent uses to fill in the patient.
     */
    public static class EventLoadPatientData {
        public PatientSRO patientSRO;

        public EventLoadPatientData(PatientSRO patientSRO) {
            this.patientSRO = patientSRO;
        }
    }

}
