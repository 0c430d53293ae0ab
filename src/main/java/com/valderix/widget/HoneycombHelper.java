/*
 * Passes every PopupMenuCompat call straight to one platform PopupMenu that is anchored to the
 * given view.
 */
package com.valderix.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/**
 * PopupMenuCompat on the platform PopupMenu, anchored to the given view.
 */
class HoneycombHelper extends PopupMenuCompat {

    private final PopupMenu popupMenu;

    HoneycombHelper(Context context, View view) {
        super(context);
        popupMenu = new PopupMenu(context, view);
    }

    @Override
    public void inflate(int menuRes) {
        popupMenu.inflate(menuRes);
    }

    @Override
    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        // A null listener clears the popup's listener. Otherwise each clicked item is forwarded,
        // and the listener's result becomes the handled flag.
        popupMenu.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    @Override
    public void show() {
        popupMenu.show();
    }
}
