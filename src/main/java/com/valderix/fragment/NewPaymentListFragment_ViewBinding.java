/*
 * Binds the payment fragment's recycler view, swipe layout and progress bar to views found under
 * the given root. unbind clears those fields.
 */
package com.valderix.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class NewPaymentListFragment_ViewBinding implements Unbinder {
  private NewPaymentListFragment target;

  @UiThread
  public NewPaymentListFragment_ViewBinding(NewPaymentListFragment target, View source) {
    this.target = target;

    // Each id is required, so a layout missing one fails here with an error naming the field.
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swpLytItems, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrs_loading = Utils.findRequiredViewAsType(source, R.id.lay_prgrs, "field 'prgrs_loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewPaymentListFragment target = this.target;
    // Calling unbind again after the fields are cleared throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrs_loading = null;
  }
}
