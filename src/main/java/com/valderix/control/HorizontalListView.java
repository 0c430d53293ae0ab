/*
 * Shows a ListAdapter's row views side by side in a single horizontal LinearLayout inside a
 * HorizontalScrollView. setAdapter moves the DataSetObserver from the old adapter to the new one
 * and rebuilds. From then on, each change or invalidation the adapter reports calls populate.
 * populate removes all child views and asks the adapter for a fresh view for every row.
 */
package com.valderix.control;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that lays its adapter's rows side by side and scrolls sideways. The rows are rebuilt
 * whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The scroll view's only child; a HorizontalScrollView accepts just one.
     */
    private final LinearLayout itemsLayout;
    private ListAdapter adapter;
    /**
     * Kept as a single instance so it can be unregistered from the same adapter it was registered
     * with.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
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
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's notifications from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Also runs for a null adapter, which leaves the list empty.
        populate();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void populate() {
        itemsLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter gets no old view to reuse, so each rebuild asks for every row afresh,
            // and the cost grows with the number of rows.
            itemsLayout.addView(adapter.getView(i, null, itemsLayout));
        }
    }
}
