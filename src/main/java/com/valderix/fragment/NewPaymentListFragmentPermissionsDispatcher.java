/*
 * Guards callNumber behind the CALL_PHONE runtime permission, matching the system's answer by
 * request code. When the permission is missing, the fragment and number are parked in a static
 * pending request. The forwarded result then either grants that request, placing the call, or
 * reports denial. After that the slot is cleared.
 */
package com.valderix.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

abstract class NewPaymentListFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLNUMBER = 11;

  private static final String[] PERMISSION_CALLNUMBER = new String[] {"android.permission.CALL_PHONE"};

  /**
   * One slot shared by every fragment instance; a new request made before the answer replaces the
   * earlier number.
   */
  private static GrantableRequest PENDING_CALLNUMBER;

  static void callNumberWithCheck(NewPaymentListFragment target, String number) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLNUMBER)) {
      target.callNumber(number);
    } else {
      PENDING_CALLNUMBER  = new CallNumberPermissionRequest(target, number);
      target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
    }
  }

  static void onRequestPermissionsResult(NewPaymentListFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLNUMBER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_CALLNUMBER  != null) {
            PENDING_CALLNUMBER.grant();
          }
        } else {
          // Either branch shows the same denial toast.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLNUMBER)) {
            target.callPermissionDenied();
          } else {
            target.callPermissionDenied();
          }
        }
        PENDING_CALLNUMBER  = null;
        break;
      // Results for other request codes leave the pending slot untouched.
      default:
        break;
    }
  }

  private static final class CallNumberPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static slot does not keep the fragment alive; each callback returns
     * quietly once the fragment is gone.
     */
    private final WeakReference<NewPaymentListFragment> weakTarget;

    private final String number;

    private CallNumberPermissionRequest(NewPaymentListFragment target, String number) {
      this.weakTarget = new WeakReference<NewPaymentListFragment>(target);

      this.number = number;
    }

    @Override
    public void proceed() {
      NewPaymentListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALLNUMBER, REQUEST_CALLNUMBER);
    }

    @Override
    public void cancel() {
      NewPaymentListFragment target = weakTarget.get();
      if (target == null) return;
      target.callPermissionDenied();
    }

    @Override
    public void grant() {
      NewPaymentListFragment target = weakTarget.get();
      if (target == null) return;
      target.callNumber(number);
    }
  }
}
