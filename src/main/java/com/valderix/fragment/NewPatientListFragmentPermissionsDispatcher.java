/*
 * Guards the patient list's phone call behind the CALL_PHONE runtime permission.
 * callPatientWithCheck either dials at once or stores a pending request and asks the system. The
 * fragment forwards the answer to onRequestPermissionsResult. On a full grant the pending call is
 * placed; otherwise denial is reported. Either way the pending slot is then cleared.
 */
package com.valderix.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

abstract class NewPatientListFragmentPermissionsDispatcher {
    /**
     * Request code that ties the system's answer back to this permission; results with other codes
     * fall through the switch untouched.
     */
    private static final int REQUEST_CALLPATIENT = 8;
    private static final String[] PERMISSION_CALLPATIENT  = new String[]{"android.permission.CALL_PHONE"};
    /**
     * One static slot for every fragment instance. A second request made before the answer
     * replaces the first number, and the slot is cleared after each answer for this code.
     */
    private static GrantableRequest PENDING_CALLPATIENT ;

    static void callPatientWithCheck(NewPatientListFragment target, String number) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPATIENT)) {
            target.callPatient(number);
        } else {
            PENDING_CALLPATIENT  = new CallPatientPermissionRequest(target, number);
            target.requestPermissions(PERMISSION_CALLPATIENT , REQUEST_CALLPATIENT);
        }
    }

    static void onRequestPermissionsResult(NewPatientListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPATIENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_CALLPATIENT  != null) {
                        PENDING_CALLPATIENT.grant();
                    }
                } else {
                    // Both branches report denial, so the rationale check does not change what the
                    // user sees.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPATIENT)) {
                        target.callPermissionDenied();
                    } else {
                        target.callPermissionDenied();
                    }
                }
                PENDING_CALLPATIENT  = null;
                break;
        }
    }

    private static final class CallPatientPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so the static pending slot does not keep a destroyed fragment alive. Each
         * callback does nothing once the fragment has been collected.
         */
        private final WeakReference<NewPatientListFragment> weakTarget;

        private final String number;

        private CallPatientPermissionRequest(NewPatientListFragment target, String number) {
            this.weakTarget = new WeakReference<>(target);

            this.number = number;
        }

        /**
         * Asks for the permission again with the same request code, so the answer flows back
         * through onRequestPermissionsResult.
         */
        public void proceed() {
            NewPatientListFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.requestPermissions(PERMISSION_CALLPATIENT, REQUEST_CALLPATIENT);
            }
        }

        public void cancel() {
            NewPatientListFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.callPermissionDenied();
            }
        }

        public void grant() {
            NewPatientListFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            } else {
                target.callPatient(number);
            }
        }
    }
}
