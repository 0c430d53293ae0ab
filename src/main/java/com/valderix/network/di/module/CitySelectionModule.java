/*
 * Supplies a city-selection presenter built from a Context alone. Each call to presenter creates a
 * new CitySelectionPresenter.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.onboarding.city.CitySelection;
import com.valderix.network.onboarding.city.CitySelectionPresenter;

public class CitySelectionModule {
    CitySelection.Presenter presenter(Context context) {
        return new CitySelectionPresenter(context);
    }
}
