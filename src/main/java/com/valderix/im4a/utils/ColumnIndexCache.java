package com.valderix.im4a.utils;

import android.database.Cursor;
import android.support.v4.util.ArrayMap;

/**
 * Remembers the index of each column name, so rows of one cursor look it up only once. Call clear
 * before reusing it with another cursor.
 */
public class ColumnIndexCache {

    private final ArrayMap<String, Integer> mMap = new ArrayMap<>();

    public int getColumnIndex(Cursor cursor, String columnName) {
        Integer index = mMap.get(columnName);
        if (index == null) {
            index = cursor.getColumnIndex(columnName);
            mMap.put(columnName, index);
        }
        return index;
    }

    public void clear() {
        mMap.clear();
    }
}
