package com.valderix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.JsonParser;

/**
 * Base activity that keeps its subclasses attached to the JsonParser
 * and listening to the logout broadcast
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements JsonParser.DataCallBackListener {

    /**
     * Set in onCreate; valid only once onCreate has run.
     */
    public JsonParser mJsonparserInstance;
    public Context mContext;
    public DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mJsonparserInstance = JsonParser.getInstance();

        mContext = this;
        // The cast needs the application class to be Valderix, otherwise a ClassCastException is
        // thrown here.
        db = ((Valderix)getApplication()).getComponent().dbAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the unregister in onPause. Moving either call alone leads to a double
        // registration or an IllegalArgumentException on unregister.
        setLogoutReceiver();

        //Must call this to re-attach with the jsonparser
        mJsonparserInstance.setDataCallBackListener(this);
    }

    /**
     * This callback is not used by activities
     */
    @Override
    public void onDataFetchRequested(int requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also admits action "106", but only the logout action finishes the
            // activity.
            if (intent.getAction().equalsIgnoreCase("com.valderix.ACTION_LOGOUT")) {
                finish();
            }
        }
    };

    private void setLogoutReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valderix.ACTION_LOGOUT");
        intentFilter.addAction(String.valueOf(106));
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //Unregister broadcastreceiver for logout event
        unregisterReceiver(mBroadcastReceiver);
        //Detach from jsonparser
        mJsonparserInstance.setDataCallBackListener(null);
    }

}
