/*
 * Assigns the four views that AppFeedFragmentByOthers reads from the inflated layout, and clears
 * them again on unbind. Each lookup throws an exception naming the field if the id is missing or
 * the view has the wrong type.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;

public class AppFeedFragmentByOthers_ViewBinding implements Unbinder {
  private AppFeedFragmentByOthers target;

  public AppFeedFragmentByOthers_ViewBinding(AppFeedFragmentByOthers target, View source) {
    this.target = target;

    target.listEmptyView = Utils.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyView'");
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recycler_vw_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipe_lyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppFeedFragmentByOthers target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEmptyView = null;
    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrsLoading = null;
  }
}
