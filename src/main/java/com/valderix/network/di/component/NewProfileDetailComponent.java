/*
 * Declares a component that injects members into a NewProfileDetailActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.profile.NewProfileDetailActivity;

public interface NewProfileDetailComponent {
    void inject(NewProfileDetailActivity newProfileDetailActivity);
}
