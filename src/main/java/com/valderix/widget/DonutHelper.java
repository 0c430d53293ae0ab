package com.valderix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * PopupMenuCompat without an anchor view: the menu's items are offered in a list dialog.
 */
class DonutHelper extends PopupMenuCompat {

    private final Menu menu;
    private final PopupMenu popupMenu;
    private OnMenuItemClickListener listener;

    DonutHelper(Context context) {
        super(context);
        // The popup is used only to inflate the menu resource into a Menu; it is never shown.
        popupMenu = new PopupMenu(context, new View(context));
        menu = popupMenu.getMenu();
    }

    @Override
    public void inflate(int menuRes) {
        popupMenu.inflate(menuRes);
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        CharSequence[] titles = new CharSequence[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            titles[i] = menu.getItem(i).getTitle();
        }
        new AlertDialog.Builder(getContext())
                .setItems(titles, (dialog, which) -> {
                    if (listener != null)
                        listener.onMenuItemClick(menu.getItem(which));
                })
                .show();
    }
}
