package com.valderix.im4a.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog shown while an API call runs: the message, the progress style (0 is a spinner),
 * and optionally a theme and whether the user may cancel it.
 */
public class ApiProgressDialog extends ProgressDialog {

    public ApiProgressDialog(Context context, String message, int progressStyle) {
        super(context);
        init(message, progressStyle, true);
    }

    public ApiProgressDialog(Context context, String message, int progressStyle, boolean cancelable) {
        super(context);
        init(message, progressStyle, cancelable);
    }

    public ApiProgressDialog(Context context, String message, int progressStyle, int theme) {
        super(context, theme);
        init(message, progressStyle, true);
    }

    public ApiProgressDialog(Context context, String message, int progressStyle, int theme, boolean cancelable) {
        super(context, theme);
        init(message, progressStyle, cancelable);
    }

    private void init(String message, int progressStyle, boolean cancelable) {
        setMessage(message);
        setProgressStyle(progressStyle);
        setIndeterminate(true);
        setCancelable(cancelable);
    }
}
