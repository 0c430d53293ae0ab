/*
 * Shows a sponsored feed card with a tag, a body, an HTML description trimmed to a length, an
 * optional person row and a horizontal ViewPager carousel of image or video media. loadDataIntoUi
 * fills all of this for one item and builds a fresh SwanCarouselAdapter over page views inflated
 * by setUpViews. Callers drive playback through playMedia and stopMedia, which set canPlayMedia
 * and forward to the adapter. While that flag is set, a page change stops the neighbouring pages
 * and plays the newly selected one. The adapter plays video through the SimpleExoPlayer given to
 * the holder's constructor, attaching it to whichever page plays, and clicks go to
 * SwanClickListener and to sendLocalyticsEvents.
 */
package com.valderix.network.feed.newHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.VideoHolder;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.video.VideoPlayerActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class NewFeedSwanAddHolder extends NewBaseFeedHolder implements VideoHolder {

    BaselineGridTextView txtVwDescription;
    AvatarView imageVwProfile;
    CustomFontTextView txtVwFeedType;
    CustomFontTextView txtVwBody;
    CustomFontTextView txtVwDocName;
    CustomFontTextView txtVwDocEducation;
    ConstraintLayout layoutPersonInfo;
    CardView cardView;
    ViewPager viewPager;
    View seperator;
    public SwanCarouselAdapter carouselAdapter;
    /**
     * Toggled by onDescriptionClick and reset to false on every bind, so a reused holder starts
     * with the trimmed text.
     */
    private boolean isDescriptionExpanded = false;
    /**
     * Character limit used by getTrimmedBodyText. loadDataIntoUi sets it to 120 or 300 on each
     * bind, and onDescriptionClick reuses the value from the last bind.
     */
    private int trimLength = 300;
    /**
     * Page count of the current carousel, used by the page-change listener to keep position + 1 in
     * range.
     */
    private int mediaPagerSize;
    /**
     * Item from this holder's own last bind; onDescriptionClick reads it, so that method needs
     * loadDataIntoUi to have run first.
     */
    private NewSwanContentResponse.SwanContentBean boundSwanContent;
    /**
     * Kept so the next bind can remove it before adding a new one; otherwise listeners would pile
     * up on the reused ViewPager and each page change would run all of them.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Static, so all instances share it: it holds whichever item any holder bound last.
     * The click handlers and onDescriptionClick use the item this holder bound instead.
     */
    private static NewSwanContentResponse.SwanContentBean swanContentBean;
    /**
     * Pre-inflated carousel pages. The adapter receives this same list and shows views.get(i) as
     * page i.
     */
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Set by playMedia and cleared by stopMedia; page swipes start playback only while it is true.
     */
    private boolean canPlayMedia = false;
    private Context context;

    private SwanClickListener swanClickListener;
    /**
     * A player instance, not a view; it stays null when the three-argument constructor is used.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;

    /**
     * Leaves playerView and trackSelector null, so the adapters built by this holder get no
     * player.
     */
    public NewFeedSwanAddHolder(View itemView, Context context, SwanClickListener swanClickListener) {
        super(itemView);
        this.context = context;
        this.swanClickListener = swanClickListener;
    }

    public NewFeedSwanAddHolder(View itemView, Context context, SwanClickListener swanClickListener,SimpleExoPlayer simpleExoPlayer,DefaultTrackSelector trackSelector ) {
        super(itemView);
        this.context = context;
        this.swanClickListener = swanClickListener;
        this.playerView = simpleExoPlayer;
        this.trackSelector = trackSelector;

    }

    public static int getMainLayout() {
        return R.layout.row_feed_swan_add;
    }

    /**
     * Fires the click pixel only when CLKD is non-empty. It then sends one "Swan Ad" event, adding
     * code and type only when they are non-null. All ad fields come from the given item.
     */
    private static void sendLocalyticsEvents(NewSwanContentResponse.SwanContentBean swanContentBean, String cardPosition, String mediaType) {

        if(swanContentBean.extPixelsBean != null && swanContentBean.extPixelsBean.CLKD!=null && !swanContentBean.extPixelsBean.CLKD.isEmpty()){
                ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.CLKD,swanContentBean.code,swanContentBean.type,"CLKD");
        }

        ArrayMap<String, String> localyticsMap = new ArrayMap<>();
        if(swanContentBean.code!=null)
            localyticsMap.put("Ad SubCampaign code",swanContentBean.code);
        if(swanContentBean.type!=null)
            localyticsMap.put("Ad Type",swanContentBean.type);
        localyticsMap.put("Ad Position",String.valueOf(swanContentBean.position));
        localyticsMap.put("Page Type",swanContentBean.pageType);
        localyticsMap.put("Card Position",cardPosition);
        localyticsMap.put("Media Type",mediaType);
        ImRegister.getAppInstance().sendLocalyticsEvent("Swan Ad",localyticsMap);
    }

    /**
     * Casts item to SwanContentBean, so any other model type fails here with a ClassCastException.
     */
    @Override
    public void loadDataIntoUi(NewBaseFeedModel item, boolean isFromAd) { // setting data in swan card
        swanContentBean = (NewSwanContentResponse.SwanContentBean) item;
        // Kept as a final local so the lambdas and the adapter read this bind's item, not whatever
        // another holder later writes to the static field.
        final NewSwanContentResponse.SwanContentBean swanContent = swanContentBean;
        boundSwanContent = swanContent;
        isDescriptionExpanded = false;

        if (swanContentBean.tag != null && !swanContentBean.tag.isEmpty()) {
            txtVwFeedType.setText(swanContentBean.tag);
            txtVwFeedType.setVisibility(View.VISIBLE);
        } else {
            txtVwFeedType.setVisibility(View.GONE);
        }

        if (swanContentBean.body != null && !swanContentBean.body.isEmpty()) {
            txtVwBody.setText(swanContentBean.body);
            txtVwBody.setVisibility(View.VISIBLE);
        } else {
            txtVwBody.setVisibility(View.GONE);
        }

        // The separator is hidden only when both tag and body are null or empty.
        if ((swanContentBean.tag == null || swanContentBean.tag.isEmpty()) && (swanContentBean.body == null || swanContentBean.body.isEmpty())) {
            seperator.setVisibility(View.GONE);
        } else {
            seperator.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(swanContentBean.description)) {
            txtVwDescription.setVisibility(View.VISIBLE);
            txtVwDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // The description gets 120 characters when the card shows real media and 300
            // otherwise. A null list, an empty list, or a single item whose path is null or empty
            // counts as no media. For example, two items give 120, one item with path "" gives
            // 300, and one item with a non-empty path gives 120.
            if (swanContentBean.mediaList != null) {
                if (swanContentBean.mediaList.isEmpty()) {
                    trimLength = 300;
                    txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
                } else if (swanContentBean.mediaList.size() == 1 && swanContentBean.mediaList.get(0).path!=null && swanContentBean.mediaList.get(0).path.isEmpty()) {
                    trimLength = 300;
                    txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
                } else if (swanContentBean.mediaList.size() == 1 && swanContentBean.mediaList.get(0).path==null) {
                    trimLength = 300;
                    txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
                }else {
                    trimLength = 120;
                    txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
                }
            } else {
                trimLength = 300;
                txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
            }

        } else {
            txtVwDescription.setVisibility(View.GONE);
        }

        if (swanContentBean.person != null) {
            imageVwProfile.setVisibility(View.VISIBLE);
            txtVwDocName.setVisibility(View.VISIBLE);
            txtVwDocEducation.setVisibility(View.VISIBLE);
            layoutPersonInfo.setVisibility(View.VISIBLE);
            txtVwDocName.setText(swanContentBean.person.firstName);
            // Builds "speciality, city" and adds the comma only when both parts exist:
            // "Cardiology" and "Pune" give "Cardiology, Pune", and a city alone gives "Pune".
            StringBuilder speciality = new StringBuilder("");
            if (swanContentBean.person.speciality != null && !TextUtils.isEmpty(swanContentBean.person.speciality)) {
                speciality.append(swanContentBean.person.speciality);
            }
            if (swanContentBean.person.city != null && !TextUtils.isEmpty(swanContentBean.person.city)) {
                if (!TextUtils.isEmpty(speciality.toString())) {
                    speciality.append(", ");
                }
                speciality.append(swanContentBean.person.city);
            }
            MinDoctorProfileSRO.setDoctorSpecialityText(txtVwDocEducation, speciality.toString());
            imageVwProfile.setInitialsAndBackGround(swanContentBean.person.nameInitials, RavenUtils.getColorForName(context, "I"));

            if (!TextUtils.isEmpty(swanContentBean.person.picUrl)) {
                imageVwProfile.loadImageFromUrl(swanContentBean.person.picUrl);
            }
            // Reads dl from this bind's item at tap time; the tap does nothing when dl is empty.
            layoutPersonInfo.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(swanContent.person.dl)) {
                    swanClickListener.onSwanHolderClickListener(swanContent.person.dl);
                }
            });
        } else {
            imageVwProfile.setVisibility(View.GONE);
            txtVwDocName.setVisibility(View.GONE);
            txtVwDocEducation.setVisibility(View.GONE);
            layoutPersonInfo.setVisibility(View.GONE);
        }

        if (swanContentBean.mediaList != null && swanContentBean.mediaList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            // setUpViews must run before the adapter is built, because the adapter takes the views
            // list and indexes it by page position.
            setUpViews(swanContentBean.mediaList.size());
            mediaPagerSize = swanContentBean.mediaList.size();
            carouselAdapter = new SwanCarouselAdapter(context, swanContentBean.mediaList,swanClickListener,views,playerView,trackSelector);
            carouselAdapter.swanContent = swanContent;
            viewPager.setAdapter(carouselAdapter);
            cardView.setCardElevation(RavenUtils.dipToPix(0));
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Example: in a 4-page carousel, selecting page 2 stops pages 1 and 3, then
                    // plays page 2. stopMedia does nothing for a page that is not playing, so
                    // stopping both neighbours covers swipes in either direction. It must run
                    // before playMedia, which does nothing while another page is still marked as
                    // playing.
                    if (canPlayMedia){
                        if (position - 1 >= 0) {
                            carouselAdapter.stopMedia(position - 1);
                        }
                        if (position + 1 < mediaPagerSize) {
                            carouselAdapter.stopMedia(position + 1);
                        }
                        carouselAdapter.playMedia(position);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        } else {
            viewPager.setVisibility(View.GONE);
        }


            // Sends the analytics event only when media exists, with card position "0" and the
            // first item's type. It then opens the deep link when that link is not empty.
            txtVwBody.setOnClickListener(v -> {
                if (swanContent.mediaList != null && swanContent.mediaList.size() > 0) {
                    sendLocalyticsEvents(swanContent, "0", swanContent.mediaList.get(0).type);
                }
            if (!TextUtils.isEmpty(swanContent.deepLink)) {
                swanClickListener.onSwanHolderClickListener(swanContent.deepLink);
            }
        });

    }

    /**
     * Clears first so the list holds exactly one page per media item. Inflating with a null parent
     * gives views not yet attached; instantiateItem adds them to the pager later.
     */
    private void setUpViews(int size) {
        views.clear();
        for (int i = 0; i < size; i++) {
            View swanPagerView = LayoutInflater.from(context).inflate(R.layout.row_swan_pager_carousel, null);
            views.add(swanPagerView);
        }
    }

    /**
     * Switches between the trimmed and the full parsed description. When the text is no longer
     * than trimLength, both states show the same text.
     */
    public void onDescriptionClick() {
        NewSwanContentResponse.SwanContentBean swanContentBean = boundSwanContent;
        if (!TextUtils.isEmpty(swanContentBean.description)) {
            if (isDescriptionExpanded) {
                txtVwDescription.setText(getTrimmedBodyText(HtmlUtils.parseHtml(context, swanContentBean.description)));
                isDescriptionExpanded = false;
            } else {
                txtVwDescription.setText(HtmlUtils.parseHtml(context, swanContentBean.description));
                isDescriptionExpanded = true;
            }
        }
    }

    /**
     * Example: with trimLength 120 and 500 characters of parsed text, it returns characters 0 to
     * 119 followed by a grey "  ...Continue Reading". Null or shorter text comes back unchanged.
     * TextUtils.concat keeps the spans that parseHtml produced.
     */
    private CharSequence getTrimmedBodyText(CharSequence fullText) {
        if (fullText != null && fullText.length() > trimLength) {
            CharSequence elliptledText = fullText.subSequence(0, trimLength);
            CharSequence continueReadingString = Html.fromHtml("<font color=#9E9E9E>" + "  ...Continue Reading" + "</font>");

            return TextUtils.concat(elliptledText, continueReadingString);
        }

        return fullText;
    }

    @Override
    public void playMedia() {
        // Does nothing when no carousel was bound. Otherwise it sets the flag so later swipes keep
        // autoplaying, then plays the page now shown.
        if (carouselAdapter!=null) {
            canPlayMedia = true;
            carouselAdapter.playMedia(viewPager.getCurrentItem());
        }
    }

    @Override
    public void stopMedia() {
        // Clears the flag so swipes stop starting playback, then stops the page now shown.
        if (carouselAdapter!=null) {
            canPlayMedia = false;
            carouselAdapter.stopMedia(viewPager.getCurrentItem());
        }
    }
    /**
     * Tap callbacks: a deep link string, or a CTA with an isSwan flag, which every call in this
     * holder passes as true.
     */
    public interface SwanClickListener {
        void onSwanHolderClickListener(String dl);

        void onSwanCtaButtonClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean isSwan);
    }

    /**
     * Pager over the holder's pre-inflated page views, which are reused rather than created on
     * each instantiateItem. isMediaPlaying and playingPosition record the one page currently using
     * the player, so playMedia and stopMedia act only on that page.
     */
    static class SwanCarouselAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        List<NewSwanContentResponse.SwanContentBean.MediaListBean> mBanners;
        SwanClickListener swanCarouselClickListener;
        /**
         * Fraction of the pager width each page takes; width and height hold each page's image
         * size in pixels.
         */
        float pageWidth;
        double width;
        double height;
        ArrayList<View> views;
        SimpleExoPlayer playerView;
        boolean isSingleMedia;
        DefaultTrackSelector trackSelector;
        NewSwanContentResponse.SwanContentBean swanContent;
        Player.EventListener playerEventListener;

        private boolean isMediaPlaying = false;
        /**
         * -1 until playMedia first runs; stopMedia acts only when its position matches this value.
         */
        private int playingPosition = -1;


        public SwanCarouselAdapter(Context context, List<NewSwanContentResponse.SwanContentBean.MediaListBean> topicDomainContentList, SwanClickListener swanCarouselClickListener, ArrayList<View> views, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
            mContext = context;
            try {
                mLayoutInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.swanCarouselClickListener = swanCarouselClickListener;
            this.mBanners = topicDomainContentList;
            this.views = views;
            this.playerView = playerView;
            this.trackSelector = trackSelector;


            // With more than one item, pages take 0.85 of the width so the next page shows at the
            // edge. Example: a 1080 px wide screen where 32dp is 96 px gives width 1080 × 0.85 −
            // 96 = 822 and height 548 for a multi-item carousel, or 984 by 656 for a single item.
            if (topicDomainContentList.size() > 1) {
                pageWidth = 0.85f;
                isSingleMedia = false;
            } else {
                pageWidth = 1.0f;
                isSingleMedia = true;
            }
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

            width = displayMetrics.widthPixels * pageWidth - (int) RavenUtils.convertDpToPixels(32, mContext);
            height = width * 2 / 3;
        }

        @Override
        public int getCount() {
            return mBanners.size();

        }

        @Override
        public boolean isViewFromObject(View view, final Object object) {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return view == object;

        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Reuses the pre-inflated view for this position, so views must hold at least getCount
            // entries.
            View pagerView = views.get(position);

            // Sets the image to full page width and to the height computed in the constructor.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    (int) height
            );
            ImageView imgVwTopic = pagerView.findViewById(R.id.imgVw_topic);
            imgVwTopic.setLayoutParams(params);
            ImageView imgVwMediaPlay = pagerView.findViewById(R.id.imgVw_mediaPlay);
            CustomFontTextView txtVwTitle = pagerView.findViewById(R.id.txtVw_title);
            CustomFontTextView txtVwSubText = pagerView.findViewById(R.id.txtVw_subText);
            CustomFontTextView btnCta = pagerView.findViewById(R.id.btn_cta);
            LinearLayout lnrLytFooter = pagerView.findViewById(com.valderix.im4a.R.id.lnrLytFooter);
            final ImageView imgMute = pagerView.findViewById(R.id.img_mute);
            final PlayerView player = pagerView.findViewById(R.id.player);
            final ProgressBar prgrsLoading = pagerView.findViewById(R.id.prgrs_loading);
            FrameLayout frmLyt_media = pagerView.findViewById(R.id.frmLyt_media);
            // The play icon, player, spinner and mute button start hidden each time a page is
            // created; the video branch below or playMedia shows the ones it needs.
            imgVwMediaPlay.setVisibility(View.GONE);
            player.setVisibility(View.GONE);
            prgrsLoading.setVisibility(View.GONE);
            imgMute.setVisibility(View.GONE);


            final NewSwanContentResponse.SwanContentBean.MediaListBean mediaSRO = mBanners.get(position);
            // Only the first CTA is used, both here and in the footer tap handler.
            if (mediaSRO.ctas != null && mediaSRO.ctas.size() > 0) {
                final NewSwanContentResponse.SwanContentBean.CtasBean cta = mediaSRO.ctas.get(0);
                btnCta.setText(cta.ctaText);
                btnCta.setVisibility(View.VISIBLE);
                btnCta.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        swanCarouselClickListener.onSwanCtaButtonClick(cta, true);
                        sendLocalyticsEvents(swanContent, "" + position, mBanners.get(position).type);
                    }
                });
            } else {
                btnCta.setVisibility(View.GONE);
            }

            if (mediaSRO.st != null && !TextUtils.isEmpty(mediaSRO.st)) {
                txtVwSubText.setVisibility(View.VISIBLE);
                txtVwSubText.setText(mediaSRO.st);
            } else {
                txtVwSubText.setVisibility(View.GONE);
            }
            if (mediaSRO.t != null && !TextUtils.isEmpty(mediaSRO.t)) {
                txtVwTitle.setVisibility(View.VISIBLE);
                txtVwTitle.setText(mediaSRO.t);
            } else {
                txtVwTitle.setVisibility(View.GONE);
            }

            // The footer is hidden only when the page has no title, no subtitle and no CTA.
            if ((mediaSRO.st == null || mediaSRO.st.isEmpty()) && (mediaSRO.t == null || mediaSRO.t.isEmpty())) {
                if (mediaSRO.ctas == null || mediaSRO.ctas.size() == 0) {
                    lnrLytFooter.setVisibility(View.GONE);
                } else {
                    lnrLytFooter.setVisibility(View.VISIBLE);
                }
            } else {
                lnrLytFooter.setVisibility(View.VISIBLE);
            }


            // Flips the app-wide mute preference and applies the new state. Example: when muted,
            // the tap turns muting off, shows the unmute icon and sets volume 1.
            imgMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isMute = ImRegister.getAppInstance().getShouldMuteVideos();
                    ImRegister.getAppInstance().setShouldMuteVideos(!isMute);
                    if (isMute) {
                        imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_unmute));
                        playerView.setVolume(1);
                    } else {
                        imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_mute));
                        playerView.setVolume(0);
                    }
                }
            });

            // A footer tap fires the same first CTA as the button but sends no analytics event.
            lnrLytFooter.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (mediaSRO.ctas != null && mediaSRO.ctas.size() > 0) {
                        NewSwanContentResponse.SwanContentBean.CtasBean cta = mediaSRO.ctas.get(0);
                        swanCarouselClickListener.onSwanCtaButtonClick(cta, true);
                    }
                }
            });

            if (mBanners.get(position).type.equals("video")) {
                imgVwTopic.setVisibility(View.VISIBLE);
                imgVwMediaPlay.setVisibility(View.VISIBLE);
                RavenUtils.loadHealthFeedImageWithTransformation(mContext, mBanners.get(position).rmp, imgVwTopic, R.drawable.ic_loading_healthfeed);
                // When the path is a video file and a player exists, this opens
                // VideoPlayerActivity at the player's current position. Other paths go to the
                // app's video feed screen.
                frmLyt_media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RavenUtils.isVideoFile(mediaSRO.path)) {
                            if (playerView != null) {
                                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                                intent.putExtra("seekToPosition", playerView.getCurrentPosition());
                                intent.putExtra("mediaURL", mediaSRO.path);
                                mContext.startActivity(intent);
                            }
                        } else {
                            ImRegister.getAppInstance().openVideoFeedActivity(mContext, mediaSRO.path, null);

                        }
                    }
                });

            } else {
                // An image page prefers rmp, falls back to path, and hides the image when both are
                // empty.
                imgVwTopic.setVisibility(View.VISIBLE);
                imgVwMediaPlay.setVisibility(View.GONE);
                if (mBanners.get(position).rmp != null && !TextUtils.isEmpty(mBanners.get(position).rmp)) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).rmp, imgVwTopic);
                } else if (mBanners.get(position).path != null && !TextUtils.isEmpty(mBanners.get(position).path)) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).path, imgVwTopic);
                } else {
                    imgVwTopic.setVisibility(View.GONE);
                }
                // Sends the analytics event with this page's index before opening the item's dl.
                imgVwTopic.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendLocalyticsEvents(swanContent, "" + position, mBanners.get(position).type);
                        swanCarouselClickListener.onSwanHolderClickListener(mediaSRO.dl);
                    }
                });
            }
            container.addView(pagerView);
            return pagerView;

        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Only detaches the view; it stays in views and is added again when the page comes
            // back. The cast requires the page layout's root to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }

        @Override
        public float getPageWidth(final int position) {
            return pageWidth;

        }

        private View getViewFromPosition(int pos) {
            return views.get(pos);
        }


        /**
         * Built fresh by playMedia and stopMedia to reach the views of one page through the
         * ButterKnife binding.
         */
        class ViewHolder {

            PlayerView player;
            ImageView imgMute;
            ProgressBar prgrsLoading;
            ImageView imgVwTopic;
            ImageView imgVwMediaPlay;
            CustomFontTextView txtVwTitle;
            CustomFontTextView txtVwSubText;
            CustomFontTextView btnCta;
            LinearLayout lnrLytFooter;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Does nothing while another page is marked as playing. The position is recorded even when
         * the item can't autoplay, so a later stopMedia on it still clears the flag.
         */
        public void playMedia(int currentItem) {
            if (!isMediaPlaying){
                isMediaPlaying = true;
                playingPosition = currentItem;
                ViewHolder viewHolder = new ViewHolder(getViewFromPosition(currentItem));
                final NewSwanContentResponse.SwanContentBean.MediaListBean storyElement = mBanners.get(currentItem);
                // Autoplay needs a VIDEO type in any case, a path that is a video file, and the
                // app's autoplay setting.
                if ("VIDEO".equalsIgnoreCase(storyElement.type)
                        && RavenUtils.isVideoFile(storyElement.path) && ImRegister.getAppInstance().shouldAutoPlayVideo()) {
                    viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
                    viewHolder.imgVwTopic.setVisibility(View.GONE);
                    viewHolder.player.setVisibility(View.VISIBLE);
                    viewHolder.prgrsLoading.setVisibility(View.VISIBLE);
                    viewHolder.imgMute.setVisibility(View.VISIBLE);
                    viewHolder.player.requestFocus();
                    viewHolder.player.setPlayer(playerView);
                    ( playerView).setPlayWhenReady(true);
                    if (ImRegister.getAppInstance().getShouldMuteVideos()) {
                        viewHolder.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_mute));
                        (playerView).setVolume(0);
                    } else {
                        (playerView).setVolume(1);
                        viewHolder.imgMute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_video_unmute));
                    }
                    // Streams through the proxy URL the app returns for the item's path, not the
                    // path directly.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "Dr Valderix"), new DefaultBandwidthMeter());
                    MediaSource mediaSource = new ExtractorMediaSource.Factory(
                            dataSourceFactory).createMediaSource(Uri.parse(ImRegister.getAppInstance().getProxyUrl(storyElement.path)));

                    ( playerView).prepare(mediaSource);
                    final ViewHolder finalViewHolder = viewHolder;
                    // Hides the controller now and again whenever it becomes visible, so playback
                    // controls never stay shown.
                    viewHolder.player.hideController();
                    viewHolder.player.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
                        @Override
                        public void onVisibilityChange(int visibility) {
                            if (visibility == View.VISIBLE) {
                                    finalViewHolder.player.hideController();
                            }
                        }
                    });

                    // Removes the previous listener so only one listener drives a spinner;
                    // stopMedia also clears it.
                    if (playerEventListener != null) {
                        ( playerView).removeListener(playerEventListener);
                    }
                    playerEventListener = new Player.DefaultEventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady,
                                                         int playbackState) {
                            super.onPlayerStateChanged(playWhenReady, playbackState);
                            // The spinner shows only while the player is buffering; every other
                            // state hides it.
                            if (playbackState == Player.STATE_BUFFERING) {
                                finalViewHolder.prgrsLoading.setVisibility(View.VISIBLE);
                            } else {
                                finalViewHolder.prgrsLoading.setVisibility(View.GONE);
                            }
                        }

                    };
                    ( playerView).addListener(playerEventListener);

                }

            }
        }

        /**
         * A no-op unless playMedia set the flag for this page. The player is paused for any item
         * type, but only video pages get their thumbnail restored and the player detached.
         */
        public void stopMedia(int currentItem) {
            if (isMediaPlaying && currentItem == playingPosition){
                isMediaPlaying = false;
                ViewHolder viewHolder = new ViewHolder(getViewFromPosition(currentItem));

                final NewSwanContentResponse.SwanContentBean.MediaListBean storyElement = mBanners.get(currentItem);
                (playerView).setPlayWhenReady(false);
                if (playerEventListener != null) {
                    (playerView).removeListener(playerEventListener);
                    playerEventListener = null;
                }

                ( playerView).getPlaybackState();
                viewHolder.prgrsLoading.setVisibility(View.GONE);
                viewHolder.imgMute.setVisibility(View.GONE);
                if ("VIDEO".equalsIgnoreCase(storyElement.type) && RavenUtils.isVideoFile(storyElement.path)) {
                    viewHolder.player.setVisibility(View.GONE);
                    viewHolder.prgrsLoading.setVisibility(View.GONE);
                    viewHolder.imgVwTopic.setVisibility(View.VISIBLE);
                    viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
                    // Restores the thumbnail at the page's pixel size. A target height of 0 in
                    // resize lets Picasso keep the image's aspect ratio.
                    String url = RavenUtils.getCustomImageUrl(storyElement.path, (int) width, (int) height);
                    RequestCreator load = Picasso.with(mContext).load(url);
                    load.error(R.drawable.ic_loading_healthfeed);
                    load.resize((int) width, 0);
                    load.placeholder(R.drawable.ic_loading_healthfeed);
                    load.into(viewHolder.imgVwTopic);
                    // Detaching the player lets the next playing page attach it to its own
                    // PlayerView.
                    viewHolder.player.setPlayer(null);
                }

            }
        }
    }


}
