package com.valderix.presenter;

import com.valderix.bo.AppointmentFeedbackResponse;

import java.util.List;

/**
 * Contract between AppointmentFeedbackFragment and AppointmentFeedbackPresenter: past
 * appointments waiting for the doctor to say whether the patient visited.
 */
public interface AppointmentFeedback {
    interface View extends BaseView {
        /**
         * forceUpdate replaces the list; otherwise the items are appended.
         */
        void addItems(List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> appointMentFeedbackList, boolean forceUpdate);

        void showEmptyView();

        void setLoadMoreInAdapter(boolean hasMoreData);

        void showProgressBar();

        void hideProgressBar();

        void removeItemAtPosition(int position);
    }

    interface Presenter extends BasePresenter<View> {
        void start(boolean forceUpdate);

        /**
         * status is "VST" (visited), "NVST" (not visited) or "UNK" (not known).
         */
        void saveAppointmentFeedback(String appointmentCode, String status, int adapterPosition);
    }
}
