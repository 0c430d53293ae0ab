/*
 * Declares one entry point, inject, taking the SelectSpecialityActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.speciality.SelectSpecialityActivity;

public interface SelectSpecialityComponent {
    void inject(SelectSpecialityActivity activity);
}
