/*
 * Gates opening the image picker on CreateNewPackageActivity behind the camera and
 * external-storage runtime permissions. openImagePickerDialogWithCheck opens the picker at once
 * when both permissions are already held, and otherwise asks the system for them. The activity
 * must forward its permission result to onRequestPermissionsResult, which opens the picker only if
 * every permission was granted and otherwise calls onStoragePermissionDenied.
 */
package com.valderix.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Wrapper class to wrap runtime permission operations performed on {@link CreateNewPackageActivity}.
 */

abstract class CreateNewPackageActivityPermissionsDispatcher {

    /**
     * Request code attached to the permission request so the result callback can recognise it;
     * results carrying any other code are ignored.
     */
    private static final int REQUEST_OPENIMAGEPICKERDIALOG = 5;

    private static final String[] PERMISSION_OPENIMAGEPICKERDIALOG = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    static void openImagePickerDialogWithCheck(CreateNewPackageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGEPICKERDIALOG)) {
            target.openImagePickerDialog();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGEPICKERDIALOG, REQUEST_OPENIMAGEPICKERDIALOG);
        }
    }

    static void onRequestPermissionsResult(CreateNewPackageActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENIMAGEPICKERDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImagePickerDialog();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKERDIALOG)) {
                        target.onStoragePermissionDenied();
                    } else {
                        target.onStoragePermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
