/*
 * Shows the consultants stored in the local database as soon as the screen opens, then asks the
 * server for changes and writes them into that database. The API response is parsed on a
 * background executor, where changed rows are replaced and the whole list is reread. The fresh
 * list is then posted to the main thread and copied into the same list object the adapter was
 * built with. Adding or tapping a consultant opens AddConsultantActivity, and an OK result from it
 * starts another sync. The last sync time is kept in AppPreferences, and later requests send it
 * back as the updated parameter.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.adapter.ConsultantAdapter;
import com.valderix.bo.ConsultantSRO;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists consultants. Rows cached in the local database show first, then a server sync updates
 * them. It is also the callback for row clicks and for the API response.
 */
public class ConsultantsListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ApiDataReceiveCallback {

    /**
     * Set together with apiController in injectComponent, and read both on the main thread and
     * inside the background task in onDataReceived.
     */
    private DBAdapter mDBAdapter;

    /**
     * Package-private so ConsultantsListActivity_ViewBinding can assign it and buttonAdd; both are
     * null again after that binding's unbind.
     */
    ListView listConsultants;
    Button buttonAdd;
    private ConsultantAdapter consultantAdapter;
    /**
     * The list handed to the adapter in getDataFromDB; onDataReceived refills this same object on
     * the main thread rather than replacing it.
     */
    private List<ConsultantSRO> consultantSROs = new ArrayList<>();
    private ApiController apiController;

    /**
     * The list view and the database adapter must already be set when super.onCreate returns,
     * since the lines below use them. Cached rows are put on screen before the sync request goes
     * out, so the list does not wait on the network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionbar();
        listConsultants.setOnItemClickListener(this);
        getDataFromDB();
        syncConsultantsWithServer();
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_consultants_list;
    }

    @Override
    public void injectComponent(ApplicationComponent appComponent) {
        mDBAdapter = appComponent.dbAdapter();
        apiController = appComponent.apiController();
    }

    @Override
    public void initializePresenter() {

    }

    /**
     * Wired to buttonAdd's click by the binding class; it opens the editor with no consultant
     * extra, under request code 0, the same code onItemClick uses.
     */
    void onAddClicked() {
        Intent intent = new Intent(ConsultantsListActivity.this, AddConsultantActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Replaces consultantSROs with the stored list and builds a new adapter on it; called once
     * from onCreate, after which updates go through that same list.
     */
    private void getDataFromDB() {
        consultantSROs = mDBAdapter.getSearchConsultantSROList();
        consultantAdapter = new ConsultantAdapter(consultantSROs);
        TextView emptyText = new TextView(this);
        emptyText.setText("No Consultants available");
        listConsultants.setEmptyView(emptyText);
        listConsultants.setAdapter(consultantAdapter);
    }

    private void initActionbar() {
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setTitle("Consultants");
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in initActionbar, and it is handled like the
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a save from either the add button or a row tap triggers a
        // sync; a cancelled editor leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            syncConsultantsWithServer();
        }
    }

    public void syncConsultantsWithServer() {

        RequestBuilder requestBuilder = new RequestBuilder(103);
        long lastUpdatedTime = AppPreferences.getAllConsultantsLastUpdateTime(this);

        // A stored time of 0 means no sync has completed, so the request carries no updated
        // parameter; a stored 1500 instead sends updated=1500.
        if (lastUpdatedTime != 0) {

            Map<String, String> params = new ArrayMap<>();
            params.put("updated", lastUpdatedTime + "");

            requestBuilder.setExtraParameters(params);
        }

        // The response comes back to this activity through onDataReceived or onError.
        apiController.hitApi(requestBuilder, ConsultantsListActivity.this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ConsultantSRO consultantSRO = consultantAdapter.getItem(position);

        Intent intent = new Intent(ConsultantsListActivity.this, AddConsultantActivity.class);
        // The tapped row's consultant goes in under the key consultantSRO, which needs
        // ConsultantSRO to be Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("consultantSRO", consultantSRO);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onDataReceived(String jsonString, int apiCode) {

        // The same instance as this, named so the lambdas below reach its fields explicitly.
        ConsultantsListActivity activity = ConsultantsListActivity.this;
        // Parse the received string using ParsingManager
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {

            // Parsing runs off the main thread; a null result or a status code other than 200
            // skips every database and preference change.
            ProfileData profileData = ParsingManager.doParsing(ProfileData.class, jsonString);

            if (profileData != null && profileData.getStatus().getCode() == 200) {
                List<ConsultantSRO> consultantSROList = profileData.getConsultantSROs();

                // A null or empty list leaves the database untouched but still stores the new
                // update time below.
                if (consultantSROList != null && consultantSROList.size() > 0) {
                    // With a stored time only the consultants changed since then come back, so
                    // each one replaces its own stored row and the list is read back from the
                    // database.
                    for (ConsultantSRO consultantSRO : consultantSROList)
                        activity.mDBAdapter.deleteConsultant(consultantSRO);
                    activity.mDBAdapter.addSearchConsultants(consultantSROList);
                    // The reread happens on the background thread, so the main-thread post below
                    // only copies an already built list.
                    List<ConsultantSRO> storedConsultants = activity.mDBAdapter.getSearchConsultantSROList();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // clear and addAll keep the adapter's list object, then
                        // notifyDataSetChanged redraws the rows.
                        activity.consultantSROs.clear();
                        activity.consultantSROs.addAll(storedConsultants);
                        activity.consultantAdapter.notifyDataSetChanged();
                    });
                }

                // Saved from the response's own updated value, which the next
                // syncConsultantsWithServer sends back.
                AppPreferences.setAllConsultantsLastUpdateTime(activity, profileData.getUpdated());
            }

            // Posted on every response, including parse failures, so the list is redrawn whatever
            // the outcome.
            new Handler(Looper.getMainLooper()).post(() ->
                    activity.consultantAdapter.notifyDataSetChanged());
        });
    }

    @Override
    public void onError(String errorMsg) {

    }
}
