/*
 * Shows two pages in a ViewPager with tabs: NewNetworkFeedFragment first and MedshortsFragment
 * second, each given this fragment's arguments. Every page selection, including the first page
 * shown after setup, sends the page's id from PAGE_IDS to the activity if it implements
 * GoodMdFragmentListener. While started, the fragment listens on EventBus for GoodMDLogoTapped and
 * then returns to the first page.
 */
package com.valderix.network;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valderix.network.events.GoodMDLogoTapped;
import com.valderix.network.feed.NewNetworkFeedFragment;
import com.valderix.network.news.MedshortsFragment;

import de.greenrobot.event.EventBus;

/**
 * The GoodMD tab of the home screen: the doctors' feed and, on the second page, Medshorts. It
 * tells the home screen which page shows (1009 feed, 1010 Medshorts), and a repeat tap on the tab
 * brings the feed back.
 */
public class GoodMDFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Implemented by the home screen, which sets its floating button for the page shown.
     */
    public interface GoodMdFragmentListener {
        void setGoodMDCurrentFragment(int currentFragment);
    }

    /**
     * Indexed by page position, and its length is also the adapter's page count.
     */
    private static final int[] PAGE_IDS = {1009, 1010};

    private ViewPager viewPager;
    private GoodMdFragmentListener fragmentListener;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_goodmd;
    }

    @Override
    protected void injectComponent() {
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional; without it, page changes are not reported to anyone.
        if (context instanceof GoodMdFragmentListener) {
            fragmentListener = (GoodMdFragmentListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager_goodmd);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives Medshorts.
                Fragment fragment = position == 0 ? new NewNetworkFeedFragment() : new MedshortsFragment();
                // Both pages receive the same arguments Bundle as this fragment.
                fragment.setArguments(getArguments());
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_IDS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Feed" : "Medshorts";
            }
        });
        viewPager.addOnPageChangeListener(this);
        ((TabLayout) view.findViewById(R.id.tabs_goodmd)).setupWithViewPager(viewPager);
        // ViewPager does not report the page it starts on, so it is reported here; after a restore
        // on page 1 this sends 1010.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so logo taps while the fragment is stopped
        // are ignored.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus delivers GoodMDLogoTapped to this method by its onEvent name and parameter type.
     */
    public void onEvent(GoodMDLogoTapped event) {
        viewPager.setCurrentItem(0);
    }

    public int getCurrentViewPagerItem() {
        // Returns 0 when called before the view is created.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (fragmentListener != null) {
            fragmentListener.setGoodMDCurrentFragment(PAGE_IDS[position]);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
