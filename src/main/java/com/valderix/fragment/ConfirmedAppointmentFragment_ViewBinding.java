/*
 * Binds the fragment's view fields by looking up each id in the inflated layout, and reads one
 * dimension into fortyFiveDp. unbind clears the view fields so the fragment stops holding
 * destroyed views.
 */
package com.valderix.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ConfirmedAppointmentFragment_ViewBinding implements Unbinder {
  private ConfirmedAppointmentFragment target;

  public ConfirmedAppointmentFragment_ViewBinding(ConfirmedAppointmentFragment target, View source) {
    this.target = target;

    // The required lookups throw an exception naming the field when the id is missing or the view
    // has the wrong type.
    target.layout_empty_view = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'layout_empty_view'");
    target.recyclerVwAppointments = Utils.findRequiredViewAsType(source, R.id.recyclerVwAppointments, "field 'recyclerVwAppointments'", RecyclerView.class);
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVwHeader, "field 'txtVwHeader'", CustomFontTextView.class);
    target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrsLoading, "field 'prgrsLoading'", ProgressBar.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLytItems, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    // Converted to whole pixels for the device's density.
    target.fortyFiveDp = context.getResources().getDimensionPixelSize(R.dimen.margin_forty);
  }

  @Override
  public void unbind() {
    ConfirmedAppointmentFragment target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // fortyFiveDp is a plain int and is left as is.
    target.layout_empty_view = null;
    target.recyclerVwAppointments = null;
    target.txtVwHeader = null;
    target.prgrsLoading = null;
    target.swipeLytItems = null;
  }
}
