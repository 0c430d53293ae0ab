/*
 * The scroll view's single child is one horizontal LinearLayout. setAdapter registers an observer
 * on the adapter. Both setAdapter and each change or invalidation notice call populate, which
 * drops every view in the row and asks the adapter for fresh ones.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows an adapter's views in one row that scrolls sideways. The row is rebuilt whenever the
 * adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // The previous adapter is unregistered first, so its later changes can no longer rebuild
        // the row for the new adapter.
        if (adapter != null)
            adapter.unregisterDataSetObserver(observer);
        adapter = listAdapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        populate();
    }

    private void populate() {
        row.removeAllViews();
        // With no adapter the row is left empty.
        if (adapter == null)
            return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // No recycled view is offered, so every rebuild asks the adapter to create each item
            // view anew.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
