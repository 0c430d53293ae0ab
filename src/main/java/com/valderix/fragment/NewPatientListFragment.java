/*
 * Shows a searchable, pull-to-refresh list of patients and sends row actions either to other
 * screens or to the presenter. The presenter pushes results back through refreshPatientList and
 * showRecommendationAlertDialog. The adapter is built once over an empty list. After that only its
 * contents are swapped, and the current search text is applied again as a filter each time. A tap
 * on the overflow popup's call button goes through the permissions dispatcher before callPatient
 * dials. Overflow taps, search use and the EventCustomizeTapped event are recorded for the
 * fragment's whole life and sent as one analytics summary in onDestroy.
 */
package com.valderix.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valderix.activity.PatientDetailActivity;
import com.valderix.adapter.PatientListAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.PatientSRO;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.EventCustomizeTapped;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.popmenu.PatientActionPopupMenuController;
import com.valderix.presenter.PatientListPresenter;
import com.valderix.presenter.PatientListView;
import com.valderix.utils.ScrollingLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NewPatientListFragment extends BaseViewPresenterFragment<PatientListPresenter> implements PatientListView, PatientListAdapter.PatientAdapterListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher, PatientActionPopupMenuController.OnCallButtonClickListener {
    @BindView(R.id.rvItems)
    RecyclerView recyclerVwItems;
    @BindView(R.id.swpLytItems)
    SwipeRefreshLayout swipeLytItems;
    @BindView(R.id.main_content)
    FrameLayout main_content;
    @BindView(R.id.edit_text_searchBox)
    EditText editText_search;
    @Inject
    PatientListPresenter patientListPresenter;
    PatientListAdapter patientListAdapter;
    /**
     * Starts empty and is handed to the adapter in setUpFeedView; the rows arrive later through
     * refreshPatientList.
     */
    List<PatientSRO> patientLists = new ArrayList<>();
    /**
     * Pixel size that the view binding reads from a dimension resource. It is used as the swipe
     * spinner's start offset, and doubled for its end offset.
     */
    int fortyFiveDp;
    /**
     * Flags reported in onDestroy. addPatientTapped is set by an EventCustomizeTapped event.
     * searchTapped is set by every text change in the search box, including clearing it.
     */
    private boolean addPatientTapped, searchTapped;
    /**
     * Counts the overflow popups opened while this fragment lives; sent as a string in onDestroy.
     */
    private int overFlowTapped;

    @Override
    protected void initializePresenter() {
        super.initializePresenter(patientListPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.receieved_feed_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so they must already be bound when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setUpFeedView();

        editText_search.addTextChangedListener(this);
        swipeLytItems.setOnRefreshListener(this);
        // The spinner starts fortyFiveDp from the top and settles at twice that: if the dimension
        // resolves to 90 px, it slides from 90 to 180.
        swipeLytItems.setProgressViewOffset(false, fortyFiveDp, fortyFiveDp + fortyFiveDp);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so non-sticky refresh and customize events
        // posted while the fragment is paused never reach it.
        EventBus.getDefault().register(this);
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Patient List Screen");
    }

    @Override
    public void onPause() {
        // Pairs with the register call in onResume, so each resume registers exactly once.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void setUpFeedView() {
        recyclerVwItems.setLayoutManager(new ScrollingLinearLayoutManager(getContext(), ScrollingLinearLayoutManager.VERTICAL, false, 250));
        recyclerVwItems.setHasFixedSize(true);
        // The adapter gets this fragment as its PatientAdapterListener. setOnItemClickListener
        // attaches it again for row clicks, so both kinds of adapter callback land here.
        patientListAdapter = new PatientListAdapter(getActivity(), patientLists, this);
        patientListAdapter.setOnItemClickListener(this);
        recyclerVwItems.setAdapter(patientListAdapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Indexes the adapter's filtered list, because positions refer to the rows on screen. If
        // the query narrows ten patients to two, position 1 is the second match.
        PatientSRO patientSRO = patientListAdapter.getFilteredPatientLists().get(position);
        startActivity(PatientDetailActivity.getPatientDetailIntent(getContext(), patientSRO.getId(), patientSRO, patientSRO.getName()));
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onRecommendationTapped(boolean isRecommended, int position) {
        PatientSRO patientSRO = patientListAdapter.getFilteredPatientLists().get(position);
        // The patient is resolved from the filtered list for the same reason as in onItemClick,
        // then handed to the presenter.
        patientListPresenter.recommendationTapped(patientSRO);
    }

    @Override
    public void onAdditionalInfoTapped(View v, int position) {
        // Counted before the popup appears, so each tap adds one even if the popup is dismissed.
        overFlowTapped++;
        PatientSRO patientSRO = patientListAdapter.getFilteredPatientLists().get(position);
        // Passing this as the listener sends the popup's call button back to onCallButtonClick.
        new PatientActionPopupMenuController().showPopupMenu(getContext(), v, patientSRO, this);
    }


    @Override
    public void onRefresh() {
        // The spinner is turned off again in refreshPatientList once the presenter delivers a
        // list.
        swipeLytItems.setRefreshing(true);
        patientListPresenter.syncPatientList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every keystroke using the full current text. Android's Filter runs
        // asynchronously, so the adapter's filtered list changes after this call returns.
        patientListAdapter.getFilter().filter(s);
        searchTapped = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void refreshPatientList(List<PatientSRO> patientList) {
        // A list that arrives while the fragment is hidden is dropped, and the spinner keeps its
        // state until the next delivery.
        if (!isVisible())
            return;
        // The null check covers a delivery that comes after the view bindings have been cleared.
        if (swipeLytItems != null)
            swipeLytItems.setRefreshing(false);
        patientListAdapter.replaceList(patientList);
        //re-run the adapter filter on the new list
        patientListAdapter.getFilter().filter(editText_search.getText());
    }

    @Override
    public void showRecommendationAlertDialog(String patientId) {
        // Same visibility guard as refreshPatientList, so no dialog is built for a hidden
        // fragment.
        if(!isVisible())
            return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Seek Recommendation");
        dialog.setMessage("Do you want to send request?");
        // Send passes the captured patientId back to the presenter. Cancel only dismisses the
        // dialog, so nothing is sent.
        dialog.setPositiveButton("Send", (dialog1, which) -> patientListPresenter.attemptPatientRecommendation(patientId));
        dialog.setNegativeButton("Cancel", (dialog12, which) -> dialog12.cancel());
        dialog.show();
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors are shown as a snackbar anchored on main_content.
        RavenUtils.showSnackBar(getActivity(), message, main_content);
    }

    /**
     * A non-null refresh event from the detail screen starts a full resync; the result comes back
     * through refreshPatientList.
     */
    public void onEvent(PatientDetailActivity.EventRefreshPatientDetail eventRefreshPatientDetail) {
        if (eventRefreshPatientDetail != null) {
            patientListPresenter.syncPatientList();
        }
    }
    /**
     * Only records that the event happened, for the onDestroy summary. Further events leave the
     * flag true.
     */
    public void onEvent(EventCustomizeTapped eventCustomizeTapped) {
            addPatientTapped = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every value is turned into a string. With three overflow taps, one search and no
        // customize event, the map holds overflow "3", add patient "false" and search "true".
        Map<String, String> properties = new ArrayMap<>();
        properties.put("Overflow Menu Tapped", String.valueOf(overFlowTapped));
        properties.put("Add Patient Tapped", String.valueOf(addPatientTapped));
        properties.put("Search", String.valueOf(searchTapped));
        AnalyticsManager.getInstance().sendEventToAnalytics("Patient List Summary", 101, properties);

    }

    @Override
    public void onCallButtonClick(String number) {
        // Dialing goes through the dispatcher. It calls callPatient at once when CALL_PHONE is
        // already held; otherwise it requests the permission and dials after a grant.
        NewPatientListFragmentPermissionsDispatcher.callPatientWithCheck(this, number);
    }

    /**
     * Reached from the dispatcher, either directly or from its pending request once the permission
     * is granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPatient(String number) {
        Intent intent = new Intent(android.content.Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        // Checks the permission again and returns without dialing if it is missing, so a direct
        // call that skips the dispatcher does nothing.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getActivity().startActivity(intent);
    }

    /**
     * The dispatcher calls this for every refusal, whether or not the system would show a
     * rationale.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void callPermissionDenied() {
        Toast.makeText(getActivity(), "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be forwarded; without it the dispatcher never sees the answer, and the
        // pending call is neither placed nor cleared.
        NewPatientListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
