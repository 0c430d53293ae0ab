package com.valderix.network.utils;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of space pixels after every item but the last: below it for a vertical list
 * (orientation 1), to its right for a horizontal one (0).
 */
public class SpaceForRecyclerView extends RecyclerView.ItemDecoration {

    private final int space;
    private final int orientation;

    public SpaceForRecyclerView(int space, int orientation) {
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
