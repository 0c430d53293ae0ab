/*
 * Declares a single members-injection entry point for ConfirmedAppointmentFragment instances.
 */
package com.valderix.di.component;

import com.valderix.fragment.ConfirmedAppointmentFragment;

public interface UpcomingAppointmentComponent {

    void inject(ConfirmedAppointmentFragment ConfirmedAppointmentFragment);
}
