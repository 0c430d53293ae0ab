/*
 * Binds the expense list's RecyclerView and SwipeRefreshLayout to NewExpenseListFragment's fields
 * by id, and clears them again on unbind.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.R;

public class NewExpenseListFragment_ViewBinding implements Unbinder {
  private NewExpenseListFragment target;

  public NewExpenseListFragment_ViewBinding(NewExpenseListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVwItems, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipe_lyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewExpenseListFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwItems = null;
    target.swipeLytItems = null;
  }
}
