/*
 * Entry point for injecting dependencies into an AppointmentFeedbackFragment instance.
 */
package com.valderix.di.component;

import com.valderix.fragment.AppointmentFeedbackFragment;

public interface AppointmentFeedbackComponent {
	void inject(AppointmentFeedbackFragment fragment);
}
