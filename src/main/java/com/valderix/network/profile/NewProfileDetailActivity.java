/*
 * Shows a person's profile header and a paged feed of their posts. It acts as the view side of an
 * injected presenter, forwarding each tap or adapter callback to it, while the presenter pushes
 * data back through setters such as setDoctorName, setFollowed and loadData. One ExoPlayer
 * instance is built in onCreate before the adapter is wired, so the adapter's media strips all
 * share it, and the scroll listener picks which strip plays. When scrolling stops, the post codes
 * of visible strips are collected into a set, and a two-second timer reports them to the presenter
 * unless scrolling resumes first. The staticFeed flag, set by the presenter, makes navigation
 * methods open a verification blocker overlay instead of moving on, and followee is handed back to
 * the caller when the user presses back.
 */
package com.valderix.network.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewContentStripModel;
import com.valderix.network.data.response.newFeed.NewMetricActionModel;
import com.valderix.network.data.response.newFeed.NewTagsStripModel;
import com.valderix.network.data.response.newFeed.NewTitleStripModel;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.data.response.newFeed.WriteCommentModel;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.di.HasComponent;
import com.valderix.network.di.component.DaggerNewProfileDetailComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.component.NewProfileDetailComponent;
import com.valderix.network.di.module.NewProfileDetailModule;
import com.valderix.network.dialogs.MemberShipInfoDialog;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.events.DocumentsUploadedEvent;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.newHolder.EasyCommentsHolder;
import com.valderix.network.feed.newHolder.NewContentStripHolder;
import com.valderix.network.feed.newHolder.NewMediaStripHolder;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.utils.Utils;
import com.valderix.network.video.VideoPlayerActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the presenter's view contract plus the feed adapter's click, content-strip and
 * easy-comment callbacks, so feed holders report user actions here and each one is passed on to
 * the presenter.
 */
