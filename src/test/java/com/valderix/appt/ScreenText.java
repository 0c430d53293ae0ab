/*
 * Walks a view tree depth first, children in index order, and joins the text of every TextView it
 * meets, each followed by "|"; a layout holding a label "Name" and a button "Save" gives
 * "Name|Save|".
 */
package com.valderix.appt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: all the text a screen shows, "|"-separated. */
final class ScreenText {
    private ScreenText() {
    }

    static String of(Activity activity) {
        return of(activity.getWindow().getDecorView());
    }

    static String of(View view) {
        // Buttons and EditTexts are TextViews too, so their text counts, and the walk stops here
        // without looking further down.
        if (view instanceof TextView)
            return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup, or a group with no children, adds
        // nothing, so a screen with no text gives "".
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(of(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
