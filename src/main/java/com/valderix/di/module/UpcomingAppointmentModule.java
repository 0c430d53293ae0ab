/*
 * Builds two appointment use cases, UpcomingAppointment and CalendarAppointment, each as a new
 * interactor from an ApiController, an Executor, a MainThread and a DBAdapter passed in that
 * order.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.CalendarAppointment;
import com.valderix.domain.UpcomingAppointment;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.interactors.CalendarAppointmentInteractor;
import com.valderix.domain.interactors.UpcomingAppointmentInteractor;
import com.valderix.utils.ApiController;

public class UpcomingAppointmentModule {

    /**
     * Returns a fresh UpcomingAppointmentInteractor on every call, never null.
     */
    UpcomingAppointment upcomingAppointment(ApiController apiController, Executor executor, MainThread mainThread,
                                            DBAdapter dbAdapter) {
        return new UpcomingAppointmentInteractor(apiController, executor, mainThread, dbAdapter);
    }

    /**
     * Takes the same four collaborators as upcomingAppointment but wraps them in a
     * CalendarAppointmentInteractor instead.
     */
    CalendarAppointment calendarAppointment(ApiController apiController, Executor executor, MainThread mainThread,
                                            DBAdapter dbAdapter) {
        return new CalendarAppointmentInteractor(apiController, executor, mainThread, dbAdapter);
    }
}
