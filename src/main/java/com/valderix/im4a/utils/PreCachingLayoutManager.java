package com.valderix.im4a.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager that lays out extra pixels beyond the screen, so rows just off screen are
 * ready before they scroll in.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    private int extraLayoutSpace = -1;

    public PreCachingLayoutManager(Context context) {
        super(context);
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Until a space is set, the default of LinearLayoutManager applies.
        if (extraLayoutSpace > 0)
            return extraLayoutSpace;
        return super.getExtraLayoutSpace(state);
    }
}
