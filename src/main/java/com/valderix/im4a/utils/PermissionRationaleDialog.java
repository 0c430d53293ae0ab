package com.valderix.im4a.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Explains why a permission is needed before the system asks for it. Continue lets the pending
 * request go ahead, Not now cancels it. isContinueTapped tells a dismiss listener which was chosen.
 */
public class PermissionRationaleDialog extends AlertDialog {

    public boolean isContinueTapped;

    /**
     * requestType tells the rationales apart (5 video call, 6 attachment, 7 audio message); request
     * may be null when the caller retries by itself.
     */
    public PermissionRationaleDialog(Activity activity, int requestType, String message, final PermissionRequest request) {
        super(activity);
        setTitle("Permission needed");
        setMessage(message);
        setCancelable(true);
        setButton(DialogInterface.BUTTON_POSITIVE, "Continue", (dialog, which) -> {
            isContinueTapped = true;
            if (request != null)
                request.proceed();
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "Not now", (dialog, which) -> {
            if (request != null)
                request.cancel();
        });
    }
}
