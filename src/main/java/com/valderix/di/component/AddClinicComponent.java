/*
 * Entry point for injecting dependencies into a NewAddClinicActivity instance.
 */
package com.valderix.di.component;

import com.valderix.activity.NewAddClinicActivity;

public interface AddClinicComponent {
	void inject(NewAddClinicActivity activity);
}
