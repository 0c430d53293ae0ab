/*
 * Shows a list of appointment feedback entries and passes the user's actions to an injected
 * presenter. injectComponent builds a Dagger component that fills the presenter and adapter
 * fields. onViewCreated then wires the RecyclerView, the adapter callbacks and pull-to-refresh
 * before asking the presenter for data. The presenter answers through the AppointmentFeedback.View
 * methods: adding items, showing the empty state, toggling a blocking progress dialog, removing a
 * row or saying whether more data exists. Pull-to-refresh calls start(true), while the first load
 * and each load-more call start(false).
 */
package com.valderix.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valderix.adapter.AppointmentFeedbackAdapter;
import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerAppointmentFeedbackComponent;
import com.valderix.di.module.AppointmentFeedbackModule;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.R;
import com.valderix.presenter.AppointmentFeedback;
import com.valderix.presenter.AppointmentFeedbackPresenter;
import com.valderix.view_holder.AppointmentFeedbackHolder;

import java.util.List;

import javax.inject.Inject;

public class AppointmentFeedbackFragment
    extends BaseViewPresenterFragment<AppointmentFeedbackPresenter>
    implements AppointmentFeedback.View,
    SwipeRefreshLayout.OnRefreshListener,
    AppointmentFeedbackHolder.AppointmentFeedbackListener,
    LoadMoreCallbacks {

  @BindView(R.id.recyclerVw_appointments)
  RecyclerView recyclerVwAppointments;

  @BindView(R.id.swipeLyt_items)
  SwipeRefreshLayout swipeLytItems;

  @BindView(R.id.txtVw_header)
  CustomFontTextView txtVwHeader;

  @BindView(R.id.txtVw_noData)
  CustomFontTextView txtVwNoData;

  @Inject
  AppointmentFeedbackPresenter presenter;

  @Inject
  AppointmentFeedbackAdapter appointmentFeedbackAdapter;

  @BindView(R.id.prgrs_loading)
  ProgressBar prgrsLoading;

  @Override
  protected void initializePresenter() {
    // Relies on injectComponent having already filled presenter, since the base class receives the
    // field as it stands at this call.
    super.initializePresenter(presenter, this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Tells the presenter the views are gone after the base class has torn them down; the fragment
    // object itself can outlive its views.
    presenter.onDestroy();
  }

  /**
   * Dialog shown between showProgressBar and hideProgressBar; null until the first show.
   */
  private RequestProgressDialog requestProgressDialog;

  @Override
  protected void injectComponent(ApplicationComponent applicationComponent) {
    // Builds the feature component on top of the app-wide component with a fresh module, then
    // fills this fragment's @Inject fields.
    DaggerAppointmentFeedbackComponent.builder()
        .applicationComponent(applicationComponent)
        .appointmentFeedbackModule(new AppointmentFeedbackModule())
        .build()
        .inject(this);
  }

  @Override
  int getFragmentLayout() {
    return R.layout.fragment_appointment_feedback;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerVwAppointments.setLayoutManager(linearLayoutManager);
    recyclerVwAppointments.setItemAnimator(new SlideInItemAnimator());
    // All adapter setup happens before setAdapter, so the adapter has its map and both listeners
    // before it binds any row.
    appointmentFeedbackAdapter.setClinicIdToClinicLocationMap(getActivity());
    appointmentFeedbackAdapter.setAppointmentFeedbackListener(this);
    appointmentFeedbackAdapter.setLoadMoreCallbacks(this);
    recyclerVwAppointments.setAdapter(appointmentFeedbackAdapter);
    swipeLytItems.setOnRefreshListener(this);
    // Same non-forced call that onLoadMore makes; only onRefresh passes true.
    presenter.start(false);
  }


  @Override public void addItems(List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> appointMentFeedbackList, boolean forceUpdate) {
    // forceUpdate goes straight to the adapter; after any delivery the first-load spinner and the
    // pull-to-refresh indicator are both stopped.
    appointmentFeedbackAdapter.addItems(appointMentFeedbackList, forceUpdate);
    prgrsLoading.setVisibility(View.GONE);
    swipeLytItems.setRefreshing(false);
  }

  @Override
  public void showEmptyView() {
    // Hides the list, its refresh container and the spinner together so only the no-data text
    // stays on screen.
    swipeLytItems.setVisibility(View.GONE);
    recyclerVwAppointments.setVisibility(View.GONE);
    prgrsLoading.setVisibility(View.GONE);
    txtVwNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRefresh() {
    presenter.start(true);
  }

  @Override
  public void onAppointmentFeedbackClick(String appointmentCode, String status, int adapterPosition) {
    // Forwards the row's code, chosen status and adapter position to the presenter unchanged.
    presenter.saveAppointmentFeedback(appointmentCode, status, adapterPosition);
  }

  @Override
  public void showProgressBar() {
    // Dismisses any dialog still showing before creating a new one, so two show calls in a row
    // leave only one dialog on screen.
    if (requestProgressDialog != null)
      requestProgressDialog.dismiss();

    requestProgressDialog = new RequestProgressDialog(getActivity(), "Please wait", 101);
    requestProgressDialog.show();
  }

  @Override
  public void hideProgressBar() {
    // Hiding before any show does nothing; the reference is kept, so a later hide dismisses the
    // same dialog again.
    if (requestProgressDialog != null)
      requestProgressDialog.dismiss();
  }

  @Override
  public void removeItemAtPosition(int position) {
    appointmentFeedbackAdapter.removeItemAtPosition(position);
  }

  @Override
  public void setLoadMoreInAdapter(boolean hasMoreData) {
    // Tells the adapter whether to keep offering load-more, which in turn leads to onLoadMore
    // below.
    appointmentFeedbackAdapter.setMoreChatsAvailable(hasMoreData);
  }

  @Override public void onLoadMore() {
    presenter.start(false);
  }
}
