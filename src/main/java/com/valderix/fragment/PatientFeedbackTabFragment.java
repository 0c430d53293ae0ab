/*
 * Shows two PatientFeedbackCategoryFragment pages: all feedback, with an empty category, and
 * feedback marked "LIVE". It reuses ContentPanelFragment.setUpTabs after BaseFragment has inflated
 * fragment_patient_feedback_tab and bound it. There is no presenter and no injection.
 */
package com.valderix.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.di.component.ApplicationComponent;

/**
 * Patient feedback in two tabs of PatientFeedbackCategoryFragment: all feedback (no status
 * filter) and the feedback already made visible ("LIVE").
 */
public class PatientFeedbackTabFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewpagerTab;

    /**
     * TITLES[i] labels the page built from CATEGORIES[i]; both arrays must keep the same length
     * and order.
     */
    private static final String[] TITLES = {"All", "Visible"};
    private static final String[] CATEGORIES = {"", "LIVE"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call inflates and binds the layout before the pager and the tabs are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ContentPanelFragment.setUpTabs(this, viewpagerTab, tabLayout, TITLES,
                PatientFeedbackCategoryFragment.newInstance(CATEGORIES[0]), PatientFeedbackCategoryFragment.newInstance(CATEGORIES[1]));
        return view;
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_patient_feedback_tab;
    }
}
