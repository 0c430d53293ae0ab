/*
 * Shows a horizontally paged strip of stories inside one feed row. loadDataIntoUi casts the model
 * to NewFeedCarousalModel, builds a fresh CustomPagerAdapter, copies the model's story list into
 * it and hands it to the WrappingViewPager along with page margin and padding. The adapter
 * inflates one page per story when the pager asks for it, filling in image, play badge, title and
 * source, and making taps open the story screen by its post code. Because a new adapter is built
 * on every bind, nothing from an earlier story list carries over.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.im4a.utils.FontCache;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewFeedCarousalModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.news.NewsFeedActivity;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.widget.WrappingViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewFeedCarousalStripHolder extends NewBaseFeedHolder {

    @BindView(R.id.vW_pager)
    WrappingViewPager vWPager;

    /**
     * Kept for the adapter, which uses it for resources, fonts and starting the story activity.
     */
    private Context context;
    private int twelveDp;
    private int eightDp;

    public NewFeedCarousalStripHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        twelveDp = RavenUtils.dipToPix(context.getResources(), 12);
    }

    public static int getMainLayout() {
        return R.layout.row_feed_media_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // The cast assumes only NewFeedCarousalModel instances are routed to this holder; any
        // other model type throws ClassCastException here.
        NewFeedCarousalModel feedCarousalModel = (NewFeedCarousalModel) baseFeedModel;

        NewFeedCarousalStripHolder.CustomPagerAdapter customPagerAdapter = new NewFeedCarousalStripHolder.CustomPagerAdapter(context);
        customPagerAdapter.addItems(feedCarousalModel.storiesList);
        // The gap between neighbouring pages works with the side padding and the adapter's 0.90
        // page width so the edge of the next page shows.
        vWPager.setPageMargin(RavenUtils.dipToPix(context.getResources(), 8));
        vWPager.setPadding(twelveDp, eightDp, twelveDp, eightDp);
        vWPager.setAdapter(customPagerAdapter);
        vWPager.requestDisallowInterceptTouchEvent(false);
    }

    /**
     * Pager adapter whose key for each page is the inflated page view itself; addItems replaces
     * its list wholesale, and the list size is the page count.
     */
    public static class CustomPagerAdapter extends PagerAdapter {
        private final Context context;
        private List<StoryBean> storiesList = new ArrayList<>();
        private int height , fourDp, eightDp;

        public CustomPagerAdapter(Context context) {
            height = RavenUtils.dipToPix(context.getResources(), 160);
            fourDp = RavenUtils.dipToPix(context.getResources(), 4);
            eightDp = RavenUtils.dipToPix(context.getResources(), 8);
            this.context = context;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without attaching because the view is added to the container explicitly at
            // the end of this method.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_feed_external_link_item, container, false);

            NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder viewHolder = new NewFeedCarousalStripHolder.CustomPagerAdapter.ViewHolder(view);

            StoryBean stories = storiesList.get(position);
            // A story without media gets no image, play badge, title, source or image tap handler;
            // only the text area listener below is set for it.
            if(stories.postMedia != null &&stories.postMedia.size()>0){
                // With a single page the image keeps its layout size and goes through the
                // transformation loader; with several pages it is forced to the fixed 160dp
                // height.
                if(getCount() == 1){
                    // With one page the position is 0, so this reads the first media entry; the
                    // rmp URL is preferred and the media source is the fallback.
                    if(!TextUtils.isEmpty(stories.postMedia.get(position).absoluteRmp)){
                        RavenUtils.loadHealthFeedImageWithTransformation(container.getContext(),stories.postMedia.get(0).absoluteRmp , viewHolder.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }else {
                        RavenUtils.loadHealthFeedImageWithTransformation(container.getContext(),stories.postMedia.get(0).absoluteMediaSrc , viewHolder.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }
                }else {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.imgVwTopic.getLayoutParams();
                    layoutParams.height = height;
                    // A width of 0 in a ConstraintLayout means match constraints, so the image
                    // spans its constraints at a 160dp height, and CENTER_CROP fills that box.
                    layoutParams.width = 0;
                    viewHolder.imgVwTopic.setLayoutParams(layoutParams);
                    viewHolder.imgVwTopic.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if(!TextUtils.isEmpty(stories.postMedia.get(0).absoluteRmp)){
                        RavenUtils.loadImageThroughPicasso(container.getContext(),stories.postMedia.get(0).absoluteRmp , viewHolder.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }else {
                        RavenUtils.loadImageThroughPicasso(container.getContext(),stories.postMedia.get(0).absoluteMediaSrc , viewHolder.imgVwTopic, R.drawable.ic_loading_healthfeed);
                    }
                }

                // Only the first media item decides the play badge, and the comparison ignores
                // case.
                if(stories.postMedia.get(0).mediaType.equalsIgnoreCase("VIDEO")){
                    viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
                }

                if(stories.title!=null && !stories.title.isEmpty()){
                    if(HtmlUtils.isHtml(stories.title))
                        viewHolder.txtVwTitle.setText(HtmlUtils.parseHtml(context, stories.title));
                    else viewHolder.txtVwTitle.setText(stories.title);

                    viewHolder.txtVwTitle.setVisibility(View.VISIBLE);
                    viewHolder.txtVwTitle.setPadding(fourDp  ,fourDp  ,fourDp  ,fourDp);
                    // "BOT" selects dark grey with the medium Roboto face in setTextAppearance.
                    setTextAppearance(context, "BOT", viewHolder.txtVwTitle);
                }else {
                    viewHolder.txtVwTitle.setVisibility(View.GONE);
                }

                if(stories.source!=null && !stories.source.isEmpty()){
                    if(HtmlUtils.isHtml(stories.source))
                        viewHolder.txtVwSubtext.setText(HtmlUtils.parseHtml(context, stories.source));
                    else viewHolder.txtVwSubtext.setText(stories.source);

                    viewHolder.txtVwSubtext.setVisibility(View.VISIBLE);

                    // With no top padding the source sits directly under the title, with extra
                    // space below it.
                    viewHolder.txtVwSubtext.setPadding(fourDp  ,0  ,fourDp  ,eightDp);
                    // "SPT1" selects light grey with the regular Roboto face.
                    setTextAppearance(context, "SPT1", viewHolder.txtVwSubtext);
                }else {
                    viewHolder.txtVwSubtext.setVisibility(View.GONE);
                }


                // The lambda captures this page's story, so each page opens its own post code; a
                // null or empty post code makes the tap do nothing.
                viewHolder.imgVwTopic.setOnClickListener(v -> {
                    // open the story when it has a post code
                    if (stories.postCode != null && !stories.postCode.isEmpty()) {
                        Intent intent = NewsFeedActivity.getStartIntent(context, stories.postCode);

                        if (intent != null && context != null ) {
                            context.startActivity(intent);
                        }
                    }
                });
            }

            // Set on every page, including those without media, so the text area stays tappable.
            viewHolder.lnrLytText.setOnClickListener(v -> {
                if (stories.postCode != null && !stories.postCode.isEmpty()) {
                    Intent intent = NewsFeedActivity.getStartIntent(context, stories.postCode);

                    if (intent != null && context != null ) {
                        context.startActivity(intent);
                    }
                }
            });

            // The pager needs instantiateItem to add the page to the container; the returned view
            // is the key later compared in isViewFromObject and passed to destroyItem.
            container.addView(view);
            return view;
        }

        /**
         * Maps a style key to a text colour and a cached font; a key not listed leaves the view
         * unchanged. BaselineGridTextView views are passed here, so they are CustomFontTextView
         * instances.
         */
        private void setTextAppearance(Context context, String textAppearance, CustomFontTextView txtViewTemp2) {
            switch (textAppearance) {
                case "TAT":
                    txtViewTemp2.setTextColor(context.getResources().getColor(R.color.valderix_red));
                    txtViewTemp2.setTypeface(FontCache.get("fonts/Roboto-Light.ttf", context));
                    break;
                case "BOT":
                    txtViewTemp2.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                    txtViewTemp2.setTypeface(FontCache.get("fonts/Roboto-Medium.ttf", context));
                    break;
                case "PLT":
                    txtViewTemp2.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                    txtViewTemp2.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                    break;
                case "SPT1":
                    txtViewTemp2.setTextColor(context.getResources().getColor(R.color.light_grey));
                    txtViewTemp2.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", context));
                    break;
            }
        }

        @Override
        public int getCount() {
            return storiesList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

        /**
         * Replaces rather than appends, since the old stories are cleared first; the argument must
         * not be null, or addAll throws.
         */
        public void addItems(List<StoryBean> storiesList) {
            this.storiesList.clear();
            this.storiesList.addAll(storiesList);
        }

        @Override
        public float getPageWidth(int position) {
            // Example: with 3 stories each page takes 90% of the pager width, leaving part of the
            // next page visible; with 0 or 1 story a page is full width.
            if(storiesList!= null && storiesList.size() >1) return 0.90f;
            else return 1f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, since the key object is that view.
            container.removeView((CardView) object);
        }

        /**
         * Holds the views of one page; its constructor binds them from the inflated page view
         * through ButterKnife.
         */
        static class ViewHolder {

            @BindView(R.id.imgVw_action)
            ImageView imgVwAction;

            @BindView(R.id.imgVw_topic)
            ImageView imgVwTopic;

            @BindView(R.id.imgVw_mediaPlay)
            ImageView imgVwMediaPlay;

            @BindView(R.id.txtVw_title)
            BaselineGridTextView txtVwTitle;

            @BindView(R.id.txtVw_subtext)
            BaselineGridTextView txtVwSubtext;

            @BindView(R.id.lnrLyt_text)
            LinearLayout lnrLytText;

            @BindView(R.id.btn_cta)
            Button btnCta;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
