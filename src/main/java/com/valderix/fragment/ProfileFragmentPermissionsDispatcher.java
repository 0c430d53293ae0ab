/*
 * Runs the support call on the profile fragment only once the phone call permission is held, and
 * asks for it first when it is not. The answer comes back through onRequestPermissionsResult with
 * request code 7.
 */
package com.valderix.fragment;

import permissions.dispatcher.PermissionUtils;

abstract class ProfileFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLSUPPORT = 7;

  private static final String[] PERMISSION_CALLSUPPORT = new String[] {"android.permission.CALL_PHONE"};

  static void callSupportWithCheck(ProfileFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLSUPPORT)) {
      target.callSupport();
    } else {
      // The result of this request is delivered to onRequestPermissionsResult below, where code 7
      // picks the matching case.
      target.requestPermissions(PERMISSION_CALLSUPPORT, REQUEST_CALLSUPPORT);
    }
  }

  static void onRequestPermissionsResult(ProfileFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLSUPPORT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callSupport();
      } else {
        // Whether or not a rationale should be shown, the denial handler runs the same way.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLSUPPORT)) {
          target.onCallPermissionDenied();
        } else {
          target.onCallPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
