/*
 * Base for older activities that closes the screen when a logout broadcast arrives and hands the
 * shared JsonParser callback to whichever subclass is in the foreground. onResume registers the
 * logout receiver and sets this activity as the parser's listener, and onPause undoes both. The
 * two must stay paired, or the receiver stays registered or the unregister call fails.
 */
package com.valderix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.valderix.Valderix;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.JsonParser;

import de.greenrobot.event.EventBus;

@Deprecated
public abstract class BaseActionBarActivity extends AppCompatActivity
        implements JsonParser.DataCallBackListener {

    public LocalBroadcastManager broadcastManager;
    public EventBus mEventBus;
    public Context mContext;
    public ActionBar actionBar;
    public JsonParser mJsonparserInstance;
    public DBAdapter db;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared ignoring case, and any match finishes this activity.
            if (intent.getAction().equalsIgnoreCase("com.valderix.ACTION_LOGOUT")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJsonparserInstance = JsonParser.getInstance();
        mContext = this;
        // db and mEventBus are filled only if they are still null, so a value already assigned is
        // kept.
        if (db == null) {
            db = ((Valderix) getApplication()).getComponent().dbAdapter();
        }
        if (mEventBus == null)
            mEventBus = EventBus.getDefault();
        actionBar = getSupportActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerLocalBroadcastManager();
        mJsonparserInstance.setDataCallBackListener(this);
        setLogoutReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJsonparserInstance.setDataCallBackListener(null);
        unregisterReceiver(mBroadcastReceiver);
    }

    private void setLogoutReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.valderix.ACTION_LOGOUT");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDataFetchRequested(int requestCode) {

    }

    private void registerLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
