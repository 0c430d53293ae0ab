/*
 * Shows a scrollable list of appointments whose content and decisions come from an injected
 * UpcomingAppointmentPresenter. The fragment serves as that presenter's view: it draws the lists,
 * header text, empty view and refresh state it is handed. User input flows the other way, as
 * swipe-to-refresh, load-more, item taps, calendar day and month changes and EventBus events all
 * become presenter calls. The view fields are filled by ConfirmedAppointmentFragment_ViewBinding
 * and the presenter by the members injector, and onViewCreated uses both. Calling a patient goes
 * through the permissions dispatcher, which calls back into callPatient or callPermissionDenied.
 */
package com.valderix.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valderix.activity.AppointmentViewActivity;
import com.valderix.adapter.CalendarListAdapter;
import com.valderix.adapter.UpcomingAppointmentAdapter;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.valderix.contract.Appointment;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerUpcomingAppointmentComponent;
import com.valderix.di.module.UpcomingAppointmentModule;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.popmenu.AppointmentActionPopMenu;
import com.valderix.presenter.UpcomingAppointmentPresenter;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements several listener interfaces so the adapter, calendar widget, refresh layout and pop
 * menu can all report to this one object, which forwards most events to the presenter.
 */
public class ConfirmedAppointmentFragment extends BaseViewPresenterFragment<UpcomingAppointmentPresenter> implements Appointment.View,
        LoadMoreCallbacks, CalendarListAdapter.CalendarAdapterListener,
        CompactCalendarView.CompactCalendarViewListener,
        SwipeRefreshLayout.OnRefreshListener,
        AppointmentActionPopMenu.OnCallButtonClickListener {

    View layout_empty_view;

    RecyclerView recyclerVwAppointments;

    UpcomingAppointmentAdapter appointmentAdapter;

    /**
     * Pixel size read from a dimension resource by the view binding, used for the refresh
     * spinner's start offset and, doubled, its end offset.
     */
    int fortyFiveDp;

    CustomFontTextView txtVwHeader;

    /**
     * Set by the members injector, and every user action below is forwarded to it.
     */
    UpcomingAppointmentPresenter upcomingAppointmentPresenter;

    ProgressBar prgrsLoading;

    SwipeRefreshLayout swipeLytItems;

    @Override
    protected void initializePresenter() {
        // Pairs the injected presenter with this fragment as its view in the base class.
        super.initializePresenter(upcomingAppointmentPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        // A fresh module is built per call, and inject(this) is what fills
        // upcomingAppointmentPresenter.
        DaggerUpcomingAppointmentComponent.builder()
                .applicationComponent(applicationComponent)
                .upcomingAppointmentModule(new UpcomingAppointmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering the same subscriber twice, so
        // onEvent methods only receive events between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops events from reaching the presenter while the fragment is not
        // started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_confirmed_appointments;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built before start(), so appointmentAdapter is non-null if the presenter
        // pushes results at once through refreshList.
        setUpFeedView();
        setUpEmptyView();

        upcomingAppointmentPresenter.start();
        swipeLytItems.setOnRefreshListener(this);
        // With fortyFiveDp at 120 pixels, for example, the spinner starts at 120 and ends at 240.
        swipeLytItems.setProgressViewOffset(false, fortyFiveDp, fortyFiveDp + fortyFiveDp);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
    }

    private void setUpEmptyView() {
        RavenUtils.getListEmptyView(layout_empty_view, "No Upcoming Appointments",
                "", "", ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_upcoming));
        // Zero alpha plus GONE lets crossFadeEmptyView later fade the view in from fully
        // transparent.
        layout_empty_view.setAlpha(0f);
        ((CardView) layout_empty_view.findViewById(R.id.cardVw_image)).setVisibility(View.GONE);
        layout_empty_view.setVisibility(View.GONE);
    }

    private void setUpFeedView() {
        // Kept final so the scroll listener below can ask it for the first visible row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwAppointments.setLayoutManager(linearLayoutManager);
        recyclerVwAppointments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Reports the top visible row to the presenter on every scroll, skipping an
                    // empty adapter and -1, which the layout manager returns when no row is laid
                    // out; any exception is only printed.
                    if (appointmentAdapter.getItemCount() > 0) {
                        int gridViewPositionOffset = linearLayoutManager.findFirstVisibleItemPosition();
                        if (gridViewPositionOffset != -1) {
                            upcomingAppointmentPresenter.updateCurrentTopPosition(gridViewPositionOffset);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The slide-in animator is used from API 21 on, and older devices get the stock animator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SlideInItemAnimator itemAnimator = new SlideInItemAnimator();
            recyclerVwAppointments.setItemAnimator(itemAnimator);
        } else {
            recyclerVwAppointments.setItemAnimator(new DefaultItemAnimator());
        }

        appointmentAdapter = new UpcomingAppointmentAdapter(getContext(), this, this);
        recyclerVwAppointments.setAdapter(appointmentAdapter);
    }

    @Override
    public boolean isActive() {
        // Active means Fragment.isVisible: added, not hidden and with its view attached and
        // visible.
        return isVisible();
    }

    @Override
    public void refreshList(List<ApptSRO> result, int totalUpcomingAppointments, boolean loadMore) {
        // The header is shown here but never hidden. A null or empty result clears the adapter and
        // leaves the header as it was; a list that comes after the empty view takes its place.
        if(result != null && result.size() > 0) {
            txtVwHeader.setVisibility(View.VISIBLE);
            if (layout_empty_view.getVisibility() == View.VISIBLE)
                AppAnimationUtils.crossFadeView(recyclerVwAppointments, layout_empty_view);
        }

        if (result != null && result.size() > 0) {
            // The loadMore flag is passed to the adapter unchanged.
            appointmentAdapter.refreshList(result, loadMore);
        } else {
            appointmentAdapter.removeAllItems();
        }
    }

    @Override
    public String getAppointmentCategory() {
        // A fixed category, so this list always asks for every appointment type.
        return "ALL";
    }

    /**
     * This and the other day-view and calendar callbacks below have empty bodies, so presenter
     * calls to them change nothing here.
     */
    @Override
    public void crossFadeListAndDayView(boolean crossFadeListAndDayView) {
    }

    @Override
    public void hideCalendarView() {
    }

    @Override
    public void changeHeaderText(String header) {
        txtVwHeader.setText(header);
    }

    @Override
    public void notifyDayView(List<ApptSRO> appointments, Date currentDate) {
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        // shouldFinish is ignored; the intent is started and the host activity stays.
        startActivity(intent);
    }

    @Override
    public void scrollList(int dayViewFixationPosition) {
        // Jumps straight to the row without a smooth scroll.
        recyclerVwAppointments.scrollToPosition(dayViewFixationPosition);
    }

    @Override
    public void updateCalendarTime(Calendar calendar) {
    }

    @Override
    public void showExtraOptions(View view, final ApptSRO appointment,
                                 PatientSRO patient) {
        // A new menu is built per tap, with this fragment as its call-button listener so
        // onCallButtonClick comes back here.
        new AppointmentActionPopMenu().showPopupMenu(getActivity(), view, appointment, patient, this);
    }

    @Override
    public void crossFadeEmptyView() {
        // It must be made visible first because setUpEmptyView left it GONE; the empty view is the
        // first argument here, the reverse of the order refreshList uses to bring the list back.
        layout_empty_view.setVisibility(View.VISIBLE);
        AppAnimationUtils.crossFadeView(layout_empty_view, recyclerVwAppointments);
    }

    @Override
    public void stopRefreshing() {
        swipeLytItems.setRefreshing(false);
    }

    @Override
    public void loadMoreEnabled(boolean loadEnabled) {
        appointmentAdapter.setLoadMore(loadEnabled);
    }

    @Override
    public void removeAllAppointments(){
        appointmentAdapter.removeAllItems();
    }

    @Override
    public void hideProgressBar() {
        // The field is null after the view binding is unbound, so a late call does nothing instead
        // of throwing.
        if (prgrsLoading != null) {
            prgrsLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Passes false, while pull-to-refresh and the update event pass true.
        upcomingAppointmentPresenter.loadUpcomingAppointments(false);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Converts the tapped position to its appointment before handing it to the presenter.
        upcomingAppointmentPresenter.onItemClicked(appointmentAdapter.getItemAtPosition(position));
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onCallPatientTapped(final int position) {

    }

    @Override
    public void onAdditionalActionTapped(int position, View view) {
        upcomingAppointmentPresenter.onAdditionalItemClicked(position, view);
    }

    @Override
    public void onDayClick(Date dateClicked) {
        upcomingAppointmentPresenter.onDayTapped(dateClicked);
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        upcomingAppointmentPresenter.onMonthChanged(firstDayOfNewMonth);
    }

    /**
     * EventBus delivers posts by matching the parameter type of onEvent methods; an appointment
     * update triggers the same reload as pull-to-refresh.
     */
    public void onEvent(AppointmentViewActivity.EventAppointmentUpdated eventAppointmentUpdated) {
        upcomingAppointmentPresenter.loadUpcomingAppointments(true);
    }

    public void onEvent(EventAppointmentCheckChanged eventAppointmentCheckChanged) {
        // A null event is ignored; otherwise only its type value reaches the presenter.
        if (eventAppointmentCheckChanged != null) {
            upcomingAppointmentPresenter.onCheckChanged(eventAppointmentCheckChanged.getType());
        }
    }

    @Override
    public void onRefresh() {
        upcomingAppointmentPresenter.loadUpcomingAppointments(true);
    }

    @Override
    public void onCallButtonClick(String phoneNumber) {
        // Routed through the dispatcher instead of callPatient, so a missing CALL_PHONE permission
        // is requested first.
        ConfirmedAppointmentFragmentPermissionsDispatcher.callPatientWithCheck(this, phoneNumber);
    }

    public void callPatient(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        // Checks the permission again right before dialing and returns without a call when it is
        // not granted, which also covers a direct call to this method.
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getActivity().startActivity(callIntent);
    }

    public void callPermissionDenied() {
        Toast.makeText(getActivity(), "Call permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a call waiting on the permission can go ahead or report denial.
        ConfirmedAppointmentFragmentPermissionsDispatcher.
                onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Event carrying an int type, which onEvent above hands to the presenter's onCheckChanged.
     */
    public static class EventAppointmentCheckChanged {

        private int type;

        public EventAppointmentCheckChanged(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
