/*
 * Gates phone calls behind the CALL_PHONE permission for NewCalendarFragment. callNumberWithCheck
 * dials at once when the permission is held; otherwise it stores the number in a pending request
 * and asks for the permission. The fragment forwards the answer to onRequestPermissionsResult,
 * which places the call when granted or shows the denial toast.
 */
package com.valderix.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

abstract class NewCalendarFragmentPermissionsDispatcher {
	private static final String[] PERMISSION_CALLNUMBER = {"android.permission.CALL_PHONE"};

	private static final int REQUEST_CALLNUMBER = 13;

	/**
	 * Single static slot: a newer request replaces an older one, and it is cleared after each
	 * matching result.
	 */
	private static GrantableRequest PENDING_CALLNUMBER;

	static void callNumberWithCheck(NewCalendarFragment target, String filterString) {
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLNUMBER)) {
			target.callNumber(filterString);
		} else {
			// The number is kept here because the permission answer arrives later, in another
			// callback.
			PENDING_CALLNUMBER = new CallNumberPermissionRequest(target, filterString);
			target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
		}
	}

	static void onRequestPermissionsResult(NewCalendarFragment target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CALLNUMBER:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					GrantableRequest request = PENDING_CALLNUMBER;
					if (request != null) {
						request.grant();
					}
				} else {
					// Both branches show the same denial toast, whether or not a rationale would
					// be shown.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLNUMBER)) {
						target.callPermissionDenied();
					} else {
						target.callPermissionDenied();
					}
				}
				// Cleared on grant and denial alike, so a later result cannot replay an old
				// number.
				PENDING_CALLNUMBER = null;
				break;
			default:
				break;
		}
	}

	private static final class CallNumberPermissionRequest implements GrantableRequest {
		/**
		 * A weak reference, so a pending request does not keep the fragment alive; once it is
		 * collected, every method returns without acting.
		 */
		private final WeakReference<NewCalendarFragment> weakTarget;

		private final String filterString;

		private CallNumberPermissionRequest(NewCalendarFragment target, String filterString) {
			this.weakTarget = new WeakReference<NewCalendarFragment>(target);
			this.filterString = filterString;
		}

		@Override
		public void proceed() {
			NewCalendarFragment target = weakTarget.get();
			if (target == null) return;
			target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
		}

		@Override
		public void cancel() {
			NewCalendarFragment target = weakTarget.get();
			if (target == null) return;
			target.callPermissionDenied();
		}

		@Override
		public void grant(){
			NewCalendarFragment target = weakTarget.get();
			if (target == null) return;
			target.callNumber(filterString);
		}
	}
}
