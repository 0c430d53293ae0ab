/*
 * Binds AppointmentFragment's pager and tabs by id, and routes checked changes of the
 * red_color_selected button to onRedColorSelected. unbind undoes all three: it nulls both fields
 * and removes the listener.
 */
package com.valderix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  /**
   * Keeps the button so unbind can remove the listener set on it.
   */
  private View view2131297686;

  @UiThread
  public AppointmentFragment_ViewBinding(final AppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.vWPager = Utils.findRequiredViewAsType(source, R.id.vwPager, "field 'vWPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // Looked up as a plain View and then cast, so this id must name a CompoundButton or the cast
    // throws.
    view = Utils.findRequiredView(source, R.id.red_color_selected, "method 'onRedColorSelected'");
    view2131297686 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRedColorSelected(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.vWPager = null;
    target.tabs = null;

    ((CompoundButton) view2131297686).setOnCheckedChangeListener(null);
    // Drops the button reference once its listener is removed.
    view2131297686 = null;
  }
}
