/*
 * Gates the chat detail activity's askForPermission behind two runtime permissions.
 * askForPermissionWithCheck either calls the target at once or raises the system request. For a
 * grant to resume the call, the activity's permission results must be passed to
 * onRequestPermissionsResult.
 */
package com.valderix.network.chatDetail;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs askForPermission only when RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are both held, and
 * requests them when either is missing.
 */
final class GoodMDChatDetailActivityPermissionsDispatcher {
    private static final String[] PERMISSION_ASKFORPERMISSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_ASKFORPERMISSION = 0;

    private GoodMDChatDetailActivityPermissionsDispatcher() {
    }

    static void askForPermissionWithCheck(GoodMDChatDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ASKFORPERMISSION)) {
            target.askForPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ASKFORPERMISSION, REQUEST_ASKFORPERMISSION);
        }
    }

    static void onRequestPermissionsResult(GoodMDChatDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ASKFORPERMISSION:
                // The target runs only if every requested permission was granted; a denial, or an
                // answer for any other request code, does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.askForPermission();
                }
                break;
            default:
                break;
        }
    }
}
