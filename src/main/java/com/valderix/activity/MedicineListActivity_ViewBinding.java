/*
 * Binds the three views of MedicineListActivity by id from the given root view and later clears
 * them. The constructor looks up each id and casts it, and fails if a view is missing or has the
 * wrong type. unbind nulls the fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.valderix.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderix.R;

public class MedicineListActivity_ViewBinding implements Unbinder {
  private MedicineListActivity target;

  public MedicineListActivity_ViewBinding(MedicineListActivity target, View source) {
    this.target = target;

    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MedicineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrsLoading = null;
  }
}
