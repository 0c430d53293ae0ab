/*
 * A red status bar with an icon and a bold message that follows network connectivity. register
 * sets its visibility from the current state and listens for connectivity broadcasts, which hide
 * the bar when connected and show the connection-lost text when not. setMessage shows other
 * messages only while online. register and unRegister are meant to be called as a pair on the same
 * activity.
 */
package com.valderix.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.utils.Utils;

public class MessageView extends LinearLayout {

	TextView mTvMessage = null;
	ImageView mIvIcon = null;

	ConnectivityChangeReceiver mConnectivityReceiver = new ConnectivityChangeReceiver();
	String mConnectionMessage = "No Internet Connection";

	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	void init(Context context) {

		// Layout previews skip building the children, so the message and icon views stay null
		// there.
		if (isInEditMode())
			return;

		mConnectionMessage = getResources().getString(R.string.connectionLost);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#A91500"));
		int padding = Utils.dipToPix(getResources(), 5);
		setPadding(padding, padding, padding, padding);

		mIvIcon = new ImageView(context);
		int height = Utils.dipToPix(getResources(), 15);
		LayoutParams lp = new LayoutParams(height, height);
		lp.setMargins(0, 0, Utils.dipToPix(getResources(), 5), 0);
		mIvIcon.setLayoutParams(lp);
		mIvIcon.setImageResource(R.drawable.icon_status_error);
		addView(mIvIcon);

		mTvMessage = new TextView(context);
		mTvMessage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTvMessage.setTextColor(Color.WHITE);
		mTvMessage.setTypeface(Typeface.DEFAULT_BOLD);
		mTvMessage.setText(mConnectionMessage);
		addView(mTvMessage);

	}

	public static boolean isConnected(Context ctx) {
		ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = conMgr.getActiveNetworkInfo();

		// No active network counts as disconnected.
		if (ni != null && ni.isConnected())
			return true;

		return false;
	}

	public void register(Activity activity) {
		if (isConnected(activity))
			setVisibility(GONE);
		else
			setVisibility(VISIBLE);
		// From here on, the receiver keeps visibility in step with connectivity changes.
		activity.registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public void unRegister(Activity activity) {
		if (mConnectivityReceiver != null) {
			activity.unregisterReceiver(mConnectivityReceiver);
		}
	}

	public void setMessage(String message, int icon) {
		// While offline the connection-lost banner takes precedence, so the call is ignored.
		if (!isConnected(getContext()))
			return;
		setVisibility(VISIBLE);
		mTvMessage.setText(message);
		mIvIcon.setImageResource(icon);
	}

	public class ConnectivityChangeReceiver extends BroadcastReceiver {

		/**
		 * The first broadcast after registering is skipped, because register already set
		 * visibility from the current state.
		 */
		boolean isFirstIntent = true;

		@Override
		public void onReceive(Context context, Intent intent) {

			if (isFirstIntent) {
				isFirstIntent = false;
				return;
			}

			if (isConnected(context))
				setVisibility(GONE);
			else {
				setVisibility(VISIBLE);
				// Restores the text and icon, since setMessage may have replaced them.
				mTvMessage.setText(mConnectionMessage);
				mIvIcon.setImageResource(R.drawable.icon_status_error);
			}
		}
	}
}
