/*
 * Looks up a tab layout, a divider and a pager in source and assigns them to the appointment
 * activity's fields; unbind clears them once and throws if it is called again.
 */
package com.valderix.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.lib.composer4a.R;

public class NewCreateAppointmentActivity_ViewBinding implements Unbinder {
  private NewCreateAppointmentActivity target;

  public NewCreateAppointmentActivity_ViewBinding(NewCreateAppointmentActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The divider is kept as a plain View, so no cast or type check is made for it.
    target.vWDivider = Utils.findRequiredView(source, R.id.vw_divider, "field 'vWDivider'");
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagerTab, "field 'viewpagerTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewCreateAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vWDivider = null;
    target.viewpagerTab = null;
  }
}
