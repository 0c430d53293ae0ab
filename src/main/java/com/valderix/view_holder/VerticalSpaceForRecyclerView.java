package com.valderix.view_holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of a vertical list: every row gets the gap below it, and the first row of each
 * of the spanCount columns also gets it above.
 */
public class VerticalSpaceForRecyclerView extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final int spanCount;

    public VerticalSpaceForRecyclerView(int verticalSpaceHeight, int spanCount) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = verticalSpaceHeight;
        }
        outRect.bottom = verticalSpaceHeight;
    }
}
