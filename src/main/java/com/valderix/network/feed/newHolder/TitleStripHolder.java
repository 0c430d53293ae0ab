/*
 * Binds a feed row that shows a story's title for news and webinar posts and hands the story's
 * source link on when the title is tapped. loadDataIntoUi keeps the post code and tags the title
 * view with the story. onTxtVwNewsTitleClicked reads that tag back, copies sourceUrl into clickURL
 * and reports the story to storyElementClickListener.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewTitleStripModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewStoryElementClickListener;

public class TitleStripHolder extends NewBaseFeedHolder {
    @BindView(R.id.txtVw_NewsTitle)
    BaselineGridTextView txtVwNewsTitle;

    private Context context;
    private NewStoryElementClickListener storyElementClickListener;
    private String postCode;


    public TitleStripHolder(View itemView, Context context, NewStoryElementClickListener listener) {
        super(itemView);
        this.context = context;
        this.storyElementClickListener = listener;
    }

    public static int getMainLayout() {
        return R.layout.row_title_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        txtVwNewsTitle.setVisibility(View.GONE);
        NewTitleStripModel newTitleStripModel = (NewTitleStripModel) baseFeedModel;
        if (newTitleStripModel != null) {
            if (newTitleStripModel.storyBean != null) {
                if (newTitleStripModel.storyBean.postCode != null) {
                    postCode = newTitleStripModel.storyBean.postCode;
                }

                // The title shows only when it is non-empty and postType equals NEWS or WEBINAR,
                // ignoring case; calling equalsIgnoreCase on the constant lets a null postType
                // simply fail the test. For example, "news" or "Webinar" shows the title, while
                // "VIDEO" or null hides it.
                if (newTitleStripModel.storyBean.title != null && !newTitleStripModel.storyBean.title.isEmpty() &&
                        (newTitleStripModel.storyBean.postType != null && newTitleStripModel.storyBean.postType.equalsIgnoreCase("NEWS") ||
                        "WEBINAR".equalsIgnoreCase(newTitleStripModel.storyBean.postType))) {
                    txtVwNewsTitle.setText(newTitleStripModel.storyBean.title);
                    txtVwNewsTitle.setVisibility(View.VISIBLE);
                    // The story is stored as the view's tag because the click handler has no other
                    // reference to it.
                    txtVwNewsTitle.setTag(newTitleStripModel.storyBean);
                } else {
                    txtVwNewsTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.txtVw_NewsTitle)
    public void onTxtVwNewsTitleClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        // Taps on a story without a source URL do nothing; the listener is called only after
        // clickURL has been set.
        if (storyBean.sourceUrl != null && !storyBean.sourceUrl.isEmpty()) {
            storyBean.clickURL = storyBean.sourceUrl;
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }
}
