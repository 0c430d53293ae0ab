/*
 * Downloads the patient list page by page on the IntentService worker thread and hands each page
 * to a background executor, which parses it into the database. onHandleIntent reads the total, the
 * count already synced and the page size, shows an ongoing notification, then starts the chain
 * maybeSyncDataFromServer, makeRequestForDataFromServer, parseResponse. parseResponse recurses for
 * the next page before it stores the current one. Progress lives in instance fields shared by
 * these calls, and notification 101 is cancelled when the count reaches the total or a request
 * fails.
 */
package com.valderix.utils;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.jsonparser.JsonParser;
import com.valderix.retrofit.ApiService;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class PatientSyncService extends IntentService
{
	/**
	 * Set by the application's component in onCreate, so they are ready before any intent is
	 * handled.
	 */
	@Inject
	DBAdapter mDBAdapter;
	@Inject
	ApiService apiService;

	private static final String TAG = PatientSyncService.class.getSimpleName();
	private NotificationManager mNotifyManager;
	/**
	 * These counts persist across intents handled by the same instance: a missing total or synced
	 * extra keeps the previous value, while a missing page size resets to 500.
	 */
	private int numberOfItemsTotal;
	private int numberOfItemsSync;
	private int numberLimitOfItemsToSync;
	private Context mContext;

	public PatientSyncService()
	{
		super(TAG);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		((Valderix) getApplication()).getComponent().inject(this);
		mContext = this;
	}

	@Override
	protected void onHandleIntent(Intent incomingIntent)
	{
		if (incomingIntent.hasExtra("number_of_total_items"))
		{
			numberOfItemsTotal = incomingIntent.getIntExtra("number_of_total_items", 0);
		}
		if (incomingIntent.hasExtra("number_of_items_sync_already"))
		{
			numberOfItemsSync = incomingIntent.getIntExtra("number_of_items_sync_already", 0);
		}
		if (incomingIntent.hasExtra("number_limit_sync_items"))
		{
			numberLimitOfItemsToSync = incomingIntent.getIntExtra("number_limit_sync_items", 0);
		}
		else
		{
			numberLimitOfItemsToSync = 500;
		}
		// Nothing happens when the total is 0 or everything is already synced; the sync time is
		// stored before any request is made.
		if (numberOfItemsTotal != 0 && numberOfItemsSync < numberOfItemsTotal)
		{
			String timeStamp = String.valueOf(System.currentTimeMillis());
			AppPreferences.setLastSyncTimeOfPatients(mContext, timeStamp);
			showNotificationForSync();
			maybeSyncDataFromServer();
		}

	}

	private void showNotificationForSync()
	{
		mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel chan = new NotificationChannel("Dr. Valderix Service", "Dr. Valderix Service", NotificationManager.IMPORTANCE_DEFAULT);
			chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			chan.setSound(null, null);
			mNotifyManager.createNotificationChannel(chan);
			mBuilder = new NotificationCompat.Builder(this, "Dr. Valderix Service");
		}
		else{
			mBuilder = new NotificationCompat.Builder(this);
		}
		mBuilder.setContentTitle("Valderix");
		mBuilder.setContentText(getString(R.string.syncing_patients));
		mBuilder.setSmallIcon(R.drawable.ic_valderix_mneumonic);
		mBuilder.setProgress(0, 0, true);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			 mBuilder.setColor(ContextCompat.getColor(mContext, R.color.valderix_red));
		}
		Notification notificationCompat = mBuilder.build();
		// The ongoing and no-clear flags keep the indeterminate progress notification shown until
		// it is cancelled by id 101.
		notificationCompat.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		mNotifyManager.notify(101, notificationCompat);
	}

	private void maybeSyncDataFromServer()
	{
		// The test uses <=, so when the total is an exact multiple of the page size one more
		// request is made at a start equal to the total; e.g. a total of 1000 with pages of 500
		// fetches starts 0, 500 and 1000.
		if (numberOfItemsSync <= numberOfItemsTotal)
		{
			makeRequestForDataFromServer();
		}
	}

	private void makeRequestForDataFromServer()
	{
		Map<String, String> params = new ArrayMap<>();
		params.put("start", String.valueOf(numberOfItemsSync));
		params.put("maxResults", String.valueOf(numberLimitOfItemsToSync));
		Call<String> stringCall = apiService.getPatientsPaginated(params);
		try
		{
			// Blocking call on the worker thread; a failed response or a network error cancels the
			// notification and stops paging.
			Response<String> response = stringCall.execute();
			if (response.isSuccessful())
			{
				parseResponse(response.body());
			}
			else
			{
				mNotifyManager.cancel(101);
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			mNotifyManager.cancel(101);
		}
	}

	private void parseResponse(String response)
	{
		try
		{
			// Pages are fetched by recursion before this page is stored, so they reach the
			// database last page first; e.g. total 1200 with pages of 500 fetches starts 0, 500
			// and 1000, and the count is capped at 1200 on the last page. The count saved below is
			// the field value after the deeper calls return.
			if (numberOfItemsTotal >= numberOfItemsSync + numberLimitOfItemsToSync)
			{
				numberOfItemsSync += numberLimitOfItemsToSync;
				maybeSyncDataFromServer();
			}
			else
			{
				numberOfItemsSync = numberOfItemsTotal;
			}

			addDataInDatabase(response);
			AppPreferences.setPatientListUpdateTime(mContext, String.valueOf(System.currentTimeMillis()));
			AppPreferences.setNumberOfPatientsAlreadyAdded(mContext, numberOfItemsSync);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			mNotifyManager.cancel(101);
		}
		finally
		{
			if (numberOfItemsSync == numberOfItemsTotal)
			{
				AppPreferences.setPatientListUpdateTime(mContext, String.valueOf(System.currentTimeMillis()));
				mNotifyManager.cancel(101);
			}
		}
	}

	private void addDataInDatabase(final String response)
	{
		// Parsing runs on a separate executor, so onHandleIntent can finish before the rows are
		// written.
		DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
			@Override
			public void run() {
				JsonParser.parsePatient(mDBAdapter, response);
			}
		});
	}

}
