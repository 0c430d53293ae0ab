package com.valderix.contract;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Contract between the confirmed-appointments screen and UpcomingAppointmentPresenter: a paged
 * list of appointments and a day view, with a header naming the date in view.
 */
public interface Appointment {
    interface View extends BaseView {
        /**
         * True while the screen is shown; results that arrive otherwise are dropped.
         */
        boolean isActive();

        /**
         * "ALL", or the category of appointments the screen lists.
         */
        String getAppointmentCategory();

        void refreshList(List<ApptSRO> appointments, int totalUpcomingAppointments, boolean loadMore);

        void removeAllAppointments();

        void loadMoreEnabled(boolean loadEnabled);

        void hideProgressBar();

        void stopRefreshing();

        void crossFadeEmptyView();

        void crossFadeListAndDayView(boolean showList);

        void hideCalendarView();

        void changeHeaderText(String header);

        void notifyDayView(List<ApptSRO> appointments, Date date);

        void scrollList(int position);

        void updateCalendarTime(Calendar calendar);

        void showExtraOptions(android.view.View anchor, ApptSRO appointment, PatientSRO patient);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
