/*
 * Shows one walkthrough page: a title, a subtitle and an image chosen by a page index passed in
 * the arguments. onCreate reads the index and fetches the inflater. onCreateView inflates the
 * layout and finds the three views. onViewCreated fills them from three parallel resource arrays.
 */
package com.valderix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.network.R;

public class WalkthroughChildFragment extends Fragment {

    private LayoutInflater mLayoutInflater;
    private TextView mWalkthroughTitle, mWalkthroughSubTitle;
    private ImageView ivWalkthroughImage;
    /**
     * Index into all three arrays. It must be 0 to 5, since each array holds six entries; any
     * other value throws ArrayIndexOutOfBoundsException in onViewCreated.
     */
    private int mChildIndex = 0;

    /**
     * TITLES, SUB_TITLES and IMAGES are parallel, so the same index picks one page's text and
     * picture.
     */
    private static final int[] TITLES = new int[]{R.string.walk_through_title_1,
            R.string.walk_through_title_2, R.string.walk_through_title_3, R.string.walk_through_title_4,
            R.string.walk_through_title_5, R.string.walk_through_title_6};

    private static final int[] SUB_TITLES = new int[]{R.string.walk_through_subtitle_1,
            R.string.walk_through_subtitle_2, R.string.walk_through_subtitle_3, R.string.walk_through_subtitle_4,
            R.string.walk_through_subtitle_5, R.string.walk_through_subtitle_6};

    private static final int[] IMAGES = new int[]{R.drawable.walkthrough_1_bitmap,
            R.drawable.walkthrough_2_bitmap, R.drawable.walkthrough_3_bitmap, R.drawable.walkthrough_4_bitmap,
            R.drawable.walkthrough_5_bitmap, R.drawable.walkthrough_6_bitmap};

    public static WalkthroughChildFragment newInstance(Integer mChildIndex) {
        WalkthroughChildFragment mWalkthroughChildFragment = new WalkthroughChildFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes the Integer, so a null index throws NullPointerException here.
        bundle.putInt("child_index", mChildIndex);
        mWalkthroughChildFragment.setArguments(bundle);
        return mWalkthroughChildFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater saved in onCreate rather than the parameter, so onCreate must have run
        // first.
        View walkThroughChildFragmentView = mLayoutInflater.inflate(R.layout.layout_fragment_walk_through_child, container, false);
        mWalkthroughTitle = (TextView) walkThroughChildFragmentView.findViewById(R.id.tv_walk_through_title);
        mWalkthroughSubTitle = (TextView) walkThroughChildFragmentView.findViewById(R.id.tv_walk_through_subtitle);
        ivWalkthroughImage = (ImageView) walkThroughChildFragmentView.findViewById(R.id.iv_walkthrough_image);
        return walkThroughChildFragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the first page is shown; newInstance(2) shows the third title,
        // subtitle and image.
        mChildIndex = (getArguments() != null) ? getArguments().getInt("child_index") : 0;
        mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null checks skip filling when a view was not found or the fragment has no activity.
        if (mWalkthroughTitle != null && getActivity() != null) {
            mWalkthroughTitle.setText(getActivity().getResources().getString(TITLES[mChildIndex]));
        }
        if (mWalkthroughSubTitle != null && getActivity() != null) {
            mWalkthroughSubTitle.setText(getActivity().getResources().getString(SUB_TITLES[mChildIndex]));
        }
        if (ivWalkthroughImage != null && getActivity() != null) {
            ivWalkthroughImage.setImageResource(IMAGES[mChildIndex]);
        }
    }
}
