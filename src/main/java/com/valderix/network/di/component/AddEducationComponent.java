/*
 * Declares the one injection entry point that fills the dependencies of an AddEducationActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.education.AddEducationActivity;

public interface AddEducationComponent {
    void inject(AddEducationActivity addEducationActivity);
}
