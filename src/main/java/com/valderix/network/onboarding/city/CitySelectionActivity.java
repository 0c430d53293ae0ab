/*
 * onCreate wires the close button, list and search field, then passes the intent extras to
 * presenter.start. The location lookup is split over the View methods. initializeGoogleApiClient
 * stores the LocationManager, setUpLocationRequest picks the network provider, and
 * setLocationSettingsRequest checks permission and hands the last known location to parseLocation,
 * so they must run in that order. startGeoCoderService turns a location into a city name off the
 * main thread and puts it in the search field, whose watcher then filters the list to that city.
 */
package com.valderix.network.onboarding.city;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.CityListResponse;
import com.valderix.network.di.component.DaggerCitySelectionComponent;
import com.valderix.network.di.component.MainComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for picking a city. The list can be searched, and the city of the device's last known
 * location is put into the search field. The pick goes back to the caller as the "CITY" extra
 * with RESULT_OK.
 */
public class CitySelectionActivity extends BaseActivity implements CitySelection.View, MyClickListener {

    @Inject
    CitySelection.Presenter presenter;

    @Inject
    CitySelectionAdapter citySelectionAdapter;

    private EditText editTextSearch;
    private View progressBar;
    /**
     * Null until initializeGoogleApiClient runs; setLocationSettingsRequest and
     * checkForLocationSettings both need it.
     */
    private LocationManager locationManager;
    /**
     * Null until setUpLocationRequest sets the network provider.
     */
    private String locationProvider;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CitySelectionActivity.class);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_city_selection;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Builds this screen's component on top of the shared main component and fills the two
        // injected fields.
        DaggerCitySelectionComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtVw_title)).setText("Select City");
        // Closing behaves like Back, so no result is set and the caller gets RESULT_CANCELED.
        findViewById(R.id.imageView_cross).setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.progBar_horizontal);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        citySelectionAdapter.setMyClickListener(this);
        recyclerView.setAdapter(citySelectionAdapter);
        editTextSearch = findViewById(R.id.editText_search);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke, and each text set in code, filters the list through the
                // adapter's Filter with the full current text.
                citySelectionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after the adapter and watcher exist, so data or a found city that arrives from
        // start can be shown.
        presenter.start(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void initializeGoogleApiClient() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setUpLocationRequest() {
        locationProvider = LocationManager.NETWORK_PROVIDER;
    }

    @Override
    public void setLocationSettingsRequest() {
        // Without coarse location permission, asks for it with request code 65 and stops. The
        // answer comes back in onRequestPermissionsResult, which calls this method again on a
        // grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 65);
            return;
        }
        showOrHideProgressBar(true);
        // Passes null when the provider has no stored fix.
        presenter.parseLocation(locationManager.getLastKnownLocation(locationProvider));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 65 retries. A denial, or an empty result from a cancelled
        // dialog, leaves the screen without location.
        if (requestCode == 65 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setLocationSettingsRequest();
        }
    }

    @Override
    public void checkForLocationSettings() {
        showOrHideProgressBar(false);
        // With the provider off the user only gets a toast; the list stays usable by typing.
        if (!locationManager.isProviderEnabled(locationProvider)) {
            showToastMessage("Turn on location to find your city");
        }
    }

    @Override
    public void startGeoCoderService(final Location location) {
        // Geocoding can block on the network, so it runs on a background executor, and the UI
        // change goes back to the main thread.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            try {
                // Asks for at most one address; its locality becomes the search text.
                List<Address> addresses = new Geocoder(CitySelectionActivity.this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    final String city = addresses.get(0).getLocality();
                    // Setting the text fires the watcher, so the list filters to the found city.
                    runOnUiThread(() -> editTextSearch.setText(city));
                }
            } catch (Exception e) {
                // Geocoder failures, such as an IOException when the service is unreachable, are
                // only logged.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showOrHideProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData(List<BaseListModel> modelList) {
        citySelectionAdapter.addItems(modelList);
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent();
        // The row's tag must hold a CityListResponse.City, or the cast throws ClassCastException.
        intent.putExtra("CITY", ((CityListResponse.City) v.getTag()).name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
