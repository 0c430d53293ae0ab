/*
 * Declares an injection entry point for NewHomeScreenActivity.
 */
package com.valderix.di.component;

import com.valderix.activity.NewHomeScreenActivity;

public interface HomeScreenComponent {
    void inject(NewHomeScreenActivity homeScreenActivity);
}
