package com.valderix.im4a.View;

import android.support.v4.app.Fragment;

/**
 * Fragment for a tab: onFragmentSelectedByUser runs when the page is shown to the user, either when
 * its visibility hint turns on while it is resumed, or when it resumes while visible.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void onFragmentSelectedByUser();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onFragmentSelectedByUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFragmentSelectedByUser();
        }
    }
}
