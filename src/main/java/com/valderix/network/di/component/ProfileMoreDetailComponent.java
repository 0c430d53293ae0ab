/*
 * Declares a component that injects members into a ProfileMoreDetailActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.profile.ProfileMoreDetailActivity;

public interface ProfileMoreDetailComponent {
    void inject(ProfileMoreDetailActivity profileMoreDetailActivity);
}
