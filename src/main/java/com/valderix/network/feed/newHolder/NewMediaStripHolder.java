/*
 * Shows a post's media list as a horizontally paged strip of image, video and PDF pages, and plays
 * inline video with a player passed in from outside. loadDataIntoUi inflates one page view per
 * media item, builds a new CustomPagerAdapter over them and hooks up a page-change listener.
 * playMedia and stopMedia on the holder open or close the canPlayMedia gate and forward to the
 * adapter for the current page. The adapter tracks a single playing position and attaches the
 * player to that page's PlayerView. On stop it saves the playback position into the media bean, so
 * the next play resumes there.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewMediaStripModel;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewImageViewActivity;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.VideoHolder;
import com.valderix.network.widget.WrappingViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class NewMediaStripHolder extends NewBaseFeedHolder implements VideoHolder {

    NewStoryElementClickListener storyElementClickListener;
    @BindView(R.id.vW_pager)
    WrappingViewPager vWPager;
    private String postCode;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Set by playMedia and cleared by stopMedia. While it is false, swiping between pages neither
     * starts nor stops media.
     */
    private boolean canPlayMedia = false;
    /**
     * One inflated page view per media item, in media order. The adapter receives this same list
     * and indexes into it by page position.
     */
    private ArrayList<View> views = new ArrayList<>();
    private Context context;
    /**
     * Player handed in through the constructor. This code only attaches it to page views and never
     * creates one.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Number of media items from the last bind that had media. It bounds the neighbour stop in
     * onPageSelected.
     */
    private int mediaPagerSize;
    private int sixteenDp;
    private int eightDp;
    /**
     * Kept so the next bind can remove it before adding a new one, which stops listeners from
     * stacking on a reused holder.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public NewMediaStripHolder(View view, Context context, NewStoryElementClickListener newStoryElementClickListener, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        super(view);
        this.storyElementClickListener = newStoryElementClickListener;
        this.context = context;
        this.playerView = playerView;
        this.trackSelector = trackSelector;
        // Side insets are converted to pixels once here and reused on every bind.
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
    }


    public static int getMainLayout() {
        return R.layout.row_media_strip;
    }

    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // Starts hidden so a post without media shows no strip. It is shown again only when
        // postMedia has items.
        this.vWPager.setVisibility(View.GONE);
        NewMediaStripModel model = (NewMediaStripModel) baseFeedModel;
        if (model != null && model.storyBean != null) {
            StoryBean storyBean = model.storyBean;
            // A null postCode leaves the value from an earlier bind in place.
            if (storyBean.postCode != null) {
                this.postCode = storyBean.postCode;
            }
            if (storyBean.postMedia != null && storyBean.postMedia.size() > 0) {
                this.vWPager.setVisibility(View.VISIBLE);
                mediaPagerSize = storyBean.postMedia.size();
                // Fresh page views and a new adapter are built on every bind, so nothing from a
                // previous post's pages carries over.
                setUpViews(storyBean.postMedia.size());
                customPagerAdapter = new CustomPagerAdapter(this.context, views, this.playerView, this.trackSelector, staticFeed, storyElementClickListener);
                customPagerAdapter.addItems(storyBean.postMedia);
                vWPager.setPageMargin(RavenUtils.dipToPix(context.getResources(), 8));
                vWPager.setAdapter(customPagerAdapter);
                // Padding is reset to zero here and may be raised to 16dp below, so a reused
                // holder does not keep an earlier post's inset.
                vWPager.setPadding(0, 0, 0, 0);
            } else {
                this.vWPager.setVisibility(View.GONE);
            }
            // Posts with external content and shared posts both get a 16dp inset on each side.
            if (storyBean.externalContent != null) {
                vWPager.setPadding(sixteenDp, 0, sixteenDp, 0);
            } else if (model.isSharedPost) {
                vWPager.setPadding(sixteenDp, 0, sixteenDp, 0);
            }
            if (pageChangeListener != null)
                vWPager.removeOnPageChangeListener(pageChangeListener);
            vWPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Acts only while media may play. It stops the pages on either side, which
                    // frees the adapter's single playing slot after a one-page swipe, then plays
                    // the new page. For example, with page 1 playing, selecting page 2 stops 1,
                    // tries 3 (no effect, since 3 is not the playing position) and then plays 2.
                    if (canPlayMedia) {
                        if (position - 1 >= 0)
                            customPagerAdapter.stopMedia(position - 1);
                        if (position + 1 <= mediaPagerSize)
                            customPagerAdapter.stopMedia(position + 1);
                        customPagerAdapter.playMedia(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * Inflates i page views with no parent, because the pager adds each one itself in
     * instantiateItem.
     */
    private void setUpViews(int i) {
        views.clear();
        for (int j = 0; j < i; j++) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_feed_media_item, null);
            views.add(view);
        }
    }

    @Override
    public void playMedia() {
        if (customPagerAdapter != null) {
            // The gate opens before playing, so later page swipes autoplay too. Nothing happens
            // until a bind with media has created the adapter.
            canPlayMedia = true;
            customPagerAdapter.playMedia(vWPager.getCurrentItem());
        }
    }

    @Override
    public void stopMedia() {
        if (customPagerAdapter != null) {
            canPlayMedia = false;
            customPagerAdapter.stopMedia(vWPager.getCurrentItem());
        }
    }

    /**
     * Pager adapter over prebuilt page views. It holds the media beans, the playback flags and the
     * listener attached to the player.
     */
    static class CustomPagerAdapter extends PagerAdapter {

        private final int width;
        private final int height;
        private final int maxHeight;
        ArrayList<View> views = new ArrayList<>();
        private Context context;
        private List<PostMediaBean> storyElements = new ArrayList<>();

        private NewStoryElementClickListener newStoryElementClickListener;

        DefaultTrackSelector trackSelector;
        SimpleExoPlayer playerView;
        /**
         * isMediaPlaying and playingPosition act as a one-slot lock. playMedia acts only when
         * nothing is marked playing, and stopMedia acts only for the marked position.
         */
        private boolean isMediaPlaying = false;
        private boolean shouldPlayMedia = false;
        private boolean staicFeed = false;
        private int playingPosition = -1;
        /**
         * Buffering listener currently attached to the player, kept so it can be removed before a
         * new one is added or when playback stops.
         */
        private Player.EventListener playerListener;

        public CustomPagerAdapter(Context context, ArrayList<View> views, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector, boolean feed, NewStoryElementClickListener listener) {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // height is a fixed 180dp used for video thumbnails. width is the screen width minus
            // 16dp on each side. For example, a 1080px screen at 3x density gives 1080 - 2*48 =
            // 984px.
            height = RavenUtils.dipToPix(context.getResources(), 180);
            maxHeight = RavenUtils.dipToPix(context.getResources(), 16);
            width = size.x - maxHeight * 2;

            this.context = context;
            this.views = views;
            this.playerView = playerView;
            this.trackSelector = trackSelector;
            this.staicFeed = feed;
            this.newStoryElementClickListener = listener;
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list are
         * not seen. Items are set before the adapter is handed to the pager.
         */
        void addItems(List<PostMediaBean> storyElements) {
            this.storyElements.clear();
            this.storyElements.addAll(storyElements);
        }

        private View getViewFromPosition(int position) {
            return views.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Reuses the page view prebuilt for this position instead of inflating one, and tags
            // it with its media bean for onViewClicked.
            View view = views.get(position);
            ViewHolder vH = new ViewHolder(view);
            final PostMediaBean storyElement = storyElements.get(position);
            view.setTag(storyElement);
            // With several pages, each one takes 85% of the pager, so the image is sized to 85% of
            // the screen width minus 16dp, at a 3:2 ratio. For example, 1080px wide with 16dp as
            // 48px gives 918 - 48 = 870px wide and 870*2/3 = 580px high. The integer division
            // happens before the value becomes a double.
            if (getCount() > 1) {

                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int width = (int) (displayMetrics.widthPixels * 0.85f) - (int) RavenUtils.convertDpToPixels(16, context);
                double height = (width * 2) / 3;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vH.imgVwTopic.getLayoutParams();
                layoutParams.height = (int) height;
                layoutParams.width = width;
                vH.imgVwTopic.setLayoutParams(layoutParams);

            } else {
                // A single page lets the image fill the width and take its own height.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vH.imgVwTopic.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                vH.imgVwTopic.setLayoutParams(layoutParams);
            }

            // Every optional overlay starts hidden because page views are reused; each media-type
            // branch then shows what it needs. Types other than IMAGE, VIDEO or PDF load no image.
            vH.imgVwMediaPlay.setVisibility(View.GONE);
            vH.lnrLytPdf.setVisibility(View.GONE);
            vH.player.setVisibility(View.GONE);
            vH.progressBar.setVisibility(View.GONE);
            vH.imgMute.setVisibility(View.GONE);
            if ("IMAGE".equalsIgnoreCase(storyElement.mediaType)) {

                // The width and height used in these branches are the adapter's fields, not the
                // locals above, which exist only inside the multi-page block.
                String imageUrl = RavenUtils.getCustomImageUrlWithGoodMdLogo(storyElement.absoluteMediaSrc, width, 0);
                if (getCount() == 1)
                    vH.imgVwTopic.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                RequestCreator creator = Picasso.with(context).load(imageUrl);
                creator.error(R.drawable.ic_loading_healthfeed);
                creator.resize(width, 0);
                creator.placeholder(R.drawable.ic_loading_healthfeed);
                creator.into(vH.imgVwTopic);

            } else if ("VIDEO".equalsIgnoreCase(storyElement.mediaType)) {

                vH.imgVwMediaPlay.setVisibility(View.VISIBLE);
                // Video pages show a thumbnail from absoluteRmp with a play icon. When there is
                // only one page, the thumbnail is 180dp high.
                String imageUrl = RavenUtils.getCustomImageUrl(storyElement.absoluteRmp, width, height);
                if (getCount() == 1)
                    vH.imgVwTopic.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
                RequestCreator creator = Picasso.with(context).load(imageUrl);
                creator.error(R.drawable.ic_loading_healthfeed);
                creator.resize(width, 0);
                creator.placeholder(R.drawable.ic_loading_healthfeed);
                creator.into(vH.imgVwTopic);


            } else if ("PDF".equalsIgnoreCase(storyElement.mediaType)) {
                // PDF pages show a file name guessed from the URL using the PDF MIME type, and
                // load an image from the document URL itself.
                String fileNameWithExtension = URLUtil.guessFileName(storyElement.absoluteMediaSrc, null, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
                vH.txtVwName.setText(fileNameWithExtension);
                vH.lnrLytPdf.setVisibility(View.VISIBLE);
                RequestCreator creator = Picasso.with(context).load(RavenUtils.getCustomImageUrl(storyElement.absoluteMediaSrc, width, 0));
                creator.resize(width, 0);
                creator.error(R.drawable.ic_loading_healthfeed);
                creator.placeholder(R.drawable.ic_loading_healthfeed);
                creator.into(vH.imgVwTopic);
            }

            final CustomPagerAdapter.ViewHolder viewHolder1 = vH;

            vH.imgMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the app-wide mute setting and applies it to the player at once. If it
                    // was unmuted, it becomes muted with volume 0; otherwise the volume returns to
                    // 1.
                    boolean isMute = ImRegister.getAppInstance().getShouldMuteVideos();
                    ImRegister.getAppInstance().setShouldMuteVideos(!isMute);
                    if (!isMute) {
                        viewHolder1.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                        playerView.setVolume(0);
                    } else {
                        viewHolder1.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                        playerView.setVolume(1f);
                    }
                }
            });

            view.setOnClickListener(v -> {
                // Static feeds only open the verification blocker. Otherwise, non-video pages go
                // to onViewClicked. Videos that are direct files open the player screen at the
                // player's current position, and other video links open the video feed screen.
                if (!staicFeed) {
                    if (!CustomPagerAdapter.this.storyElements.get(position).mediaType.equalsIgnoreCase("VIDEO")) {
                        onViewClicked(v, position);
                    } else {
                        if (RavenUtils.isVideoFile(storyElement.absoluteMediaSrc)) {
                            if (newStoryElementClickListener != null && playerView != null)
                                newStoryElementClickListener.openVideoPlayerActivity(playerView.getCurrentPosition(), storyElement.absoluteMediaSrc);
                        } else
                            ImRegister.getAppInstance().openVideoFeedActivity(context, storyElement.absoluteMediaSrc, null);
                    }
                } else {
                    if (newStoryElementClickListener != null) {
                        newStoryElementClickListener.openVerificationBlocker();
                    }
                }
            });
            // The page is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        /**
         * Marks the position as playing even when the item will not autoplay, so the lock stays
         * held until stopMedia is called for that same position. Only VIDEO items that are video
         * files, with autoplay on, swap the thumbnail for the PlayerView and start the player.
         */
        public void playMedia(int position) {
            shouldPlayMedia = true;
            if (!isMediaPlaying) {
                isMediaPlaying = true;
                playingPosition = position;
                final ViewHolder viewHolder = new ViewHolder(getViewFromPosition(position));
                final PostMediaBean storyElement = storyElements.get(position);

                if ("VIDEO".equalsIgnoreCase(storyElement.mediaType) && RavenUtils.isVideoFile(storyElement.absoluteMediaSrc) && ImRegister.getAppInstance().shouldAutoPlayVideo()) {
                    viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
                    viewHolder.imgVwTopic.setVisibility(View.GONE);
                    viewHolder.player.setVisibility(View.VISIBLE);
                    viewHolder.lnrLytLoader.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.imgMute.setVisibility(View.VISIBLE);

                    viewHolder.player.requestFocus();
                    // Binds the player to this page's view and starts playback once it is
                    // prepared. The mute setting is applied before preparing.
                    viewHolder.player.setPlayer(playerView);
                    playerView.setPlayWhenReady(true);

                    if (ImRegister.getAppInstance().getShouldMuteVideos()) {
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                        playerView.setVolume(0);
                    } else {
                        playerView.setVolume(1f);
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                    }

                    DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Dr Valderix"), new DefaultBandwidthMeter());
                    // The media is streamed through the app's proxy URL for the source. Playback
                    // then seeks to startVideoFrom, which the last stopMedia for this item saved.
                    MediaSource mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                            .createMediaSource(Uri.parse(ImRegister.getAppInstance().getProxyUrl(storyElement.absoluteMediaSrc)));
                    playerView.prepare(mediaSource);

                    playerView.seekTo(storyElement.startVideoFrom);
                    viewHolder.player.hideController();
                    // The controller is hidden at start and again each time it turns visible, so
                    // inline playback shows no controls.
                    viewHolder.player.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {

                        @Override
                        public void onVisibilityChange(int i) {
                            if (i == View.VISIBLE)
                                viewHolder.player.hideController();
                        }
                    });
                    // Only one buffering listener stays on the player: the previous one is removed
                    // before this one is added.
                    if (playerListener != null)
                        playerView.removeListener(playerListener);
                    playerView.addListener(playerListener = new Player.DefaultEventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            super.onPlayerStateChanged(playWhenReady, playbackState);
                            if (playbackState == Player.STATE_BUFFERING) {
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }

        public void stopMedia(int position) {
            shouldPlayMedia = false;
            // Does nothing unless playMedia has run for this position since the last stop.
            if (isMediaPlaying && position == playingPosition) {
                isMediaPlaying = false;
                if (playerListener != null) {
                    playerView.removeListener(playerListener);
                    playerListener = null;
                }
                final ViewHolder viewHolder = new ViewHolder(getViewFromPosition(position));
                final PostMediaBean storyElement = storyElements.get(position);
                // Saves the position into the bean before pausing, so the next playMedia for this
                // item resumes from here.
                storyElement.startVideoFrom = playerView.getContentPosition();
                playerView.setPlayWhenReady(false);
                playerView.getPlaybackState();
                viewHolder.lnrLytLoader.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.imgMute.setVisibility(View.GONE);
                // For video files, the thumbnail and play icon come back and the player is
                // detached from this page's view, leaving it free for another page.
                if ("VIDEO".equalsIgnoreCase(storyElement.mediaType) && RavenUtils.isVideoFile(storyElement.absoluteMediaSrc)) {
                    viewHolder.lnrLytPdf.setVisibility(View.GONE);
                    viewHolder.player.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);

                    if (getCount() == 1)
                        viewHolder.imgVwTopic.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
                    viewHolder.imgVwTopic.setVisibility(View.VISIBLE);
                    viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
                    String imageUrl = RavenUtils.getCustomImageUrl(storyElement.absoluteRmp, width, height);
                    RequestCreator creator = Picasso.with(context).load(imageUrl);
                    creator.error(R.drawable.ic_loading_healthfeed);
                    creator.resize(width, 0);
                    creator.placeholder(R.drawable.ic_loading_healthfeed);
                    creator.into(viewHolder.imgVwTopic);

                    viewHolder.player.setPlayer(null);
                }
            }
        }

        /**
         * URLs that contain valderix.com, or that isInAppUrl accepts, open inside the app for
         * images (the full-screen viewer, given the whole list and this index). For PDFs and
         * videos they open through a chooser. Any other non-empty URL opens in the in-app web
         * view, and an empty URL does nothing.
         */
        private void onViewClicked(View view, int position) {
            PostMediaBean storyElementsItem = (PostMediaBean) view.getTag();
            if (!TextUtils.isEmpty(storyElementsItem.absoluteMediaSrc) && (storyElementsItem.absoluteMediaSrc.contains("valderix.com") || RavenUtils.isInAppUrl(storyElementsItem.absoluteMediaSrc))) {
                if ("IMAGE".equalsIgnoreCase(storyElementsItem.mediaType)) {
                    Intent imgIntent = new Intent(view.getContext(), NewImageViewActivity.class);
                    imgIntent.putParcelableArrayListExtra("storyElementsList", (ArrayList) storyElements);
                    imgIntent.putExtra("selectedPosition", position);
                    context.startActivity(imgIntent);
                } else if ("PDF".equalsIgnoreCase(storyElementsItem.mediaType)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storyElementsItem.absoluteMediaSrc));
                    context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
                } else if ("VIDEO".equalsIgnoreCase(storyElementsItem.mediaType)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storyElementsItem.absoluteMediaSrc));
                    context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
                }
            } else if (!TextUtils.isEmpty(storyElementsItem.absoluteMediaSrc)) {
                Intent intent = new Intent(context, NewWebViewActivity.class);
                intent.putExtra("url", storyElementsItem.absoluteMediaSrc);
                context.startActivity(intent);
            }
        }

        @Override
        public int getCount() {
            return storyElements.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * With several items, each page takes 85% of the width so the next one peeks in; a single
         * item fills the pager.
         */
        @Override
        public float getPageWidth(int position) {
            if (storyElements != null) {
                if (storyElements.size() > 1) {
                    return 0.85f;
                }
            }
            return 1f;
        }

        /**
         * Casts the page to FrameLayout, so the media item layout's root has to be one.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((FrameLayout) object);
        }

        /**
         * Looks up a page's child views through ButterKnife. A new holder is built each time a
         * page view is handled, because the views carry no holder of their own.
         */
        class ViewHolder {
            @BindView(R.id.imgVw_topic)
            ImageView imgVwTopic;
            @BindView(R.id.imgVw_mediaPlay)
            ImageView imgVwMediaPlay;
            @BindView(R.id.imgVw_action)
            ImageView imgVwAction;
            @BindView(R.id.txtVw_name)
            CustomFontTextView txtVwName;
            @BindView(R.id.lnrLyt_pdf)
            LinearLayout lnrLytPdf;
            @BindView(R.id.player)
            PlayerView player;
            @BindView(R.id.lnrLyt_loader)
            LinearLayout lnrLytLoader;
            @BindView(R.id.prgrs_loading)
            ProgressBar progressBar;
            @BindView(R.id.img_mute)
            ImageView imgMute;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
