/*
 * Shows one category of unconfirmed appointments in a paged list that can be refreshed by swiping,
 * and acts as the passive view of UnconfirmedAppointmentPresenter. The presenter drives the screen
 * through the view methods: list setup, inserts, removals, progress and the empty state. Taps,
 * pulls, paging, confirmed accept or reject choices and reschedules go back to the presenter.
 * setUpFeedView creates the adapter, so the presenter must call it before loadDataIntoUi,
 * loadMoreEnabled or the removal callbacks. A call button goes through the permissions dispatcher
 * before any phone call starts. An EventRefreshAppointment posted on EventBus while the fragment
 * is started triggers a refresh.
 */
package com.valderix.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valderix.adapter.CalendarListAdapter;
import com.valderix.adapter.UnconfirmedAppointmentAdapter;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.DialogUtils;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.R;
import com.valderix.popmenu.PatientActionPopupMenuController;
import com.valderix.presenter.UnconfirmedAppointmentPresenter;
import com.valderix.presenter.UpcomingAppointmentView;

import butterknife.BindView;
import de.greenrobot.event.EventBus;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import java.util.List;

import javax.inject.Inject;

@RuntimePermissions
public class UnconfirmedAppointmentCategoryFragment extends BaseViewPresenterFragment<UnconfirmedAppointmentPresenter> implements UpcomingAppointmentView, CalendarListAdapter.CalendarAdapterListener,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreCallbacks, PatientActionPopupMenuController.OnCallButtonClickListener, UnconfirmedAppointmentAdapter.UnconfirmedAppointmentListener {

    /**
     * Category key handed to the presenter through getAppointmentCategory; it stays empty until
     * onCreate copies it from the arguments.
     */
    private String appointmentMode = "";

    @BindView(R.id.ly_empty_view)
    View listEmptyView;
    @BindView(R.id.recycler_view_items)
    RecyclerView recyclerVwItems;
    @BindView(R.id.swipe_lyt_items)
    SwipeRefreshLayout swipeLytItems;
    @BindView(R.id.prg_loading)
    ProgressBar prgrsLoading;

    @Inject
    UnconfirmedAppointmentPresenter upcomingAppointmentPresenter;
    /**
     * Created in setUpFeedView, so it is null until the presenter has set up the feed.
     */
    UnconfirmedAppointmentAdapter upcomingAppointmentAdapter;

    /**
     * Holds the last value from loadMoreEnabled; it starts false, so onLoadMore requests nothing
     * until the presenter reports that another page exists.
     */
    private boolean moreChatsAvailable;

    /**
     * Built once in onCreate and reused for every show and hide in showOrHideProgressDialog.
     */
    private RequestProgressDialog mProgressDialog;

