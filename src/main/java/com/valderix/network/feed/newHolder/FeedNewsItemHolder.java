/*
 * Renders one feed story as a row: a poster header, a body with a tap-to-expand cutoff, a
 * swipeable media pager, keyword tags, like, comment and share counts, an external link card and,
 * for a share, a nested card for the parent post. loadDataIntoUi first hides most views, then
 * shows and fills each block from the StoryBean. It stores the bean as a tag on clickable views so
 * the click handlers can read it back. Taps either open profile, post, list or media screens
 * directly, or go to the NewStoryElementClickListener. Video uses one SimpleExoPlayer shared by
 * every pager adapter, gated by canPlayMedia.
 */
package com.valderix.network.feed.newHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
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
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.feed.NewImageViewActivity;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.VideoHolder;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.video.VideoPlayerActivity;
import com.valderix.network.widget.WrappingViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VideoHolder is implemented through playMedia and stopMedia, which act only on
 * customPagerAdapter. The nested pager plays only from its own page-change listener, and only
 * while canPlayMedia is true.
 */
public class FeedNewsItemHolder extends NewBaseFeedHolder implements VideoHolder {

    /**
     * Cutoff for both body previews. The outer body keeps exactly 250 characters before its
     * clickable suffix. The nested body keeps 251, because getTrimmedText copies one index
     * further.
     */
    private final static int MAX_CHARS_TO_SHOW = 250;
    @BindView(R.id.btn_cta)
    Button btnCta;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.imgVw_icon)
    ImageView imageVw_icon;
    @BindView(R.id.imgVwMore)
    ImageView imageVwMore;
    @BindView(R.id.imgVw_one)
    ImageView imgVwOne;
    @BindView(R.id.imgVw_three)
    ImageView imgVwThree;
    @BindView(R.id.imgVw_two)
    ImageView imgVwTwo;
    @BindView(R.id.lnrLyt_external)
    LinearLayout lnrLytExternal;
    @BindView(R.id.lnrLyt_external_nested)
    LinearLayout lnrLytExternalNested;
    @BindView(R.id.lnrLyt_nested)
    LinearLayout lnrLytNested;
    @BindView(R.id.lnrLyt_one)
    LinearLayout lnrLytOne;
    @BindView(R.id.lnrLyt_person)
    LinearLayout lnrLytPerson;
    @BindView(R.id.lnrLyt_person_nested)
    LinearLayout lnrLytPersonNested;
    @BindView(R.id.lnrLyt_text)
    LinearLayout lnrLytText;
    @BindView(R.id.lnrLyt_text_external)
    LinearLayout lnrLytTextExternal;
    @BindView(R.id.lnrLyt_text_external_nested)
    LinearLayout lnrLytTextExternalNested;
    @BindView(R.id.lnrLyt_text_nested)
    LinearLayout lnrLytTextNested;
    @BindView(R.id.lnrLyt_three)
    LinearLayout lnrLytThree;
    @BindView(R.id.lnrLyt_two)
    LinearLayout lnrLytTwo;
    @BindView(R.id.txtVw_body)
    BaselineGridTextView txtVwBody;
    @BindView(R.id.txtVw_body_nested)
    BaselineGridTextView txtVwBodyNested;
    @BindView(R.id.txtVw_center)
    CustomFontTextView txtVwCenter;
    @BindView(R.id.txtVw_des_external)
    BaselineGridTextView txtVwDesExternal;
    @BindView(R.id.txtVw_des_external_nested)
    BaselineGridTextView txtVwDesExternalNested;
    @BindView(R.id.txtVw_left)
    CustomFontTextView txtVwLeft;
    @BindView(R.id.txtVw_name)
    CustomFontTextView txtVwName;
    @BindView(R.id.txtVw_name_nested)
    CustomFontTextView txtVwNameNested;
    @BindView(R.id.txtVw_newsTitle)
    BaselineGridTextView txtVwNewsTitle;
    @BindView(R.id.txtVw_one)
    CustomFontTextView txtVwOne;
    @BindView(R.id.txtVw_right)
    CustomFontTextView txtVwRight;
    @BindView(R.id.txtVw_subtext)
    CustomFontTextView txtVwSubtext;
    @BindView(R.id.txtVw_subtext2)
    CustomFontTextView txtVwSubtext2;
    @BindView(R.id.txtVw_subtext2_nested)
    CustomFontTextView txtVwSubtext2Nested;
    @BindView(R.id.txtVw_subtext_external)
    BaselineGridTextView txtVwSubtextExternal;
    @BindView(R.id.txtVw_subtext_external_nested)
    BaselineGridTextView txtVwSubtextExternalNested;
    @BindView(R.id.txtVw_subtext_nested)
    CustomFontTextView txtVwSubtextNested;
    @BindView(R.id.txtVw_tags)
    ExpandableTextView txtVwTags;
    @BindView(R.id.txtVw_three)
    CustomFontTextView txtVwThree;
    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;
    @BindView(R.id.txtVw_title_nested)
    BaselineGridTextView txtVwTitleNested;
    @BindView(R.id.txtVw_two)
    CustomFontTextView txtVwTwo;
    @BindView(R.id.v_wLeftDivider)
    View vWLeftDivider;
    @BindView(R.id.v_wLeftDivider_person)
    View vWLeftDividerPerson;
    @BindView(R.id.vw_rightDivider)
    View vwRightDivider;
    @BindView(R.id.vw_rightDivider_person)
    View vwRightDividerPerson;
    @BindView(R.id.vWPgr_media)
    WrappingViewPager vWPager;
    @BindView(R.id.vWPgr_media_nested)
    WrappingViewPager vWPagerNested;
    @BindView(R.id.avatarView)
    AvatarView avatarView;
    @BindView(R.id.avatarView_nested)
    AvatarView avatarViewNested;
    /**
     * Receives item, element, more-menu and follow events. The item click and the external-link
     * handlers check it for null first.
     */
    private final NewStoryElementClickListener storyElementClickListener;
    private Context context;
    /**
     * Profile id of the outer poster, read by the avatar, name and subtext handlers and by the
     * sharer name span. A bind sets it to null for an anonymous post and leaves it as is when
     * personUid is null.
     */
    private String personId;
    private String personIdNested;
    /**
     * Code of the last bound post that had one. It is passed with every listener event and decides
     * whether the expanded body state carries over to the next bind.
     */
    private String postCode;
    private CustomPagerAdapter customPagerAdapter;
    private CustomPagerAdapter nestedPagerAdapter;
    /**
     * The current listeners are kept so each bind can remove the previous one before adding a new
     * one. Without this, a recycled row would collect listeners from earlier stories.
     */
    private ViewPager.OnPageChangeListener mediaPageChangeListener;
    private ViewPager.OnPageChangeListener nestedPageChangeListener;

    /**
     * Item counts of the outer and nested media lists, read by the page-change listeners when they
     * stop the page after the selected one.
     */
    private int mediaPagerSize;
    private int sharePostMediaPagerSize;
    private int sixteenDp;
    private int eightDp;
    private int fourDp;
    /**
     * True only after a tap on Continue Reading. loadDataIntoUi keeps it only while the same
     * postCode is bound again.
     */
    private Boolean txtVwBodyExpanded = false;
    /**
     * One player instance passed in from outside and handed to both adapters this holder builds.
     * Only the page that last attached it shows video.
     */
    private SimpleExoPlayer playerView;

    private DefaultTrackSelector trackSelector;

    private Typeface tfNormal, tfBold;

    /**
     * Layout resource whose views this holder's bindings expect.
     */
    public static int getMainLayout() {
        return R.layout.new_row_feed_item;
    }

    /**
     * Set by playMedia and cleared by stopMedia. The page-change listeners start playback on a
     * newly selected page only while it is true, so swiping an inactive row plays nothing.
     */
    private boolean canPlayMedia = false;

    /**
     * Constructor to initialize all view holders
     */
    public FeedNewsItemHolder(View itemView, Context context, NewStoryElementClickListener storyElementClickListener, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        // The dp sizes are converted once here and reused for padding on every bind. The two
        // Roboto typefaces are loaded from assets for the shared-name spans.
        super(itemView);
        this.context = context;
        this.storyElementClickListener = storyElementClickListener;
        this.playerView = playerView;
        this.trackSelector = trackSelector;
        sixteenDp = RavenUtils.dipToPix(context.getResources(), 16);
        eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        fourDp = RavenUtils.dipToPix(context.getResources(), 4);
        tfNormal = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

        // LinkMovementMethod lets ClickableSpans in these views receive taps, such as the name
        // spans from getSpannabelNameText and the Continue Reading span in the body.
        txtVwName.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwSubtext.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwSubtext2.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());

        // The position is read when the tap happens, not at bind time, so it follows the row if
        // items move.
        itemView.setOnClickListener(v -> {
            if (storyElementClickListener != null) {
                storyElementClickListener.onItemClick(getAdapterPosition(), v);
            }
        });
    }

    /**
     * Method to bind data to views
     * This method should be passed data elements relative to the layout for which ViewHolder has been initialized
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean nestedFeed) {

        //Hiding all
        lnrLytPerson.setVisibility(View.GONE);
        txtVwSubtext.setVisibility(View.GONE);
        txtVwSubtext2.setVisibility(View.GONE);
        txtVwSubtextNested.setVisibility(View.GONE);
        txtVwSubtext2Nested.setVisibility(View.GONE);
        txtVwBody.setVisibility(View.GONE);
        txtVwTags.setVisibility(View.GONE);
        vWLeftDividerPerson.setVisibility(View.GONE);
        vwRightDividerPerson.setVisibility(View.GONE);
        vwRightDivider.setVisibility(View.GONE);
        vWLeftDivider.setVisibility(View.GONE);
        txtVwLeft.setVisibility(View.GONE);
        txtVwRight.setVisibility(View.GONE);
        txtVwCenter.setVisibility(View.GONE);
        vWPager.setVisibility(View.GONE);
        lnrLytExternal.setVisibility(View.GONE);
        btnCta.setVisibility(View.GONE);
        txtVwSubtextExternal.setVisibility(View.GONE);
        txtVwTitle.setVisibility(View.GONE);
        txtVwDesExternal.setVisibility(View.GONE);
        txtVwDesExternalNested.setVisibility(View.GONE);
        lnrLytNested.setVisibility(View.GONE);
        lnrLytExternalNested.setVisibility(View.GONE);
        btnFollow.setVisibility(View.GONE);
        txtVwNewsTitle.setVisibility(View.GONE);

        // Any other model type makes this cast throw ClassCastException. A null model skips all
        // the filling below, so the row keeps only what the hide step left.
        StoryBean storyBean = ((StoryBean) baseFeedModel);
        if (storyBean != null) {

            // Example: post P1 was expanded. Binding P1 again keeps the full text, while binding
            // P2, or a bean with a null postCode, resets the flag to false.
            txtVwBodyExpanded = txtVwBodyExpanded && storyBean.postCode != null && storyBean.postCode.equals(postCode);
            if (storyBean.postCode != null) {
                postCode = storyBean.postCode;
            }
            //PERSON
            if (storyBean.postedBy != null) {
                lnrLytPerson.setVisibility(View.VISIBLE);
                txtVwName.setTag(storyBean);
                // For a share, the name line becomes a sentence with separate clickable parts. An
                // anonymous parent is named with the localized anonymous string prefixed by "an".
                // A parent with neither a name nor the anonymous flag shows only the sharer's
                // name.
                if (storyBean.parentPost != null) {
                    if (storyBean.parentPost.postedBy != null && storyBean.parentPost.postedBy.displayName != null && !storyBean.parentPost.postedBy.displayName.isEmpty()) {
                        txtVwName.setText(getSpannabelNameText(storyBean.postedBy.displayName, storyBean.parentPost.postedBy.displayName));
                    } else if (storyBean.parentPost.anonymous) {

                        txtVwName.setText(getSpannabelNameText(storyBean.postedBy.displayName, "an " + context.getString(R.string.anonymous)));
                    } else {
                        txtVwName.setText(storyBean.postedBy.displayName);
                    }
                } else {
                    txtVwName.setText(storyBean.postedBy.displayName);
                    // Bold is set only for an unshared post. The shared-name sentence carries its
                    // own typefaces in its spans.
                    txtVwName.setTypeface(tfBold);
                }
                if (storyBean.postedBy.personUid != null) {
                    personId = storyBean.postedBy.personUid;
                }
                if (storyBean.postedBy.title != null && !storyBean.postedBy.title.isEmpty()) {
                    txtVwSubtext.setVisibility(View.VISIBLE);
                    txtVwSubtext.setText(storyBean.postedBy.title);
                } else {
                    txtVwSubtext.setVisibility(View.GONE);
                }
                if (storyBean.liveDate != null && !TextUtils.isEmpty(storyBean.liveDate)) {
                    txtVwSubtext2.setVisibility(View.VISIBLE);
                    txtVwSubtext2.setText(storyBean.liveDate);
                } else {
                    txtVwSubtext2.setVisibility(View.GONE);
                }
                if (storyBean.postedBy.profilePicUrl != null && !TextUtils.isEmpty(storyBean.postedBy.profilePicUrl)) {
                    avatarView.loadImageFromUrl(storyBean.postedBy.profilePicUrl);
                } else {
                    // Below API level 21 nothing is set here, so the avatar keeps whatever image
                    // the view already had.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
                    }

                }
                // The Follow button shows only when the viewer does not already follow the poster.
                // The bean is tagged so onButtonFollowClicked can read it.
                if (!storyBean.postedBy.followee) {
                    btnFollow.setTag(storyBean);
                    btnFollow.setText("FOLLOW");
                    btnFollow.setVisibility(View.VISIBLE);
                } else {
                    btnFollow.setVisibility(View.GONE);
                }
            } else if (storyBean.anonymous) {
                // Clearing personId makes the profile handlers and the sharer span do nothing for
                // an anonymous poster.
                personId = null;
                lnrLytPerson.setVisibility(View.VISIBLE);
                txtVwName.setTypeface(tfBold);
                txtVwName.setText(context.getString(R.string.anonymous));
                txtVwName.setTypeface(tfBold);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    avatarView.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
                }
            } else {
                lnrLytPerson.setVisibility(View.GONE);
            }


            // A separate headline appears only for a non-empty title on posts whose postType is
            // NEWS in any letter case. onTxtVwNewsTitleClicked reads the tagged bean.
            if (storyBean.title != null && !storyBean.title.isEmpty() && storyBean.postType != null && storyBean.postType.equalsIgnoreCase("NEWS")) {
                txtVwNewsTitle.setText(storyBean.title);
                txtVwNewsTitle.setVisibility(View.VISIBLE);
                txtVwNewsTitle.setTag(storyBean);
            } else
                txtVwNewsTitle.setVisibility(View.GONE);

            //BODY
            if (storyBean.richText != null && !TextUtils.isEmpty(storyBean.richText)) {
                txtVwBody.setVisibility(View.VISIBLE);
                // Collapsed bodies go through getTrimmedBodyText. Parsed HTML is turned into a
                // plain String in both states, so styling spans from the markup are not kept.
                if (!txtVwBodyExpanded) {
                    if (HtmlUtils.isHtml(storyBean.richText)) {
                        String richTxt =
                                HtmlUtils.parseHtml(context, storyBean.richText).toString();
                        txtVwBody.setText(getTrimmedBodyText(richTxt, MAX_CHARS_TO_SHOW));
                    } else {
                        txtVwBody.setText(getTrimmedBodyText(storyBean.richText, MAX_CHARS_TO_SHOW));
                    }
                } else {
                    if (HtmlUtils.isHtml(storyBean.richText)) {
                        String richTxt =
                                HtmlUtils.parseHtml(context, storyBean.richText).toString();
                        txtVwBody.setText(richTxt);
                    } else {
                        txtVwBody.setText(storyBean.richText);
                    }
                }
                // Padding is set on every bind so the body keeps the same 16dp sides and 4dp
                // bottom whatever layout state the recycled view had.
                txtVwBody.setPadding(sixteenDp, 0, sixteenDp, fourDp);
            } else {
                txtVwBody.setVisibility(View.GONE);
            }

            //MEDIA
            if (storyBean.postMedia != null && storyBean.postMedia.size() > 0) {
                vWPager.setVisibility(View.VISIBLE);
                mediaPagerSize = storyBean.postMedia.size();

                // setUpViews must run before the adapter is built. The adapter keeps the views
                // list it is given and looks pages up in it by index.
                setUpViews(storyBean.postMedia.size());
                // A new adapter is built on each bind, so pages from a recycled row's earlier
                // story never appear.
                customPagerAdapter = new CustomPagerAdapter(context, views, playerView, trackSelector);
                customPagerAdapter.addItems(storyBean.postMedia);
                vWPager.setPageMargin(RavenUtils.dipToPix(context.getResources(), 8));
                vWPager.setAdapter(customPagerAdapter);
                // The 16dp side padding matches the adapter's width, which is the screen width
                // minus 16dp on each side. Bottom padding drops to 0 further down when a link card
                // follows.
                vWPager.setPadding(sixteenDp, 0, sixteenDp, eightDp);
            } else {
                vWPager.setVisibility(View.GONE);
                // With the adapter cleared, the holder's playMedia and stopMedia do nothing for a
                // story without media.
                customPagerAdapter = null;
            }
            vWPager.removeOnPageChangeListener(mediaPageChangeListener);
            vWPager.addOnPageChangeListener(mediaPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stops the pages on both sides of the new one, then plays it. The adapter's
                    // stopMedia acts only on the page actually playing, so calls for other pages
                    // have no effect.
                    if (canPlayMedia) {
                        if (position - 1 >= 0) {
                            customPagerAdapter.stopMedia(position - 1);
                        }
                        if (position + 1 <= mediaPagerSize) {
                            customPagerAdapter.stopMedia(position + 1);
                        }
                        customPagerAdapter.playMedia(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Keyword names are joined with a bullet separator. Example: values A and B build "A •
            // B • ", and cutting two characters drops the final bullet and the space after it. A
            // non-null but empty map leaves the tags hidden from the first step.
            if (storyBean.keywordIdToKeyword != null) {
                Map<String, String> map = storyBean.keywordIdToKeyword;
                if (map.size() >= 1) {
                    StringBuilder keywordNames = new StringBuilder();
                    for (Map.Entry<String, String> pair : map.entrySet()) {
                        keywordNames.append(pair.getValue()).append(" \u2022 ");
                    }
                    if (keywordNames.length() > 3) {
                        keywordNames.setLength(keywordNames.length() - 2);
                    }
                    txtVwTags.setVisibility(View.VISIBLE);
                    txtVwTags.setText(keywordNames);
                }
            } else {
                txtVwTags.setVisibility(View.GONE);
            }

            // With no likes but some comments or shares, the like slot becomes INVISIBLE instead
            // of GONE. It still takes its space in the row, so the other counts stay in place.
            if (storyBean.likeCount > 0) {
                txtVwLeft.setVisibility(View.VISIBLE);
                txtVwLeft.setText(String.valueOf(storyBean.likeCount));
                txtVwLeft.setTag(storyBean);
            } else {
                if (storyBean.commentCount > 0 || storyBean.sharedCount > 0) {
                    txtVwLeft.setVisibility(View.INVISIBLE);
                } else {
                    txtVwLeft.setVisibility(View.GONE);
                }
            }

            // The number shown is comments plus replies, and the plural form follows that total.
            // For example, 2 comments and 3 replies show "5" with the plural chosen for 5.
            if (storyBean.commentCount > 0) {
                StringBuilder stringBuilderShare = new StringBuilder();
                stringBuilderShare.append(storyBean.commentCount + storyBean.replyCount);
                stringBuilderShare.append(" ");
                stringBuilderShare.append(context.getResources().getQuantityString(R.plurals.comments, (int) (storyBean.commentCount + storyBean.replyCount)));
                txtVwCenter.setVisibility(View.VISIBLE);
                txtVwCenter.setGravity(Gravity.END);
                txtVwCenter.setText(stringBuilderShare);
            } else {
                txtVwCenter.setVisibility(View.GONE);
            }

            // The bullet prefix appears only when the comment count is also shown. Example: 2
            // comments and 3 shares give a right text that starts with a bullet and then 3. With
            // no comments it starts directly with 3.
            if (storyBean.sharedCount > 0) {
                StringBuilder stringBuilderShare = new StringBuilder();
                if (storyBean.commentCount > 0 && storyBean.sharedCount > 0) {
                    stringBuilderShare.append(" \u2022 ");
                }
                stringBuilderShare.append(String.valueOf(storyBean.sharedCount));
                stringBuilderShare.append(" ");
                stringBuilderShare.append(context.getResources().getQuantityString(R.plurals.shares, storyBean.sharedCount));
                txtVwRight.setVisibility(View.VISIBLE);
                txtVwRight.setText(stringBuilderShare);
            } else {
                txtVwRight.setVisibility(View.GONE);
            }

            // actionIconURL is written into the bean so the like state travels with it. Liked
            // posts get the filled icon tinted valderix_red, and others get the outline tinted
            // darkest_grey.
            if (storyBean.alreadyLiked) {
                storyBean.actionIconURL = "LIKED";
                lnrLytOne.setTag(storyBean);
                setDrawableBasedOnType(imgVwOne, "LIKED", "SPL");
            } else {
                storyBean.actionIconURL = "LIKE";
                lnrLytOne.setTag(storyBean);
                setDrawableBasedOnType(imgVwOne, "LIKE", "REG");
            }
            // The comment and share slots and the more button carry the same bean, which their
            // handlers cast back from the view tag.
            lnrLytTwo.setTag(storyBean);
            lnrLytThree.setTag(storyBean);

            imageVwMore.setTag(storyBean);

            //External
            if (storyBean.externalContent != null) {
                // The link card's title and website views each get the bean as tag, so their
                // handlers can copy externalUrl into clickURL. The handlers rely on
                // externalContent being non-null, which holds only for views tagged here.
                lnrLytExternal.setVisibility(View.VISIBLE);
                // This removes the pager's bottom padding when the link card follows it. It must
                // run after the media block, which sets 8dp.
                vWPager.setPadding(sixteenDp, 0, sixteenDp, 0);

                if (storyBean.externalContent.externalUrlTitle != null && !storyBean.externalContent.externalUrlTitle.isEmpty()) {
                    txtVwTitle.setVisibility(View.VISIBLE);
                    txtVwTitle.setText(storyBean.externalContent.externalUrlTitle);
                    txtVwTitle.setTag(storyBean);
                } else {
                    txtVwTitle.setVisibility(View.GONE);
                }

                if (storyBean.externalContent.externalUrlWebsite != null && !storyBean.externalContent.externalUrlWebsite.isEmpty()) {
                    txtVwSubtextExternal.setVisibility(View.VISIBLE);
                    txtVwSubtextExternal.setText(storyBean.externalContent.externalUrlWebsite);
                    txtVwSubtextExternal.setTag(storyBean);
                } else {
                    txtVwSubtextExternal.setVisibility(View.GONE);
                }
            } else {
                lnrLytExternal.setVisibility(View.GONE);
            }

            //parentPost
            if (storyBean.parentPost != null) {
                // Fills the nested card from parentPost with the same rules as the outer header.
                // It keeps its own profile id in personIdNested and tags link views with
                // parentPost itself, not the outer bean.
                lnrLytNested.setVisibility(View.VISIBLE);
                if (storyBean.parentPost.postedBy != null) {
                    if (storyBean.parentPost.postedBy.personUid != null) {
                        personIdNested = storyBean.parentPost.postedBy.personUid;
                    }
                    lnrLytPersonNested.setVisibility(View.VISIBLE);
                    txtVwNameNested.setText(storyBean.parentPost.postedBy.displayName);
                    vwRightDividerPerson.setVisibility(View.VISIBLE);
                    vWLeftDividerPerson.setVisibility(View.VISIBLE);
                    if (storyBean.parentPost.postedBy.title != null && !storyBean.parentPost.postedBy.title.isEmpty()) {
                        txtVwSubtextNested.setVisibility(View.VISIBLE);
                        txtVwSubtextNested.setText(storyBean.parentPost.postedBy.title);
                    } else {
                        txtVwSubtextNested.setVisibility(View.GONE);
                    }

                    if (storyBean.parentPost.liveDate != null && !TextUtils.isEmpty(storyBean.parentPost.liveDate)) {
                        txtVwSubtext2Nested.setVisibility(View.VISIBLE);
                        txtVwSubtext2Nested.setText(storyBean.parentPost.liveDate);
                    } else {
                        txtVwSubtext2Nested.setVisibility(View.GONE);
                    }

                    if (storyBean.parentPost.postedBy.profilePicUrl != null && !TextUtils.isEmpty(storyBean.parentPost.postedBy.profilePicUrl)) {
                        avatarViewNested.loadImageFromUrl(storyBean.parentPost.postedBy.profilePicUrl);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            avatarViewNested.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
                        }
                    }
                    // The nested link card is handled only when the parent has a postedBy. For
                    // anonymous or unattributed parents it stays hidden from the first step.
                    if (storyBean.parentPost.externalContent != null) {
                        lnrLytExternalNested.setVisibility(View.VISIBLE);
                        if (storyBean.parentPost.externalContent.externalUrlTitle != null && !storyBean.parentPost.externalContent.externalUrlTitle.isEmpty()) {
                            txtVwTitleNested.setVisibility(View.VISIBLE);
                            txtVwTitleNested.setText(storyBean.parentPost.externalContent.externalUrlTitle);
                            txtVwTitleNested.setTag(storyBean.parentPost);
                        } else {
                            txtVwTitleNested.setVisibility(View.GONE);
                        }
                        if (storyBean.parentPost.externalContent.externalUrlWebsite != null && !storyBean.parentPost.externalContent.externalUrlWebsite.isEmpty()) {
                            txtVwSubtextExternalNested.setVisibility(View.VISIBLE);
                            txtVwSubtextExternalNested.setText(storyBean.parentPost.externalContent.externalUrlWebsite);
                            txtVwSubtextExternalNested.setTag(storyBean.parentPost);
                        } else {
                            txtVwSubtextExternalNested.setVisibility(View.GONE);
                        }
                    } else {
                        lnrLytExternalNested.setVisibility(View.GONE);
                    }
                } else if (storyBean.parentPost.anonymous) {
                    personIdNested = null;
                    lnrLytPersonNested.setVisibility(View.VISIBLE);
                    txtVwNameNested.setText(context.getString(R.string.anonymous));
                    vwRightDividerPerson.setVisibility(View.VISIBLE);
                    vWLeftDividerPerson.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        avatarViewNested.setImageDrawable(context.getDrawable(R.drawable.ic_default_avatar));
                    }
                } else {
                    lnrLytPersonNested.setVisibility(View.GONE);
                }

                if (storyBean.parentPost.richText != null && !TextUtils.isEmpty(storyBean.parentPost.richText)) {
                    txtVwBodyNested.setVisibility(View.VISIBLE);
                    // The divider lines flank the nested card only when the parent has body text.
                    // Otherwise the hide step leaves them gone.
                    vWLeftDivider.setVisibility(View.VISIBLE);
                    vwRightDivider.setVisibility(View.VISIBLE);
                    // Unlike the outer body, this one is trimmed with getTrimmedText. That keeps
                    // the spans from the parsed HTML and adds a suffix that cannot be tapped.
                    if (HtmlUtils.isHtml(storyBean.parentPost.richText)) {
                        txtVwBodyNested.setText(getTrimmedText(HtmlUtils.parseHtml(context, storyBean.parentPost.richText), MAX_CHARS_TO_SHOW));
                    } else {
                        txtVwBodyNested.setText(getTrimmedText(storyBean.parentPost.richText, MAX_CHARS_TO_SHOW));
                    }
                } else {
                    txtVwBodyNested.setVisibility(View.GONE);
                }

                // The nested pager has its own adapter; the holder-level playMedia and stopMedia
                // drive only the outer one.
                if (storyBean.parentPost.postMedia != null && storyBean.parentPost.postMedia.size() > 0) {
                    vWPagerNested.setVisibility(View.VISIBLE);
                    sharePostMediaPagerSize = storyBean.parentPost.postMedia.size();

                    // setUpViews replaces the views field with a new list. The outer adapter built
                    // above therefore keeps its own page views, and the two pagers never share a
                    // list.
                    setUpViews(sharePostMediaPagerSize);
                    nestedPagerAdapter = new CustomPagerAdapter(context, views, playerView, trackSelector);
                    nestedPagerAdapter.addItems(storyBean.parentPost.postMedia);
                    vWPagerNested.setPageMargin(RavenUtils.dipToPix(context.getResources(), 8));
                    vWPagerNested.setAdapter(nestedPagerAdapter);
                } else {
                    vWPagerNested.setVisibility(View.GONE);
                }
                // The new listener reads nestedPagerAdapter and sharePostMediaPagerSize from the
                // fields, so it always acts on the adapter from the latest bind.
                vWPagerNested.removeOnPageChangeListener(nestedPageChangeListener);
                vWPagerNested.addOnPageChangeListener(nestedPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (canPlayMedia) {
                            if (position - 1 >= 0) {
                                nestedPagerAdapter.stopMedia(position - 1);
                            }
                            if (position + 1 <= sharePostMediaPagerSize) {
                                nestedPagerAdapter.stopMedia(position + 1);
                            }
                            nestedPagerAdapter.playMedia(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                lnrLytNested.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Page views for the most recently built adapter. Each adapter keeps its own reference, so
     * replacing this list does not affect adapters already built.
     */
    private ArrayList<View> views = new ArrayList<>();

    /**
     * Fills a fresh views list with one inflated media page per item. The adapter looks pages up
     * by index in this list.
     */
    private void setUpViews(int postMediaListSize) {
        views = new ArrayList<>();
        for (int position = 0; position < postMediaListSize; position++) {
            // The page is inflated without a parent, so it is not attached here. instantiateItem
            // adds it to the pager when the page is needed.
            View view = LayoutInflater.from(context).inflate(R.layout.row_feed_media_item, null);
            views.add(view);
        }
    }

    /**
     * Method to set drawables on action strip
     */
    private void setDrawableBasedOnType(ImageView drawableView, String linkIcon, String linkType) {

        // An empty icon name hides the view. A name that matches none of the four known ones
        // leaves the drawable and visibility as they were but still gets the tint below.
        if (!TextUtils.isEmpty(linkIcon)) {
            if (linkIcon.equalsIgnoreCase("LIKE")) {
                drawableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_post));
                drawableView.setVisibility(View.VISIBLE);
            } else if (linkIcon.equalsIgnoreCase("COMMENT")) {
                drawableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_comment));
                drawableView.setVisibility(View.VISIBLE);
            } else if (linkIcon.equalsIgnoreCase("SHARE")) {
                drawableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_share_post));
                drawableView.setVisibility(View.VISIBLE);
            } else if (linkIcon.equalsIgnoreCase("LIKED")) {
                drawableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_liked_post_filled));
                drawableView.setVisibility(View.VISIBLE);
            }

            // REG tints darkest_grey and SPL tints valderix_red. Any other non-empty type keeps
            // the previous color filter, and an empty type falls back to darkest_grey.
            if (!TextUtils.isEmpty(linkType)) {
                switch (linkType) {
                    case "REG":
                        drawableView.setColorFilter(context.getResources().getColor(R.color.darkest_grey));
                        break;
                    case "SPL":
                        drawableView.setColorFilter(context.getResources().getColor(R.color.valderix_red));
                        break;
                    default:
                        //do nothing
                }
            } else {
                drawableView.setColorFilter(context.getResources().getColor(R.color.darkest_grey));
            }

        } else {
            drawableView.setVisibility(View.GONE);
        }
    }

    /**
     * Text no longer than trimLength, or null, comes back unchanged. Longer text keeps indexes 0
     * through trimLength, which is trimLength plus one characters, and gets a grey, 90% size
     * suffix that cannot be tapped. Example: 300 characters with trimLength 250 give 251
     * characters plus the 20-character suffix. Spans on the input survive, because
     * SpannableStringBuilder copies the range with its spans.
     */
    private CharSequence getTrimmedText(CharSequence text, int trimLength) {
        if (text != null && text.length() > trimLength) {
            final String CONTINUE_READING = " ...Continue Reading";
            SpannableString ss = new SpannableString(CONTINUE_READING);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_grey)), 0, CONTINUE_READING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.9f), 0, CONTINUE_READING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return new SpannableStringBuilder(text, 0, trimLength + 1).append(ss);
        }
        return text;
    }

    /**
     * Cuts the text to its first trimLength characters and appends a 20-character Continue Reading
     * suffix that is grey and can be tapped. Example: a 400-character body with trimLength 250
     * keeps indexes 0 to 249, and both spans cover 250 to 270. Callers pass only non-empty text.
     */
    private SpannableString getTrimmedBodyText(String text, int trimLength) {
        if (text != null && text.length() > trimLength) {
            String fulltext = text;
            text = text.substring(0, trimLength);
            final String CONTINUE_READING = " ...Continue Reading";
            SpannableString ss = new SpannableString(text + CONTINUE_READING);

            // Tapping "Continue Reading" expands the body to the full text
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The flag makes later binds of the same post show the full body. Only this
                    // tap sets it; binding another post clears it.
                    txtVwBodyExpanded = true;
                    // Putting the full String on the view removes the suffix and its span at once.
                    // The row grows without another pass through loadDataIntoUi.
                    txtVwBody.setText(fulltext);
                    txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drawing the suffix grey and without an underline replaces the default link
                    // look that ClickableSpan would give.
                    ds.setColor(context.getResources().getColor(R.color.light_grey));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, trimLength, trimLength + CONTINUE_READING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.light_grey)), trimLength, trimLength + CONTINUE_READING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;

        }
        return SpannableString.valueOf(text);
    }

    /**
     * Builds "textOne shared textTwo post" with three spans. Example: AB and CD give "AB shared CD
     * post", 17 characters. Indexes 0 to 2 open the sharer's profile, 2 to 10 draw the word shared
     * in the light typeface, and 10 to 17 open the parent post. textOne must not be null, since
     * its length sets the span bounds.
     */
    private SpannableString getSpannabelNameText(String textOne, String textTwo) {

        String displayShare = " shared ";
        String displayPost = " post";
        String finalText = textOne + displayShare + textTwo + displayPost;
        SpannableString ss = new SpannableString(finalText);

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // personId is read at tap time, so the profile opened belongs to the holder's
                // latest bind.
                if (personId != null) {
                    Intent intent = NewProfileDetailActivity.getStartIntent(context, personId);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.darkest_grey));
                ds.setUnderlineText(false);
                ds.setTypeface(tfBold);
            }
        };

        ClickableSpan clickableSpanTextTwo = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The bean comes from the name view's tag, which loadDataIntoUi sets before this
                // text. The parent post opened is therefore that of the story currently bound.
                StoryBean storyBean = (StoryBean) view.getTag();
                if (storyBean.parentPost != null && storyBean.parentPost.postCode != null) {
                    Intent intent = NewPostDetailActivity.getStartIntent(context, storyBean.parentPost.postCode, 980, true);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.darkest_grey));
                ds.setUnderlineText(false);
                ds.setTypeface(tfBold);
            }
        };


        ss.setSpan(clickableSpan, 0, textOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // MetricAffectingSpan changes the typeface for measuring as well as drawing, so the light
        // middle word is laid out at its real width.
        ss.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint textPaint) {
                textPaint.setTypeface(tfNormal);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setTypeface(tfNormal);
            }
        }, textOne.length(), textOne.length() + displayShare.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanTextTwo, textOne.length() + displayShare.length(), finalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Action strip left listener
     */
    public void onLnrLytOneClicked(View view) {
        // clickURL is cleared because title and link taps write a URL into the same tagged bean.
        // Without this, the like event would carry that earlier link.
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "LIKED";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }


    /**
     * Action strip center listener
     */
    public void onLnrLytTwoClicked(View view) {
        // Same pattern as the like slot: it reports COMMENT and sends no link.
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "COMMENT";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    /**
     * Action strip right listener
     */
    public void onLnrLytThreeClicked(View view) {
        // Same pattern again, reporting SHARE with clickURL cleared.
        StoryBean storyBean = (StoryBean) view.getTag();
        storyBean.actionIconURL = "SHARE";
        storyBean.clickURL = null;
        storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
    }

    /**
     * More options listener
     */
    public void onImageVwMoreClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        storyElementClickListener.onMoreClicked(view, getAdapterPosition(), postCode, storyBean);
    }

    public void onAvatarViewClicked(View view) {
        // Does nothing for anonymous posts, where the bind cleared personId.
        if (personId != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personId);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void onTxtVwNameClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        // Only unshared posts open the profile here. For shares, the name text has its own
        // clickable spans for the sharer and the parent post.
        if (personId != null && storyBean.parentPost == null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personId);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void onTxtVwSubtextClicked(View view) {
        if (personId != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personId);
            if (intent != null) {
                context.startActivity(intent);
            }
        }

    }

    public void onTxtVwSubtext2Clicked(View view) {
        if (personId != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personId);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }


    /**
     * The nested header handlers open the parent poster's profile through personIdNested. It is
     * null for an anonymous parent, so they do nothing there.
     */
    public void onAvatarViewNestedClicked(View view) {
        if (personIdNested != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personIdNested);
            if (intent != null) {
                context.startActivity(intent);
            }
        }

    }

    public void onTxtVwNameNestedClicked(View view) {
        if (personIdNested != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personIdNested);
            if (intent != null) {
                context.startActivity(intent);
            }
        }

    }

    public void onTxtVwSubtextNestedClicked(View view) {
        if (personIdNested != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personIdNested);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void onTxtVwSubtext2NestedClicked(View view) {
        if (personIdNested != null) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, personIdNested);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void onTxtVwTitleNestedClicked(View view) {
        // The tag here is the parent post, so its externalContent is read. When that externalUrl
        // is empty, clickURL keeps whatever value the bean already held.
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    public void onTxtVwDesExternalNestedClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    public void onTxtVwSubtextExternalNestedClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    @SuppressLint("SetTextI18n")
    public void onButtonFollowClicked(View view) {
        // Only the button label flips, based on the bean's followee flag, which is not changed
        // here. The listener receives the outer poster's personId.
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.postedBy.followee) {
            btnFollow.setText("FOLLOW");
        } else {
            btnFollow.setText("FOLLOWING");
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onFollowTapped(storyBean, personId, getAdapterPosition());
        }
    }

    public void onTxtVwLeftClicked(View view) {
        // Uses the holder's postCode, the latest non-null code bound, rather than a tagged bean.
        if (postCode != null) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "LIKE_USERS", false);
            if (intent != null) {
                context.startActivity(intent);
            }
        }

    }

    public void onTxtVwCenterClicked(View view) {

    }

    public void onTxtVwRightClicked(View view) {
        // Same as the like count, opening the SHARE_USERS list for postCode.
        if (postCode != null) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "SHARE_USERS", false);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public void onTxtVwTitleClicked(View view) {
        // The outer link views carry the outer bean, tagged only when externalContent exists. The
        // link is copied into clickURL before the listener is told.
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    public void onTxtVwDesExternalClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    public void onTxtVwSubtextExternalClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        if (storyBean.externalContent.externalUrl != null && !storyBean.externalContent.externalUrl.isEmpty()) {
            storyBean.clickURL = storyBean.externalContent.externalUrl;
        }
        if (storyElementClickListener != null) {
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    public void onBtnCtaClicked(View view) {

    }

    public void onTxtVwNewsTitleClicked(View view) {
        StoryBean storyBean = (StoryBean) view.getTag();
        // The news headline sends an event only when the bean has a sourceUrl. Otherwise the tap
        // does nothing.
        if (storyBean.sourceUrl != null && !storyBean.sourceUrl.isEmpty()) {
            storyBean.clickURL = storyBean.sourceUrl;
            storyElementClickListener.onElementClicked(storyBean, postCode, getAdapterPosition());
        }
    }

    @Override
    public void playMedia() {
        // Without media, the adapter is null and canPlayMedia stays as it was. So a row without
        // media never turns on its page-change playback.
        if (customPagerAdapter != null) {
            canPlayMedia = true;
            customPagerAdapter.playMedia(vWPager.getCurrentItem());
        }
    }

    @Override
    public void stopMedia() {
        // Clearing canPlayMedia first means a page swipe after this call starts no new playback.
        if (customPagerAdapter != null) {
            canPlayMedia = false;
            customPagerAdapter.stopMedia(vWPager.getCurrentItem());
        }
    }

    /**
     * Pager adapter over a prepared list of page views, one per PostMediaBean, sharing one
     * SimpleExoPlayer across pages. isMediaPlaying and playingPosition let at most one page hold
     * the player, and stopMedia must name that page to release it.
     */
    static class CustomPagerAdapter extends PagerAdapter {

        private final int height;
        private final int maxHeight;
        private final int width;
        ArrayList<View> views = new ArrayList<>();
        private Context context;
        private List<PostMediaBean> storyElements = new ArrayList<>();
        SimpleExoPlayer playerView;
        DefaultTrackSelector trackSelector;
        /**
         * True between a playMedia call and the matching stopMedia. playingPosition is the page
         * that call named, and -1 before any play.
         */
        private boolean isMediaPlaying = false;
        private int playingPosition = -1;
        private boolean shouldPlayMedia = false;
        /**
         * Kept so the buffering listener from the previous play can be removed from the shared
         * player before a new one is added.
         */
        private Player.EventListener playerListener;

        public CustomPagerAdapter(Context context, ArrayList<View> views, SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // maxHeight is 16dp and serves as the side margin. Example: a 1080px-wide screen at
            // density 3 gives 48px, so width is 1080 - 96 = 984px. Images are requested at that
            // width.
            height = RavenUtils.dipToPix(context.getResources(), 160);
            maxHeight = RavenUtils.dipToPix(context.getResources(), 16);
            width = size.x - (maxHeight * 2);
            this.context = context;
            this.views = views;
            this.playerView = playerView;
            this.trackSelector = trackSelector;
        }

        /**
         * The views list given to the constructor must hold at least as many pages as these items,
         * since instantiateItem indexes both lists with the same position.
         */
        void addItems(List<PostMediaBean> items) {
            storyElements.clear();
            storyElements.addAll(items);
        }

        private View getViewFromPosition(int position) {
            return views.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages come from the prebuilt list, not from inflation here, so the same view returns
            // each time the pager re-creates this position.
            View view = views.get(position);
            final ViewHolder viewHolder = new ViewHolder(view);
            PostMediaBean storyElement = storyElements.get(position);
            view.setTag(storyElement);
            // With several pages, each image is fixed at 160dp tall and full width so the pages
            // line up. A single page keeps the layout's own height.
            if (getCount() > 1) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.imgVwTopic.getLayoutParams();
                params.height = height;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewHolder.imgVwTopic.setLayoutParams(params);
            }

            viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
            viewHolder.lnrLytPdf.setVisibility(View.GONE);
            viewHolder.player.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.imgMute.setVisibility(View.GONE);

            // resize(width, 0) lets Picasso scale the height to keep the aspect ratio. Images load
            // absoluteMediaSrc, while videos load the absoluteRmp thumbnail and show the play
            // icon.
            if ("IMAGE".equalsIgnoreCase(storyElement.mediaType)) {
                String widthImageUrl = RavenUtils.getCustomImageUrl(storyElement.absoluteMediaSrc, width, 0);
                RequestCreator creatorOne = Picasso.with(context).load(widthImageUrl);
                creatorOne.error(R.drawable.ic_loading_healthfeed);
                creatorOne.resize(width, 0);
                creatorOne.placeholder(R.drawable.ic_loading_healthfeed);
                creatorOne.into(viewHolder.imgVwTopic);
            } else if ("VIDEO".equalsIgnoreCase(storyElement.mediaType)) {
                viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);
                String imageURL;
                imageURL = RavenUtils.getCustomImageUrl(storyElement.absoluteRmp, width, height);
                RequestCreator creatorOne = Picasso.with(context).load(imageURL);
                creatorOne.error(R.drawable.ic_loading_healthfeed);
                creatorOne.resize(width, 0);
                creatorOne.placeholder(R.drawable.ic_loading_healthfeed);
                creatorOne.into(viewHolder.imgVwTopic);
            } else if ("PDF".equalsIgnoreCase(storyElement.mediaType)) {
                // PDF pages show a file name guessed from the URL and the PDF mime type, plus a
                // preview loaded from the same URL through getCustomImageUrl.
                MimeTypeMap mime1 = MimeTypeMap.getSingleton();
                viewHolder.txtVwName.setText(URLUtil.guessFileName(storyElement.absoluteMediaSrc, null, mime1.getMimeTypeFromExtension("pdf")));
                viewHolder.lnrLytPdf.setVisibility(View.VISIBLE);
                RequestCreator creatorOne = Picasso.with(context).load(RavenUtils.getCustomImageUrl(storyElement.absoluteMediaSrc, width, 0));
                creatorOne.resize(width, 0);
                creatorOne.error(R.drawable.ic_loading_healthfeed);
                creatorOne.placeholder(R.drawable.ic_loading_healthfeed);
                creatorOne.into(viewHolder.imgVwTopic);
            }

            viewHolder.imgMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The mute choice is stored app-wide through ImRegister, so it covers every
                    // video. The stored value is flipped, and the icon and the shared player's
                    // volume are set to match.
                    boolean isMute = ImRegister.getAppInstance().getShouldMuteVideos();
                    ImRegister.getAppInstance().setShouldMuteVideos(!isMute);
                    if (!isMute) {
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mute));
                        playerView.setVolume(0);
                    } else {
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unmute));
                        playerView.setVolume(1f);
                    }
                }
            });
            view.setOnClickListener(v -> {
                // A playable video file opens full screen from the shared player's current
                // position. Other videos go to the video feed screen, and every other type goes to
                // onViewClicked.
                if (storyElements.get(position).mediaType.equalsIgnoreCase("VIDEO") && RavenUtils.isVideoFile(storyElement.absoluteMediaSrc)) {
                    Intent videoActivityIntent = new Intent(context, VideoPlayerActivity.class);
                    videoActivityIntent.putExtra("mediaURL", storyElement.absoluteMediaSrc);
                    if (playerView != null) {
                        videoActivityIntent.putExtra("seekToPosition", playerView.getCurrentPosition());
                    }
                    context.startActivity(videoActivityIntent);
                } else if (storyElements.get(position).mediaType.equalsIgnoreCase("VIDEO")) {
                    ImRegister.getAppInstance().openVideoFeedActivity(context, storyElement.absoluteMediaSrc, null);
                } else {
                    onViewClicked(v, position);
                }
            });

            container.addView(view);

            return view;
        }

        public void playMedia(int position) {
            // Attaches the shared player to this page's PlayerView and starts loading its URL. A
            // second call does nothing until stopMedia runs. For a page that is not a playable
            // video the flags are still set, so a later stopMedia on that position only clears
            // them.
            shouldPlayMedia = true;
            if (!isMediaPlaying) {
                isMediaPlaying = true;
                playingPosition = position;
                ViewHolder viewHolder = new ViewHolder(getViewFromPosition(position));
                PostMediaBean storyElement = storyElements.get(position);
                if ("VIDEO".equalsIgnoreCase(storyElement.mediaType) && RavenUtils.isVideoFile(storyElement.absoluteMediaSrc)) {
                    viewHolder.imgVwMediaPlay.setVisibility(View.GONE);
                    viewHolder.imgVwTopic.setVisibility(View.GONE);
                    viewHolder.player.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.imgMute.setVisibility(View.VISIBLE);
                    viewHolder.player.requestFocus();
                    viewHolder.player.setPlayer(playerView);
                    playerView.setPlayWhenReady(true);

                    // The volume follows the app-wide mute flag on every play, so a change made on
                    // another page carries over.
                    if (ImRegister.getAppInstance().getShouldMuteVideos()) {
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mute));
                        playerView.setVolume(0);
                    } else {
                        playerView.setVolume(1f);
                        viewHolder.imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unmute));
                    }

                    // A new media source is built and prepared on each play, so playback starts
                    // again from the beginning of the file.
                    DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Dr Valderix"), new DefaultBandwidthMeter());
                    MediaSource mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(storyElement.absoluteMediaSrc));
                    Log.i("Video ", storyElement.absoluteMediaSrc);
                    playerView.prepare(mediaSource);
                    viewHolder.player.hideController();
                    // Whenever the playback controller becomes visible it is hidden again, so the
                    // page never shows controls.
                    viewHolder.player.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
                        @Override
                        public void onVisibilityChange(int visibility) {
                            if (visibility == View.VISIBLE) {
                                viewHolder.player.hideController();
                            }
                        }
                    });
                    // The previous buffering listener is removed before this one is added, so only
                    // the current page's progress bar reacts to player states.
                    playerView.removeListener(playerListener);
                    playerView.addListener(playerListener = new Player.DefaultEventListener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            super.onPlayerStateChanged(playWhenReady, playbackState);
                            if (playbackState == Player.STATE_BUFFERING)
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                            else {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    });

                }

            }
        }

        /**
         * Pauses the shared player and shows the thumbnail and play icon again. It then detaches
         * the player from this page's view so another page can attach it. Nothing happens unless
         * playMedia ran for this page since the last stop.
         */
        public void stopMedia(int position) {
            shouldPlayMedia = false;
            if (isMediaPlaying && position == playingPosition) {
                isMediaPlaying = false;
                ViewHolder viewHolder = new ViewHolder(getViewFromPosition(position));
                PostMediaBean storyElement = storyElements.get(position);
                playerView.setPlayWhenReady(false);
                playerView.getPlaybackState();
                viewHolder.progressBar.setVisibility(View.GONE);

                // Only playable video pages get their thumbnail reloaded and the player detached,
                // the same test playMedia used to attach it.
                if ("VIDEO".equalsIgnoreCase(storyElement.mediaType) && RavenUtils.isVideoFile(storyElement.absoluteMediaSrc)) {
                    viewHolder.lnrLytPdf.setVisibility(View.GONE);
                    viewHolder.player.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.imgVwTopic.setVisibility(View.VISIBLE);
                    viewHolder.imgVwMediaPlay.setVisibility(View.VISIBLE);

                    String imageURL;
                    imageURL = RavenUtils.getCustomImageUrl(storyElement.absoluteRmp, width, height);
                    RequestCreator creatorOne = Picasso.with(context).load(imageURL);
                    creatorOne.error(R.drawable.ic_loading_healthfeed);
                    creatorOne.resize(width, 0);
                    creatorOne.placeholder(R.drawable.ic_loading_healthfeed);
                    creatorOne.into(viewHolder.imgVwTopic);

                    viewHolder.player.setPlayer(null);
                    playerView.removeListener(playerListener);
                }
            }
        }

        /**
         * Links on an in-app host (containing "valderix.com" or passing isInAppUrl) open by type.
         * Images open in the gallery, and PDFs and videos open through a viewer chooser. Any other
         * non-empty link opens in the in-app web view. An empty link does nothing.
         */
        private void onViewClicked(View view, int position) {
            PostMediaBean storyElement = (PostMediaBean) view.getTag();
            if (!TextUtils.isEmpty(storyElement.absoluteMediaSrc) && (storyElement.absoluteMediaSrc.contains("valderix.com") || RavenUtils.isInAppUrl(storyElement.absoluteMediaSrc))) {
                if ("IMAGE".equalsIgnoreCase(storyElement.mediaType)) {
                    Intent intent = new Intent(view.getContext(), NewImageViewActivity.class);
                    // The whole list and the tapped index are sent so the gallery can open at the
                    // tapped image. The cast holds because storyElements is only ever this
                    // ArrayList.
                    intent.putParcelableArrayListExtra("storyElementsList", (ArrayList<? extends Parcelable>) storyElements);
                    intent.putExtra("selectedPosition", position);
                    context.startActivity(intent);
                } else if ("PDF".equalsIgnoreCase(storyElement.mediaType)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storyElement.absoluteMediaSrc));
                    context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
                } else if ("VIDEO".equalsIgnoreCase(storyElement.mediaType)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storyElement.absoluteMediaSrc));
                    context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));

                }
            } else if (!TextUtils.isEmpty(storyElement.absoluteMediaSrc)) {
                Intent intent = new Intent(context, NewWebViewActivity.class);
                intent.putExtra("url", storyElement.absoluteMediaSrc);
                context.startActivity(intent);
            }
        }

        @Override
        public int getCount() {
            return storyElements.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Each page fills the full pager width whatever the item count.
            if (storyElements != null && storyElements.size() > 1) {
                return 1f;
            }
            return 1f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view, which stays in the views list for reuse. The cast
            // requires the page layout's root to be a FrameLayout.
            container.removeView((FrameLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches it.
            return view == object;
        }

        /**
         * Built afresh from a page view whenever it is needed. ButterKnife fills the fields
         * through the generated binding, so a page layout missing any of these ids fails at
         * construction.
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
            @BindView(R.id.prgrs_loading)
            ProgressBar progressBar;
            @BindView(R.id.img_mute)
            ImageView imgMute;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adds no methods of its own to NewStoryElementClickListener.
     */
    public interface ActionStripListener extends NewStoryElementClickListener {
    }
}
