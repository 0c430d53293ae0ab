/*
 * Gates the phone call behind the CALL_PHONE runtime permission. callPatientWithCheck either calls
 * at once, or stores a pending request in a static field and has the fragment request the
 * permission. onRequestPermissionsResult then grants or denies that pending request and clears it.
 * The fragment must forward its permission result here for a pending call to run.
 */
package com.valderix.fragment;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

abstract class UnconfirmedAppointmentCategoryFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_CALLPATIENT = new String[]{"android.permission.CALL_PHONE"};

  /**
   * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_CALLPATIENT = 9;

  /**
   * Holds at most one pending call; a new request replaces the older one.
   */
  private static GrantableRequest PENDING_CALLPATIENT;

  static void callPatientWithCheck(@NonNull UnconfirmedAppointmentCategoryFragment target,
      String number) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPATIENT)) {
      target.callPatient(number);
    } else {
      PENDING_CALLPATIENT = new CallPatientPermissionRequest(target, number);
      target.requestPermissions(PERMISSION_CALLPATIENT, REQUEST_CALLPATIENT);
    }
  }

  static void onRequestPermissionsResult(@NonNull UnconfirmedAppointmentCategoryFragment target,
      int requestCode, int[] grantResults) {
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
      // Cleared after either outcome, so a later result cannot replay this call.
      PENDING_CALLPATIENT = null;
        break;
      default:
        break;
    }
  }

  private static final class CallPatientPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the pending request from holding a destroyed fragment in memory; each
     * method returns quietly once the fragment has been collected.
     */
    private final WeakReference<UnconfirmedAppointmentCategoryFragment> weakTarget;

    private final String number;

    private CallPatientPermissionRequest(@NonNull UnconfirmedAppointmentCategoryFragment target,
        String number) {
      this.weakTarget = new WeakReference<>(target);
      this.number = number;
    }

    @Override
    public void proceed() {
      UnconfirmedAppointmentCategoryFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CALLPATIENT, REQUEST_CALLPATIENT);
    }

    @Override
    public void cancel() {
      UnconfirmedAppointmentCategoryFragment target = weakTarget.get();
      if (target == null) return;
      target.callPermissionDenied();
    }

    @Override
    public void grant() {
      UnconfirmedAppointmentCategoryFragment target = weakTarget.get();
      if (target == null) return;
      target.callPatient(number);
    }
  }
}
