/*
 * Declares the only injection entry point for the NewAddResponseActivity graph.
 */
package com.valderix.im4a.di.component;

import com.valderix.im4a.activity.NewAddResponseActivity;

public interface AddResponseComponent {
    void inject(NewAddResponseActivity upcomingAppointmentFragment);
}
