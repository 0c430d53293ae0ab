/*
 * Drives the city selection screen: it prepares location lookup through the attached view and
 * loads the city list in the background. start asks the view to set up its location client and
 * requests, then begins loading. parseLocation turns a location fix into a geocoding request or,
 * when there is no fix, into a settings check. The loaded list reaches the view through loadData
 * on the main thread, and only if a view is still attached.
 */
package com.valderix.network.onboarding.city;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.CityListResponse;
import com.valderix.network.data.response.ListHeaderModel;

import java.util.ArrayList;
import java.util.List;

public class CitySelectionPresenter implements CitySelection.Presenter {

    private CitySelection.View view;
    private Context context;

    public CitySelectionPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void takeView(CitySelection.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        if (view != null) {
            view.initializeGoogleApiClient();
            view.setUpLocationRequest();
            view.setLocationSettingsRequest();
        }
        // Runs even when no view is attached; the result is dropped later if the view is still
        // missing.
        loadCityData();
    }

    @Override
    public void parseLocation(Location location) {
        if (view == null) {
            return;
        }
        if (location != null) {
            view.startGeoCoderService(location);
            view.showOrHideProgressBar(false);
        } else {
            view.checkForLocationSettings();
        }
    }

    private void loadCityData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                List<BaseListModel> list = new ArrayList<>();
                ArrayList<CityListResponse.City> cityList = ImRegister.getAppInstance().getActionIntentFromApp("city_list")
                        .getParcelableArrayListExtra("cityList");
                // With no cities, nothing is posted, so the view never receives loadData.
                if (cityList == null || cityList.isEmpty()) {
                    return;
                }
                int cityCount = cityList.size();
                final int topCityCount = RavenPreferences.getPopularCityCount(context);
                list.add(new ListHeaderModel("Recently Searched"));
                // Example: 10 cities with a popular count of 3 give a header, cities 0 to 2,
                // "Others", then cities 3 to 9, for 12 rows. With 3 cities and a count of 5, there
                // is a single header followed by all 3 cities.
                if (cityCount > topCityCount) {
                    list.addAll(cityList.subList(0, topCityCount));
                    list.add(new ListHeaderModel("Others"));
                    list.addAll(cityList.subList(topCityCount, cityList.size()));
                } else {
                    list.addAll(cityList);
                }
                final List<BaseListModel> modelList = list;
                // Posts to the main looper because the view and its adapter must be touched on the
                // UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (CitySelectionPresenter.this.view != null) {
                            CitySelectionPresenter.this.view.loadData(modelList);
                        }
                    }
                });
            }
        });
    }
}
