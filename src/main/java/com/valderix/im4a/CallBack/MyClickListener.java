/*
 * Item click callback keyed by adapter position, with a separate long-press method.
 */
package com.valderix.im4a.CallBack;

import android.view.View;

public interface MyClickListener {
    public void onItemClick(int position, View v);
    public void onItemLongClick(int position);
}
