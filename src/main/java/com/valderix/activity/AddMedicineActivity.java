/*
 * Runs the screen for adding, editing or deleting a medicine entry, and fetches medicine-name
 * suggestions while the user types. onCreate builds the views, then fills the form from an
 * optional parcelable "medicineSRO" extra, and that extra decides between add and edit mode. Every
 * server call goes through the single mAsyncHttpRequest field: starting a new one cancels the
 * previous one, and all replies come back to onRequestCompleted, which branches on the request
 * code. The codes are 122 for add, 123 for server update, 124 for delete and 127 for suggestions.
 * Successful add, update and delete replies update the local DBAdapter and the stored last-update
 * time, then finish with RESULT_OK.
 */
package com.valderix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.bo.MedicineMasterSearchSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.object.ProfileData;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for HTTP callbacks, view clicks, progress-dialog cancel and text
 * changes on the medicine-name field.
 */
public class AddMedicineActivity extends Activity implements AsyncHttpRequest.RequestListener, View.OnClickListener, DialogInterface.OnCancelListener, TextWatcher {

    private AutoCompleteTextView mAutoTvMedicineName;
    private EditText mEtInstruction;
    private Button mBtnDelete;

    private EditText mEtDuration;
    private Spinner mSpMeal;
    private Spinner mSpMedicineDosage;
    private Spinner mSpMedicineDuration;
    private EditText mEtDosage;
    private EditText mEtSelectFrequency;

    /**
     * Null in add mode. It holds the medicine passed in for editing, and editMedicineLocally
     * writes the form values into it.
     */
    private MedicineSRO mMedicineSRO;

    /**
     * Refilled from the frequency field text each time the frequency dialog opens. It is used only
     * to pre-check that dialog's boxes.
     */
    private List<String> mFrequencyList;

    private View mHeaderView;
    private ImageView mIvAction;

    private AsyncHttpRequest mAsyncHttpRequest;
    private RequestProgressDialog mRequestProgressDialog;
    /**
     * Taken from the "editMedicineOnServer" extra. When false, submitting an existing medicine
     * only updates the object and hands it back, with no request sent.
     */
    private boolean mIsEditMedicineOnServer;
    private DBAdapter mDBAdapter;

    /**
     * Keeps the last suggestion reply, but only the names reach the autocomplete adapter.
     */
    private List<MedicineMasterSearchSRO> mSearchSROList;
    private MessageView mMessageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: getBundleData writes into views, so initView must run first, and init
        // must supply mFrequencyList and mDBAdapter before any click or reply uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medicine);

