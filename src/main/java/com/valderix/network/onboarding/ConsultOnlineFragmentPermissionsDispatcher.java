/*
 * Guards startDownloadingWhatsAppImage behind WRITE_EXTERNAL_STORAGE. The check method runs it at
 * once when the permission is held or requests it with code 8, and onRequestPermissionsResult runs
 * it when that request comes back granted.
 */
package com.valderix.network.onboarding;

import android.Manifest;
import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

abstract class ConsultOnlineFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_STARTDOWNLOADINGWHATSAPPIMAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void startDownloadingWhatsAppImageWithCheck(@NonNull ConsultOnlineFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOADINGWHATSAPPIMAGE)) {
            target.startDownloadingWhatsAppImage();
        } else {
            // Code 8 must match the case below; a denial leads to no download call.
            target.requestPermissions(PERMISSION_STARTDOWNLOADINGWHATSAPPIMAGE, 8);
        }
    }

    static void onRequestPermissionsResult(@NonNull ConsultOnlineFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startDownloadingWhatsAppImage();
                }
                break;
            default:
                break;
        }
    }
}
