/*
 * Supplies the walkthrough pages to a ViewPager, each a WalkthroughChildFragment created with its
 * page index.
 */
package com.valderix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valderix.fragment.WalkthroughChildFragment;

public class WalkThroughPagerAdapter extends FragmentPagerAdapter{
	
	public WalkThroughPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int childIndex) {
		return WalkthroughChildFragment.newInstance(childIndex);
	}

	@Override
	public int getCount() {
		// Fixed page count, so getItem is asked only for indexes 0 to 5.
		return 6;
	}

}
