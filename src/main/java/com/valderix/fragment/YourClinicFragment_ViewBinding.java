/*
 * Copies views from the inflated layout into the fragment's package-visible view fields, and
 * clears them again on unbind. The constructor uses required lookups, so a missing id or wrong
 * view type fails at bind time, and the quoted field name appears in the error message. unbind
 * works once per binding.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class YourClinicFragment_ViewBinding implements Unbinder {
  private YourClinicFragment target;

  public YourClinicFragment_ViewBinding(YourClinicFragment target, View source) {
    this.target = target;

    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recycler_vw_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLayoutItems = Utils.findRequiredViewAsType(source, R.id.swipe_layout_items, "field 'swipeLayoutItems'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.button_action, "field 'buttonAction'", Button.class);
    target.layout_empty_list = Utils.findRequiredView(source, R.id.layout_empty_list, "field 'layout_empty_list'");
  }

  @Override
  public void unbind() {
    YourClinicFragment target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views after they are torn down.
    target.recyclerVwItems = null;
    target.swipeLayoutItems = null;
    target.progress = null;
    target.buttonAction = null;
    target.layout_empty_list = null;
  }
}
