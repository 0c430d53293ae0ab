/*
 * Keeps menu items in a Menu taken from a PopupMenu built on a detached throwaway view, so inflate
 * and getMenu work as usual. show lists the titles of the items visible at that moment in an
 * AlertDialog, and a tapped row maps back by index to its MenuItem, which is passed to the
 * listener if one is set.
 */
package com.valderix.im4a.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupMenuCompat without an anchor: the visible menu items are offered in a list dialog.
 */
class DonutHelper extends PopupMenuCompat {

    private final Menu menu;
    private OnMenuItemClickListener listener;

    DonutHelper(Context context) {
        super(context);
        menu = new PopupMenu(context, new View(context)).getMenu();
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void show() {
        // Items are gathered when show runs, and their order matches the dialog's which index.
        final List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.add(menu.getItem(i));
            }
        }
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        new AlertDialog.Builder(getContext()).setItems(titles, (dialog, which) -> {
            if (listener != null) {
                listener.onMenuItemClick(items.get(which));
            }
        }).show();
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void inflate(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
    }
}
