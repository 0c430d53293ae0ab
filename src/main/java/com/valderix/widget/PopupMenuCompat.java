/*
 * An abstract popup-menu wrapper whose factory chooses an implementation by platform version:
 * HoneycombHelper on API 11 and newer, DonutHelper below that. Subclasses supply inflate, the
 * click listener and show, while only the Context is stored here.
 */
package com.valderix.widget;

import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

public abstract class PopupMenuCompat {

    private Context context;

    protected PopupMenuCompat(Context context) {
        this.context = context;
    }

    public static PopupMenuCompat newInstance(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            return new HoneycombHelper(context, view);
        // The pre-Honeycomb helper is built without the anchor view.
        return new DonutHelper(context);
    }

    public abstract void inflate(int menuRes);

    public abstract void setOnMenuItemClickListener(OnMenuItemClickListener listener);

    public abstract void show();

    public Context getContext() {
        return this.context;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem menuItem);
    }
}
