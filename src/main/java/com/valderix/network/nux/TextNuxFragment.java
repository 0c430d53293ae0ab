/*
 * Shows one onboarding page and has no presenter or injection. getInstance stores the image, title
 * and description in the arguments, and onViewCreated copies them into the three views.
 */
package com.valderix.network.nux;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;

/**
 * One page of the network onboarding pager: a banner image with a title and a description.
 */
public class TextNuxFragment extends BaseFragment {
    /**
     * Read in onViewCreated, so they must be bound to the layout's views by then.
     */
    ImageView imageVwNux;
    BaselineGridTextView txtVwTitle;
    BaselineGridTextView txtVwDescription;

    public static TextNuxFragment getInstance(int imageResource, String title, String description) {
        TextNuxFragment fragment = new TextNuxFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("imageResource", imageResource);
        bundle.putString("title", title);
        bundle.putString("description", description);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_text_nux;
    }

    /**
     * Both hooks are empty because the page has no presenter and nothing to inject.
     */
    @Override
    protected void initializePresenter() {
    }

    @Override
    protected void injectComponent() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the arguments from getInstance; a fragment made any other way has none and fails
        // here.
        Bundle arguments = getArguments();
        imageVwNux.setImageResource(arguments.getInt("imageResource"));
        txtVwTitle.setText(arguments.getString("title"));
        txtVwDescription.setText(arguments.getString("description"));
    }
}
