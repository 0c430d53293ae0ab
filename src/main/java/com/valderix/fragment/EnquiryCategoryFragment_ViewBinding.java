/*
 * Connects EnquiryCategoryFragment's four view fields to views found under the source view and
 * clears them again; the constructor looks up each id, and unbind nulls the same fields.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class EnquiryCategoryFragment_ViewBinding implements Unbinder {
  private EnquiryCategoryFragment target;

  public EnquiryCategoryFragment_ViewBinding(EnquiryCategoryFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view class raises an error naming the
    // quoted field.
    target.recyclerVwEnquiry = Utils.findRequiredViewAsType(source, R.id.recyclerVw_enquiry, "field 'recyclerVwEnquiry'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.listEmptyView = Utils.findRequiredView(source, R.id.layout_empty_list, "field 'listEmptyView'");
  }

  @Override
  public void unbind() {
    EnquiryCategoryFragment target = this.target;
    // A second unbind call throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwEnquiry = null;
    target.swipeLayout = null;
    target.progressBarLoadData = null;
    target.listEmptyView = null;
  }
}
