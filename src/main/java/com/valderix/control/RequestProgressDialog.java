package com.valderix.control;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A non-cancelable-by-touch progress dialog showing a message while the request with the given
 * code runs.
 */
public class RequestProgressDialog extends ProgressDialog {

    public RequestProgressDialog(Context context, String message, int requestCode) {
        super(context);
        init(message);
    }

    public RequestProgressDialog(Context context, String message, int requestCode, int theme) {
        super(context, theme);
        init(message);
    }

    private void init(String message) {
        setMessage(message);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
