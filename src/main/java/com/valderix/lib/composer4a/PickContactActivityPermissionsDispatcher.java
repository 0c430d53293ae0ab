/*
 * Gates PickContactActivity.getContactsAndRender behind READ_CONTACTS.
 * getContactsAndRenderWithCheck either calls it at once when the permission is held, or asks the
 * system with request code 2. The activity forwards its permission result here, where a grant
 * loads contacts and a refusal calls onContactsPermissionDenied. Results for any other request
 * code are ignored.
 */
package com.valderix.lib.composer4a;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class PickContactActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETCONTACTSANDRENDER = new String[]{"android.permission.READ_CONTACTS"};

  private static final int REQUEST_GETCONTACTSANDRENDER = 2;

  static void getContactsAndRenderWithCheck(PickContactActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCONTACTSANDRENDER)) {
      target.getContactsAndRender();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETCONTACTSANDRENDER, REQUEST_GETCONTACTSANDRENDER);
    }
  }

  static void onRequestPermissionsResult(PickContactActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETCONTACTSANDRENDER:
        // verifyPermissions judges the grant results; both refusal branches end in the same denied
        // state, whether or not a rationale could be shown.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getContactsAndRender();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCONTACTSANDRENDER)) {
            target.onContactsPermissionDenied();
          } else {
            target.onContactsPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
