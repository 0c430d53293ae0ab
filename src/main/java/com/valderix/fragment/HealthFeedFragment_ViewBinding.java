/*
 * Fills the four view fields of a HealthFeedFragment from its inflated layout and clears them
 * again on unbind. Each lookup throws with the quoted field name if its id is missing or its view
 * has the wrong type. unbind nulls target first, so a second call throws.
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

public class HealthFeedFragment_ViewBinding implements Unbinder {
  private HealthFeedFragment target;

  @UiThread
  public HealthFeedFragment_ViewBinding(HealthFeedFragment target, View source) {
    this.target = target;

    // The field is a plain View, so this lookup does no type check.
    target.listEmptyView = Utils.findRequiredView(source, R.id.listEmptyView, "field 'listEmptyView'");
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVwItems, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLytItems, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrsLoading, "field 'prgrsLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HealthFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listEmptyView = null;
    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrsLoading = null;
  }
}
