/*
 * Holds the Activity passed in at construction in a final field.
 */
package com.valderix.di.module;

import android.app.Activity;

public class TipDetailPresenterModule {
    private final Activity activity;

    public TipDetailPresenterModule(Activity activity) {
        this.activity = activity;
    }
}
