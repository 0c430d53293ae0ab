/*
 * Loads appointments that are waiting for feedback one page at a time and saves a feedback status
 * for a single appointment, passing results to the attached view. start(forceUpdate) requests the
 * page that begins at the offset in start. The isLoading and hasMoreData flags block overlapping
 * requests and requests past the last page. A forced update that arrives during a fetch sets
 * refreshPending. When that fetch ends, by success or error, its result is dropped and a fresh
 * first-page load runs in its place. saveAppointmentFeedback shows a progress bar and removes the
 * saved row only on success.
 */
package com.valderix.presenter;

import android.content.Context;

import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.data.request.AppointmentFeedbackRequest;
import com.valderix.data.request.SendAppointmentFeedbackRequest;
import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.SaveAppointmentFeedback;

import java.util.List;

public class AppointmentFeedbackPresenter extends BasePresenterImpl<AppointmentFeedback.View> implements AppointmentFeedback.Presenter {
    private GetAppointmentFeedback getAppointmentFeedback;
    private SaveAppointmentFeedback saveAppointmentFeedback;
    /**
     * Offset of the next page to request. It equals the number of items received since the last
     * forced update.
     */
    private int start = 0;
    /**
     * Cleared by a short or empty page so that later non-forced start calls request nothing. Reset
     * only by a forced update.
     */
    private boolean hasMoreData = true;
    /**
     * True from the moment a fetch is sent until its callback finishes. While it is true, start
     * sends no new request.
     */
    private boolean isLoading = false;
    /**
     * Set by a forced update that comes while a fetch is pending. That fetch's result is dropped
     * and the refresh is sent once it ends.
     */
    private boolean refreshPending = false;


    public AppointmentFeedbackPresenter(Context baseContext, GetAppointmentFeedback getAppointmentFeedback, SaveAppointmentFeedback saveAppointmentFeedback) {
        super(baseContext);
        this.getAppointmentFeedback = getAppointmentFeedback;
        this.saveAppointmentFeedback = saveAppointmentFeedback;
    }

    @Override
    public void start(boolean forceUpdate) {
        final AppointmentFeedbackRequest request = new AppointmentFeedbackRequest();

        // A forced update restarts paging at offset 0 and allows loading again.
        if (forceUpdate) {
            this.start = 0;
            this.hasMoreData = true;
            // If a fetch is still running, the flag is raised and no request is sent now, because
            // isLoading blocks the guard below. If nothing is loading, the flag becomes false,
            // which also clears any earlier value.
            this.refreshPending = isLoading;
        }

        request.start = start;

        if (hasMoreData && !isLoading) {
            isLoading = true;
            getAppointmentFeedback.getAppointmentForFeedback(request, new GetAppointmentFeedback.GetAppointmentFeedbackCallback() {
                @Override
                public void onDataFetched(List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> appointMentFeedbackList) {
                    // A result that arrives after a forced refresh was requested would belong to
                    // the old paging run. It is discarded, and the refresh is sent instead.
                    if (sendPendingRefresh()) {
                        return;
                    }
                    if (view != null) {
                        if (appointMentFeedbackList.size() > 0) {
                            view.addItems(appointMentFeedbackList, forceUpdate);
                            // Example: from offset 0, a page of 10 moves start to 10 and keeps
                            // loading on. A next page of 4 moves start to 14 and turns load-more
                            // off.
                            start += appointMentFeedbackList.size();
                            if (appointMentFeedbackList.size() >= 10) {
                                hasMoreData = true;
                                view.setLoadMoreInAdapter(true);
                            } else {
                                hasMoreData = false;
                                view.setLoadMoreInAdapter(false);
                            }
                        } else {
                            // An empty page ends paging and shows the empty view. The offset does
                            // not change.
                            view.showEmptyView();
                            hasMoreData = false;
                        }
                    }
                    // Cleared even when no view is attached, so a later start can still fetch.
                    isLoading = false;
                }

                @Override
                public void onError(final String error) {
                    if (sendPendingRefresh()) {
                        return;
                    }
                    // On error the offset and hasMoreData are unchanged, so the next start
                    // requests the same page again.
                    isLoading = false;
                }
            });

        }
    }

    /**
     * Returns true when a pending forced refresh took the place of the finished fetch's result.
     * isLoading is cleared first so that start(true) passes its guard. start(true) then copies
     * that false isLoading into refreshPending, which clears the flag.
     */
    private boolean sendPendingRefresh() {
        if (!refreshPending) {
            return false;
        }
        isLoading = false;
        start(true);
        return true;
    }

    @Override
    public void saveAppointmentFeedback(String appointmentCode, String status, int adapterPosition) {
        final SendAppointmentFeedbackRequest request = new SendAppointmentFeedbackRequest();
        request.appCode = appointmentCode;
        request.status = status;
        if (view != null) {
            this.view.showProgressBar();
        }

        saveAppointmentFeedback.saveAppointmentForFeedback(request, new SaveAppointmentFeedback.SaveAppointmentFeedbackCallback() {
            @Override
            public void onDataFetched() {
                if (view != null) {
                    view.hideProgressBar();
                    view.removeItemAtPosition(adapterPosition);
                }
            }

            @Override
            public void onError(final String error) {
                if (view != null) {
                    view.hideProgressBar();
                }
            }
        });
    }
}
