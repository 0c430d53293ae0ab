/*
 * Shows two pages of ContentPanelCategoryFragment, built for types 101 and 102, behind "Pending"
 * and "Approved" tabs. BaseFragment inflates fragment_content_panel and binds it first, then the
 * pager is filled through setUpTabs. setUpTabs is static and package-visible so that
 * PatientFeedbackTabFragment can build its tabs the same way. This fragment has no presenter and
 * injects nothing.
 */
package com.valderix.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;

/**
 * Content approval: a "Pending" tab (type 101) and an "Approved" tab (type 102) of
 * ContentPanelCategoryFragment.
 */
public class ContentPanelFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewpagerTab;

    /**
     * TITLES[i] labels the page made from TYPES[i]; the two arrays must stay in the same order and
     * have the same length.
     */
    private static final String[] TITLES = {"Pending", "Approved"};
    private static final int[] TYPES = {101, 102};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must come first, because it inflates the layout and runs ButterKnife
        // binding before the pager and the tabs are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpTabs(this, viewpagerTab, tabLayout, TITLES,
                ContentPanelCategoryFragment.newInstance(TYPES[0]), ContentPanelCategoryFragment.newInstance(TYPES[1]));
        return view;
    }

    /**
     * Shows one page a title in the pager, with the titles as tabs. The patient feedback tabs use
     * it too.
     */
    static void setUpTabs(Fragment host, ViewPager viewPager, TabLayout tabLayout, final String[] titles, final Fragment... pages) {
        // The child fragment manager nests the pages inside the host fragment. getItem returns the
        // same prebuilt instances each time. getCount is based on pages, so titles needs at least
        // as many entries, or getPageTitle goes out of bounds.
        viewPager.setAdapter(new FragmentPagerAdapter(host.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // This has to run after setAdapter: it creates one tab per adapter page, labelled with
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_content_panel;
    }
}
