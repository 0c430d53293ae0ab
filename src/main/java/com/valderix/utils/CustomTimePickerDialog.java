package com.valderix.utils;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * The app's time picker dialog, in the theme the caller passes.
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    public CustomTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, listener, hourOfDay, minute, is24HourView);
    }
}
