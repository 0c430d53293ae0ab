/*
 * Gates VideoCallActivity.initSession behind the record-audio and camera runtime permissions.
 * initSessionWithCheck starts the session at once if both are held, otherwise it requests them
 * with code 0, and the activity must forward its results to onRequestPermissionsResult.
 */
package com.valderix.im4a.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class VideoCallActivityPermissionsDispatcher {

    private static final String[] PERMISSION_INITSESSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    static void initSessionWithCheck(VideoCallActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITSESSION)) {
            target.initSession();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITSESSION, 0);
        }
    }

    static void onRequestPermissionsResult(VideoCallActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initSession();
                } else {
                    // Once the system stops offering a rationale after a denial, the
                    // never-ask-again callback runs instead of the plain denial one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITSESSION)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