        init();
        initView();
        getBundleData();
    }

    private void init() {
        mFrequencyList = new ArrayList<String>();
        mDBAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();
    }

    private void initView() {
        mHeaderView = findViewById(R.id.base_toolbar);

        TextView tvHeader = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
        tvHeader.setText("Add Medicine");

        mMessageView = (MessageView) findViewById(R.id.activity_add_medicine_messageview);
        mMessageView.register(this);

        mEtSelectFrequency = (EditText) findViewById(R.id.activity_add_medicine_edittext_select_frequency);
        mEtSelectFrequency.setOnClickListener(this);

        mAutoTvMedicineName = (AutoCompleteTextView) findViewById(R.id.activity_add_medicine_autotextview_medicine_name);
        mAutoTvMedicineName.addTextChangedListener(this);
        // A threshold of 1 lets the dropdown open after one typed character once an adapter
        // exists. Suggestions themselves are only requested from three characters in
        // afterTextChanged.
        mAutoTvMedicineName.setThreshold(1);

        mEtDosage = (EditText) findViewById(R.id.activity_add_medicine_edittext_dosage);

        mEtDuration = (EditText) findViewById(R.id.activity_add_medicine_edittext_duration);
        mEtInstruction = (EditText) findViewById(R.id.activity_add_medicine_edittext_instruction);

        mSpMeal = (Spinner) findViewById(R.id.activity_add_medicine_spinner_meal);
        mSpMedicineDosage = (Spinner) findViewById(R.id.activity_add_medicine_spinner_dosage_type);
        mSpMedicineDuration = (Spinner) findViewById(R.id.activity_add_medicine_spinner_duration_type);

        ImageView ivBack = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        mIvAction = (ImageView) mHeaderView.findViewById(R.id.basetab_submit);
        mIvAction.setVisibility(View.VISIBLE);
        mIvAction.setOnClickListener(this);

        mBtnDelete = (Button) findViewById(R.id.activity_add_medicine_button_delete);
        mBtnDelete.setOnClickListener(this);
    }

    /**
     * Reads three optional extras. A medicine switches the screen to edit mode and shows the
     * delete button. "editMedicineOnServer" chooses between a server update and a local edit.
     * "deleteMedicine" set to false hides the delete button even in edit mode.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("medicineSRO")) {
                mMedicineSRO = bundle.getParcelable("medicineSRO");
                if (mMedicineSRO != null) {
                    renderData();

                    mBtnDelete.setVisibility(View.VISIBLE);
                    TextView tvHeader = (TextView) mHeaderView.findViewById(R.id.basetab_textview_header);
                    tvHeader.setText("Edit Medicine");
                }
            }

            if (bundle.containsKey("editMedicineOnServer")) {
                mIsEditMedicineOnServer = bundle.getBoolean("editMedicineOnServer");
            }

            if (bundle.containsKey("deleteMedicine")) {
                if (!bundle.getBoolean("deleteMedicine")) {
                    mBtnDelete.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Copies only non-empty fields, leaving the layout defaults in place otherwise. The text
     * watcher is already attached, so a stored name of three or more characters also starts a
     * suggestion request as the screen opens.
     */
    private void renderData() {
        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineName())) {
            mAutoTvMedicineName.setText(mMedicineSRO.getMedicineName());
        }

        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineDosage())) {
            mEtDosage.setText(mMedicineSRO.getMedicineDosage());
        }

        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineDuration())) {
            mEtDuration.setText(mMedicineSRO.getMedicineDuration());
        }

        if (StringUtils.isNotEmpty(mMedicineSRO.getInstruction())) {
            mEtInstruction.setText(mMedicineSRO.getInstruction());
        }

        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineFrequency())) {
            mEtSelectFrequency.setText(mMedicineSRO.getMedicineFrequency());
        }

        // Spinner positions are found by matching the stored text against the same string array
        // the spinner shows. A value missing from the array makes indexOf return -1, which is
        // passed to setSelection as is.
        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineDurationType())) {
            String[] durationArray = getResources().getStringArray(R.array.activity_add_medicine_spinner_duration_types);
            List<String> durationList = Arrays.asList(durationArray);
            mSpMedicineDuration.setSelection(durationList.indexOf(mMedicineSRO.getMedicineDurationType()));
        }

        if (StringUtils.isNotEmpty(mMedicineSRO.getMedicineTakeTime())) {
            String[] timeTakenArray = getResources().getStringArray(R.array.activity_add_medicine_spinner_meals);
            List<String> timeTakenList = Arrays.asList(timeTakenArray);
            mSpMeal.setSelection(timeTakenList.indexOf(mMedicineSRO.getMedicineTakeTime()));
        }

        // This check is only for null, unlike the isNotEmpty checks above, so an empty dosage type
        // still goes through the lookup.
        if (mMedicineSRO.getMedicineDosageType() != null) {
            String[] dosageTypeArray = getResources().getStringArray(R.array.activity_add_medicine_spinner_dosage_types);
            List<String> dosageTypeList = Arrays.asList(dosageTypeArray);
            mSpMedicineDosage.setSelection(dosageTypeList.indexOf(mMedicineSRO.getMedicineDosageType()));
        }
    }

    /**
     * Re-enables submit and delete before anything else, so a failed or unparsable response still
     * lets the user retry. A non-200 status shows the server's message, and a missing parse shows a
     * generic one.
     */
    @Override
    public void onRequestCompleted(String response, int requestCode) {
        mIvAction.setClickable(true);
        mBtnDelete.setClickable(true);

        mMessageView.setVisibility(View.GONE);

        // The suggestion request (127) never creates a dialog, so this field can be null or still
        // refer to an earlier, already dismissed dialog.
        if (mRequestProgressDialog != null) {
            if (mRequestProgressDialog.isShowing()) {
                mRequestProgressDialog.dismiss();
            }
        }

        // A null parse result falls to the generic retry toast at the end. A parsed reply with a
        // non-200 code shows the server's own status message instead.
        ProfileData profileData = ParsingManager.doParsing(ProfileData.class, response);
        if (profileData != null) {
            if (profileData.getStatus().getCode() == 200) {
                if (requestCode == 122) {
                    // The reply's medicine, which has its server-side data, is stored and also
                    // returned to the caller, rather than the form values.
                    mDBAdapter.addMedicine(profileData.getMedicineSRO());

                    AppPreferences.setAllClinicMedicineLastUpdateTime(this, profileData.getUpdated());

                    afterMedicineAddedSucessfully(profileData);

                    Toast toast = Toast.makeText(this, R.string.med_add_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                else if (requestCode == 127) {
                    // A null list leaves any previous adapter in place. An empty list installs an
                    // empty adapter.
                    mSearchSROList = profileData.getMedicineMasterSearchSROs();
                    if (mSearchSROList != null) {
                        List<String> list = new ArrayList<String>();
                        for (MedicineMasterSearchSRO search : mSearchSROList) {
                            list.add(search.getName());
                        }

                        // Names are added in the order the server returned them. The keyword sent
                        // asked for at most five.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddMedicineActivity.this, android.R.layout.simple_list_item_1, list);
                        mAutoTvMedicineName.setAdapter(arrayAdapter);
                    }
                }
                else if (requestCode == 123) {

                    mDBAdapter.updateMedicine(profileData.getMedicineSRO());

                    AppPreferences.setAllClinicMedicineLastUpdateTime(this, profileData.getUpdated());

                    // Unlike the add branch, update and delete return RESULT_OK with no data.
                    // finish() only schedules closing, so the toast below still runs.
                    setResult(Activity.RESULT_OK);
                    finish();

                    Toast toast = Toast.makeText(this, R.string.med_update_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                else if (requestCode == 124) {

                    // Deletes by the medicine passed in at start-up, because the delete reply's
                    // medicine is not used here.
                    mDBAdapter.deleteMedicine(mMedicineSRO);

                    AppPreferences.setAllClinicMedicineLastUpdateTime(this, profileData.getUpdated());

                    setResult(Activity.RESULT_OK);
                    finish();

                    Toast toast = Toast.makeText(this, R.string.med_delete_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
            else {
                Toast toast = Toast.makeText(this, profileData.getStatus().getMessage(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        else {
            Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Returns the server's copy of the new medicine under the same "medicineSRO" key that
     * getBundleData reads. This lets callers use one key for input and output.
     */
    private void afterMedicineAddedSucessfully(ProfileData profileData) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("medicineSRO", profileData.getMedicineSRO());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestError(Exception error, int requestCode) {
        mIvAction.setClickable(true);
        mBtnDelete.setClickable(true);

        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestStarted(int requestCode) {
        // The medicine name suggestion request runs silently, without a progress dialog
        if (requestCode != 127) {
            mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.progress_wait_request), requestCode);
            mRequestProgressDialog.setOnCancelListener(AddMedicineActivity.this);
            mRequestProgressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window. A pending request is also cancelled so its callback does not reach a finished
        // screen.
        mMessageView.unRegister(this);
        cancelAsyncTaskIfRunning();
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shared by every request method, so at most one request is started from here at a time. The
     * previous request is cancelled by calling cancel(false) on it.
     */
    private void cancelAsyncTaskIfRunning() {
        if (mAsyncHttpRequest != null) {
            mAsyncHttpRequest.cancel(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.basetab_button_back:
                finish();
                break;

            case R.id.activity_add_medicine_edittext_select_frequency:
                showMedicineFrequencyDialog();
                break;

            case R.id.basetab_submit:
                // Submit chooses among three paths. With no passed-in medicine it adds (122). With
                // a medicine and the server flag set it updates (123). Otherwise it edits the
                // object locally and returns it without a request.
                if (isDataValid()) {
                    if (mMedicineSRO == null) {
                        addUpdateMedicineToServer();
                    }
                    else if (mIsEditMedicineOnServer) {
                        addUpdateMedicineToServer();
                    }
                    else {
                        editMedicineLocally();
                    }
                }
                break;

            case R.id.activity_add_medicine_button_delete:
                // This case is last, so the missing break simply falls out of the switch.
                deleteMedicineFromServer();
        }

        Utils.hideKeyboard(view, this);
    }

    /**
     * Only the name is required. Whitespace-only text counts as empty, and the error is shown on
     * the field itself.
     */
    private boolean isDataValid() {

        if (mAutoTvMedicineName.getText().toString().trim().length() <= 0) {
            mAutoTvMedicineName.setError("Please specify medicine keyword.");
            return false;
        }

        return true;
    }

    private void showMedicineFrequencyDialog() {
        final Dialog medicineFrequencyDialog = new Dialog(this);
        medicineFrequencyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        medicineFrequencyDialog.setContentView(R.layout.dialog_medicine_frequency);
        medicineFrequencyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final CheckBox boxMorning = (CheckBox) medicineFrequencyDialog.findViewById(R.id.dialog_medicine_frequency_checkbox_morning);
        final CheckBox boxAfterNoon = (CheckBox) medicineFrequencyDialog.findViewById(R.id.dialog_medicine_frequency_checkbox_afternoon);
        final CheckBox boxNight = (CheckBox) medicineFrequencyDialog.findViewById(R.id.dialog_medicine_frequency_checkbox_night);

        // The field holds text built by the Done handler below, such as "Morning, Afternoon,
        // Night". split(",") on it gives "Morning", " Afternoon" and " Night", which is why the
        // later entries are also matched with a leading space. Empty text splits to one empty
        // string, so no box is pre-checked.
        final String[] frequencyArray = mEtSelectFrequency.getText().toString().split(",");
        mFrequencyList = Arrays.asList(frequencyArray);
        if (mFrequencyList.contains("Morning")) {
            boxMorning.setChecked(true);
        }

        // A bare "Afternoon" also matches, which covers text where Afternoon comes first because
        // Morning was not chosen.
        if (mFrequencyList.contains("Afternoon") || mFrequencyList.contains(" Afternoon")) {
            boxAfterNoon.setChecked(true);
        }

        if (mFrequencyList.contains("Night") || mFrequencyList.contains(" Night")) {
            boxNight.setChecked(true);
        }

        final Button btnDone = (Button) medicineFrequencyDialog.findViewById(R.id.dialog_medicine_frequency_day_button_done);
        btnDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a comma-and-space list in fixed Morning, Afternoon, Night order. For
                // example, Morning and Night checked gives "Morning, Night", and only Night
                // checked gives "Night". With nothing checked the field is cleared.
                StringBuilder builder = new StringBuilder();
                if (boxMorning.isChecked()) {
                    builder.append("Morning");
                }

                if (boxAfterNoon.isChecked()) {
                    if (boxMorning.isChecked()) {
                        builder.append(", Afternoon");
                    }
                    else {
                        builder.append("Afternoon");
                    }
                }

                if (boxNight.isChecked()) {
                    if (boxMorning.isChecked() || boxAfterNoon.isChecked()) {
                        builder.append(", Night");
                    }
                    else {
                        builder.append("Night");
                    }
                }

                mEtSelectFrequency.setText("");
                mEtSelectFrequency.setText(builder.toString());
                medicineFrequencyDialog.dismiss();
            }

        });

        medicineFrequencyDialog.show();
    }

    /**
     * Used for both add and server update. Only the auth token, name and meal time are always
     * sent. Dosage and duration types are sent only together with a non-blank dosage or duration,
     * and the rest only when non-blank.
     */
    private void addUpdateMedicineToServer() {
        final String url = Valderix.BASE_URL + getResources().getString(R.string.api_add_medicine);
        final Bundle params = new Bundle();
        params.putString(getString(R.string.authToken), AppPreferences.getAuthToken(this));
        params.putString("addMedicineForm.medicineName", mAutoTvMedicineName.getText().toString());

        if (mEtDosage.getText().toString().trim().length() != 0) {
            params.putString("addMedicineForm.medicineDosage", mEtDosage.getText().toString());
            params.putString("addMedicineForm.medicineDosageType", mSpMedicineDosage.getSelectedItem().toString());
        }

        if (mEtSelectFrequency.getText().toString().trim().length() != 0) {
            params.putString("addMedicineForm.medicineFrequency", mEtSelectFrequency.getText().toString().trim());
        }

        if (mEtDuration.getText().toString().trim().length() != 0) {
            params.putString("addMedicineForm.medicineDuration", mEtDuration.getText().toString());
            params.putString("addMedicineForm.medicineDurationType", mSpMedicineDuration.getSelectedItem().toString());
        }

        params.putString("addMedicineForm.medicineTakeTime", mSpMeal.getSelectedItem().toString());

        if (mEtInstruction.getText().toString().trim().length() != 0) {
            params.putString("addMedicineForm.medicineInstruction", mEtInstruction.getText().toString());
        }

        cancelAsyncTaskIfRunning();
        // The presence of medicineId together with code 123 is what makes this call an update.
        // Without it the same endpoint is called as an add (122).
        if (mMedicineSRO != null && mIsEditMedicineOnServer) {
            params.putString("addMedicineForm.medicineId", "" + mMedicineSRO.getId());
            mAsyncHttpRequest = new AsyncHttpRequest(AddMedicineActivity.this, url, params, 123, AsyncHttpRequest.Type.POST);
        }
        else {
            mAsyncHttpRequest = new AsyncHttpRequest(AddMedicineActivity.this, url, params, 122, AsyncHttpRequest.Type.POST);
        }

        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

        // Only submit is disabled while the request runs. onRequestCompleted and onRequestError
        // enable it again.
        mIvAction.setClickable(false);
    }

    /**
     * Blank optional fields leave the medicine's previous values unchanged instead of clearing
     * them. The meal time is always overwritten. The updated object goes back under "medicineSRO".
     */
    private void editMedicineLocally() {
        mMedicineSRO.setMedicineName(mAutoTvMedicineName.getText().toString());

        if (mEtDosage.getText().toString().trim().length() != 0) {
            mMedicineSRO.setMedicineDosage(mEtDosage.getText().toString());
            mMedicineSRO.setMedicineDosageType(mSpMedicineDosage.getSelectedItem().toString());
        }

        if (mEtSelectFrequency.getText().toString().trim().length() != 0) {
            mMedicineSRO.setMedicineFrequency(mEtSelectFrequency.getText().toString().trim());
        }

        if (mEtDuration.getText().toString().trim().length() != 0) {
            mMedicineSRO.setMedicineDuration(mEtDuration.getText().toString());
            mMedicineSRO.setMedicineDurationType(mSpMedicineDuration.getSelectedItem().toString());
        }

        mMedicineSRO.setMedicineTakeTime(mSpMeal.getSelectedItem().toString());

        if (mEtInstruction.getText().toString().trim().length() != 0) {
            mMedicineSRO.setInstruction(mEtInstruction.getText().toString());
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("medicineSRO", mMedicineSRO);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /**
     * Sends the current name text as the keyword with a five-result cap. Because it cancels any
     * running request, typing during a pending add, update or delete replaces that request.
     */
    private void medNameSuggestionCall() {
        final String url = Valderix.BASE_URL + getResources().getString(R.string.api_medicine_search);
        final Bundle params = new Bundle();
        params.putString(getString(R.string.authToken), AppPreferences.getAuthToken(this));
        params.putString("keyword", mAutoTvMedicineName.getText().toString());
        params.putString("maxResults", "5");

        cancelAsyncTaskIfRunning();
        mAsyncHttpRequest = new AsyncHttpRequest(AddMedicineActivity.this, url, params, 127, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

    }

    /**
     * The id comes from the medicine passed in, which getBundleData requires before showing this
     * button. Both buttons stay disabled until a reply or error arrives.
     */
    private void deleteMedicineFromServer() {
        final String url = Valderix.BASE_URL + getResources().getString(R.string.api_delete_medicine);
        final Bundle params = new Bundle();
        params.putString(getString(R.string.authToken), AppPreferences.getAuthToken(this));
        params.putString("medicineId", "" + mMedicineSRO.getId());

        cancelAsyncTaskIfRunning();
        mAsyncHttpRequest = new AsyncHttpRequest(AddMedicineActivity.this, url, params, 124, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

        mIvAction.setClickable(false);
        mBtnDelete.setClickable(false);
    }

    /**
     * s is the text after the edit, so this fires once the field holds at least three
     * characters. Each call cancels any request still running.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 3) {
            medNameSuggestionCall();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
