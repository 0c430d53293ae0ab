/*
 * Makes a smooth scroll to a position take a set time rather than move at a set speed.
 * smoothScrollToPosition counts the items between the first visible one and the target. The
 * scroller it starts turns each requested pixel distance into a share of duration, using the first
 * child's height as the row height.
 */
package com.valderix.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll to a position takes about the given time in
 * milliseconds, however far the position is.
 */
public class ScrollingLinearLayoutManager extends LinearLayoutManager {
    private final int duration;

    public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final int firstVisible = findFirstVisibleItemPosition();
        // At least one item, so the estimated distance is never zero, even when the target is
        // already the first visible item.
        final int distanceInItems = Math.max(1, Math.abs(position - firstVisible));
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Spreads the whole duration over the distance, estimated from the rows between.
                int rowHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
                int totalDistance = distanceInItems * rowHeight;
                // Example: with duration 500 and 10 items of 100 px, the total is 1000 px. A dx of
                // 250 takes ceil(500 × 0.25) = 125 ms, and any dx above 1000 px is capped at the
                // full 500 ms.
                return (int) Math.ceil(duration * (Math.min(Math.abs(dx), totalDistance) / (float) totalDistance));
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
