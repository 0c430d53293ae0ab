/*
 * Binds ClinicFragment's single RecyclerView by id at construction and sets it back to null in
 * unbind; a missing id or wrong view type fails at bind time.
 */
package com.valderix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ClinicFragment_ViewBinding implements Unbinder {
  private ClinicFragment target;

  @UiThread
  public ClinicFragment_ViewBinding(ClinicFragment target, View source) {
    this.target = target;

    target.recyclerVwClinics = Utils.findRequiredViewAsType(source, R.id.recyclerVw_clinics, "field 'recyclerVwClinics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.recyclerVwClinics = null;
  }
}
