package com.valderix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.CityListResponse;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class CitySyncService extends IntentService {
	Context mContext = null;
	private DBAdapter dbAdapter;
	private ApiController<BaseServiceRequest> apiController;
	private static final String TAG = CitySyncService.class.getSimpleName();

	public CitySyncService() {
		super(TAG);
	}

	@Override
	public void onCreate() {
		mContext = this;
		super.onCreate();
		// The application object must be Valderix; both dependencies come from its component.
		apiController = ((Valderix) getApplication()).getComponent().apiController();
		dbAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mayBeFetchCityList();
	}

	/**
	 * Fetches list of all available cities. We take following assumption :
	 * 
	 * 1. City list can be synced only if a successful response found
	 * 2. Any failures will lead to no action at all and will be tried on next sync
	 */
	private void mayBeFetchCityList() {
		BaseServiceRequest request = new BaseServiceRequest();
		// The call runs synchronously with execute(), which is acceptable because IntentService
		// calls onHandleIntent on a worker thread.
		Call<String> call = apiController.getV2ApiFromApiType(2124, request);
		try {
			Response<String> cityLisResponse = call.execute();
			if (cityLisResponse.isSuccessful()) {
				CityListResponse cityListResponse = ParsingManager.doParsing(CityListResponse.class, cityLisResponse.body());
				if (cityListResponse != null && cityListResponse.status.getCode() == 200) {
					// The stored list is cleared only after a successful HTTP response whose
					// parsed status is 200, so any failure keeps the previous cities.
					dbAdapter.clearCityList();
					AppPreferences.setLastCitySyncTime(System.currentTimeMillis(), this);
					// recentlySearched is inserted before others, and its size is stored as the
					// popular count. For example, 8 recent and 40 other cities store 8.
					RavenPreferences.setPopularCityCount(getApplication(), cityListResponse.recentlySearched.size());
					dbAdapter.fillCityTable(cityListResponse.recentlySearched);
					dbAdapter.fillCityTable(cityListResponse.others);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
