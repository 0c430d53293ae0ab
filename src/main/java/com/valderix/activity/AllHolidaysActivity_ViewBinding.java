package com.valderix.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllHolidaysActivity_ViewBinding implements Unbinder {
  private AllHolidaysActivity target;

  @UiThread
  public AllHolidaysActivity_ViewBinding(AllHolidaysActivity target, View source) {
    this.target = target;

    target.tvHolidayEmptyView = Utils.findRequiredViewAsType(source, R.id.tvHolidayEmptyView, "field 'tvHolidayEmptyView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllHolidaysActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHolidayEmptyView = null;
    target.recyclerView = null;
  }
}
