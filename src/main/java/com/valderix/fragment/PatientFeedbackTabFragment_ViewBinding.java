/*
 * Finds the tab layout and view pager in the fragment's inflated view and stores them in the
 * fragment's fields; unbind later clears those fields and can run only once per binding.
 */
package com.valderix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class PatientFeedbackTabFragment_ViewBinding implements Unbinder {
  private PatientFeedbackTabFragment target;

  public PatientFeedbackTabFragment_ViewBinding(PatientFeedbackTabFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PatientFeedbackTabFragment target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpagerTab = null;
  }
}