    /**
     * Keeps the mode in the arguments bundle under "appointmentMode", the key onCreate reads, so
     * the value survives the system recreating the fragment.
     */
    public static UnconfirmedAppointmentCategoryFragment getInstance(String appointmentMode) {
        UnconfirmedAppointmentCategoryFragment unconfirmedAppointmentCategoryFragment = new UnconfirmedAppointmentCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appointmentMode", appointmentMode);
        unconfirmedAppointmentCategoryFragment.setArguments(bundle);
        return unconfirmedAppointmentCategoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment not made by getInstance, so this line requires the
        // factory.
        appointmentMode = getArguments().getString("appointmentMode");
        mProgressDialog = new RequestProgressDialog(getActivity(), "Please wait", 2058);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits onEvent delivery to the
        // started period, and the bus does not keep a stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // swipeLytItems and listEmptyView are used straight after the base call, so they must be
        // bound by the time it returns.
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        swipeLytItems.setOnRefreshListener(this);
        RavenUtils.getListEmptyView(listEmptyView, "No Unconfirmed Appointments", "", "", ContextCompat.getDrawable(getActivity(), R.drawable.ic_inbox_blue_100_dp));
        // The empty view starts hidden and fully transparent; crossFadeEmptyView later swaps it in
        // for the list.
        listEmptyView.setAlpha(0);
        listEmptyView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    protected void initializePresenter() {
        super.initializePresenter(upcomingAppointmentPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_requested_appointments;
    }

    @Override
    public void setUpFeedView(List<ApptSRO> apptSROList) {
        // Each call builds a new layout manager and adapter. The adapter reads the given list, and
        // every later notify call describes changes already made to that list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        // SlideInItemAnimator is set only on API 21 and up; older devices keep the RecyclerView
        // default animator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        }
        // Tells RecyclerView that adapter changes never alter its own size, so inserts and
        // removals do not force the parent to lay out again.
        recyclerVwItems.setHasFixedSize(true);
        upcomingAppointmentAdapter = new UnconfirmedAppointmentAdapter(getActivity(), apptSROList);
        upcomingAppointmentAdapter.setUnconfirmedAppointmentListener(this);
        recyclerVwItems.setAdapter(upcomingAppointmentAdapter);
    }

    @Override
    public void loadDataIntoUi(boolean isPulledToRefresh, int count) {
        // Presenter callbacks can arrive after the fragment is hidden or its view is gone.
        // isVisible() drops them, and the same guard repeats in the other view methods. A pull to
        // refresh redraws the whole list; otherwise the last count items of the adapter are
        // reported as inserted.
        if (!isVisible()) return;
        if (isPulledToRefresh) {
            upcomingAppointmentAdapter.notifyDataSetChanged();
        } else {
            // Inserted rows are taken to be at the end. With 25 items after a 10-item page, this
            // notifies positions 15 to 24.
            upcomingAppointmentAdapter.notifyItemRangeInserted(upcomingAppointmentAdapter.getItemCount() - count, count);
        }
    }

    @Override
    public void changeProgressVisibility(boolean showShow) {
        if (!isVisible()) return;
        // The null check covers a progress bar whose binding has been cleared.
        if (prgrsLoading != null) {
            if (showShow) {
                prgrsLoading.setVisibility(View.VISIBLE);
            } else {
                prgrsLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAdditionActionPopUp(View view, PatientSRO patientSRO, ApptSRO apptSRO) {
        if (!isVisible()) return;
        PatientActionPopupMenuController popupMenuController = new PatientActionPopupMenuController();
        popupMenuController.showPopupMenu(getActivity(), view, patientSRO, this);
    }

    @Override
    public String getAppointmentCategory() {
        return appointmentMode;
    }

    @Override
    public void changeSwipeLayoutEnabled(boolean enabled) {
        if (!isVisible()) return;
        if (enabled) {
            swipeLytItems.setEnabled(true);
        } else {
            swipeLytItems.setEnabled(false);
        }
    }

    @Override
    public void crossFadeEmptyView() {
        if (!isVisible()) return;
        AppAnimationUtils.crossFadeView(listEmptyView, recyclerVwItems);
    }

    @Override
    public void stopRefreshing() {
        if (!isVisible()) return;
        swipeLytItems.setRefreshing(false);
    }

    @Override
    public void loadMoreEnabled(boolean moreChatsAvailable) {
        // Stored for onLoadMore and passed to the adapter; this method has no visibility guard,
        // and the adapter must already exist.
        this.moreChatsAvailable = moreChatsAvailable;
        upcomingAppointmentAdapter.setLoadMore(moreChatsAvailable);
    }

    @Override
    public void appointmentSuccessfullyAccepted(int position) {
        // Only notifies the adapter. The row at position must already be gone from the list it
        // reads, or rows and data drift apart; rejection below follows the same rule.
        upcomingAppointmentAdapter.notifyItemRemoved(position);
    }

    @Override
    public void appointmentSuccessfullyRejected(int position) {
        upcomingAppointmentAdapter.notifyItemRemoved(position);
    }

    @Override
    public void showOrHideProgressDialog(boolean needToShow) {
        if (!isVisible()) return;
        if (needToShow) {
            mProgressDialog.show();
        } else {
            // Dismisses only a dialog that is showing, so a hide request with nothing shown does
            // nothing.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCallPatientTapped(int position) {

    }

    @Override
    public void onAdditionalActionTapped(int position, View view) {
        upcomingAppointmentPresenter.onAdditionalActionTapped(position, view);
    }

    @Override
    public void onItemClick(int position, View v) {
        upcomingAppointmentPresenter.onItemClicked(position);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Passing true asks the presenter for a refresh; onLoadMore passes false to get the next
        // page.
        upcomingAppointmentPresenter.fetchUpcomingAppointments(true);
    }

    @Override
    public void onLoadMore() {
        // Skips the request once the presenter has said no more pages exist.
        if (moreChatsAvailable) {
            upcomingAppointmentPresenter.fetchUpcomingAppointments(false);
        }
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        // Starting the activity from the fragment routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onAcceptAppt(final int position) {
        // The accept runs only after the user confirms, and cancel changes nothing; position is
        // final so the listener can capture it.
        DialogUtils.normalDialogTwoButtonsFragment(UnconfirmedAppointmentCategoryFragment.this, "",
                "Are you sure you want to accept this appointment?",
                101, new DialogUtils.DialogOptionSelectedListener() {
                    @Override
                    public void onDoneButtonClick(int resultType) {
                        upcomingAppointmentPresenter.attemptAcceptAppointment(position);
                    }

                    @Override
                    public void onCancelButtonClick(int resultType) {

                    }
                });
    }

    @Override
    public void onRescheduleAppt(int position) {
        // Reschedule goes straight to the presenter without a confirmation dialog.
        upcomingAppointmentPresenter.attemptRescheduleAppointment(position);
    }

    @Override
    public void onRejectAppt(final int position) {
        DialogUtils.normalDialogTwoButtonsFragment(UnconfirmedAppointmentCategoryFragment.this, "",
                "Are you sure you want to reject this appointment?",
                101,
                new DialogUtils.DialogOptionSelectedListener() {
                    @Override
                    public void onDoneButtonClick(int resultType) {
                        upcomingAppointmentPresenter.attemptRejectAppointment(position);
                    }

                    @Override
                    public void onCancelButtonClick(int resultType) {

                    }
                });
    }

    /**
     * Empty marker event; posting an instance on the default bus reaches onEvent below.
     */
    public static class EventRefreshAppointment {

    }

    /**
     * EventBus finds this handler by its onEvent name and parameter type; the refresh runs only
     * while the fragment is visible.
     */
    public void onEvent(EventRefreshAppointment eventRefreshAppointment) {
        if (isVisible()) onRefresh();
    }

    // Permission to call
    @Override
    public void onCallButtonClick(String number) {
        // The dispatcher calls callPatient at once if CALL_PHONE is held; otherwise it requests
        // the permission and calls once it is granted.
        UnconfirmedAppointmentCategoryFragmentPermissionsDispatcher.callPatientWithCheck(UnconfirmedAppointmentCategoryFragment.this, number);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPatient(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        // Checks the permission again right before the call, so ACTION_CALL starts only with
        // CALL_PHONE granted; otherwise the method returns silently.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getActivity().startActivity(callIntent);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void callPermissionDenied() {
        // Runs for any denial, whether or not a rationale would be shown.
        Toast.makeText(getActivity(), "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can complete or drop the pending call.
        UnconfirmedAppointmentCategoryFragmentPermissionsDispatcher.onRequestPermissionsResult(UnconfirmedAppointmentCategoryFragment.this, requestCode, grantResults);
    }

}
