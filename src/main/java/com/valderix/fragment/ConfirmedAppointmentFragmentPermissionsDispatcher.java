/*
 * Guards phone calls with the CALL_PHONE runtime permission. callPatientWithCheck either calls at
 * once or stores a pending request holding the number and asks the fragment for the permission;
 * onRequestPermissionsResult then grants that request or reports denial and clears it. The pending
 * request is static, so only one waits at a time and a newer one replaces the older.
 */
package com.valderix.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests the call permission before calling a patient from {@link ConfirmedAppointmentFragment}.
 */
abstract class ConfirmedAppointmentFragmentPermissionsDispatcher {

    /**
     * Result code sent with the request and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALLPATIENT = 10;

    /**
     * Holds the number to dial until the permission result arrives.
     */
    private static GrantableRequest PENDING_CALLPATIENT;

    private static final String[] PERMISSION_CALLPATIENT = new String[] {"android.permission.CALL_PHONE"};

    static void callPatientWithCheck(ConfirmedAppointmentFragment target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPATIENT)) {
            target.callPatient(phoneNumber);
        } else {
            // Stored before asking so the result handler can resume the call with the same number.
            PENDING_CALLPATIENT = new CallPatientPermissionRequest(target, phoneNumber);
            target.requestPermissions(PERMISSION_CALLPATIENT, REQUEST_CALLPATIENT);
        }
    }

    static void onRequestPermissionsResult(ConfirmedAppointmentFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case REQUEST_CALLPATIENT:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (PENDING_CALLPATIENT != null) {
                    PENDING_CALLPATIENT.grant();
                }
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPATIENT)) {
                    target.callPermissionDenied();
                } else {
                    target.callPermissionDenied();
                }
            }
            // Cleared after either outcome so a later result cannot dial a stale number.
            PENDING_CALLPATIENT = null;
            break;
        // Results for other request codes are left alone.
        default:
            break;
        }
    }

    /**
     * Holds the fragment weakly so the static pending field does not keep it alive; each method
     * does nothing once the fragment has been collected.
     */
    private static final class CallPatientPermissionRequest implements GrantableRequest {

        private final WeakReference<ConfirmedAppointmentFragment> weakTarget;
        private final String phoneNumber;

        private CallPatientPermissionRequest(ConfirmedAppointmentFragment target, String phoneNumber) {
            this.weakTarget = new WeakReference<ConfirmedAppointmentFragment>(target);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void proceed() {
            ConfirmedAppointmentFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALLPATIENT, REQUEST_CALLPATIENT);
        }

        @Override
        public void cancel() {
            ConfirmedAppointmentFragment target = weakTarget.get();
            if (target == null) return;
            target.callPermissionDenied();
        }

        @Override
        public void grant() {
            ConfirmedAppointmentFragment target = weakTarget.get();
            if (target == null) return;
            target.callPatient(phoneNumber);
        }
    }
}
