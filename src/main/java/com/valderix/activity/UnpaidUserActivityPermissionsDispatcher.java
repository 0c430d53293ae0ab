/*
 * Gates UnpaidUserActivity.callNumber behind the CALL_PHONE runtime permission. When the
 * permission is held, the call happens at once. Otherwise a pending request holding the number is
 * stored and the system is asked with request code 2. The activity must forward its permission
 * result to onRequestPermissionsResult, which either grants the pending call or reports denial,
 * then drops the pending request.
 */
package com.valderix.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Wrapper class to dispatch runtime permission checks along the permission model.
 */
abstract class UnpaidUserActivityPermissionsDispatcher {

	private static final int REQUEST_CALLNUMBER = 2;
	private static final String[] PERMISSION_CALLNUMBER =
			new String[] {"android.permission.CALL_PHONE"};
	/**
	 * Holds at most one pending call at a time; a second request before the result replaces the
	 * first number.
	 */
	private static GrantableRequest PENDING_CALLNUMBER;


	static void callNumberWithCheck(UnpaidUserActivity target, String number) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLNUMBER)) {
			target.callNumber(number);
		} else {
			PENDING_CALLNUMBER = new CallNumberPermissionRequest(target, number);
			ActivityCompat.requestPermissions(target, PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
		}
	}

	static void onRequestPermissionsResult(UnpaidUserActivity target, int requestCode,
			int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CALLNUMBER:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					if (PENDING_CALLNUMBER != null) {
						PENDING_CALLNUMBER.grant();
					}
				} else {
					// Denial is reported through callPermissionDenied whether or not a rationale
					// would be shown.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLNUMBER)) {
						target.callPermissionDenied();
					} else {
						target.callPermissionDenied();
					}
				}
				// Cleared after every code-2 result, so a repeated result cannot place the call
				// twice.
				PENDING_CALLNUMBER = null;
				break;
			default:
				break;
		}
	}

	/**
	 * Keeps only a weak reference to the activity, so each callback does nothing once the activity
	 * is gone. proceed asks again, cancel reports denial and grant places the stored call.
	 */
	private static final class CallNumberPermissionRequest implements GrantableRequest {
		private final WeakReference<UnpaidUserActivity> weakTarget;

		private final String number;

		private CallNumberPermissionRequest(UnpaidUserActivity target, String number) {
			this.weakTarget = new WeakReference<>(target);
			this.number = number;
		}

		@Override
		public void proceed() {
			UnpaidUserActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
		}

		@Override
		public void cancel() {
			UnpaidUserActivity target = weakTarget.get();
			if (target == null) return;
			target.callPermissionDenied();
		}

		@Override
		public void grant() {
			UnpaidUserActivity target = weakTarget.get();
			if (target == null) return;
			target.callNumber(number);
		}
	}
}
