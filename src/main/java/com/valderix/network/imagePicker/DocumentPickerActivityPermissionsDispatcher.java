/*
 * Gates document loading in DocumentPickerActivity behind the write-external-storage permission.
 * If the permission is already held it loads at once; otherwise it requests it under request code
 * 3. The result callback loads on a grant and calls onStoragePermissionDenied on a refusal,
 * whether or not a rationale would be shown.
 */
package com.valderix.network.imagePicker;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
abstract class DocumentPickerActivityPermissionsDispatcher {
  /**
   * Links the permission answer back to this request; results carrying any other code fall to the
   * default branch and are ignored.
   */
  private static final int REQUEST_LOADDOCUMENTSFROMSTORAGE = 3;

  private static final String[] PERMISSION_LOADDOCUMENTSFROMSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void loadDocumentsFromStorageWithCheck(DocumentPickerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOADDOCUMENTSFROMSTORAGE)) {
      target.loadDocumentsFromStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOADDOCUMENTSFROMSTORAGE, REQUEST_LOADDOCUMENTSFROMSTORAGE);
    }
  }

  static void onRequestPermissionsResult(DocumentPickerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADDOCUMENTSFROMSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadDocumentsFromStorage();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOADDOCUMENTSFROMSTORAGE)) {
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
