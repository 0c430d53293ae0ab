/*
 * Declares the one injection entry point that fills the dependencies of a CitySelectionActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.onboarding.city.CitySelectionActivity;

public interface CitySelectionComponent {
    void inject(CitySelectionActivity citySelectionActivity);
}
