/*
 * Shows a single post as a vertical list of feed strips supplied by the injected presenter, and
 * forwards taps, comments, poll answers, menu choices and mention queries back to it. onCreate
 * builds a looping ExoPlayer before the list is set up, so the adapter is handed that player for
 * its video rows. It then wires the @mention comment box and starts the presenter with the launch
 * extras. The presenter calls back through the View methods to add, change or remove rows and to
 * open screens or dialogs. While the list scrolls, video rows play only when fully on screen. Once
 * the list has rested for two seconds, the post codes of the visible rows are sent as viewed.
 */
package com.valderix.network.newFeedDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewContentStripModel;
import com.valderix.network.data.response.newFeed.NewMetricActionModel;
import com.valderix.network.data.response.newFeed.NewTagsStripModel;
import com.valderix.network.data.response.newFeed.NewTitleStripModel;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SurveyFeedModel;
import com.valderix.network.data.response.newFeed.SwanMediaActionStripModel;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.data.response.newFeed.WriteCommentModel;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.di.component.DaggerNewPostDetailComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.dialogs.MemberShipInfoDialog;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.SurveyAnswerClickListener;
import com.valderix.network.feed.VideoHolder;
import com.valderix.network.feed.newHolder.EasyCommentsHolder;
import com.valderix.network.feed.newHolder.FeedNewsItemHolder;
import com.valderix.network.feed.newHolder.NewFeedNoCommentHolder;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.valderix.network.feed.newHolder.SwanMetricActionStripHolder;
import com.valderix.network.feed.newHolder.WriteCommentHolder;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.utils.Utils;
import com.valderix.network.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class NewPostDetailActivity extends BaseActivity implements NewPostDetail.View, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, NewStoryElementClickListener, MyClickListener, NewFeedSwanAddHolder.SwanClickListener, NewFeedNoCommentHolder.OnWriteCommentCallBack, FeedNewsItemHolder.ActionStripListener, SurveyAnswerClickListener, SwanMetricActionStripHolder.onSwanActionStripClickListener, WriteCommentHolder.OnWriteCommentInteraction, EasyCommentsHolder.EasyCommentListener {

    /**
     * Receives this activity in initializePresenter and drops it in onDestroy; almost every user
     * action ends in a call on it, and it calls back through the View methods.
     */
    @Inject
    NewPostDetail.Presenter presenter;

    /**
     * Adapter of the strips list; its rows are NewBaseFeedModel objects, and their getType codes
     * (for example 55, 114, 290) decide which casts this class makes on them.
     */
    @Inject
    NewProfileFeedAdapter profileFeedAdapter;

    @BindView(R.id.appbarMain)
    AppBarLayout appbarMain;
    @BindView(R.id.imageVw_pic)
    ImageView imageVwPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtVw_name)
    CustomFontTextView txtVwName;
    @BindView(R.id.recyclerVw_strips)
    RecyclerView recyclerVwStrips;
    @BindView(R.id.imgVw_media_play)
    ImageView imgVwMediaPlay;
    @BindView(R.id.editText_comment)
    MentionsEditText editTextComment;
    @BindView(R.id.imageVw_send)
    ImageView imageVwSend;

    /**
     * Faded in by loadData the first time it is fully transparent, and hidden for good by
     * hideCommentBox.
     */
    @BindView(R.id.card_vw_bootom)
    CardView cardVwBottom;
    /**
     * These three are marked optional for binding, yet onCreate and the send handler use
     * imageVwRemove, imageVwAttachment and frmLyt_image directly, so the inflated layout is
     * expected to contain them.
     */
    @Nullable
    @BindView(R.id.imageVw_attachment)
    ImageView imageVwAttachment;
    @Nullable
    @BindView(R.id.imageVw_remove)
    ImageView imageVwRemove;

    @Nullable
    @BindView(R.id.frmLyt_image)
    FrameLayout frmLyt_image;

    /**
     * One ExoPlayer shared with the adapter's video rows. It is created in onCreate, paused and
     * resumed with the activity, and released and set to null in onDestroy.
     */
    SimpleExoPlayer playerView;

    @BindView(R.id.prg_bar_posting)
    ProgressBar progressBarPosting;
    /**
     * Popup for mention suggestions only; the post and comment menus each build their own local
     * popup.
     */
    private ListPopupWindow listPopupWindow;

    /**
     * Last explicit mention query with keywords. loadDoctorsData pairs it with the returned users,
     * so results are attached to the most recent stored query.
     */
    private QueryToken queryToken;
    /**
     * Created only by startWebinarTimer and held so onDestroy can cancel it.
     */
    private CountDownTimer webinarTimer;
    /**
     * Built together with playerView and passed to the adapter with it; cleared when the player is
     * released.
     */
    DefaultTrackSelector trackSelector;
    /**
     * At most one progress dialog is tracked; showing a new one dismisses the previous one first.
     */
    private RequestProgressDialog requestProgressDialog;
    /**
     * Fires two seconds after the list comes to rest and sends the collected post codes; any new
     * drag or fling cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * A set, so a post whose title, tags and metrics strips are all on screen is reported once.
     */
    private HashSet<String> viewedStoryPostCodes = new HashSet<>();

    /**
     * Builds the launch intent. All three extras reach presenter.start in onCreate, and postType
     * 606 also picks the toolbar title in setUpFeedView.
     */
    public static Intent getStartIntent(Context context, String postCode, int postType, boolean showKeyboard) {
        Intent intent = new Intent(context, NewPostDetailActivity.class);
        intent.putExtra("postCode", postCode);
        intent.putExtra("postType", postType);
        intent.putExtra("showKeyboard", showKeyboard);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Fills the presenter and profileFeedAdapter fields, which initializePresenter and
        // onCreate dereference, so those depend on this having run first.
        DaggerNewPostDetailComponent.builder()
                .mainComponent(mainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        // Registers this activity as the presenter's view; the matching dropView happens in
        // onDestroy.
        presenter.takeView(this);
    }


    @Override
    public void onResume() {
        // Resumes playback of whatever item the shared player holds; the player exists from
        // onCreate until onDestroy releases it.
        super.onResume();
        playerView.setPlayWhenReady(true);
        playerView.getPlaybackState();
    }

    private void releasePlayer() {

        // Releases native player resources. Nulling the fields afterwards lets null-guarded
        // callers such as seekPlayerViewToPosition skip work once the player is gone.
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses, without releasing, so the current item and position survive until onResume.
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();

    }

    /**
     * Creates the player with adaptive track selection driven by a bandwidth meter.
     * REPEAT_MODE_ONE loops the current media item.
     */
    private void initializePlayer() {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setUpFeedView, which passes playerView and trackSelector to the
        // adapter; reversing the order would hand it nulls.
        initializePlayer();
        setUpFeedView();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listPopupWindow = new ListPopupWindow(this);

        // The default word tokenizer turns typed text into query tokens. With the receiver and
        // visibility manager set to this activity, typing drives onQueryReceived and
        // displaySuggestions.
        WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder().build();

        WordTokenizer tokenizer = new WordTokenizer(tokenizerConfig);
        editTextComment.setTokenizer(tokenizer);
        editTextComment.setQueryTokenReceiver(this);
        editTextComment.setSuggestionsVisibilityManager(this);
        // Runs after the list and comment box are wired, so presenter callbacks such as loadData
        // find the adapter and views ready.
        presenter.start(getIntent().getExtras());

        imgVwMediaPlay.setVisibility(View.GONE);
        // Makes the remove button visible; tapping it discards the comment image.
        imageVwRemove.setVisibility(View.VISIBLE);

        imageVwRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the attachment icon's scale, tells the presenter the image is gone,
                // then hides the preview frame. The send handler checks that frame's visibility to
                // decide whether an image is attached.
                imageVwAttachment.animate().scaleX(1).scaleY(1);
                presenter.imageRemoved();
                frmLyt_image.setVisibility(View.GONE);
            }
        });
    }

    private void setUpFeedView() {
        // Configures the strips list and its adapter, the viewed-posts timer, the toolbar title,
        // and the scroll listener that drives both video playback and view reporting.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwStrips.setLayoutManager(linearLayoutManager);
        recyclerVwStrips.setItemAnimator(new SlideInItemAnimator());
        // Zero change duration makes notifyItemChanged calls, such as like-count updates, redraw
        // instantly instead of crossfading.
        recyclerVwStrips.getItemAnimator().setChangeDuration(0);
        // The adapter routes row taps, comment-box events, survey answers and promotion actions
        // back to this activity through these listeners.
        profileFeedAdapter.setStoryElementClickListener(this);
        profileFeedAdapter.setSwanCtaButtonClickListener(this);
        profileFeedAdapter.setOnWriteCommentCallBack(this);
        profileFeedAdapter.setMediaPLayer(playerView, trackSelector);
        profileFeedAdapter.setSurveyAnswerClickListener(this);
        profileFeedAdapter.setOnSwanActionStripClickListener(this);
        profileFeedAdapter.isPostDetailScreen(true);
        profileFeedAdapter.setOnWriteCommentInteraction(this);
        profileFeedAdapter.setEasyCommentListener(this);
        recyclerVwStrips.setAdapter(profileFeedAdapter);

        // Total of 2000 ms with 1000 ms ticks; ticks do nothing, and only onFinish, which sends
        // the viewed codes, matters.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mayBeSendViewedPostCodes();
            }
        };


        // Post type 606 comes from the launch intent and gets the medshorts title; any other
        // value, or a missing extra (read as 0), gets the generic post title.
        if(getIntent().getIntExtra("postType",0) == 606){
            toolbar.setTitle(getString(R.string.medshorts));
        }
        else {
            toolbar.setTitle(getString(R.string.post));
        }
        recyclerVwStrips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //get first and last visible item positions, and the total view count
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                //check if the view is scrolling
                switch (newState) {
                    // When scrolling stops, the post codes of every visible row are collected and
                    // the two-second timer is started. For example, if rows 3 to 6 hold the title
                    // (530) and metrics (290) strips of one post, only one code is added.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //the view has stopped scrolling
                        for (int item = firstVisibleItemPos; item <= lastVisibleItemPos; item++) {
                            // A failed cast or a missing storyBean on one row is printed and the
                            // loop continues with the next row.
                            try {
                                NewBaseFeedModel model = profileFeedAdapter.getItemAtPosition(item);
                                switch (model.getType()) {
                                    // Poll (605), content (753) and user-info (945) rows skip
                                    // shared posts; title, tags and metrics rows have no shared
                                    // check.
                                    case 605:
                                        PollModel pollModel = (PollModel) model;
                                        if (!TextUtils.isEmpty(pollModel.postCode) && !pollModel.isSharedPost) {
                                            viewedStoryPostCodes.add(pollModel.postCode);
                                        }
                                        break;
                                    case 832:
                                        NewTagsStripModel tagsStripModel = (NewTagsStripModel) model;
                                        if (!TextUtils.isEmpty(tagsStripModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(tagsStripModel.storyBean.postCode);
                                        }
                                        break;

                                    case 753:
                                        NewContentStripModel contentStripModel = (NewContentStripModel) model;
                                        if (!TextUtils.isEmpty(contentStripModel.storyBean.postCode) && !contentStripModel.isSharedPost) {
                                            viewedStoryPostCodes.add(contentStripModel.storyBean.postCode);
                                        }
                                        break;

                                    case 530:
                                        NewTitleStripModel newTitleStripModel = (NewTitleStripModel) model;
                                        if (!TextUtils.isEmpty(newTitleStripModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(newTitleStripModel.storyBean.postCode);
                                        }
                                        break;

                                    case 290:
                                        NewMetricActionModel metricActionModel = (NewMetricActionModel) model;
                                        if (!TextUtils.isEmpty(metricActionModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(metricActionModel.storyBean.postCode);
                                        }
                                        break;

                                    case 945:
                                        UserInfoBean userInfoBean = (UserInfoBean) model;
                                        if (!TextUtils.isEmpty(userInfoBean.postCode) && !userInfoBean.isSharedPost) {
                                            viewedStoryPostCodes.add(userInfoBean.postCode);
                                        }
                                        break;


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        countDownTimer.start();
                        break;
                    // A new drag or fling drops the collected codes and stops the timer, so only
                    // rows that stay visible through a full rest of two seconds are reported.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //dragging
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //fling happens
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                }
            }

            // On every scroll step, computes how much of each visible row is on screen and plays
            // or stops video rows to match.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                Rect rvRect = new Rect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Both rectangles are in global screen coordinates, so the list edges and row
                // edges can be compared directly.
                recyclerView.getGlobalVisibleRect(rvRect);
                int percentage;
                for (int index = firstVisibleItemPos; index <= lastVisibleItemPos; index++) {
                    Rect rowRect = new Rect();
                    layoutManager.findViewByPosition(index).getGlobalVisibleRect(rowRect);
                    int totalHeight = layoutManager.findViewByPosition(index).getHeight();

                    // A row of zero height counts as fully visible, which also avoids dividing by
                    // zero below.
                    if (totalHeight > 0) {
                        // The row reaches the list's bottom edge, so the visible part is from its
                        // top to the list bottom. Example: list bottom 1000, row top 800, height
                        // 400 gives 200 * 100 / 400 = 50 percent.
                        if (rowRect.bottom >= rvRect.bottom) {
                            int hiddenHeight = rvRect.bottom - rowRect.top;
                            percentage = (hiddenHeight * 100) / totalHeight;
                        } else {
                            // Otherwise the visible part is measured from the list top down to the
                            // row bottom. Example: list top 100 with a row clipped to 100..300 and
                            // 400 tall gives 50 percent. A row fully inside at 500..900 gives 800
                            // * 100 / 400 = 200, which the cap below turns into 100.
                            int hiddenHeight = rowRect.bottom - rvRect.top;
                            percentage = (hiddenHeight * 100) / totalHeight;
                        }
                    } else {
                        percentage = 100;
                    }

                    if (percentage > 100)
                        percentage = 100;

                    // Only video rows react. A row at 100 percent plays and anything less stops,
                    // so a video plays only while entirely on screen.
                    if (recyclerView.findViewHolderForAdapterPosition(index) instanceof VideoHolder) {
                        VideoHolder holder = (VideoHolder) recyclerView.findViewHolderForAdapterPosition(index);
                        if (percentage >= 100) {

                            if (holder != null)
                                holder.playMedia();

                        } else {
                            if (holder != null)
                                holder.stopMedia();
                        }
                    }
                }
            }
        });

    }

    /**
     * Called from the timer's onFinish. Nothing is sent for an empty set, and the set is cleared
     * right after the presenter call, so the next rest period starts empty.
     */
    private void mayBeSendViewedPostCodes() {
        if (!viewedStoryPostCodes.isEmpty()) {
            presenter.sendPostViewed(viewedStoryPostCodes);
            viewedStoryPostCodes.clear();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a pending onFinish from calling the presenter after dropView has
        // detached this view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.dropView();
        super.onDestroy();

        // The player is released after super.onDestroy; the adapter still holds its own reference
        // from setMediaPLayer.
        releasePlayer();

        if (webinarTimer != null) {
            webinarTimer.cancel();
        }

    }

    @Optional
    @OnClick(R.id.imageVw_attachment)
    public void onImageVwAttachmentClicked() {

    }

    @OnClick(R.id.imageVw_send)
    public void onImageVwSendClicked() {
        if (TextUtils.isEmpty(editTextComment.getText()) && !(frmLyt_image.getVisibility() == View.VISIBLE))
            return;
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish)
            finish();
    }

    @Override
    public void openVerificationBlocker() {

    }

    @Override
    public void openVideoPlayerActivity(long position, String url) {
        Intent videoActivityIntent = new Intent(this, VideoPlayerActivity.class);
        videoActivityIntent.putExtra("seekToPosition", position);
        videoActivityIntent.putExtra("mediaURL", url);
        startActivityForResult(videoActivityIntent, 1001);
    }

    @Override
    public void onPollAnswered(PollModel pollModel, int selectedOption, int position) {
        Utils.setPollColorAfterAnswer(pollModel, ImRegister.getAppInstance().getPollColorConfig());
        profileFeedAdapter.notifyItemChanged(position);
        presenter.sendPollAnswer(selectedOption, pollModel.postCode, position);
    }

    @Override
    public void showMembershipInfoDialog() {
        // Confirming the dialog opens the membership screen and keeps this one open (finish is
        // false).
        MemberShipInfoDialog dialog = new MemberShipInfoDialog(this, () -> {
            Intent intent = new Intent(NewPostDetailActivity.this, GoodMdMembershipActivity.class);
            NewPostDetailActivity.this.moveToNextScreen(intent, false);
        });
        dialog.show();
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            listPopupWindow.show();
        } else {
            listPopupWindow.dismiss();
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        return listPopupWindow.isShowing();
    }

    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        List<String> buckets = Collections.singletonList("people-network");
        if (queryToken.isExplicit() && !TextUtils.isEmpty(queryToken.getKeywords())) {
            this.queryToken = queryToken;
        }

        return buckets;
    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {

        // Builds a fresh adapter for each result. The cast assumes the suggestions are Users; an
        // empty list hides the popup instead of showing it.
        List<? extends Suggestible> suggestions = result.getSuggestions();
        NewUsersAdapter elementsArrayAdapter = new NewUsersAdapter(this);
        elementsArrayAdapter.addAll(((List<Users>) suggestions));
        listPopupWindow.setAdapter(elementsArrayAdapter);
        displaySuggestions(!suggestions.isEmpty());
    }

    @Override
    public void fetchMentionedUser(QueryToken queryToken, MentionsEditText editText) {

        if (queryToken.isExplicit() && !TextUtils.isEmpty(queryToken.getKeywords())) {
            this.queryToken = queryToken;
            presenter.fetchMentionsList(queryToken.getKeywords(), editText);
        }
    }

    @Override
    public void loadDoctorsData(List<Users> doctorsList, MentionsEditText editText) {

        listPopupWindow.setAnchorView(editText);

        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Users users = (Users) parent.getItemAtPosition(position);
                editText.insertMention(users);
                listPopupWindow.dismiss();
            }
        });
        // Pairs the users with the last stored queryToken, so a result that arrives late is
        // attached to whichever query was stored most recently.
        SuggestionsResult result = new SuggestionsResult(queryToken, doctorsList);
        onReceiveSuggestionsResult(result, "people-network");
    }

    @Override
    public void loadData(List<NewBaseFeedModel> profileFeedModelList, boolean isFromInitialLoad, boolean isFromActivityResultRegistration, boolean isAddInLast) {

        // isFromInitialLoad is passed to the adapter, which decides how the new items join the
        // list.
        profileFeedAdapter.addItems(profileFeedModelList, isFromInitialLoad);

        // Fades the comment card in only while it is fully transparent, so later loads do not
        // restart the animation.
        if (cardVwBottom.getAlpha() == 0)
            cardVwBottom.animate().alpha(1);
    }

    @Override
    public void showErrorMessage(String error) {
        showToastMessage(error);
    }

    @Override
    public void scrollToBottom() {
        if (profileFeedAdapter != null) {

            if (profileFeedAdapter.getItemViewType(profileFeedAdapter.getItemCount() - 1) == 424)
                recyclerVwStrips.smoothScrollToPosition(profileFeedAdapter.getItemCount() - 2);
            else
                recyclerVwStrips.smoothScrollToPosition(profileFeedAdapter.getItemCount() - 1);
        }
        // Collapses the app bar whether or not an adapter is present.
        appbarMain.setExpanded(false);
    }

    @Override
    public int getItemPosition(int postType) {
        // Returns 0 when there is no adapter; otherwise the adapter finds the row of that type.
        if (profileFeedAdapter != null)
            return profileFeedAdapter.getPositionByType(postType);
        return 0;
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
    public void showShareDialog(ShareItem shareItem) {
        new SharePostDialog(this, "Share Post", shareItem).show();
    }

    @Override
    public void changeStripInUi(int position, MetricsBean metrices, MetricActionBean metricActionBean) {
        // Copies fresh counts into the row and redraws it. Metrics rows (290) take like, comment
        // and reply counts from metrices; comment rows (114) take the like count from
        // metricActionBean; media action rows (178) take comment, like and share counts.
        NewBaseFeedModel baseFeedModel = profileFeedAdapter.getItemAtPosition(position);
        if (baseFeedModel.getType() == 290 && metrices != null) {

            NewMetricActionModel newMetricActionModel = (NewMetricActionModel) baseFeedModel;
            newMetricActionModel.storyBean.likeCount = metrices.likeCount;
            newMetricActionModel.storyBean.commentCount = metrices.commentCount;
            newMetricActionModel.storyBean.replyCount = metrices.replyCount;
            profileFeedAdapter.notifyItemChanged(position);

        } else if (baseFeedModel.getType() == 114 && metricActionBean != null) {

            CommentBean oldCommentBean = (CommentBean) baseFeedModel;
            oldCommentBean.likeCount = metricActionBean.likeCount;
            profileFeedAdapter.notifyItemChanged(position);

        } else if (baseFeedModel.getType() == 178) {
            SwanMediaActionStripModel model = (SwanMediaActionStripModel) baseFeedModel;
            model.storyBean.commentCount = metrices.commentCount;
            model.storyBean.likeCount = metrices.likeCount;
            model.storyBean.sharedCount = metrices.shareCount;
            profileFeedAdapter.notifyItemChanged(position);

        }
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showReportIssueDialog(String code, String source) {
        new NegativeFeedbackDialog(this, source, code, false, "").show();
    }

    @Override
    public void showDeleteConfirm(String postCode) {
        // The keyboard is hidden before the bottom dialog opens; Delete hands the post code to the
        // presenter, and Cancel only closes the dialog.
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
        alertDialogBuilder.setTitle("Are you sure you would like to delete this post?");
        alertDialogBuilder.setPositiveButton("Delete", (dialog, id) -> presenter.deletePost(postCode));
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertBottomDialog alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void deleteStoryStrips(StoryBean storyBean) {
        showToastMessage("Post has been deleted successfully.");
        if (storyBean != null && storyBean.postCode != null) {
            Intent intent = new Intent();
            intent.putExtra("deletePost", true);
            intent.putExtra("postCode", storyBean.postCode);
            intent.putExtra("story", storyBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showDeleteCommentConfirm(String postCode, String commentCode) {
        // Same flow as the post delete dialog, but Delete sends both the post code and the comment
        // code to the presenter.
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
        alertDialogBuilder.setTitle("Are you sure you would like to delete this comment?");
        alertDialogBuilder.setPositiveButton("Delete", (dialog, id) -> presenter.deleteComment(postCode, commentCode));
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertBottomDialog alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void showDeleteReplyConfirm(String postCode, String id, int i) {

    }

    @Override
    public void showProgressDialog(String msg) {
        // The previous dialog is dismissed before being replaced, so two progress dialogs never
        // stack.
        if (requestProgressDialog != null) requestProgressDialog.dismiss();
        requestProgressDialog = new RequestProgressDialog(this, msg, 101);
        requestProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (requestProgressDialog != null) requestProgressDialog.dismiss();
    }

    @Override
    public void notifyDataSetChanged() {
        if (profileFeedAdapter != null)
            profileFeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWriteCommentClick() {
        // Focuses the bottom comment box and asks for the soft keyboard; imm may be null, so the
        // call is guarded.
        editTextComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editTextComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onChooseImageForCommentClick(int adapterPosition) {
        presenter.attachImageTapped(adapterPosition);
    }

    @Override
    public void onPostCommentClick(int adapterPosition, WriteCommentModel model) {
        if (model != null) {
            if (TextUtils.isEmpty(model.commentText) && (model.mediaSRO == null)) {
                showErrorMessage("Please enter sometime to send.");
            }
            else {
                presenter.postComment(model.commentText, model.postCode, model.hasViewMoreCommentStrip, model.mediaSRO, adapterPosition, false, model.hasEasyComments);
            }
        }
    }


    @Override
    public void addSwanContentToList(List<NewBaseFeedModel> feedModelList, boolean isWebinarPost) {
        // Adds the promotional items to the adapter; isWebinarPost is handed on unchanged.
        profileFeedAdapter.addSwanItem(feedModelList, isWebinarPost);
    }

    @Override
    public void addItemToList(NewBaseFeedModel baseFeedModel, int position) {
        profileFeedAdapter.addItemToPosition(baseFeedModel, position);
    }

    @Override
    public void hideCommentBox() {
        cardVwBottom.setVisibility(View.GONE);
    }

    @Override
    public void seekPlayerViewToPosition(long seekPosition) {
        if (playerView != null) {
            playerView.seekTo(seekPosition);
        }
    }

    @Override
    public void addImageInWriteCommentStrip(int adapterPosition, MediaSRO mediaSRO) {
        // Only a write-comment row (type 55) takes the image; a position holding any other row
        // type is left unchanged, which also keeps the cast from failing.
        NewBaseFeedModel model = profileFeedAdapter.getItemAtPosition(adapterPosition);
        if (model.getType() == 55) {
            WriteCommentModel writeCommentModel = (WriteCommentModel) model;
            writeCommentModel.mediaSRO = mediaSRO;
            profileFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void showLoadingInWriteCommentStrip(int adapterPosition, boolean showLoading) {
        // Toggles the sending state of a write-comment row; the type check keeps other rows
        // untouched.
        NewBaseFeedModel model = profileFeedAdapter.getItemAtPosition(adapterPosition);
        if (model.getType() == 55) {
            WriteCommentModel writeCommentModel = (WriteCommentModel) model;
            writeCommentModel.isSendingComment = showLoading;
            profileFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void clearWriteCommentStrip(int adapterPosition) {
        // After a post, resets the write-comment row's text, image and sending flag, then redraws
        // it.
        NewBaseFeedModel model = profileFeedAdapter.getItemAtPosition(adapterPosition);
        if (model.getType() == 55) {
            WriteCommentModel writeCommentModel = (WriteCommentModel) model;
            writeCommentModel.isSendingComment = false;
            writeCommentModel.mediaSRO = null;
            writeCommentModel.commentText = null;
            profileFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void OnCommentBoxClick(int adapterPosition, String postCode) {

        try {
            int position = profileFeedAdapter.getNextWriteCommentBoxPosition(adapterPosition);
            if (position > 0) {
                recyclerVwStrips.scrollToPosition(position);
                WriteCommentHolder holder = (WriteCommentHolder) recyclerVwStrips.findViewHolderForAdapterPosition(position);
                holder.openKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FragmentManager getFragmentManeger() {
        return getSupportFragmentManager();
    }

    @Override
    public void startWebinarTimer() {
        // Runs for two minutes with a twenty-minute tick interval. Both onTick and onFinish send
        // the same webinar view request. The timer is kept in a field so onDestroy can cancel it.
        webinarTimer = new CountDownTimer(2 * 60 * 1000, 20 * 60 * 1000) {
            @Override
            public void onTick(long l) {
                presenter.hitWebinarViewRequest();
            }

            @Override
            public void onFinish() {
                presenter.hitWebinarViewRequest();
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results reach the presenter; cancelled results from started screens are
        // dropped here.
        if (resultCode == RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onMoreClicked(View view, int position, String type, StoryBean storyElementBean) {
        List<String> listActions = new ArrayList<>();
        if (storyElementBean.postedBy != null && ImRegister.getAppInstance().getDoctorPersonId().equals(storyElementBean.postedBy.personUid)) {
            listActions.add(getString(R.string.delete_post));
            if (!storyElementBean.postType.equalsIgnoreCase("POll")) {
                listActions.add(getString(R.string.edit_post));
            }
        }
        else {
            listActions.add(getString(R.string.report_post));
        }

        // A local popup that shadows the suggestion popup field, so opening this menu leaves the
        // mention popup untouched.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(view);
        int width = RavenUtils.dipToPix(getResources(), 150);
        final ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        elementsArrayAdapter.addAll(listActions);
        // The chosen label is matched back to its string resource and stored as an action tag in
        // actionIconURL before the presenter acts on the story.
        listPopupWindow.setOnItemClickListener((parent, itemView, adapterPosition, id) -> {
            if (listActions.get(adapterPosition).equalsIgnoreCase(getString(R.string.report_post))) {
                storyElementBean.actionIconURL = "REPORT_POST";
            }
            else if (listActions.get(adapterPosition).equalsIgnoreCase(getString(R.string.delete_post))) {
                storyElementBean.actionIconURL = "DELETE_POST";
            }
            else if (listActions.get(adapterPosition).equalsIgnoreCase(getString(R.string.edit_post))) {
                storyElementBean.actionIconURL = "EDIT_POST";

            }
            presenter.takeAction(storyElementBean, type, position);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    @Override
    public void commentMoreOptionsTapped(View view, String postCode, String commentCode, CommentBean commentBean, int position) {
        List<String> listActions = new ArrayList<>();
        if (commentBean.userInfo != null && ImRegister.getAppInstance().getDoctorPersonId().equals(commentBean.userInfo.personUid)) {
            listActions.add(getString(R.string.delete_comment));
        }
        else {
            listActions.add(getString(R.string.report_abuse));
        }

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(view);
        int width = RavenUtils.dipToPix(getResources(), 150);
        final ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        elementsArrayAdapter.addAll(listActions);
        listPopupWindow.setOnItemClickListener((parent, itemView, adapterPosition, id) -> {
            if (listActions.get(adapterPosition).equalsIgnoreCase(getString(R.string.report_abuse))) {
                commentBean.actionIconURL = "REPORT_ABUSE";
            }
            else if (listActions.get(adapterPosition).equalsIgnoreCase(getString(R.string.delete_comment))) {
                commentBean.actionIconURL = "DELETE_COMMENT";
            }
            presenter.takCommentAction(commentBean, postCode, commentCode, position);
            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    @Override
    public void moveToScreenForResult(Intent intent, int requestCode) {
        if (intent != null)
            moveToNextScreenForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The clicked view's tag must be a String; the presenter receives it as the item key.
        presenter.onItemClicked((String) v.getTag());
    }

    @Override
    public void onItemLongClick(int position) {

    }

    // Strip Click Listener
    @Override
    public void onElementClicked(StoryBean storyElementBean, String type, int position) {
        presenter.takeAction(storyElementBean, type, position);
    }

    @Override
    public void commentElementTapped(CommentBean bean, String postCode, String commentCode, int position) {
        presenter.takCommentAction(bean, postCode, commentCode, position);
    }

    @Override
    public void onFollowTapped(StoryBean storyElementBean, String followingStatus, int position) {
        presenter.followingTapped(storyElementBean, followingStatus, position);
    }

    @Override
    public void onFollowTapped(Boolean isFromNewFeed, String ownerId, int position) {
        presenter.followTapped(isFromNewFeed, ownerId, position);
    }

    // Swan Content Click Listener

    @Override
    public void onSwanCtaButtonClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean isFirstCall) {
        presenter.onSwanCtaClick(ctasBean, isFirstCall);
    }

    @Override
    public void onSwanHolderClickListener(String postCode) {
        presenter.onSwanHolderClick(postCode);
    }

    @Override
    public void onSurveyAnswerClick(int adapterPosition, int options, SurveyFeedModel surveyFeedModel) {
        profileFeedAdapter.removeItem(adapterPosition);
        presenter.surveyAnswerClick(adapterPosition, options, surveyFeedModel);
    }

    @Override
    public void onSwanActionCtaClick(StoryBean storyElementBean, NewSwanContentResponse.SwanContentBean.CtasBean actionBean, String type, int position) {
        // A CTA whose type is "API" (ignoring case) calls hitDynamicAPI with true, and any other
        // type with false. A story action is taken as well when a story is given.
        if (actionBean != null) {
            if (actionBean.type.equalsIgnoreCase("API")) {
                presenter.hitDynamicAPI(actionBean.dUrl, actionBean.redirectUrl, true);
            } else {
                presenter.hitDynamicAPI(actionBean.dUrl, actionBean.redirectUrl, false);
            }
        }
        if (storyElementBean != null)
            presenter.takeAction(storyElementBean, type, position);
    }

    @Override
    public void onBackPressed() {
        // The updated story is returned as RESULT_OK before super.onBackPressed finishes the
        // screen, so the caller can refresh its copy.
        if (presenter != null && presenter.getUpdatedStory() != null) {
            Intent intent = new Intent();
            intent.putExtra("story", presenter.getUpdatedStory());
            setResult(RESULT_OK, intent);
        }
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        super.onBackPressed();
    }

    @Override
    public void onEasyCommentClick(int adapterPosition, String postCode, String message, boolean hasViewMoreCommentStrip) {
        presenter.postComment(message, postCode, hasViewMoreCommentStrip, null, adapterPosition, true, true);
    }

    /**
     * Row adapter for the mention popup, showing each user's display name and avatar.
     */
    static class NewUsersAdapter extends ArrayAdapter<Users> {
        NewUsersAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and tags a holder only for new rows; recycled rows reuse the holder stored
            // in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_composer_suggestion, parent, false);
                convertView.setTag(new NewUsersAdapter.ViewHolder(convertView));
            }

            NewUsersAdapter.ViewHolder holder = (NewUsersAdapter.ViewHolder) convertView.getTag();

            holder.txtVwName.setText(getItem(position).displayName);
            holder.imgVwAvatar.loadImageFromUrl(getItem(position).profilePicUrl);


            return convertView;
        }

        /**
         * Holds the avatar and name views of one suggestion row so getView does not search for
         * them each time.
         */
        static class ViewHolder {

            @BindView(R.id.imgVw_avatar)
            AvatarView imgVwAvatar;

            @BindView(R.id.txtVw_name)
            CustomFontTextView txtVwName;

            ViewHolder(View view) {
                // ButterKnife finds the matching ViewHolder_ViewBinding class, which fills both
                // fields and fails if either view is missing.
                ButterKnife.bind(this, view);
            }
        }
    }

}
