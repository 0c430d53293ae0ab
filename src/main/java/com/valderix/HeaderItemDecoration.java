package com.valderix;

import android.support.v7.widget.RecyclerView;

/**
 * Item decoration for lists with sticky section headers; adapters that supply such headers
 * implement StickyHeaderInterface.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Marker interface with no members.
     */
    public interface StickyHeaderInterface {

    }
}
