/*
 * Supplies a five-page tour, where page i (0 to 4) is the fragment DoctorTourScreen.newInstance(i)
 * creates for that index.
 */
package com.valderix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valderix.fragment.DoctorTourScreen;

public class TourPagerAdapter extends FragmentPagerAdapter{

	public TourPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int childIndex) {
		return DoctorTourScreen.newInstance(childIndex);
	}

	@Override
	public int getCount() {
		return 5;
	}
}
