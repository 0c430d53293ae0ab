/*
 * Lets the user create a consultant or edit or delete an existing one on the server, then mirrors
 * the result into the local database. A consultant passed in the launch intent switches the screen
 * into edit mode. It pre-fills the form, retitles the bar and shows the delete action. Save runs
 * validation and then posts an add or edit request, and the delete action posts after a
 * confirmation dialog. One listener receives every response and tells them apart by request id:
 * 126 for add, 130 for edit, 131 for delete. On success it updates the database and the stored
 * last-update time, sets the activity result and finishes.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.IAppConstants;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AddConsultantActivity extends BaseActivity implements AsyncHttpRequest.RequestListener, DialogInterface.OnCancelListener {

    @BindView(R.id.editTextName)            EditText editTextName;
    @BindView(R.id.inputLayoutName)         TextInputLayout inputLayoutName;
    @BindView(R.id.editTextMobile)          EditText editTextMobile;
    @BindView(R.id.inputLayoutMobile)       TextInputLayout inputLayoutMobile;
    @BindView(R.id.editTextAddress)         EditText editTextAddress;
    @BindView(R.id.inputLayoutAddress)      TextInputLayout inputLayoutAddress;
    @BindView(R.id.editTextShare)           EditText editTextShare;
    @BindView(R.id.inputLayoutShare)        TextInputLayout inputLayoutShare;
    @BindView(R.id.mainContent)             NestedScrollView mainContent;

    /**
     * Held from onCreateOptionsMenu so requests can disable saving while one is in flight and the
     * callbacks can enable it again.
     */
    private MenuItem saveItem;
    private MenuItem deleteItem;

    private RequestProgressDialog mRequestProgressDialog;

    /**
     * Only the most recent request is kept, and each new one first asks the previous one to
     * cancel.
     */
    private AsyncHttpRequest mAsyncHttpRequest;

    /**
     * Null means add mode and non-null means edit mode; the same object is also what the delete
     * branch removes from the local database.
     */
    private com.valderix.bo.ConsultantSRO ConsultantSRO;

    private DBAdapter mDBAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getBundleData writes into the bound fields and the action bar title, so it runs last;
        // run before setupActionBar, the "Add Consultant" title would overwrite "Edit Consultant".
        super.onCreate(savedInstanceState);
        setupActionBar();
        getBundleData();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_consultant;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        this.mDBAdapter = applicationComponent.dbAdapter();
    }

    @Override
    public void initializePresenter() {

    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Add Consultant");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_patient, menu);
        saveItem = menu.findItem(R.id.action_save);
        deleteItem = menu.findItem(R.id.action_delete);
        // The delete item is shown only in edit mode, because deleting needs the existing
        // consultant's id.
        if (ConsultantSRO != null) {
            deleteItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                // When validation fails, the field error is shown and no request is sent.
                if (isDataValid()) {
                    addOrUpdateConsultantToServer();
                }
                return true;
            case R.id.action_delete:
                showConfirmDialog();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getBundleData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Reads the "consultantSRO" extra, the same key used to return the created consultant
            // in onRequestCompleted.
            ConsultantSRO = (com.valderix.bo.ConsultantSRO) bundle.get("consultantSRO");
            if (ConsultantSRO != null) {
                if (StringUtils.isNotEmpty(ConsultantSRO.getName())) {
                    editTextName.setText(ConsultantSRO.getName());
                }
                if (StringUtils.isNotEmpty(ConsultantSRO.getMobile())) {
                    editTextMobile.setText(ConsultantSRO.getMobile());
                }
                if (StringUtils.isNotEmpty(ConsultantSRO.getEmail())) {
                    editTextAddress.setText(ConsultantSRO.getEmail());
                }
                // A default cut of 0 is treated as unset and leaves the share field blank.
                if (ConsultantSRO.getDefaultCut() != 0) {
                    editTextShare.setText(ConsultantSRO.getDefaultCut() + "");
                }
                getSupportActionBar().setTitle("Edit Consultant");
            }
        }
    }

    @Override
    public void onRequestCompleted(String requestData, int requestId) {
        cancelDialog();
        // Re-enables saving before parsing, so a failed or rejected save can be retried.
        saveItem.setEnabled(true);

        ProfileData profileData = ParsingManager.doParsing(ProfileData.class, requestData);
        if (profileData != null) {
            // Only status code 200 is success; any other code shows the server's message in a
            // centred toast and leaves the screen open.
            if (profileData.getStatus().getCode() == 200) {

                // An add returns the server's copy of the new consultant, which is inserted
                // locally and handed back to the caller through the result intent.
                if (requestId == 126) {
                    List<com.valderix.bo.ConsultantSRO> ConsultantSROs = new ArrayList<>();
                    ConsultantSROs.add(profileData.getConsultantSRO());
                    mDBAdapter.addSearchConsultants(ConsultantSROs);
                    AppPreferences.setAllConsultantsLastUpdateTime(this, profileData.getUpdated());
                    Intent newIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("consultantSRO", profileData.getConsultantSRO());
                    newIntent.putExtras(bundle);
                    setResult(RESULT_OK, newIntent);
                } else if (requestId == 130) {
                    mDBAdapter.updateConsultant(profileData.getConsultantSRO());
                    AppPreferences.setAllConsultantsLastUpdateTime(this, profileData.getUpdated());
                    setResult(RESULT_OK);
                } else if (requestId == 131) {
                    // Deletes using the consultant received at launch, since the delete response
                    // is only needed for its status and update time.
                    mDBAdapter.deleteConsultant(ConsultantSRO);
                    AppPreferences.setAllConsultantsLastUpdateTime(this, profileData.getUpdated());
                    setResult(RESULT_OK);
                }
                // The keyboard is hidden before finish() for every successful request id.
                Utils.hideKeyboard(this.getCurrentFocus(), this);
                finish();
            } else {
                Toast toast = Toast.makeText(this, profileData.getStatus().getMessage(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            // A null parse result, meaning an unreadable or empty response, gets a generic retry
            // message instead.
            Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private void cancelDialog() {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestError(Exception error, int requestId) {
        cancelDialog();
        // Unlike onRequestCompleted, this checks for null because an error may arrive before the
        // options menu has been created.
        if (saveItem != null) {
            saveItem.setEnabled(true);
        }
    }

    @Override
    public void onRequestStarted(int requestId) {
        // A new progress dialog is created for each request, and this activity is its cancel
        // listener.
        mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.loading), requestId);
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
    }

    private boolean isDataValid() {
        // Checks stop at the first failure, in this order: name, mobile present, mobile length,
        // mobile pattern, then email.
        if (editTextName.getText().toString().trim().length() <= 0) {
            inputLayoutName.setError("Please specify consultant's keyword.");
            return false;
        }

        if (editTextMobile.getText().toString().trim().length() <= 0) {
            inputLayoutMobile.setError("Please specify consultant's mobile no.");
            return false;
        }

        // For example, mobile "12345" trims to length 5, below 10, and gets "Invalid mobile no."
        // before the pattern is tried.
        if (editTextMobile.getText().toString().trim().length() < 10) {
            inputLayoutMobile.setError("Invalid mobile no.");
            return false;
        }

        // The pattern is matched against the untrimmed text, so surrounding spaces can fail a
        // number whose trimmed length passed.
        if (editTextMobile.getText().toString().trim().length() >= 10 && !editTextMobile.getText().toString().matches(IAppConstants.PHONE_PATTERN)) {
            inputLayoutMobile.setError("Invalid mobile no.");
            return false;
        }

        // The email is optional and is checked against the platform email pattern only when it is
        // not blank.
        if (editTextAddress.getText().toString().trim().length() > 0) {
            if (!editTextAddress.getText().toString().trim().matches(Patterns.EMAIL_ADDRESS.toString())) {
                inputLayoutAddress.setError("Invalid email address.");
                return false;
            }
        }

        return true;
    }

    private void addOrUpdateConsultantToServer() {
        String url;
        // The same field decides the endpoint here and the request id and id parameter below, so
        // both always agree on add versus edit.
        if (ConsultantSRO != null) {
            url = Valderix.BASE_URL + getResources().getString(R.string.api_edit_consultant);
        } else {
            url = Valderix.BASE_URL + getResources().getString(R.string.api_add_consultant);
        }
        Bundle requestParams = new Bundle();
        requestParams.putString(getString(R.string.string_auth_token), AppPreferences.getAuthToken(this));
        requestParams.putString("consultantSRO.keyword", editTextName.getText().toString());
        // Optional fields are sent only when not blank; email is sent trimmed, while mobile and
        // share are sent exactly as typed.
        if (editTextMobile.getText().toString().trim().length() != 0) {
            requestParams.putString("consultantSRO.mobile", editTextMobile.getText().toString());
        }
        if (editTextAddress.getText().toString().trim().length() != 0) {
            requestParams.putString("consultantSRO.email", editTextAddress.getText().toString().trim());
        }
        if (editTextShare.getText().toString().trim().length() != 0) {
            requestParams.putString("consultantSRO.defaultCut", editTextShare.getText().toString());
        }
        // Cancels any earlier request before a new one replaces it, so at most one reference is
        // held.
        cancelAsyncTaskIfRunning();
        if (ConsultantSRO != null) {
            requestParams.putString("consultantSRO.id", ConsultantSRO.getId() + "");
            mAsyncHttpRequest = new AsyncHttpRequest(this, url, requestParams, 130, AsyncHttpRequest.Type.POST);
        } else {
            mAsyncHttpRequest = new AsyncHttpRequest(this, url, requestParams, 126, AsyncHttpRequest.Type.POST);
        }
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

        // Stays disabled until onRequestCompleted or onRequestError runs.
        saveItem.setEnabled(false);
    }

    private void deleteConsultantFromServer() {
        String url = Valderix.BASE_URL + getResources().getString(R.string.api_delete_consultant);
        Bundle requestParams = new Bundle();
        requestParams.putString(getString(R.string.string_auth_token), AppPreferences.getAuthToken(this));
        // Only called from the confirm dialog, which is reachable only when the delete item is
        // visible, that is, in edit mode.
        requestParams.putString("consultantSRO.id", ConsultantSRO.getId() + "");
        cancelAsyncTaskIfRunning();
        mAsyncHttpRequest = new AsyncHttpRequest(this, url, requestParams, 131, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

        saveItem.setEnabled(false);
    }

    private void cancelAsyncTaskIfRunning() {
        if (mAsyncHttpRequest != null) {
            // Passes false to cancel, which asks the request to stop rather than interrupting it.
            mAsyncHttpRequest.cancel(false);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog and stops the pending request so neither outlives the
        // activity.
        cancelDialog();
        cancelAsyncTaskIfRunning();
        super.onDestroy();
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to delete the consultant?");

        // "Yes" starts the delete request and then closes the dialog; "No" only closes it.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteConsultantFromServer();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
