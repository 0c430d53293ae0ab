/*
 * Shows a pull-to-refresh patient list for payments. A row tap opens the add-payment screen when
 * the user may write, and the unpaid-user screen otherwise. The presenter delivers rows through
 * refreshPatientList, which hides both loading indicators and swaps the adapter's contents.
 * Calling a patient chooses between the mobile and landline numbers, then goes through the
 * permissions dispatcher before callNumber dials. Tapped positions are looked up in the fragment's
 * own patientLists.
 */
package com.valderix.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.valderix.activity.AddPaymentActivity;
import com.valderix.adapter.PaymentListAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.PatientSRO;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.popmenu.PaymentListActionMenuController;
import com.valderix.presenter.PaymentListPresenter;
import com.valderix.presenter.PaymentListView;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.UnpaidUserUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NewPaymentListFragment extends BaseViewPresenterFragment<PaymentListPresenter>
        implements PaymentListView, SwipeRefreshLayout.OnRefreshListener, MyClickListener, PaymentListAdapter.PaymentAdapterListener {

    @BindView(R.id.rvItems)
    RecyclerView recyclerVwItems;
    @BindView(R.id.swpLytItems)
    SwipeRefreshLayout swipeLytItems;
    @BindView(R.id.lay_prgrs)
    ProgressBar prgrs_loading;

    PaymentListAdapter paymentListAdapter;


    /**
     * Handed to the adapter at setup, and used by the click handlers to resolve tapped positions.
     */
    List<PatientSRO> patientLists = new ArrayList<>();

    @Inject
    PaymentListPresenter paymentListPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The setup calls use the bound views right away, so they must be bound when
        // super.onCreateView returns.
        setUpFeedView();
        swipeLytItems.setOnRefreshListener(this);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        return view;
    }


    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setHasFixedSize(true);
        // The listener is attached afterwards through setOnItemClickListener, not passed to the
        // constructor as on the patient list.
        paymentListAdapter = new PaymentListAdapter(getActivity(), patientLists);
        paymentListAdapter.setOnItemClickListener(this);
        recyclerVwItems.setAdapter(paymentListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Payment Due Screen");
    }

    @Override
    protected void initializePresenter() {
        super.initializePresenter(paymentListPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_payment_list;
    }

    @Override
    public void onRefresh() {
        // The swipe gesture shows the spinner itself; refreshPatientList turns it off when the new
        // list arrives.
        paymentListPresenter.syncPatientList();
    }


    @Override
    public void onItemClick(int position, View v) {
        PatientSRO patientSRO = patientLists.get(position);
        // Users without write access go to the unpaid-user screen. The payment form receives only
        // the patient id, under the "patientId" extra.
        if (AppPreferences.isWriteActionAllowed(getActivity())) {
            Intent addPaymentIntent = new Intent(getActivity(), AddPaymentActivity.class);
            addPaymentIntent.putExtra("patientId",patientSRO.getId());
            startActivity(addPaymentIntent);
        }else{
            UnpaidUserUtils.redirectToUnpaidUserScreen(getActivity());
        }

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onAdditionalInfoTapped(int position,View view) {
        PatientSRO patientSRO = patientLists.get(position);
        PaymentListActionMenuController paymentListActionMenuController = new PaymentListActionMenuController();
        // Unlike the patient list's popup, no call listener is passed here.
        paymentListActionMenuController.showPopupMenu(getContext(),view,patientSRO);
    }

    @Override
    public void onCallPatientTapped(int position) {
        PatientSRO patientSRO = patientLists.get(position);
        // With both numbers present the user picks one. With only one present it is dialed
        // directly. With neither, nothing happens.
        if(!TextUtils.isEmpty(patientSRO.getMobile()) && !TextUtils.isEmpty(patientSRO.getLandline())){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Call Patient");
            final String[] filterStrings = {patientSRO.getMobile(), patientSRO.getLandline()};
            // which is the chosen row, so 0 dials the mobile number and 1 the landline, matching
            // the order of filterStrings.
            builder.setItems(filterStrings, (dialog, which) -> NewPaymentListFragmentPermissionsDispatcher.callNumberWithCheck(NewPaymentListFragment.this,filterStrings[which]));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }else{
            if(!TextUtils.isEmpty(patientSRO.getMobile())) {
                NewPaymentListFragmentPermissionsDispatcher.callNumberWithCheck(this, patientSRO.getMobile());
            }else if(!TextUtils.isEmpty(patientSRO.getLandline())){
                NewPaymentListFragmentPermissionsDispatcher.callNumberWithCheck(this,patientSRO.getLandline());
            }
        }
    }

    /**
     * Reached from the dispatcher, either directly or after a grant.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callNumber(String number) {
        Intent intent = new Intent(android.content.Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        // Checks the permission again and returns without dialing if CALL_PHONE is missing.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getActivity().startActivity(intent);
    }

    /**
     * Called by the dispatcher on every refusal.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void callPermissionDenied() {
        Toast.makeText(getActivity(), "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher finish or drop the pending call.
        NewPaymentListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void refreshPatientList(List<PatientSRO> patientList) {
        // A list delivered while the fragment is hidden is dropped, and both indicators stay as
        // they are.
        if (!isVisible())
            return;
        // The null checks cover a delivery that comes after the bindings have been cleared.
        if (swipeLytItems != null)
            swipeLytItems.setRefreshing(false);
        if(prgrs_loading != null)
            prgrs_loading.setVisibility(View.GONE);
        paymentListAdapter.replaceList(patientList);
        // notifyDataSetChanged redraws every row after the swap.
        paymentListAdapter.notifyDataSetChanged();
    }

}
