/*
 * Fills EnquiryPanelFragment's tab layout and view pager fields from the given source view and
 * clears them again on unbind.
 */
package com.valderix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderix.R;

public class EnquiryPanelFragment_ViewBinding implements Unbinder {
    private EnquiryPanelFragment target;

    public EnquiryPanelFragment_ViewBinding(EnquiryPanelFragment target, View source) {
        this.target = target;

        // Both views are required, so a layout lacking either id fails here with the quoted field
        // name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EnquiryPanelFragment target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpagerTab = null;
    }
}
