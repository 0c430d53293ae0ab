/*
 * Binds the fragment's four view fields from the inflated layout by id and clears them on unbind.
 * The constructor looks up each id in source and fails if a view is missing or of the wrong type.
 * Unbind may run once, and afterwards the fragment's view fields are null.
 */
package com.valderix.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnconfirmedAppointmentCategoryFragment_ViewBinding implements Unbinder {
  private UnconfirmedAppointmentCategoryFragment target;

  @UiThread
  public UnconfirmedAppointmentCategoryFragment_ViewBinding(
      UnconfirmedAppointmentCategoryFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing from
    // the layout.
    target.listEmptyView = Utils.findRequiredView(source, R.id.ly_empty_view, "field 'listEmptyView'");
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipe_lyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'prgrsLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UnconfirmedAppointmentCategoryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEmptyView = null;
    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrsLoading = null;
  }
}
