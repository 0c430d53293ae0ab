/*
 * Butter Knife binding for AppointmentFeedbackFragment. The constructor looks up five views by id
 * in source and stores them in the fragment's fields, and unbind sets them back to null. Each
 * lookup is a required one, so a layout that lacks any of these ids, or has the wrong view type
 * under one, fails at bind time rather than later.
 */
package com.valderix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class AppointmentFeedbackFragment_ViewBinding implements Unbinder {
  private AppointmentFeedbackFragment target;

  @UiThread
  public AppointmentFeedbackFragment_ViewBinding(AppointmentFeedbackFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // type does not match.
    target.recyclerVwAppointments = Utils.findRequiredViewAsType(source, R.id.recyclerVw_appointments, "field 'recyclerVwAppointments'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    target.txtVwNoData = Utils.findRequiredViewAsType(source, R.id.txtVw_noData, "field 'txtVwNoData'", CustomFontTextView.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFeedbackFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before nulling the fragment's fields, so neither side
    // keeps the other.
    this.target = null;

    target.recyclerVwAppointments = null;
    target.swipeLytItems = null;
    target.txtVwHeader = null;
    target.txtVwNoData = null;
    target.prgrsLoading = null;
  }
}
