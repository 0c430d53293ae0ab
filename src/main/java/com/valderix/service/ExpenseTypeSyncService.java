package com.valderix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.bo.AllExpenseTypes;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.retrofit.ApiService;
import com.valderix.utils.AppPreferences;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Fetches the clinic expense types and stores them in the local database.
 */
public class ExpenseTypeSyncService extends IntentService {

    private static final String LOG_TAG = ExpenseTypeSyncService.class.getSimpleName();
    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiService apiService;

    public ExpenseTypeSyncService() {
        super(LOG_TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((Valderix) getApplication()).getComponent().inject(this);
        // Started with startForegroundService from Android O, which needs startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startMyOwnForeground();
    }

    private void startMyOwnForeground() {
        String channelId = "Dr. Valderix Service";
        NotificationChannel chan = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        chan.setSound(null, null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Valderix")
                .setContentText("Syncing Expense Types")
                .setSmallIcon(R.drawable.ic_valderix_mneumonic)
                .build();
        startForeground(10006, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Response<String> response = apiService.getAllExpenses(new ArrayMap<String, String>()).execute();
            if (response.isSuccessful()) {
                AllExpenseTypes expenseTypes = ParsingManager.doParsing(AllExpenseTypes.class, response.body());
                if (expenseTypes != null && expenseTypes.status != null && expenseTypes.status.getCode() == 200) {
                    dbAdapter.addExpenseType(expenseTypes.clinicExpenseTypeSROs);
                    AppPreferences.setAllExpense(this, true);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
