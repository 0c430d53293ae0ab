/*
 * Lists the conversation history for one patient page by page, loading ten items per request from
 * API type 1015. The start field holds the number of items already loaded and doubles as the next
 * request's offset. NetworkManager reports back through onDataReceived or onError, and responses
 * are parsed off the UI path by ParsingExecutor before being appended. onLoadMore and
 * isLoadMoreEnabled keep only one page request in flight at a time. Tapping an item opens either a
 * message thread or a question detail view, depending on its type.
 */
package com.valderix.im4a.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.adapters.DoctorPatientHistoryAdapter;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.PatientHistoryResponse;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.patientqna.BaseActionBarActivity;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DoctorPatientHistory extends BaseActionBarActivity implements View.OnClickListener, LoadMoreCallbacks, AdapterView.OnItemClickListener, ApiDataReceiveCallback {

    private ArrayList<PublicMessage> listDoctorPatientCommunicationHistory = new ArrayList<>();
    /**
     * Offset for the next page; after two full pages it is 20, so the third request starts at item
     * 20.
     */
    private int start = 0;
    private ProgressBar progressLoadDoctorPatientHistory, progressLoadMoreDoctorPatientHistory;
    /**
     * Set false while a request is in flight or after an empty page, so onLoadMore stops issuing
     * requests.
     */
    private boolean isLoadMoreEnabled;
    private DoctorPatientHistoryAdapter mDoctorPatientHistoryAdapter;
    /**
     * Stays null when the intent carries no or an empty "patientPersonId"; requests are then sent
     * without that parameter.
     */
    private String patientPersonId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_doctor_patient_history);
        init();

    }

    private void init() {
        // The adapter receives this activity as a callback, which is how onLoadMore gets
        // triggered.
        mDoctorPatientHistoryAdapter = new DoctorPatientHistoryAdapter(listDoctorPatientCommunicationHistory, this, this);

        if (getIntent().hasExtra("patientPersonId") && !TextUtils.isEmpty(getIntent().getStringExtra("patientPersonId"))) {
            patientPersonId = getIntent().getStringExtra("patientPersonId");
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Conversation History");
        actionBar.setDisplayHomeAsUpEnabled(true);
        ListView lvPatientCommunicationHistory = (ListView) findViewById(R.id.lv_doctor_patient_history);
        progressLoadDoctorPatientHistory = (ProgressBar) findViewById(R.id.progress_load_doctor_patient_history);
        progressLoadMoreDoctorPatientHistory = (ProgressBar) findViewById(R.id.progress_load_more_doctor_patient_history);
        lvPatientCommunicationHistory.setAdapter(mDoctorPatientHistoryAdapter);
        lvPatientCommunicationHistory.setOnItemClickListener(this);
        getDataFromApi();
    }

    private void getDataFromApi() {
        // Type 1015 also tags the network callback, and onDataReceived only parses responses
        // carrying that type.
        RequestBuilder getDoctorPatientHistoryBuilder = new RequestBuilder(1015);
        getDoctorPatientHistoryBuilder.setCachingAllowed();
        getDoctorPatientHistoryBuilder.setStartCount(start);
        getDoctorPatientHistoryBuilder.setMaxResults(10);
        Call<String> call;
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        getDoctorPatientHistoryBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        // The person id goes into the parameter map returned after setExtraParameters, and only
        // when one was given.
        if (!TextUtils.isEmpty(patientPersonId))
            getDoctorPatientHistoryBuilder.getExtraParameters().put("patientPersonId", patientPersonId);
        call = appInstance.getApiFromType(getDoctorPatientHistoryBuilder);

        NetworkManager.getDataFromApi(call, this, 1015);

    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.scale_activity_up, R.anim.rav_push_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onError(String errorType) {
        // Both spinners are hidden, since the failing request may be the first page or a later
        // one.
        progressLoadDoctorPatientHistory.setVisibility(View.GONE);
        progressLoadMoreDoctorPatientHistory.setVisibility(View.GONE);
        // Load-more is re-enabled only when at least one page has already loaded, so scrolling can
        // retry; a failed first page leaves it off.
        isLoadMoreEnabled = start > 0;
        Toast.makeText(this, "Unable to load history", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataReceived(String response, int type) {
        if (type == 1015)
            parseResponseUsingExecutor(response);
    }
    private void parseResponseUsingExecutor(String response) {
        // The lambda runs with the parsed result and updates the list and the adapter.
        new ParsingExecutor<PatientHistoryResponse>().execute(PatientHistoryResponse.class, response, result -> {
            if (progressLoadDoctorPatientHistory.isShown()) {
                progressLoadDoctorPatientHistory.setVisibility(View.GONE);
            }
            if (progressLoadMoreDoctorPatientHistory.isShown()) {
                progressLoadMoreDoctorPatientHistory.setVisibility(View.GONE);
            }

            // A non-empty page is appended and advances start to the new total; an empty or null
            // page turns load-more off for good.
            if (result.messageSROs != null && result.messageSROs.size() > 0) {
                listDoctorPatientCommunicationHistory.addAll(result.messageSROs);
                start = listDoctorPatientCommunicationHistory.size();
                mDoctorPatientHistoryAdapter.notifyDataSetChanged();
                isLoadMoreEnabled = true;
            } else {
                isLoadMoreEnabled = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Both the title and the home arrow close the screen; every item is reported as
            // handled by returning true.
            case android.R.id.title:
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // The flag is cleared before the request so repeated scroll callbacks cannot start a
        // second load; the parse callback or onError sets it again.
        if (isLoadMoreEnabled) {
            if (!progressLoadMoreDoctorPatientHistory.isShown()) {
                progressLoadMoreDoctorPatientHistory.setVisibility(View.VISIBLE);
            }
            isLoadMoreEnabled = false;
            getDataFromApi();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Positions index straight into the history list, which the adapter also displays.
        if (position != -1) {
            PublicMessage itemSelected = listDoctorPatientCommunicationHistory.get(position);
            if (itemSelected != null) {
                // Items of type "CH" open MessageActivity with the message code; one without a
                // code does nothing. Any other type opens the question detail view.
                if (itemSelected.type.equalsIgnoreCase("CH")) {
                    Intent actionToPerformIntent = new Intent(DoctorPatientHistory.this, MessageActivity.class);
                    if (!TextUtils.isEmpty(itemSelected.code)) {
                        actionToPerformIntent.putExtra("extra_code", itemSelected.code);
                        actionToPerformIntent.putExtra("extra_code_paran", "messageCode");
                        actionToPerformIntent.putExtra("codeType", "message");
                        actionToPerformIntent.putExtra("contact_uid", patientPersonId);
                        startActivity(actionToPerformIntent);
                    }
                } else {
                    RavenUtils.showQuestionDetailView(DoctorPatientHistory.this, itemSelected, false, null);
                }
            }
        }

    }

}
