/*
 * Runs two FragmentChat actions only after their runtime permissions are granted: getting an image
 * needs the camera and external storage write, and starting an audio message needs audio recording
 * and external storage write. Each check method runs the action at once when it is granted. If the
 * platform says to explain first, it hands a PermissionRequest to the fragment's rationale method;
 * otherwise it requests the permissions directly with code 1 or 2. The fragment must forward its
 * permission result to onRequestPermissionsResult, which uses those same codes to run the action
 * or report that the user chose never to be asked again.
 */
package com.valderix.im4a.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

abstract class FragmentChatPermissionsDispatcher {
    /**
     * Request code 1 goes with this array everywhere it is used.
     */
    private static final String[] PERMISSION_GETIMAGE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void getImageWithCheck(FragmentChat target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETIMAGE)) {
            target.getImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGE)) {
            target.showRationaleForCamera(new GetImagePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_GETIMAGE, 1);
        }
    }

    static void startAudioMessageWithCheck(FragmentChat target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTAUDIOMESSAGE)) {
            target.startAudioMessage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTAUDIOMESSAGE)) {
            target.showRationaleForAudio(new StartAudioMessagePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTAUDIOMESSAGE, 2);
        }

    }

    static void onRequestPermissionsResult(FragmentChat target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETIMAGE)) {
                    target.onCameraNeverAskAgain();
                }
                break;
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startAudioMessage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTAUDIOMESSAGE)) {
                    target.onAudioNeverAskAgain();
                }
        }
    }

    /**
     * Declared after the methods that read it; static initializers finish before any static method
     * of the class can run, so it is set before use.
     */
    private static final String[] PERMISSION_STARTAUDIOMESSAGE = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final class GetImagePermissionRequest implements PermissionRequest {
        /**
         * The weak reference lets the fragment be collected while the rationale UI holds this
         * request; proceed then does nothing.
         */
        private final WeakReference<FragmentChat> weakTarget;

        private GetImagePermissionRequest(FragmentChat target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            FragmentChat target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_GETIMAGE, 1);
        }

        /**
         * Declining the rationale does nothing, so the action simply does not run.
         */
        public void cancel() {
        }
    }

    private static final class StartAudioMessagePermissionRequest implements PermissionRequest {
        private final WeakReference<FragmentChat> weakTarget;

        private StartAudioMessagePermissionRequest(FragmentChat target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            FragmentChat target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_STARTAUDIOMESSAGE, 2);
        }

        public void cancel() {
        }
    }
}
