/*
 * Abstract fragment base that declares only a tab layout and a view pager field.
 */
package com.valderix.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public abstract class EnquiryPanelFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewpagerTab;
}
