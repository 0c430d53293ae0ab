package com.valderix.im4a.widget;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * A compability wrapper for the PopupMenu API introduced with Honeycomb. For older versions it uses a
 * fallback implementation.
 */
public abstract class PopupMenuCompat {
    /**
     * Kept only so getContext can return it.
     */
    private Context context;

    /**
     * Constructor.
     *
     * @param context The context in which the menu was opened.
     */
    protected PopupMenuCompat(final Context context) {
        this.context = context;
    }

    /**
     * Creates a new instance of {@link PopupMenuCompat}.
     *
     * @param context The context in which to show the popup menu.
     * @param anchor The view to which to bind the popup menu.
     * @return A new instance of the popup menu.
     */
    public static PopupMenuCompat newInstance(final Context context, final View anchor) {
        // API 11 is Honeycomb, where the platform PopupMenu appeared. Only that helper receives
        // the anchor; the fallback gets just the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return new HoneycombHelper(context, anchor);
        } else {
            return new DonutHelper(context);
        }
    }

    /**
     * Returns the context binded to this popup menu.
     *
     * @return The context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns a menu to be modified.
     *
     * @return The menu for use in {@link PopupMenuCompat#setOnMenuItemClickListener(OnMenuItemClickListener)}
     *         and {@link PopupMenuCompat#inflate(int)}.
     */
    public abstract Menu getMenu();

    /**
     * Shows the popup menu.
     */
    public abstract void show();

    /**
     * Sets a listener that will be notified when a menu item is clicked.
     *
     * @param listener Event listener to be invoked when a menu item is clicked.
     */
    public abstract void setOnMenuItemClickListener(final OnMenuItemClickListener listener);

    /**
     * Inflate a menu resource into this PopupMenu. This is equivalent to calling <code>inflate</code> on the result of
     * <code>getMenu()</code>.
     *
     * @param menuRes Menu resource to inflate
     */
    public abstract void inflate(final int menuRes);

    /**
     * Callback run when a menu item is selected.
     */
    public interface OnMenuItemClickListener {
        /**
         * Called when this menu item is selected.
         *
         * @param item The menu item that was invoked.
         * @return Return true to treat this selection as having consumed it; no
         *         other listeners will be called and the context menu will be closed. Return false to allow normal
         *         context menu processing to proceed.
         */
        public boolean onMenuItemClick(MenuItem item);
    }
}
