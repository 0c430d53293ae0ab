/*
 * Looks up the recycler, refresh layout, progress bar and empty-list view by id in the fragment's
 * layout and stores them in its fields; unbind sets them back to null. A missing view or one of
 * the wrong type makes the constructor throw.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class PatientFeedbackCategoryFragment_ViewBinding implements Unbinder {
  private PatientFeedbackCategoryFragment target;

  public PatientFeedbackCategoryFragment_ViewBinding(PatientFeedbackCategoryFragment target,
      View source) {
    this.target = target;

    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
    // Only this view is looked up as a plain View, so the layout can use any view type for it.
    target.listEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'listEmptyView'");
  }

  @Override
  public void unbind() {
    PatientFeedbackCategoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.prgrsLoading = null;
    target.listEmptyView = null;
  }
}
