/*
 * Lets a user assign a tip plan to a patient. On creation it requests the plan list under
 * identifier 2083, and the reply fills the plan spinner. The patient comes back from
 * SearchActivity or PatientInfoEditActivity through onActivityResult, and the start date comes
 * from a date picker that writes into calendar. Tapping assign runs isDataValid, shows the
 * progress dialog and sends request 2084 with the chosen plan, date and patient. onDataReceived
 * routes each reply by its identifier, and a success status closes the screen.
 */
package com.valderix.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.valderix.Valderix;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.TipPlanResponse;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class AssignPlanActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        ApiDataReceiveCallback {

    @BindView(R.id.btnAddPatient) CustomFontTextView btnAddPatient;
    @BindView(R.id.txtVwPatientName) CustomFontTextView txtVwPatientName;
    @BindView(R.id.txtVwPlanStartDate) CustomFontTextView txtVwPlanStartDate;
    @BindView(R.id.spinnerPlan) Spinner spinnerPlan;
    @BindView(R.id.btnAssignPlan) Button buttonAssign;
    @BindView(R.id.mainContent) NestedScrollView mainContent;
    @BindView(R.id.txtVwSelectsSpeciality) CustomFontTextView txtVwSelectsSpeciality;

    /**
     * Plan list backing the spinner; it starts empty and is replaced by the list from the 2083
     * reply, so positions in onItemSelected index into whatever that reply held.
     */
    private List<TipPlanResponse.Data.TipPlan> tipPlan = new ArrayList<>();
    private ArrayAdapter<TipPlanResponse.Data.TipPlan> tipPlanAdapter;
    /**
     * Chosen start date, whose epoch milliseconds become the startDate parameter; it starts at the
     * current moment and is rebuilt by the date listener.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Patient whose id is sent on assign; it is only set from a result delivered to
     * onActivityResult.
     */
    private PatientSRO patientSRO;
    private RequestProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionbar();
        // The dialog is built before any request is sent because onError and onDataReceived call
        // isShowing on it.
        mProgressDialog = new RequestProgressDialog(this, getResources()
                .getString(R.string.please_wait), 2058);
        getTipPlans();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_assign_plan;
    }

    @Override
    public void injectComponent(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public void initializePresenter() {
    }

    private void getTipPlans() {
        // The reply comes back to onDataReceived under identifier 2083, which hands it to
        // parseResponse; no progress dialog is shown for this call.
        RequestBuilder requestBuilder = new RequestBuilder(2083);
        Map<String, String> params = new ArrayMap<>();
        requestBuilder.setExtraParameters(params);
        ((Valderix) getApplication()).apiController.hitApi(requestBuilder, AssignPlanActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initActionbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Assign Tip Plan");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Patient picking starts activities for request codes 104 and 100, and both results are read
     * back in onActivityResult.
     */
    @OnClick({R.id.btnAddPatient, R.id.btnAssignPlan, R.id.txtVwPatientName, R.id.txtVwPlanStartDate, R.id.txtVwSelectsSpeciality})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddPatient:
                Intent intentRegistration = new Intent(AssignPlanActivity.this, PatientInfoEditActivity.class);
                // CLEAR_TOP brings back an existing PatientInfoEditActivity in the task, removing
                // activities above it, instead of stacking a new instance.
                intentRegistration.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intentRegistration, 104);
                break;
            case R.id.btnAssignPlan:
                if (isDataValid()) {
                    // The dialog is shown only for the assign request, which is why the 2084
                    // branch and onError dismiss it.
                    mProgressDialog.show();
                    assignPlanToPatient();
                }
                break;

            case R.id.txtVwPatientName:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("search", "searchPatient");
                startActivityForResult(intent, 100);
                break;

            case R.id.txtVwPlanStartDate:
                showDatePickerDialog();
                break;

            case R.id.txtVwSelectsSpeciality:
                // Swap the placeholder text for the plan spinner and open it
                spinnerPlan.setVisibility(View.VISIBLE);
                txtVwSelectsSpeciality.setVisibility(View.INVISIBLE);
                spinnerPlan.performClick();
                break;

            default:
                break;
        }
    }

    /**
     * Checks in order the patient name, the start date text, and a visible spinner with a
     * selection, toasting the first failure and returning false. The spinner counts as unchosen
     * while it is invisible.
     */
    private boolean isDataValid() {
        if (TextUtils.isEmpty(txtVwPatientName.getText())) {
            Utils.showToast(this, "Please select a patient first");
            return false;
        } else if (TextUtils.isEmpty(txtVwPlanStartDate.getText())) {
            Utils.showToast(this, "Please select a plan start date.");
            return false;
        } else if (spinnerPlan != null && (spinnerPlan.getVisibility() == View.INVISIBLE
                || spinnerPlan.getSelectedItem() == null)) {
            Utils.showToast(this, "No tip plans available. Please select one and try again.");
            return false;
        }
        return true;
    }

    private void assignPlanToPatient() {
        RequestBuilder requestBuilder = new RequestBuilder(2084);
        Map<String, String> params = new ArrayMap<>();
        params.put("authToken", AppPreferences
                .getAuthToken(AssignPlanActivity.this));
        // The plan is sent by its toString text, the same text the ArrayAdapter shows for it in
        // the spinner.
        params.put("planName", spinnerPlan.getSelectedItem().toString());
        // Sent as epoch milliseconds, including the time of day carried from Calendar.getInstance
        // rather than midnight.
        params.put("startDate", String.valueOf(calendar.getTimeInMillis()));
        // patientSRO is assigned in onActivityResult together with the name text that isDataValid
        // requires.
        params.put("patientId", patientSRO.getId());
        requestBuilder.setExtraParameters(params);
        ((Valderix) getApplication()).apiController.hitApi(requestBuilder, AssignPlanActivity.this);
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Starts from now and overwrites only the date fields, so the time of day is the
            // moment of picking. The month is zero-based: choosing the 15th of March sets MONTH 2
            // and DATE 15.
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day);
            showDate();
        }
    };

    private void showDatePickerDialog() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog dpDialog = new DatePickerDialog(this, myDateListener, year, month, day);
        DatePicker dpDate = dpDialog.getDatePicker();
        // The minimum is the current moment, so days before today can't be chosen; the dialog
        // opens on the date already held in calendar.
        dpDate.setMinDate(Calendar.getInstance().getTimeInMillis());
        dpDialog.show();
    }

    private void showDate() {
        // Uses the device locale's medium style for display only; the request sends calendar's
        // milliseconds, not this text.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM);
        txtVwPlanStartDate.setText(simpleDateFormat.format(calendar.getTime()));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both request codes are handled the same way: a returned patientSRO extra becomes the
        // current patient and its name fills the label. A canceled result leaves the previous
        // patient in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
                        patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        if (patientSRO != null) {
                            txtVwPatientName.setText(patientSRO.getName());
                        }
                    }
                    break;

                case 104:
                    if (data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
                        patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        if (patientSRO != null) {
                            txtVwPatientName.setText(patientSRO.getName());
                        }

                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Shows the selected plan's own start date label in the start date field, which also
        // satisfies the date check in isDataValid; calendar is left unchanged.
        if (tipPlan.get(position) != null) {
            txtVwPlanStartDate.setText(tipPlan.get(position).startDateDisplayName);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Add Tip Plan Screen");
    }

    @Override
    public void onError(String errorMessage) {
        // Both requests report failures here; the dialog is only up for the assign call, hence the
        // isShowing guard.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        RavenUtils.showToast(AssignPlanActivity.this,
                "There was some problem, Please try again later.");
    }

    @Override
    public void onDataReceived(String response, int identifierNumber) {
        // Replies are matched to requests by the identifier passed to RequestBuilder, and other
        // identifiers are ignored.
        switch (identifierNumber) {
            case 2083:
                parseResponse(response);
                break;

            case 2084:
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                try {
                    new ParsingExecutor<>().execute(
                            SubmitApiResponse.class,
                            response,
                            response1 -> {
                                // Only status 200 counts as success: its server message is shown
                                // and the screen finishes. A null parse or any other code leaves
                                // the form open for another try.
                                if (response1 != null &&
                                        response1.status.getCode() == 200) {
                                    RavenUtils.showToast(AssignPlanActivity.this, response1.status.getMessage());
                                    finish();
                                } else {
                                    RavenUtils.showToast(AssignPlanActivity.this,
                                            "There was some problem, Please try again later.");
                                }
                            });
                } catch (Exception e) {
                    // An exception thrown while starting the parse is only logged, so no toast
                    // appears in that case.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the plan list through ParsingExecutor and, on status 200, swaps in the new list and a
     * new adapter. The spinner gets the adapter and the selection listener only when the list is
     * non-null; otherwise it keeps its previous state.
     */
    private void parseResponse(String response) {
        new ParsingExecutor<>().execute(
                TipPlanResponse.class, response,
                response1 -> {
                    if (response1 != null && response1.status.getCode() == 200) {
                        tipPlan = response1.data.tipPlan;
                        tipPlanAdapter = new ArrayAdapter<>(
                                AssignPlanActivity.this,
                                R.layout.custom_spinner_item,
                                tipPlan);
                        // The closed spinner shows custom_spinner_item rows, while the open
                        // dropdown uses the platform's default row layout.
                        tipPlanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        if (tipPlan != null) {
                            spinnerPlan.setAdapter(tipPlanAdapter);
                            spinnerPlan.setOnItemSelectedListener(AssignPlanActivity.this);
                        }
                    }
                });

    }
}
