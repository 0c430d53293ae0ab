/*
 * Declares one entry point, inject, taking the SelectSubSpecialityActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.speciality.SelectSubSpecialityActivity;

public interface SelectSubSpecialityComponent {
    void inject(SelectSubSpecialityActivity activity);
}
