/*
 * Shows one page of a five-page tour: a title, subtitle and image chosen by an index. newInstance
 * stores the index in the arguments, onCreate reads it back (0 when absent), and onCreateView
 * indexes three parallel arrays with it.
 */
package com.valderix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.R;

public class DoctorTourScreen extends Fragment {

	/**
	 * The three arrays are parallel, so one index selects a page's title, subtitle and image; each
	 * must keep five entries.
	 */
	private int[] tourTitles = { R.string.doctor_tour_title1,
			R.string.doctor_tour_title2, R.string.doctor_tour_title3,
			R.string.doctor_tour_title4, R.string.doctor_tour_title5 };

	private int[] tourSubTitles = { R.string.doctor_tour_subtitle1,
			R.string.doctor_tour_subtitle2, R.string.doctor_tour_subtitle3,
			R.string.doctor_tour_subtitle4, R.string.doctor_tour_subtitle5 };

	private int[] mainImage = {R.drawable.guide1, R.drawable.guide2,
			R.drawable.guide3, R.drawable.guide4, R.drawable.guide5};

	private int mChildIndex = 0;

	/**
	 * Keeping the index in the arguments lets it survive recreation by the system. An index
	 * outside 0 to 4 throws in onCreateView.
	 */
	public static DoctorTourScreen newInstance(Integer mChildIndex) {
		DoctorTourScreen mDoctorTourScreen = new DoctorTourScreen();
		Bundle arguments = new Bundle();
		arguments.putInt("child_index", mChildIndex);
		mDoctorTourScreen.setArguments(arguments);
		return mDoctorTourScreen;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_doctor_tour, container,
				false);
		final ImageView tourBigImage = (ImageView) view
				.findViewById(R.id.iv_tour_logo);

		TextView tvTourTitle = (TextView) view
				.findViewById(R.id.tv_tour_title);
		tvTourTitle.setText(getString(tourTitles[mChildIndex]));
		TextView tvTourSubTitle = (TextView) view
				.findViewById(R.id.tv_tour_subtitle);
		tvTourSubTitle.setText(getString(tourSubTitles[mChildIndex]));

		tourBigImage.setImageResource(mainImage[mChildIndex]);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, which relies on mChildIndex already being set.
		mChildIndex = getArguments() != null ? getArguments().getInt(
				"child_index") : 0;
	}

}
