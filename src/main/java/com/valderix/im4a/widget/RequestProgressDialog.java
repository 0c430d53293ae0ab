/*
 * An indeterminate ProgressDialog with a message that also carries a caller-chosen request code,
 * so whoever holds the dialog can tell which request it was opened for; the second constructor
 * adds a dialog theme.
 */
package com.valderix.im4a.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog shown while the request with the given request code runs.
 */
public class RequestProgressDialog extends ProgressDialog {

    private final int requestCode;

    public RequestProgressDialog(Context context, String message, int requestCode) {
        super(context);
        this.requestCode = requestCode;
        setMessage(message);
        setIndeterminate(true);
    }

    public RequestProgressDialog(Context context, String message, int requestCode, int theme) {
        super(context, theme);
        this.requestCode = requestCode;
        setMessage(message);
        setIndeterminate(true);
    }

    public int getRequestCode() {
        return requestCode;
    }
}
