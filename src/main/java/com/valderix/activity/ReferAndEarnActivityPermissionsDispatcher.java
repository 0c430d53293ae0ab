/*
 * Controls access to the contact picker in ReferAndEarnActivity through the READ_CONTACTS
 * permission. openContactsScreenWithCheck opens the picker at once when the permission is held and
 * otherwise requests it with code 1. The activity must forward onRequestPermissionsResult here: a
 * grant opens the picker, and a refusal calls onContactPermissionDenied.
 */
package com.valderix.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ReferAndEarnActivityPermissionsDispatcher {

    /**
     * This single-entry array serves both for the held-permission check and for the runtime
     * request.
     */
    private static final String[] PERMISSION_OPENCONTACTSSCREEN= new String[] {"android.permission.READ_CONTACTS"};
    /**
     * Must match the case handled in onRequestPermissionsResult; results for any other code are
     * ignored.
     */
    private static final int REQUEST_OPENCONTACTSSCREEN = 1;

    private ReferAndEarnActivityPermissionsDispatcher() {
    }

    static void openContactsScreenWithCheck(ReferAndEarnActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCONTACTSSCREEN)) {
            target.openContactsScreen();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCONTACTSSCREEN, REQUEST_OPENCONTACTSSCREEN);
        }
    }

    static void onRequestPermissionsResult(ReferAndEarnActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENCONTACTSSCREEN:
                // The outcome is judged only from grantResults, so the picker opens only when the
                // request reports a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openContactsScreen();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCONTACTSSCREEN)) {
                        target.onContactPermissionDenied();
                    } else {
                        target.onContactPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
