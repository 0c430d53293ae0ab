/*
 * Item decoration that adds spacing in pixels around RecyclerView items: on tablets it spaces
 * items sideways, on phones it spaces them vertically.
 */
package com.valderix.im4a.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean isTablet;

    public RecyclerViewDecoration(int space, boolean istablet) {
        this.space = space;
        this.isTablet = istablet;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(isTablet) {
            // On tablets both side insets equal space, so two neighbouring items sit 2 × space
            // apart; with space 8 the gap is 16 px.
            outRect.left = outRect.right = space;
            outRect.top = 0;
        } else {
            outRect.right = 0;
            outRect.left = 0;
            // On phones each item takes space above and below, so consecutive rows are 2 × space
            // apart, and nothing is added at the sides.
            outRect.bottom = outRect.top = space;

        }

    }
}
