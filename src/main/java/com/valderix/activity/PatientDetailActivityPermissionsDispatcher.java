/*
 * Gates a phone call from the patient detail screen behind the CALL_PHONE runtime permission.
 * callNumberWithCheck either calls the activity at once or stores the pending call in a static
 * field and asks the system for the permission with request code 3. The activity has to pass its
 * permission result to onRequestPermissionsResult, which runs the stored call on grant or reports
 * denial, then clears the field. The pending request holds the activity only weakly, so a
 * destroyed screen is skipped and not kept in memory.
 */
package com.valderix.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

abstract class PatientDetailActivityPermissionsDispatcher {
    /**
     * Holds one pending call at a time; a second request made before the result arrives replaces
     * the earlier number.
     */
    private static GrantableRequest PENDING_CALLNUMBER;
    private static final String[] PERMISSION_CALLNUMBER = new String[]{"android.permission.CALL_PHONE"};

    static void callNumberWithCheck(PatientDetailActivity target, String number) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLNUMBER)) {
            target.callNumber(number);
        } else {
            // Stored before the system prompt so the result callback can find the number to dial.
            PENDING_CALLNUMBER = new CallNumberPermissionRequest(target, number);
            ActivityCompat.requestPermissions(target, PERMISSION_CALLNUMBER, 3);
        }
    }

    static void onRequestPermissionsResult(PatientDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // request code used for the call permission
            case 3:
                // Each denied path ends in callPermissionDenied, whether or not the system would
                // show a rationale.
                if (!PermissionUtils.verifyPermissions(grantResults)) {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLNUMBER)) {
                        target.callPermissionDenied();
                    } else {
                        target.callPermissionDenied();
                    }
                } else if (PENDING_CALLNUMBER != null) {
                    PENDING_CALLNUMBER.grant();
                }
                // Cleared on both grant and denial so a later result for code 3 cannot replay an
                // old number.
                PENDING_CALLNUMBER = null;
                break;
            default:
                break;
        }
    }

    private static final class CallNumberPermissionRequest implements GrantableRequest {
        /**
         * Weak so the static pending field does not keep a finished activity alive; if it has been
         * collected, each method returns with no effect.
         */
        private final WeakReference<PatientDetailActivity> weakTarget;
        private final String number;

        private CallNumberPermissionRequest(PatientDetailActivity target, String number) {
            this.weakTarget = new WeakReference<>(target);
            this.number = number;
        }

        @Override
        public void proceed() {
            PatientDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Asks again with the same permission and request code 3, so the answer returns
            // through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CALLNUMBER, 3);
        }

        @Override
        public void cancel() {
            PatientDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callPermissionDenied();
        }

        @Override
        public void grant() {
            PatientDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.callNumber(number);
        }
    }
}
