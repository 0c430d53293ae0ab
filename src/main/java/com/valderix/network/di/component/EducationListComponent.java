/*
 * Declares a component that injects members into an EducationListActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.education.EducationListActivity;

public interface EducationListComponent {
    void inject(EducationListActivity educationListActivity);
}
