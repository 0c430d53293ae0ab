/*
 * Holds the footer row of the feed with a progress bar and a "no more posts" text, found by id in
 * the constructor instead of through a binding class. An id missing from the item view leaves its
 * field null instead of throwing. loadDataIntoUi does nothing, so these public views keep whatever
 * state callers set on them.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class LoadMoreViewHolder extends NewBaseFeedHolder {
    public RelativeLayout rlLyt_main;
    public ProgressBar progressBar;
    public CustomFontTextView textViewNoPost;
    public LoadMoreViewHolder(View itemView) {
        super(itemView);

        rlLyt_main = (RelativeLayout) itemView.findViewById(R.id.lnrLyt_main);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        textViewNoPost = (CustomFontTextView) itemView.findViewById(R.id.txtVwNoMorePost);
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

    }


}
