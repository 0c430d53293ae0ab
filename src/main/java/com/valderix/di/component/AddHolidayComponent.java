/*
 * Entry point for injecting dependencies into a NewAddHolidayActivity instance.
 */
package com.valderix.di.component;

import com.valderix.activity.NewAddHolidayActivity;

public interface AddHolidayComponent {
	void inject(NewAddHolidayActivity activity);
}
