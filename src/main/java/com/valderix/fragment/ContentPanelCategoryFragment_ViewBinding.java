/*
 * Fills the four view fields of ContentPanelCategoryFragment by looking up their ids in the given
 * root view, and nulls them again on unbind. Butter Knife's required lookups throw if a view is
 * missing or has the wrong type.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ContentPanelCategoryFragment_ViewBinding implements Unbinder {
  private ContentPanelCategoryFragment target;

  public ContentPanelCategoryFragment_ViewBinding(ContentPanelCategoryFragment target,
      View source) {
    this.target = target;

    target.recyclrVwEnquiry = Utils.findRequiredViewAsType(source, R.id.recyclrVw_enquiry, "field 'recyclrVwEnquiry'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.listEmptyView = Utils.findRequiredView(source, R.id.listEmptyView, "field 'listEmptyView'");
  }

  @Override
  public void unbind() {
    ContentPanelCategoryFragment target = this.target;
    // unbind works once: the first call clears target, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclrVwEnquiry = null;
    target.swipeLayout = null;
    target.progressBarLoadData = null;
    target.listEmptyView = null;
  }
}
