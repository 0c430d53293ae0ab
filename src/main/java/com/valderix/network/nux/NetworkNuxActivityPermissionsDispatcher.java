/*
 * Gates syncContacts on the READ_CONTACTS permission. syncContactsWithCheck calls it straight away
 * when the permission is held and otherwise requests it under code 4. onRequestPermissionsResult
 * calls it when that request comes back granted.
 */
package com.valderix.network.nux;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class NetworkNuxActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SYNCCONTACTS = new String[]{"android.permission.READ_CONTACTS"};
    private static final int REQUEST_SYNCCONTACTS = 4;

    private NetworkNuxActivityPermissionsDispatcher() {
    }

    static void syncContactsWithCheck(NetworkNuxActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SYNCCONTACTS)) {
            target.syncContacts();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SYNCCONTACTS, REQUEST_SYNCCONTACTS);
        }
    }

    static void onRequestPermissionsResult(NetworkNuxActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SYNCCONTACTS:
                // Denied results and other request codes do nothing, so the contact dialog stays
                // open after a refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.syncContacts();
                }
                break;
            default:
                break;
        }
    }
}
