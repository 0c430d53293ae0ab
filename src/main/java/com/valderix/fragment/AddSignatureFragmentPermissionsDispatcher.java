/*
 * Puts the image picker behind the camera and external storage write permissions.
 * openImagePickerDialogWithCheck opens the picker at once when both are held and otherwise
 * requests them under code 12. The fragment forwards the result to onRequestPermissionsResult,
 * which opens the picker only if verifyPermissions accepts the grant results.
 */
package com.valderix.fragment;

abstract class AddSignatureFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_OPENIMAGEPICKERDIALOG = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
  
  private static final int REQUEST_OPENIMAGEPICKERDIALOG = 12;
  
  static void openImagePickerDialogWithCheck(AddSignatureFragment target) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENIMAGEPICKERDIALOG)) {
      target.openImagePickerDialog();
    } else {
      target.requestPermissions(PERMISSION_OPENIMAGEPICKERDIALOG, REQUEST_OPENIMAGEPICKERDIALOG);
    }
  }
  
  static void onRequestPermissionsResult(AddSignatureFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGEPICKERDIALOG:
      if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
        target.openImagePickerDialog();
      } else {
        // Both branches call onStoragePermissionDenied, so a refusal is reported the same way
        // whether or not a rationale would be shown.
        if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKERDIALOG)) {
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
