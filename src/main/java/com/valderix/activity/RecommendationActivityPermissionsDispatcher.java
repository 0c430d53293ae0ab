/*
 * Checks and requests READ_CONTACTS for RecommendationActivity and routes the outcome to its
 * getNumberOfContacts or onContactPermissionDenied. getNumberOfContactsWithCheck either calls
 * through at once or starts a request with code 6. onRequestPermissionsResult must then receive
 * the activity's result for that code to finish the flow.
 */
package com.valderix.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class RecommendationActivityPermissionsDispatcher {
    private static final String[] PERMISSION_GETNUMBEROFCONTACTS =
            new String[] {"android.permission.READ_CONTACTS"};

    private static final int REQUEST_GETNUMBEROFCONTACTS = 6;

    static void getNumberOfContactsWithCheck(RecommendationActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETNUMBEROFCONTACTS)) {
            target.getNumberOfContacts();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETNUMBEROFCONTACTS, REQUEST_GETNUMBEROFCONTACTS);
        }
    }

    static void onRequestPermissionsResult(RecommendationActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETNUMBEROFCONTACTS:
                // A denial closes the activity whether or not the system would show a rationale,
                // because both branches call the same method.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getNumberOfContacts();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETNUMBEROFCONTACTS)) {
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