public class NewProfileDetailActivity extends BaseActivity implements NewProfileDetail.View, HasComponent<NewProfileDetailComponent>,
        AppBarLayout.OnOffsetChangedListener, NewStoryElementClickListener, NewContentStripHolder.onContentStripClickListener, EasyCommentsHolder.EasyCommentListener {

    @BindView(R.id.imgVw_placeHolder)
    ImageView imgVwPlaceHolder;
    @BindView(R.id.txtVw_name)
    BaselineGridTextView txtVwName;
    @BindView(R.id.txtVw_specialitycity)
    BaselineGridTextView txtVwSpecialityCity;
    @BindView(R.id.imeVw_follow)
    ImageView imgeVwFollow;
    @BindView(R.id.txtVw_follow)
    CustomFontTextView txtVwFollow;
    @BindView(R.id.imgeVw_recommend)
    ImageView imgeVwRecommend;
    @BindView(R.id.txtVw_recommend)
    CustomFontTextView txtVwRecommend;
    @BindView(R.id.imeVw_more)
    ImageView imgeVwMore;
    @BindView(R.id.txtVw_more)
    CustomFontTextView txtVwMore;
    @BindView(R.id.imageVw_profilePic)
    RoundedImage imageVwProfilePic;
    @BindView(R.id.appbar_main)
    AppBarLayout appbarMain;
    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;
    @BindView(R.id.constraint_detail)
    ConstraintLayout constraint_detail;
    @BindView(R.id.frmLyt_Static)
    FrameLayout frmLytStatic;
    @BindView(R.id.lnrLyt_detail)
    FrameLayout lnrLyt_detail;
    @BindView(R.id.lnrLyt_Follow)
    LinearLayout lnrLytFollow;
    @BindView(R.id.lnrLyt_Recommend)
    LinearLayout lnrLytRecommend;
    @BindView(R.id.lnrLyt_More)
    LinearLayout lnrLytMore;
    @BindView(R.id.lnrLyt_Message)
    LinearLayout lnrLytMessage;
    @BindView(R.id.txtVw_static_title)
    BaselineGridTextView txtVwStaticTitle;
    @BindView(R.id.txtVw_static_description)
    BaselineGridTextView txtVwStaticDescription;
    @BindView(R.id.btn_upload)
    Button buttonUpload;
    @BindView(R.id.imgVw_doctor_membership)
    ImageView imgDoctorMembership;
    @BindView(R.id.txtVw_special_award)
    BaselineGridTextView txtVwSpecialAward;
    @BindView(R.id.btn_cta)
    Button btn_cta;
    @BindView(R.id.card_vw_image)
    CardView cardVwImage;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVwTitle;
    /**
     * Filled in by injectComponent; almost every user action on this screen ends in a call to this
     * presenter.
     */
    @Inject
    NewProfileDetail.Presenter presenter;
    /**
     * Injected adapter for the profile feed; setUpFeedView gives it this activity as its listeners
     * and the shared media player.
     */
    @Inject
    NewProfileFeedAdapter profileFeedAdapter;
    @BindView(R.id.progBar_horizontal)
    AVLoadingIndicatorView progBar_horizontal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds at most one progress dialog: showProgressDialog dismisses the previous one before
     * creating a new one, and hideProgressDialog dismisses whichever is current.
     */
    private RequestProgressDialog requestProgressDialog;
    private NewProfileDetailComponent profileDetailComponent;
    /**
     * Records whether the collapsed toolbar title has been faded in, so the fade animation runs
     * only when the collapse percentage crosses the threshold, not on every offset change.
     */
    private boolean mIsTheTitleVisible = false;
    /**
     * Mirrors the last value from setRecommended, and is also set to true directly from the More
     * menu; it decides the More menu's third label and whether choosing it calls the presenter.
     */
    private boolean isRecommended = false;
    /**
     * Created in setUpFeedView; started when scrolling goes idle and cancelled on drag, on settle
     * and in onDestroy, so viewed post codes are only reported after the list has stayed still for
     * its full duration.
     */
    private CountDownTimer countDownTimer;

    /**
     * A set, so a post whose several strips are visible at the same time is reported only once per
     * idle period.
     */
    private HashSet<String> viewedStoryPostCodes = new HashSet<>();

    /**
     * When true, the navigation methods and onContentClick show the not-verified blocker instead
     * of starting another screen.
     */
    private boolean staticFeed;
    /**
     * Returned to the calling screen in onBackPressed; set by setFollowed and forced to true by
     * hideTopActions.
     */
    private boolean followee;

    /**
     * Single player shared with every media strip through the adapter; releasePlayer sets it to
     * null in onDestroy.
     */
    SimpleExoPlayer playerView;
    DefaultTrackSelector trackSelector;


    /**
     * Builds the launch intent with the person id as the "personId" extra; onCreate hands the
     * whole extras bundle to presenter.start.
     */
    public static Intent getStartIntent(Context context, String personId) {
        Intent intent = new Intent(context, NewProfileDetailActivity.class);
        intent.putExtra("personId", personId);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_profile_detail;
    }

    /**
     * Builds the screen's component on top of the app-wide MainComponent and injects the presenter
     * and adapter fields into this activity.
     */
    @Override
    public void injectComponent(MainComponent mainComponent) {
        profileDetailComponent = DaggerNewProfileDetailComponent.builder()
                .mainComponent(mainComponent)
                .newProfileDetailModule(new NewProfileDetailModule())
                .build();
        profileDetailComponent.inject(this);
    }

    /**
     * Attaches this activity as the presenter's view; onDestroy detaches it with dropView.
     */
    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @OnClick(R.id.imeVw_more)
    public void onEditProfileClicked() {
        presenter.moreDetailsTapped();
    }

    @OnClick(R.id.imageVw_profilePic)
    public void onProfilePicTapped() {
        presenter.profilePicTapped();
    }

    /**
     * The order of these steps matters: the player must exist before setUpFeedView passes it to
     * the adapter, and any deeplink data must be copied into the intent before presenter.start
     * reads the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializePlayer();
        mayBeSetDataFromDeeplink();
        presenter.start(getIntent().getExtras());
        setUpFeedView();
        appbarMain.addOnOffsetChangedListener(this);
        // A zero-length animation with fill-after hides the toolbar title at once; it stays hidden
        // until the app bar has collapsed far enough for handleToolbarTitleVisibility to fade it
        // in.
        startAlphaAnimation(txtVwTitle, 0, View.INVISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates the shared player with adaptive track selection, which uses the bandwidth meter's
     * estimates to choose a video track.
     */
    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
    }

    /**
     * Releases the player and clears both fields, so seekPlayerViewToPosition does nothing after
     * the activity is destroyed.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the screen comes back to the foreground; onPause pauses it by
        // clearing the same flag.
        playerView.setPlayWhenReady(true);
        playerView.getPlaybackState();
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();
    }

    /**
     * Only for a VIEW intent (action matched case-insensitively) with a non-empty data URI: the
     * URI string is copied into the extras as "deeplink_data", so presenter.start sees it in the
     * same bundle as normal launches.
     */
    private void mayBeSetDataFromDeeplink() {
        String action = getIntent().getAction();
        String data = getIntent().getDataString();
        if (Intent.ACTION_VIEW.equalsIgnoreCase(action) && !TextUtils.isEmpty(data)) {
            getIntent().putExtra("deeplink_data", data);
        }
    }

    private void setUpFeedView() {
        // Runs for 2000 ms with one-second ticks that do nothing; only onFinish matters, and it
        // reports the collected post codes.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mayBeSendViewedPostCodes();
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        profileFeedAdapter.setStoryElementClickListener(this);
        // Tells the adapter it is being used on the profile detail screen, then gives it the
        // shared player and track selector so its media strips play through the same instance.
        profileFeedAdapter.isProfileDetailScreen(true);
        profileFeedAdapter.setMediaPLayer(playerView, trackSelector);
        recyclerVwItems.setAdapter(profileFeedAdapter);
        profileFeedAdapter.setonContentStripClickListener(this);
        profileFeedAdapter.setEasyCommentListener(this);

        // One listener handles both jobs: onScrollStateChanged tracks which posts were viewed, and
        // onScrolled triggers paging and chooses which media strip plays.
        recyclerVwItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                recyclerView.getChildCount();
                recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                switch (newState) {
                    // When the list stops, every position from the first to the last visible one
                    // is examined, and qualifying post codes go into the set before the countdown
                    // starts.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // collect post codes of the strips seen once scrolling stops
                        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                            // A failure at one position, such as a bad position or a cast that
                            // does not match the type code, is printed, and the loop moves on to
                            // the next position.
                            try {
                                NewBaseFeedModel baseFeedModel = profileFeedAdapter.getItemAtPosition(i);
                                // Each listed type code is cast to its model, and its post code is
                                // added if it is non-empty; codes 753, 605 and 945 also skip
                                // shared posts, and any other type adds nothing.
                                switch (baseFeedModel.getType()) {
                                    case 832:
                                        NewTagsStripModel storyModel = ((NewTagsStripModel) baseFeedModel);
                                        if (!TextUtils.isEmpty(storyModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(storyModel.storyBean.postCode);
                                        }
                                        break;
                                    case 753:
                                        NewContentStripModel contentStripModel = ((NewContentStripModel) baseFeedModel);
                                        if (!TextUtils.isEmpty(contentStripModel.storyBean.postCode) && !contentStripModel.isSharedPost) {
                                            viewedStoryPostCodes.add(contentStripModel.storyBean.postCode);
                                        }
                                        break;
                                    case 605:
                                        PollModel pollModel = ((PollModel) baseFeedModel);
                                        if (!TextUtils.isEmpty(pollModel.postCode) && !pollModel.isSharedPost) {
                                            viewedStoryPostCodes.add(pollModel.postCode);
                                        }
                                        break;
                                    case 530:
                                        NewTitleStripModel newTitleStripModel = (NewTitleStripModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(newTitleStripModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(newTitleStripModel.storyBean.postCode);
                                        }
                                        break;
                                    case 290:
                                        NewMetricActionModel newMetricActionModel = (NewMetricActionModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(newMetricActionModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(newMetricActionModel.storyBean.postCode);
                                        }
                                        break;
                                    case 945:
                                        UserInfoBean userInfoBean = (UserInfoBean) baseFeedModel;
                                        if (!TextUtils.isEmpty(userInfoBean.postCode) && !userInfoBean.isSharedPost) {
                                            viewedStoryPostCodes.add(userInfoBean.postCode);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Starts the countdown; if no drag or settle cancels it within two
                        // seconds, onFinish calls mayBeSendViewedPostCodes.
                        countDownTimer.start();
                        break;
                    }
                    // Any new drag or fling throws away the codes collected at the last stop and
                    // stops the pending report, so only positions where the list rests for the
                    // whole countdown are counted.
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last visible row is within two rows of the end,
                // e.g. 10 items with the last visible at position 8 gives 10 - 8 = 2, so loadFeed
                // runs; lists of two or fewer items never trigger it. It can be called on every
                // scroll event near the end.
                if (recyclerView.getAdapter().getItemCount() > 2 && (recyclerView.getAdapter().getItemCount() - ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() <= 2)) {
                    presenter.loadFeed();
                }
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // mediaHolderCount becomes 1 once a media strip has been chosen to play, and
                // mediaItemPosition keeps that strip's adapter position.
                int mediaHolderCount = 0;
                int mediaItemPosition = 0;
                Rect rvRect = new Rect();
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The list's on-screen rectangle is the reference for how much of each row is
                // visible.
                recyclerView.getGlobalVisibleRect(rvRect);
                // play only the first media strip that is more than 85% visible, stop the rest
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {

                    Rect rowRect = new Rect();
                    View rowView = lm.findViewByPosition(i);
                    // A position in the visible range may have no laid-out view yet; such rows are
                    // skipped.
                    if (rowView == null) {
                        continue;
                    }
                    rowView.getGlobalVisibleRect(rowRect);
                    int percentFirst;
                    int heightOfView = rowView.getHeight();
                    // A row cut off at the bottom counts from its top to the list's bottom,
                    // otherwise from the list's top to the row's bottom; e.g. a 400 px row with
                    // its top at 700 in a list ending at 1000 gives 300 * 100 / 400 = 75 percent.
                    if (heightOfView > 0) {
                        if (rowRect.bottom >= rvRect.bottom) {
                            int visibleHeightFirst = rvRect.bottom - rowRect.top;
                            percentFirst = (visibleHeightFirst * 100) / heightOfView;
                        } else {
                            int visibleHeightFirst = rowRect.bottom - rvRect.top;
                            percentFirst = (visibleHeightFirst * 100) / heightOfView;
                        }
                    } else {
                        // A row with no height yet is treated as fully visible.
                        percentFirst = 100;
                    }

                    // A row fully inside the list can compute above 100 (its bottom minus the list
                    // top can exceed its height), so the value is capped.
                    if (percentFirst > 100) {
                        percentFirst = 100;
                    }

                    if (recyclerView.findViewHolderForAdapterPosition(i) instanceof NewMediaStripHolder) {
                        NewMediaStripHolder holder = (NewMediaStripHolder) recyclerView.findViewHolderForAdapterPosition(i);

                        // Only the first media strip, in top-to-bottom order, that is more than 85
                        // percent visible is chosen; every other media strip, whether less visible
                        // or a later one, is told to stop.
                        if (percentFirst > 85) {

                            if (mediaHolderCount == 0) {
                                mediaItemPosition = i;
                                mediaHolderCount++;
                            } else {
                                holder.stopMedia();
                            }
                        } else {
                            holder.stopMedia();
                        }
                    }
                }

                // Plays the chosen strip after the loop, so the others have already been stopped
                // before it starts.
                if (mediaHolderCount > 0 && recyclerView.findViewHolderForAdapterPosition(mediaItemPosition) instanceof NewMediaStripHolder) {
                    NewMediaStripHolder holder = (NewMediaStripHolder) recyclerView.findViewHolderForAdapterPosition(mediaItemPosition);
                    holder.playMedia();
                }

            }
        });
    }

    /**
     * Sends the whole set in one call and then empties it; an empty set sends nothing.
     */
    private void mayBeSendViewedPostCodes() {
        if (!viewedStoryPostCodes.isEmpty()) {
            presenter.sendPostViewed(viewedStoryPostCodes);
            viewedStoryPostCodes.clear();
        }
    }

    @Override
    public NewProfileDetailComponent getComponent() {
        return null;
    }

    /**
     * Cancelling the timer stops a pending onFinish from calling the presenter after dropView has
     * detached this view; the player is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        presenter.dropView();
        releasePlayer();
    }

    @Override
    public void setDoctorName(String formattedName) {
        txtVwName.setText(formattedName);
        txtVwTitle.setText(formattedName);
    }

    @Override
    public void setSpecialityAndCity(String formattedInfo) {
        txtVwSpecialityCity.setText(formattedInfo);
    }

    @Override
    public void setCoverImage(String coverImage) {
        RavenUtils.loadImageThroughPicasso(this, coverImage, imgVwPlaceHolder, R.drawable.ic_loading_healthfeed);
    }

    @Override
    public void setProfilePic(String profilePicUrl) {
        RavenUtils.loadImageThroughPicasso(this, profilePicUrl, imageVwProfilePic, R.drawable.ic_default_avatar);
    }

    /**
     * Besides switching the label and the red or grey colours, this stores the state in followee
     * for the back result; onLnrLytFollowClicked later reads the label text to decide between
     * follow and unfollow.
     */
    @Override
    public void setFollowed(boolean followed) {
        followee = followed;
        txtVwFollow.setText(followed ? "Following" : "Follow");
        if (followed) {
            txtVwFollow.setTextColor(getResources().getColor(R.color.valderix_red));
            imgeVwFollow.setColorFilter(getResources().getColor(R.color.valderix_red));
        } else {
            txtVwFollow.setTextColor(getResources().getColor(R.color.darkest_grey));
            imgeVwFollow.setColorFilter(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * The label set here is what onLnrLytRecommendClicked compares against, so "Recommended" turns
     * later header taps into no-ops.
     */
    @Override
    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
        txtVwRecommend.setText(recommended ? "Recommended" : "Recommend");
        if (recommended) {
            txtVwRecommend.setTextColor(getResources().getColor(R.color.valderix_red));
            imgeVwRecommend.setColorFilter(getResources().getColor(R.color.valderix_red));
        } else {
            txtVwRecommend.setTextColor(getResources().getColor(R.color.darkest_grey));
            imgeVwRecommend.setColorFilter(getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    public void hideProgressDialog() {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
    }

    /**
     * Only a row with type code 55, a WriteCommentModel, is reset: its sending flag, attached
     * media and text are cleared and the row is redrawn; any other row is left as is.
     */
    @Override
    public void clearWriteCommentStrip(int adapterPosition) {
        NewBaseFeedModel baseFeedModel = profileFeedAdapter.getItemAtPosition(adapterPosition);
        if (baseFeedModel.getType() == 55) {
            ((WriteCommentModel) baseFeedModel).isSendingComment = false;
            ((WriteCommentModel) baseFeedModel).mediaSRO = null;
            ((WriteCommentModel) baseFeedModel).commentText = null;
            profileFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }


    /**
     * Delegates the search for a row of the given view type, starting at the given position, to
     * the adapter; returns 0 when there is no adapter.
     */
    @Override
    public int getItemPosition(int viewType, int postionToStart) {
        if (profileFeedAdapter != null) {
            return profileFeedAdapter.getPositionByTypeForEasyComments(viewType, postionToStart);
        }
        return 0;
    }

    @Override
    public void addItemToList(NewBaseFeedModel newBaseFeedModel, int position) {
        profileFeedAdapter.addItemToPosition(newBaseFeedModel, position);
    }

    /**
     * Like clearWriteCommentStrip, this acts only on a type-55 row and switches its sending
     * indicator without touching the text.
     */
    @Override
    public void showLoadingInWriteCommentStrip(int adapterPosition, boolean isSending) {
        NewBaseFeedModel baseFeedModel = profileFeedAdapter.getItemAtPosition(adapterPosition);
        if (baseFeedModel.getType() == 55) {
            ((WriteCommentModel) baseFeedModel).isSendingComment = isSending;
            profileFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }
    /**
     * Any dialog already showing is dismissed first, so repeated calls never stack two progress
     * dialogs.
     */
    @Override
    public void showProgressDialog(String message) {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
        requestProgressDialog = new RequestProgressDialog(this, message, 101);
        requestProgressDialog.show();
    }

    @Override
    public void showLoadMore(boolean isLoadMoreFeedsShow) {
        if (profileFeedAdapter != null) {
            profileFeedAdapter.setIsLoadMoreFeeds(isLoadMoreFeedsShow);
        }
    }

    @Override
    public void showNoMorePost(boolean isNoMorePostFeedsShow) {
        if (profileFeedAdapter != null) {
            profileFeedAdapter.setShowNoMoreFeeds(isNoMorePostFeedsShow);
        }
    }

    /**
     * For this layout the top action row (follow, recommend, more, message) is made invisible,
     * keeping its space, and the CTA button is shown; followee is forced to true, so the back
     * result reports it as followed.
     */
    @Override
    public void hideTopActions() {
        followee = true;
        lnrLytFollow.setVisibility(View.INVISIBLE);
        lnrLytRecommend.setVisibility(View.INVISIBLE);
        lnrLytMore.setVisibility(View.INVISIBLE);
        lnrLytMessage.setVisibility(View.INVISIBLE);
        btn_cta.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the load-more row before adding the page, and passes pullToRefresh through to the
     * adapter with two further false flags.
     */
    @Override
    public void loadData(List<NewBaseFeedModel> feed, boolean pullToRefresh) {
        profileFeedAdapter.setIsLoadMoreFeeds(false);
        profileFeedAdapter.addItems(feed, pullToRefresh, false, false);
    }

    @Override
    public void updateRowInList(int position) {
        profileFeedAdapter.notifyItemChanged(position);
    }

    @Override
    public void removeItemAtPosition(int position) {
        profileFeedAdapter.removeItem(position);
    }

    @Override
    public void showShareDialog(ShareItem share) {
        new SharePostDialog(this, "Share", share).show();
    }

    /**
     * A type-290 row copies like, comment and reply counts from metricsBean; a type-114 row, a
     * CommentBean, copies only likeCount from metricActionBean. If the type does not match or the
     * needed bean is null, nothing changes.
     */
    @Override
    public void changeStripInUi(int position, MetricsBean metricsBean, MetricActionBean metricActionBean) {
        NewBaseFeedModel baseFeedModel = profileFeedAdapter.getItemAtPosition(position);
        if (baseFeedModel.getType() == 290 && metricsBean != null) {
            ((NewMetricActionModel) baseFeedModel).storyBean.likeCount = metricsBean.likeCount;
            ((NewMetricActionModel) baseFeedModel).storyBean.commentCount = metricsBean.commentCount;
            ((NewMetricActionModel) baseFeedModel).storyBean.replyCount = metricsBean.replyCount;
            profileFeedAdapter.notifyItemChanged(position);
        } else if (baseFeedModel.getType() == 114 && metricActionBean != null) {
            ((CommentBean) baseFeedModel).likeCount = metricActionBean.likeCount;
            profileFeedAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Hides the loading indicator and fades the app bar and list to full opacity.
     */
    @Override
    public void showMainView() {
        progBar_horizontal.setVisibility(View.GONE);
        appbarMain.animate().alpha(1);
        recyclerVwItems.animate().alpha(1);
    }

    @Override
    public void showReportIssueDialog(String postCode, String screenCategory) {
        new NegativeFeedbackDialog(this, screenCategory, postCode, false, "").show();
    }

    /**
     * The delete button calls presenter.deletePost with the captured post code; cancel only closes
     * the dialog.
     */
    @Override
    public void showDeleteConfirm(final String postCode) {
        final AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
        alertDialogBuilder.setTitle("Are you sure you would like to delete this post?");
        final AlertBottomDialog alertDialog;
        alertDialogBuilder.setPositiveButton(
                "Delete", (dialog, id) -> presenter.deletePost(postCode));
        alertDialogBuilder.setNegativeButton(
                "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void deleteStoryStrips(StoryBean storyModels) {
        presenter.refreshFeedAfterDelete(storyModels);
    }

    /**
     * Same dialog pattern as showDeleteConfirm, but the delete button passes both the post code
     * and the comment code to presenter.deleteComment.
     */
    @Override
    public void showDeleteCommentConfirm(final String postCode, final String commentCode) {
        final AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
        alertDialogBuilder.setTitle("Are you sure you would like to delete this comment?");
        final AlertBottomDialog alertDialog;
        alertDialogBuilder.setPositiveButton(
                "Delete", (dialog, id) -> presenter.deleteComment(postCode, commentCode));
        alertDialogBuilder.setNegativeButton(
                "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void showDeleteReplyConfirm(String postCode, String commentCode, int position) {

    }
    /**
     * New items are inserted in order right after the row whose type is 802, e.g. with that row at
     * position 0 the items land at positions 1, 2, 3 and keep their list order.
     */
    @Override
    public void addStoryToTop(List<NewBaseFeedModel> items) {
        int currentPosition = profileFeedAdapter.getPositionByType(802) + 1;
        for (NewBaseFeedModel item : items) {
            profileFeedAdapter.addItemAtPosition(item, currentPosition);
            currentPosition++;
        }
    }

    /**
     * Event bus handler: when the event says documents were uploaded, the presenter resets the
     * static-feed state; other events of this type are ignored.
     */
    @Subscribe
    public void onEvent(DocumentsUploadedEvent documentsUploadedEvent) {
        if (documentsUploadedEvent.isDocumentsUploaded) {
            presenter.resetStatic();
        }
    }

    /**
     * Keeps the adapter and the local flag in step; the flag is what the navigation methods check.
     */
    @Override
    public void setShowingStaticFeed(boolean isStaticFeedShowing) {
        profileFeedAdapter.setStaticFeed(isStaticFeedShowing);
        staticFeed = isStaticFeedShowing;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToastMessage(errorMessage);
    }

    /**
     * While the static feed is showing, any navigation request opens the blocker instead; a null
     * intent otherwise does nothing.
     */
    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        if (!staticFeed) {
            if (intent != null) {
                moveToScreenForResult(intent, requestCode);
            }
        } else {
            showNotVerifiedBlocker();
        }
    }

    /**
     * shouldFinish closes this screen only after the new one has been started, and only on that
     * non-blocked path.
     */
    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        if (!staticFeed) {
            if (intent != null) {
                startActivity(intent);
                if (shouldFinish) {
                    finish();
                }
            }
        } else {
            showNotVerifiedBlocker();
        }
    }

    /**
     * Only RESULT_OK results reach the presenter; cancelled or failed results are dropped after
     * the base class has seen them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    /**
     * NEW FEED ADAPTER OVERRIDE METHODS
     */

    @Override
    public void onElementClicked(StoryBean storyBean, String elementCode, int position) {
        presenter.takeAction(storyBean, elementCode, position);
    }

    @Override
    public void commentElementTapped(CommentBean commentBean, String postCode, String commentCode, int position) {
        presenter.takCommentAction(commentBean, postCode, commentCode, position);
    }

    @Override
    public void onFollowTapped(StoryBean storyBean, String ownerId, int position) {
        presenter.followingTapped(storyBean, ownerId, position);
    }

    @Override
    public void onFollowTapped(Boolean isFollowing, String personUid, int position) {
        presenter.followTapped(isFollowing, personUid, position);
    }

    /**
     * The post owner, matched by person id against the logged-in doctor, gets delete plus edit
     * (edit is left out when postType equals "POll" ignoring case); everyone else gets only
     * report.
     */
    @Override
    public void onMoreClicked(View anchorView, int position, String elementCode, StoryBean storyBean) {
        final List<String> listActions;
        listActions = new ArrayList<>();
        if (storyBean.postedBy != null && ImRegister.getAppInstance().getDoctorPersonId().equals(storyBean.postedBy.personUid)) {
            listActions.add(getString(R.string.delete_post));
            if (!storyBean.postType.equalsIgnoreCase("POll")) {
                listActions.add(getString(R.string.edit_post));
            }
        } else {
            listActions.add(getString(R.string.report_post));
        }

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(anchorView);
        int width = RavenUtils.dipToPix(getResources(), 150.0f);
        ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        elementsArrayAdapter.addAll(listActions);
        // The chosen label is mapped to an action code written into storyBean.actionIconURL, and
        // the same takeAction call used for other element taps then handles it with the original
        // elementCode and position.
        listPopupWindow.setOnItemClickListener((parent, view, position1, id) -> {
            if (listActions.get(position1).equalsIgnoreCase(getString(R.string.report_post))) {
                storyBean.actionIconURL = "REPORT_POST";
            } else if (listActions.get(position1).equalsIgnoreCase(getString(R.string.delete_post))) {
                storyBean.actionIconURL = "DELETE_POST";
            } else if (listActions.get(position1).equalsIgnoreCase(getString(R.string.edit_post))) {
                storyBean.actionIconURL = "EDIT_POST";
            }
            presenter.takeAction(storyBean, elementCode, position);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    /**
     * The comment's author, matched the same way as in onMoreClicked, sees only delete; anyone
     * else sees only report abuse.
     */
    @Override
    public void commentMoreOptionsTapped(View moreVw, String postCode, String commentCode, CommentBean commentBean, int position) {
        final List<String> listActions;
        listActions = new ArrayList<>();
        if (commentBean.userInfo != null && ImRegister.getAppInstance().getDoctorPersonId().equals(commentBean.userInfo.personUid)) {
            listActions.add(getString(R.string.delete_comment));
        } else {
            listActions.add(getString(R.string.report_abuse));
        }

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(moreVw);
        int width = RavenUtils.dipToPix(getResources(), 150.0f);
        ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        elementsArrayAdapter.addAll(listActions);
        // The label picked is turned into an action code in commentBean.actionIconURL before the
        // same presenter call used for other comment taps.
        listPopupWindow.setOnItemClickListener((parent, view, i, id) -> {
            if (listActions.get(i).equalsIgnoreCase(getString(R.string.report_abuse))) {
                commentBean.actionIconURL = "REPORT_ABUSE";
            } else if (listActions.get(i).equalsIgnoreCase(getString(R.string.delete_comment))) {
                commentBean.actionIconURL = "DELETE_COMMENT";
            }
            presenter.takCommentAction(commentBean, postCode, commentCode, position);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    /**
     * Starts the activity for a result unless the intent is null; unlike moveToNextScreenForResult
     * it does not check staticFeed.
     */
    @Override
    public void moveToScreenForResult(Intent intent, int requestCode) {
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Guarded so a seek request that arrives after releasePlayer does nothing.
     */
    @Override
    public void seekPlayerViewToPosition(long position) {
        if (playerView != null) {
            playerView.seekTo(position);
        }
    }

    @Override
    public void openImageDialog(String imageResourceId) {
        new ImageDialog(this, imageResourceId, null, false, false, "").show();
    }

    /**
     * Looks up the membership level by type and loads its icon; an unknown type or an empty icon
     * leaves the current image unchanged.
     */
    @Override
    public void setMembershipIcon(String membershipType) {
        GetMembershipConfigResponse.ConfigBean.LevelsBean membershipConfig = Utils.getMembershipConfigByType(membershipType);
        if (membershipConfig != null && !TextUtils.isEmpty(membershipConfig.icon)) {
            RavenUtils.loadImageThroughPicasso(this, membershipConfig.icon, imgDoctorMembership, R.drawable.ic_loading_healthfeed);
        }
    }

    @Override
    public void openVerificationBlocker() {
        showNotVerifiedBlocker();
    }

    /**
     * Opens the full-screen player at the given position with request code 1001; its OK result
     * reaches presenter.onActivityResult.
     */
    @Override
    public void openVideoPlayerActivity(long seekToPosition, String mediaURL) {
        Intent videoActivityIntent = new Intent(this, VideoPlayerActivity.class);
        videoActivityIntent.putExtra("seekToPosition", seekToPosition);
        videoActivityIntent.putExtra("mediaURL", mediaURL);
        startActivityForResult(videoActivityIntent, 1001);
    }

    /**
     * The poll's colours are updated and the row is redrawn before the answer is sent, so the
     * choice shows immediately.
     */
    @Override
    public void onPollAnswered(PollModel pollModel, final int selectionPosition, final int adapterPosition) {
        Utils.setPollColorAfterAnswer(pollModel, ImRegister.getAppInstance().getPollColorConfig());
        profileFeedAdapter.notifyItemChanged(adapterPosition);
        presenter.sendPollAnswer(selectionPosition, pollModel.postCode, adapterPosition);
    }

    /**
     * The dialog's callback goes through moveToNextScreen, so the membership screen is blocked
     * while the static feed is showing.
     */
    @Override
    public void showMembershipInfoDialog() {
        MemberShipInfoDialog dialog = new MemberShipInfoDialog(this, () -> {
            Intent intent = new Intent(NewProfileDetailActivity.this, GoodMdMembershipActivity.class);
            moveToNextScreen(intent, false);
        });
        dialog.show();
    }

    /**
     * Turns the app bar offset into a collapse fraction from 0 to 1, e.g. an offset of -150 with a
     * total scroll range of 300 gives 0.5, and passes it to the three fade handlers.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
        handleToolbarOpacity(percentage);
    }

    /**
     * The cover image fades linearly: fully opaque when expanded, transparent when fully
     * collapsed.
     */
    private void handleToolbarOpacity(float percentage) {
        imgVwPlaceHolder.setAlpha(1 - percentage);
    }

    /**
     * The 1.5 factor makes the detail block fade faster than the collapse, reaching zero alpha at
     * about two-thirds collapsed; at 0.5 it is 1 - 0.75 = 0.25.
     */
    private void handleAlphaOnTitle(float percentage) {
        float x = 1.5f;
        lnrLyt_detail.setAlpha(1 - percentage * (x));
    }

    /**
     * Fill-after keeps the end alpha once the animation finishes, so the title stays shown or
     * hidden without a visibility change.
     */
    private void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE) ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Fades the title in at 70 percent collapse or more and out below it; the flag makes each
     * animation run once per crossing.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= 0.7f) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(txtVwTitle, 200, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(txtVwTitle, 200, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * The row's view tag carries the click target; "CREATE_POST" (any case) opens post creation,
     * and any other tag goes to onItemClicked.
     */
    @Override
    public void onItemClick(int position, View view) {
        final String clickUrl = (String) view.getTag();
        if ("CREATE_POST".equalsIgnoreCase(clickUrl)) {
            presenter.createPost();
        } else {
            presenter.onItemClicked(clickUrl);
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * The branch depends on the label set by setFollowed, so it matches the state last pushed by
     * the presenter.
     */
    @OnClick(R.id.lnrLyt_Follow)
    public void onLnrLytFollowClicked() {
        if ("Follow".equalsIgnoreCase(txtVwFollow.getText().toString())) {
            presenter.followUser();
        } else {
            presenter.unFollowUser();
        }
    }

    /**
     * Recommending is one-way here: once the label reads "Recommended", tapping does nothing.
     */
    @OnClick(R.id.lnrLyt_Recommend)
    public void onLnrLytRecommendClicked() {
        if ("Recommend".equalsIgnoreCase(txtVwRecommend.getText().toString())) {
            presenter.recommendUser();
        }
    }

    @OnClick(R.id.lnrLyt_Message)
    public void onLnrLytMessageClicked() {
        presenter.openChatScreen();
    }

    @Override
    public void notifyDataSetChanged() {
        if (profileFeedAdapter != null) {
            profileFeedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup's three entries map by position: 0 report user, 1 share profile, 2 recommend, with
     * the third label taken from isRecommended.
     */
    @OnClick(R.id.lnrLyt_More)
    public void onLnrLytMoreClicked(View anchorView) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(anchorView);
        int width = RavenUtils.dipToPix(getResources(), 150.0f);
        String recommendString;
        if (isRecommended) {
            recommendString = "Recommended";
        } else {
            recommendString = "Recommend";
        }

        ArrayAdapter<String> elementsArrayAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        String[] elements = new String[]{"Report User", "Share Profile", recommendString};
        elementsArrayAdapter.addAll(elements);

        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                presenter.reportIssueTapped();
            } else if (position == 1) {
                presenter.shareProfileTapped();
            } else if (position == 2) {
                // The local flag is set right after the request, so a second pick of this entry
                // sends nothing even before setRecommended confirms it.
                if (!isRecommended) {
                    presenter.recommendUser();
                    isRecommended = true;
                }

            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    /**
     * Tapping the card in the blocker opens onboarding with the shown arguments.
     */
    @OnClick(R.id.card_vw_image)
    public void onViewClicked() {
        Intent intent = OnBoardingActivity.getStartIntent(this, 10004, null);
        startActivity(intent);
    }

    /**
     * Hiding the blocker puts it back to GONE, so a later blocked action can show it again.
     */
    @OnClick(R.id.btn_cancel)
    public void onBlockerCancelPress() {
        frmLytStatic.setVisibility(View.GONE);
    }

    /**
     * Opens a post's detail for result, passing 606 when postType is "NEWS" (any case) and 980
     * otherwise; a null or empty post code does nothing, and while the static feed is showing the
     * blocker opens instead.
     */
    @Override
    public void onContentClick(String postCode, String postType) {
        if (!staticFeed) {
            if (postCode != null && !postCode.isEmpty()) {
                Intent intent = NewPostDetailActivity.getStartIntent(this, postCode, "NEWS".equalsIgnoreCase(postType) ? 606 : 980, false);
                startActivityForResult(intent, 103);
            }
        } else {
            showNotVerifiedBlocker();
        }
    }

    /**
     * Empty or null texts keep whatever the layout already shows; the upload button's visibility
     * is always set from isShowBtn.
     */
    @Override
    public void setStaticBlockerText(String navHeader, String navTitle, boolean isShowBtn, String btnName) {
        if (!TextUtils.isEmpty(navHeader)) {
            txtVwStaticTitle.setText(navHeader);
        }

        if (!TextUtils.isEmpty(navTitle)) {
            txtVwStaticDescription.setText(navTitle);
        }

        if (!TextUtils.isEmpty(btnName)) {
            buttonUpload.setText(btnName);
        }

        buttonUpload.setVisibility(isShowBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the blocker only while the static feed is active and the blocker is hidden, fading it
     * to full opacity over 250 ms; calls at other times do nothing.
     */
    @Override
    public void showNotVerifiedBlocker() {
        if (staticFeed && frmLytStatic.getVisibility() == View.GONE) {
            frmLytStatic.setVisibility(View.VISIBLE);
            frmLytStatic.animate().setDuration(250).alpha(1f).start();
        }
    }

    /**
     * When the presenter knows the person id, the caller gets that id and the follow state as an
     * OK result; otherwise the screen closes with no result set here.
     */
    @Override
    public void onBackPressed() {
        if (presenter != null && presenter.getPersonId() != null) {
            Intent intent = new Intent();
            intent.putExtra("personId", presenter.getPersonId());
            intent.putExtra("followee", followee);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Easy-comment taps go straight to presenter.postComment with the message and post code, no
     * media, and both trailing flags set to true.
     */
    @Override
    public void onEasyCommentClick(int adapterPosition, String postCode, String message, boolean isShowingCommentStrip) {
        presenter.postComment(message, postCode, isShowingCommentStrip, null, adapterPosition, true, true);
    }
}
