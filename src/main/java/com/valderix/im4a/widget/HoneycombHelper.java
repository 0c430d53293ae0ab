/*
 * Passes each PopupMenuCompat call straight to one platform PopupMenu made for the anchor, so the
 * menu opens as a dropdown at that view.
 */
package com.valderix.im4a.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * PopupMenuCompat on the platform PopupMenu, anchored to a view.
 */
class HoneycombHelper extends PopupMenuCompat {

    private final PopupMenu popupMenu;

    HoneycombHelper(Context context, View anchor) {
        super(context);
        popupMenu = new PopupMenu(context, anchor);
    }

    @Override
    public Menu getMenu() {
        return popupMenu.getMenu();
    }

    @Override
    public void show() {
        popupMenu.show();
    }

    @Override
    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        // The compat listener is adapted to the platform interface by method reference; null
        // clears the platform listener instead of being wrapped.
        popupMenu.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    @Override
    public void inflate(int menuRes) {
        popupMenu.inflate(menuRes);
    }
}
