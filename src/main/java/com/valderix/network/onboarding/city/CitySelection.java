package com.valderix.network.onboarding.city;

import android.location.Location;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.BaseListModel;

import java.util.List;

/**
 * Contract between CitySelectionActivity and its presenter: the city list, and the city of the
 * device's last known location.
 */
public interface CitySelection {
    interface View extends BaseView<Presenter> {
        void initializeGoogleApiClient();

        void setUpLocationRequest();

        void setLocationSettingsRequest();

        void checkForLocationSettings();

        void startGeoCoderService(Location location);

        void showOrHideProgressBar(boolean show);

        void loadData(List<BaseListModel> modelList);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        /**
         * Takes the last known location, or null when there is none.
         */
        void parseLocation(Location location);
    }
}
