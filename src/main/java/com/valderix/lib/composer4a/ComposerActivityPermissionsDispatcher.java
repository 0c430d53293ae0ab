/*
 * Gates the image picker on external-storage write permission and the select-all-contacts action
 * on contacts read permission. When the permission is already granted it calls the activity method
 * directly; otherwise it requests the permission. The activity must forward its permission results
 * to onRequestPermissionsResult, which uses request codes 0 and 1 to tell the two requests apart
 * and then either runs the action or calls the matching denial handler.
 */
package com.valderix.lib.composer4a;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class ComposerActivityPermissionsDispatcher {
    private static final String[] PERMISSION_OPENIMAGEPICKER = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_SELECTALLCONTACTS = new String[]{"android.permission.READ_CONTACTS"};

    static void openImagePickerWithCheck(ComposerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGEPICKER)) {
            target.openImagePicker();
        } else {
            // Request code 0 must match the first case in onRequestPermissionsResult so that the
            // picker opens once the user grants access.
            ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGEPICKER, 0);
        }
    }

    static void selectAllContactsWithCheck(ComposerActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SELECTALLCONTACTS)) {
            target.selectAllContacts();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SELECTALLCONTACTS, 1);
        }
    }

    static void onRequestPermissionsResult(ComposerActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                // On denial the storage-denied handler runs whether or not a rationale would be
                // shown, so both branches end the same way.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImagePicker();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKER)) {
                    target.onStoragePermissionDenied();
                } else {
                    target.onStoragePermissionDenied();
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.selectAllContacts();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SELECTALLCONTACTS)) {
                    target.onContactsPermissionDenied();
                } else {
                    target.onContactsPermissionDenied();
                }
            default:
                break;
        }

    }
}
