/*
 * Fills ContentPanelFragment's tab layout and view pager from the root view by id, and nulls both
 * on unbind. Each lookup is required, and calling unbind a second time throws
 * IllegalStateException because target has already been cleared.
 */
package com.valderix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.R;

public class ContentPanelFragment_ViewBinding implements Unbinder {
  private ContentPanelFragment target;

  public ContentPanelFragment_ViewBinding(ContentPanelFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_content_panel_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.expertPanelPager, "field 'viewpagerTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ContentPanelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpagerTab = null;
  }
}
