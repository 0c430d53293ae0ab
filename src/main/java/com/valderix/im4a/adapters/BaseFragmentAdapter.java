/*
 * Base for list adapters that report 0 as every item's id and ignore a request to unregister a
 * null observer instead of passing it to BaseAdapter.
 */
package com.valderix.im4a.adapters;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

public abstract class BaseFragmentAdapter extends BaseAdapter {
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        if(observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
