/*
 * Binds a feed row that lists a story's keyword values as one bulleted line of text.
 * loadDataIntoUi hides the text first, then shows it only when the story carries a non-empty
 * keyword map, joining the values in the map's iteration order.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewTagsStripModel;
import com.valderix.network.feed.NewStoryElementClickListener;

import java.util.Map;

public class TagStripHolder extends NewBaseFeedHolder {
    @BindView(R.id.imageVw_icon)
    ImageView imageVwIcon;
    @BindView(R.id.txtVw_tags)
    ExpandableTextView txtVwTags;

    private Context context;
    private NewStoryElementClickListener storyElementClickListener;
    private String postCode;

    public TagStripHolder(View itemView, Context context, NewStoryElementClickListener listener) {
        super(itemView);
        this.storyElementClickListener = listener;
        this.context = context;
    }

    public static int getMainLayout() {
        return R.layout.row_tags_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {

        // Hiding first means a recycled row never shows the previous story's tags when the new
        // story has none.
        txtVwTags.setVisibility(View.GONE);
        // The cast runs before the null check; a null model passes through the cast, is then
        // skipped and leaves the text hidden.
        NewTagsStripModel newTagsStripModel = (NewTagsStripModel) baseFeedModel;
        if (newTagsStripModel != null && newTagsStripModel.storyBean != null) {
            if (newTagsStripModel.storyBean.postCode != null) {
                postCode = newTagsStripModel.storyBean.postCode;
            }
            if (newTagsStripModel.storyBean.keywordIdToKeyword != null) {
                Map<String, String> map = newTagsStripModel.storyBean.keywordIdToKeyword;
                if (map.size() >= 1) {
                    StringBuilder builder = new StringBuilder();
                    // Each value is followed by " • ", so two tags a and b build "a • b • ", which
                    // is 8 characters.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        builder.append(entry.getValue()).append(" \u2022 ");
                    }
                    // Cutting two characters drops the last bullet and its trailing space but
                    // keeps the space before it, so "a • b • " becomes "a • b ".
                    if (builder.length() > 3) {
                        builder.setLength(builder.length() - 2);
                    }
                    txtVwTags.setVisibility(View.VISIBLE);
                    txtVwTags.setText(builder);
                }
            } else {
                txtVwTags.setVisibility(View.GONE);
            }
        }

    }

}
