/*
 * Drives a paged list of unconfirmed appointments: it requests pages of ten from the API, parses
 * them into one shared list that the view renders, and sends accept or reject requests for a
 * chosen row. Every API reply arrives in onDataReceived, which routes on the request key to the
 * page parser or to the accept and reject parsers. Accept and reject store the tapped row index in
 * a field so the matching reply can remove that row, while row taps and reschedule only build
 * intents for other screens. Counts of accept, reject and reschedule attempts are sent to
 * analytics when the presenter is destroyed.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.RescheduleAppointmentActivity;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.UpcomingAppointmentSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UnconfirmedAppointmentPresenter
        extends BasePresenterImpl<UpcomingAppointmentView>
        implements ApiDataReceiveCallback {
    /**
     * Read once when the class loads, so every page request in the process sends the same
     * "updated" value.
     */
    private static final long CURRENT_TIME = System.currentTimeMillis();

    /**
     * The view is given this list in onCreateView, and later fetches clear, append to and remove
     * from this same instance rather than replacing it.
     */
    private List<ApptSRO> apptSROList = new ArrayList<>();

    /**
     * Filled by the members injector after the constructor returns, so these fields are still null
     * inside the constructor.
     */
    @Inject
    DBAdapter dbAdapter;

    @Inject
    ApiController apiController;

    @Inject
    ParsingExecutor parsingExecutor;

    /**
     * Set by fetchUpcomingAppointments and read when the page arrives, to decide whether the list
     * is cleared first; reset to false after each parsed page.
     */
    private boolean isPulledToRefresh;
    /**
     * position holds the row index of the latest accept or reject request, which the reply
     * handlers remove; the counts tally attempts for the analytics event in onDestroy.
     */
    private int position, acceptCount, rejectCount, rescheduleCount;

    UnconfirmedAppointmentPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The view is bound to the empty list here; rows arrive later, after the fetch started in
        // onActivityCreated.
        view.setUpFeedView(apptSROList);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        // The first load is a fresh fetch, so it starts at offset 0 and clears the list when the
        // reply is parsed.
        fetchUpcomingAppointments(true);
    }

    /**
     * Requests one page of up to ten appointments. A fresh fetch starts at offset 0; otherwise the
     * offset is the current list size, so with 20 rows loaded the next request sends start=20.
     */
    public void fetchUpcomingAppointments(boolean isFreshFetch) {
        isPulledToRefresh = isFreshFetch;
        // The progress indicator is shown only when the list is empty; later pages and refreshes
        // of a filled list skip it.
        if (apptSROList.size() == 0) {
            if (view != null) {
                view.changeProgressVisibility(true);
            }
        }
        RequestBuilder requestBuilder = new RequestBuilder(100063);
        Map<String, String> params = new ArrayMap<>();
        params.put("updated", String.valueOf(CURRENT_TIME));
        // The page size of 10 must match the threshold in parseResponseUsingExecutor, which treats
        // any shorter page as the last one.
        params.put("maxResults", String.valueOf(10));
        // The category "all", in any letter case, sends no apptMode filter; any other category is
        // passed on as the filter. view is dereferenced here without a null check, so a view must
        // be attached when this runs.
        if (!(view.getAppointmentCategory().equalsIgnoreCase("all"))) {
            params.put("apptMode", view.getAppointmentCategory());
        }
        if (isFreshFetch) {
            params.put("start", "0");
        } else {
            params.put("start", String.valueOf(apptSROList.size()));
        }
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
    }

    /**
     * One callback serves all three request keys; the blocking progress dialog is hidden first,
     * whichever request finished, and unknown keys are ignored.
     */
    @Override
    public void onDataReceived(String result, int reqKey) {
        if (view != null) {
            view.showOrHideProgressDialog(false);
        }
        switch (reqKey) {
            case 100063:
                parseResponseUsingExecutor(result);
                break;
            case 100066:
                parseAcceptResponse(result);
                break;
            case 100067:
                parseRejectResponse(result);
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Resets every loading indicator after any failed request, page or action alike, then
        // shows the error text.
        if (view != null) {
            view.showOrHideProgressDialog(false);
            view.changeProgressVisibility(false);
            view.stopRefreshing();
            view.showErrorMessage(errorMsg);
        }
    }

    /**
     * On a 200 status the row at the stored position is removed and the view is told its index;
     * any other code leaves the list unchanged and shows no message.
     */
    private void parseRejectResponse(String result) {
        parsingExecutor.execute(SubmitApiResponse.class, result, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse response) {
                if (response.status.getCode() == 200) {
                    if (view != null) {
                        view.showErrorMessage(response.status.getMessage());
                    }
                    // The index comes from the field set by attemptRejectAppointment, not from the
                    // response.
                    apptSROList.remove(position);
                    if (view != null) {
                        view.appointmentSuccessfullyRejected(position);
                    }
                }
            }
        });
    }

    /**
     * Unlike the reject path, the server message is shown whatever the status code; only a 200
     * removes the row and posts an appointment-updated event on the default EventBus.
     */
    private void parseAcceptResponse(String result) {
        parsingExecutor.execute(SubmitApiResponse.class, result, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse submitResponse) {
                if (view != null) {
                    view.showErrorMessage(submitResponse.status.getMessage());
                }
                if (submitResponse.status.getCode() == 200) {
                    apptSROList.remove(position);
                    if (view != null) {
                        view.appointmentSuccessfullyAccepted(position);
                    }
                    EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated());
                }
            }
        });
    }

    /**
     * Parses a page and merges it: a pulled refresh clears the list first, otherwise rows are
     * appended. The view receives the number of new rows, not the total.
     */
    private void parseResponseUsingExecutor(String result) {
        new ParsingExecutor<UpcomingAppointmentSRO>().execute(UpcomingAppointmentSRO.class,
                result, upcomingAppointmentSRO -> {
                    // A null parse result leaves all state untouched, including isPulledToRefresh
                    // and the progress and refresh indicators.
                    if (upcomingAppointmentSRO != null) {
                        // a page shorter than the requested size means nothing more to load
                        boolean loadMoreEnabled = !(upcomingAppointmentSRO.getApptSROs() != null
                                && upcomingAppointmentSRO.getApptSROs().size()
                                < 10);
                        // Old rows are cleared only once the reply arrives, so they stay in the
                        // list until the fresh page is ready.
                        if (isPulledToRefresh) {
                            apptSROList.clear();
                        }
                        if (upcomingAppointmentSRO.getApptSROs() != null) {
                            apptSROList.addAll(upcomingAppointmentSRO.getApptSROs());
                        }
                        if (view != null) {
                            view.loadDataIntoUi(isPulledToRefresh, upcomingAppointmentSRO.getApptSROs() == null
                                    ? 0 : upcomingAppointmentSRO.getApptSROs().size());
                            // A page of 7 rows disables load-more, while a full page of 10 keeps
                            // it on even when no further rows exist; a null array also keeps it
                            // on, because the size check requires a non-null list.
                            view.loadMoreEnabled(loadMoreEnabled);
                            view.changeProgressVisibility(false);
                            // An empty list after merging shows the empty state and disables swipe
                            // refresh; any rows re-enable it.
                            if (apptSROList.size() == 0) {
                                view.crossFadeEmptyView();
                                view.changeSwipeLayoutEnabled(false);
                            } else {
                                view.changeSwipeLayoutEnabled(true);
                            }
                            view.stopRefreshing();
                        }
                        // Cleared so that the next reply is appended unless a new fresh fetch is
                        // requested.
                        isPulledToRefresh = false;
                    }
                });
    }

    /**
     * Opens the detail screen for the tapped row; AUD or VID modes, compared ignoring case, add
     * the is_video_appointment flag. getAppointmentMode must return non-null here.
     */
    public void onItemClicked(int position) {
        ApptSRO apptSRO = apptSROList.get(position);
        Intent intent = new Intent(baseContext, AppointmentViewActivity.class);
        intent.putExtra("appointmentId", String.valueOf(apptSRO.appId));
        intent.putExtra("appointmentSRO", Utils.convertApptSROToAppointmentSRO(apptSRO));

        if (apptSRO.getAppointmentMode().equalsIgnoreCase("AUD") || apptSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            intent.putExtra("is_video_appointment", true);
        }

        intent.putExtra("patientName", apptSRO.patientName);
        if (view != null) {
            view.moveToNextScreen(intent, false);
        }
    }

    public void onAdditionalActionTapped(int position, View v) {
        ApptSRO apptSRO = apptSROList.get(position);
        // Patient details are looked up locally by the row's patientId before the pop-up is shown.
        PatientSRO patientSRO = dbAdapter.getPatientSRO(apptSRO.patientId);
        BaseView currentView = view;
        if (currentView != null) {
            view.showAdditionActionPopUp(v, patientSRO, apptSRO);
        }
    }

    /**
     * Saves the row index for parseAcceptResponse and sends the accept request. An appId of 0
     * means the row is identified by its rfAppCode instead; either value goes in the
     * rfAppointmentCode parameter.
     */
    public void attemptAcceptAppointment(int position) {
        acceptCount++;
        this.position = position;
        ApptSRO apptSRO = apptSROList.get(position);
        String id = (apptSRO.getAppId() == 0) ? apptSRO.getRfAppCode() : String.valueOf(apptSRO.getAppId());
        RequestBuilder requestBuilder = new RequestBuilder(100066);
        Map<String, String> params = new ArrayMap<>();
        params.put("rfAppointmentCode", id);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        view.showOrHideProgressDialog(true);
    }

    /**
     * Mirrors attemptAcceptAppointment with request key 100067, whose reply onDataReceived routes
     * to parseRejectResponse.
     */
    public void attemptRejectAppointment(int position) {
        rejectCount++;
        this.position = position;
        ApptSRO apptSRO = apptSROList.get(position);
        String id = (apptSRO.getAppId() == 0) ? apptSRO.getRfAppCode() : String.valueOf(apptSRO.getAppId());
        RequestBuilder requestBuilder = new RequestBuilder(100067);
        Map<String, String> params = new ArrayMap<>();
        params.put("rfAppointmentCode", id);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, this);
        if (view != null) {
            view.showOrHideProgressDialog(true);
        }
    }

    /**
     * Counts the attempt and opens a screen without sending any request. VID mode, ignoring case,
     * goes to the video scheduler with a code in the bundle; any other mode passes the whole
     * appointment to the reschedule screen.
     */
    public void attemptRescheduleAppointment(int position) {
        rescheduleCount++;

        ApptSRO apptSRO = apptSROList.get(position);
        if (apptSRO.getAppointmentMode().equalsIgnoreCase("VID")) {
            String rfAppoinmentCode = null;

            // The code is used when it is non-null, non-empty and not the literal text "null"; the
            // next check covers exactly the opposite case, so one of the two assignments always
            // runs, falling back to appId.
            if (apptSRO.getRfAppCode() != null && !apptSRO.getRfAppCode().isEmpty() && !apptSRO.getRfAppCode().equals("null")) {
                rfAppoinmentCode = apptSRO.getRfAppCode();
            }
            if (apptSRO.getRfAppCode() == null || apptSRO.getRfAppCode().isEmpty() || apptSRO.getRfAppCode().equals("null")) {
                rfAppoinmentCode = String.valueOf(apptSRO.getAppId());
            }
            Intent rescheduleVideoAppointmentIntent = new Intent(baseContext, VideoSchedulerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("rfAppointmentCode", rfAppoinmentCode);
            bundle.putSerializable("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT);
            rescheduleVideoAppointmentIntent.putExtras(bundle);
            view.moveToNextScreen(rescheduleVideoAppointmentIntent, false);
        } else {
            Intent intent = new Intent(baseContext, RescheduleAppointmentActivity.class);
            intent.putExtra("apptSRO", apptSRO);
            view.moveToNextScreen(intent, false);
        }
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy, the three attempt counts are sent as one analytics event, zero
        // counts included.
        super.onDestroy();
        Map<String, String> params = new ArrayMap<>();
        params.put("Appointment Accepted", String.valueOf(acceptCount));
        params.put("Appointment Rejected", String.valueOf(rejectCount));
        params.put("Appointment Rescheduled", String.valueOf(rescheduleCount));
        AnalyticsManager.getInstance()
                .sendEventToAnalytics("Requested Appointment Summary", 101, params);
    }
}
