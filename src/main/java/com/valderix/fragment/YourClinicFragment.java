/*
 * Shows the clinic locations as a list, first from the local database cache and then refreshed
 * from a server request with id 2074. setUpFeedView must run before getAllClinicsFromServer,
 * because the server reply fills clinicDataList, the list created during setup. clinicDataList is
 * the same list instance the ClinicSROAdapter displays, so every update clears and refills it in
 * place and then notifies the adapter. A good server reply replaces both the database rows and the
 * list. Tapping a clinic opens ClinicDetailActivity for a result, and on return the list is
 * reloaded from the database.
 */
package com.valderix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ClinicDetailActivity;
import com.valderix.adapter.ClinicSROAdapter;
import com.valderix.bo.GetAllClinicResponse;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.utils.ApiController;
import com.valderix.view_holder.VerticalSpaceForRecyclerView;

import java.util.List;
import java.util.Map;

/**
 * Acts as both an AdapterView item listener and a MyClickListener for the recycler adapter, and
 * both click paths open the same detail screen.
 */
public class YourClinicFragment extends BaseFragment implements AdapterView.OnItemClickListener, ApiDataReceiveCallback,MyClickListener {

    // Views are bound by YourClinicFragment_ViewBinding
    RecyclerView recyclerVwItems;

    SwipeRefreshLayout swipeLayoutItems;

    /**
     * Only ever hidden here, once a non-empty clinic list is known from the cache or the server.
     */
    ProgressBar progress;

    Button buttonAction;

    View layout_empty_list;

    /**
     * Database access for the cached clinic locations; this is not the RecyclerView adapter, which
     * is mClinicAdapter.
     */
    private DBAdapter adapter;
    private ApiController apiController;
    /**
     * Shared with mClinicAdapter after setup; reassigning it would leave the adapter showing a
     * stale list, so updates mutate it instead.
     */
    private List<ClinicLocation> clinicDataList;
    private ClinicSROAdapter mClinicAdapter;

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        // apiController must be set here before onViewCreated fires the server request.
        adapter = applicationComponent.dbAdapter();
        apiController = applicationComponent.apiController();
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFeedView();
        getAllClinicsFromServer();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.your_clinic;
    }

    /**
     * Configures the recycler, fills it from the database cache and hides the spinner only when
     * the cache already has clinics.
     */
    private void setUpFeedView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerVwItems.setLayoutManager(layoutManager);
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());

        // Converts 8 dp to pixels so the gap between rows scales with screen density.
        int verticalSpacing = RavenUtils.dipToPix(getResources(), 8);
        recyclerVwItems.addItemDecoration(new VerticalSpaceForRecyclerView(verticalSpacing, 1));
        // Replaces the injected database adapter with the one from the application's own
        // component.
        adapter = ((Valderix)getActivity().getApplication()).getComponent().dbAdapter();
        clinicDataList = adapter.getAllClinics();
        // An empty or null cache keeps the spinner visible until the server reply delivers
        // clinics.
        if (clinicDataList != null && !clinicDataList.isEmpty()) {
            progress.setVisibility(View.GONE);
        }

        mClinicAdapter = new ClinicSROAdapter(clinicDataList);
        mClinicAdapter.setMyClickListener(this);
        recyclerVwItems.setAdapter(mClinicAdapter);
    }


    /**
     * Sends request 2074 with an empty extra-parameter map; the reply arrives in onDataReceived
     * tagged with the same id.
     */
    public void getAllClinicsFromServer(){
        RequestBuilder request=new RequestBuilder(2074);

        Map<String,String> retParams=new ArrayMap<>();
        request.setExtraParameters(retParams);

        apiController.hitApi(request, this);
    }

    public void reloadClinics(){
        getAllClinicsFromServer();
    }

    /**
     * Errors are ignored, so the cached list stays on screen and the spinner stays visible if it
     * was never hidden.
     */
    @Override
    public void onError(String errorCode) {

    }

    /**
     * Reloads from the database for any request or result code, since the detail screen may have
     * changed stored clinics.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (clinicDataList != null) {
            clinicDataList.clear();
            clinicDataList.addAll(adapter.getAllClinics());
            mClinicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // position indexes clinicDataList directly, so it must match the order the adapter shows.
        ClinicLocation clinicData = clinicDataList.get(position);
        Intent intent = new Intent(getActivity(), ClinicDetailActivity.class);
        intent.putExtra("my_clinic", true);
        intent.putExtra("clinicData", clinicData);
        startActivityForResult(intent, 0);
    }


    /**
     * Acts only on a non-null result with status code 200; any other outcome leaves the database
     * and list untouched. On success the database is cleared and rewritten first, then the
     * displayed list, so both hold the same clinics.
     */
    private void parseAndSetClinics(String jsonData){
        new ParsingExecutor<GetAllClinicResponse>().execute(GetAllClinicResponse.class, jsonData, result -> {
            if (result != null && result.status.getCode() == 200) {
                adapter.clearClinicLocation();
                for (ClinicLocation item : result.clinicLocationSROs) {
                    adapter.addClinicLocation(item, item.webViewEnabled);
                }
                clinicDataList.clear();
                clinicDataList.addAll(result.clinicLocationSROs);
                if (clinicDataList != null && !clinicDataList.isEmpty()) {
                    progress.setVisibility(View.GONE);
                }
                mClinicAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onDataReceived(String jsonData, int requestId) {
        // Drops replies that arrive while the fragment is not visible, so a late reply does not
        // update a screen the user has left.
        if (!isVisible()) {
            return;
        }

        if (requestId==2074){
            parseAndSetClinics(jsonData);
        }
    }

    /**
     * Same behaviour as the AdapterView click: opens the detail screen with request code 0, whose
     * result triggers onActivityResult.
     */
    @Override
    public void onItemClick(int position, View v) {
        ClinicLocation clinicData = clinicDataList.get(position);
        Intent intent = new Intent(getActivity(), ClinicDetailActivity.class);
        intent.putExtra("my_clinic", true);
        intent.putExtra("clinicData", clinicData);
        startActivityForResult(intent, 0);
    }

    /**
     * Long presses on a clinic do nothing.
     */
    @Override
    public void onItemLongClick(int position) {

    }
}
