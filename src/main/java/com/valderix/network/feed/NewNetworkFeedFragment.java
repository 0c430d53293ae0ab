/*
 * Renders a feed of post rows in a RecyclerView and forwards row actions to an injected presenter,
 * which calls back through the View methods below to add, update or remove rows, show dialogs and
 * navigate. One ExoPlayer is built when the view is created, handed to the adapter, and paused,
 * resumed and released with the fragment lifecycle. While scrolling, the first video row more than
 * 85% visible is played and other visible video rows are stopped. When scrolling stops, post codes
 * of the visible rows are gathered and sent to the presenter after a two-second timer; a new drag
 * or fling cancels that send. While the static flag is set, navigation and content clicks show a
 * blocker overlay instead of opening screens.
 */
package com.valderix.network.feed;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.NewSwanContentResponse;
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
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.dialogs.ContactSyncDialog;
import com.valderix.network.dialogs.MemberShipInfoDialog;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.events.DocumentsUploadedEvent;
import com.valderix.network.events.FeedScrollToTopEvent;
import com.valderix.network.events.NetworkPlayMediaCallback;
import com.valderix.network.feed.newHolder.EasyCommentsHolder;
import com.valderix.network.feed.newHolder.NewContentStripHolder;
import com.valderix.network.feed.newHolder.NewFeedContactSyncHolder;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.utils.Utils;
import com.valderix.network.video.VideoPlayerActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class NewNetworkFeedFragment extends BaseFragment implements NewNetworkFeed.View, MyClickListener,
        NewFeedContactSyncHolder.ContactSyncListener, NewFeedSwanAddHolder.SwanClickListener, NewContentStripHolder.onContentStripClickListener, NewStoryElementClickListener, EasyCommentsHolder.EasyCommentListener {

    /**
     * Filled in by injectComponent; initializePresenter attaches this fragment with takeView and
     * onDestroyView detaches it with dropView.
     */
    @Inject
    NewNetworkFeed.Presenter presenter;
    /**
     * Holds the row models; adapter positions passed to the presenter come back to methods such as
     * changeStripInUi and clearWriteCommentStrip as indexes into this adapter.
     */
    @Inject
    NewNetworkFeedAdapter networkFeedAdapter;

   @BindView(R.id.fragment_network_recycler_view_items)
    RecyclerView recyclerVwItems;
   @BindView(R.id.fragment_network_swipe_layout_items)
    SwipeRefreshLayout swipeLytItems;
    /**
     * Walkthrough overlay made visible by showNetworkWalkthrough and hidden again when
     * button_inside is clicked.
     */
    @BindView(R.id.frmLytWalkthrough)
    FrameLayout frmLytWalkthrough;
    /**
     * Blocker overlay shown by showNotVerifiedBlocker only while staticFeed is true; btnCancel
     * hides it.
     */
    @BindView(R.id.frmLytStatic)
    FrameLayout frmLytStatic;
    /**
     * Call-to-action inside the blocker; setStaticBlockerText sets its text and visibility, and a
     * click opens onboarding.
     */
    @BindView(R.id.btnPost)
    Button buttonUpload;
    @BindView(R.id.tvStaticTitle)
    BaselineGridTextView txtVwStaticTitle;
    @BindView(R.id.tvStaticDesc)
    BaselineGridTextView txtVwStaticDescription;
   @BindView(R.id.button_inside)
    Button button_inside;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Play state captured by pausePlayer so playPlayer resumes only a player that was playing; it
     * starts false, so the first onResume does not start playback.
     */
    private boolean isMediaPlaying = false;
    /**
     * Single player shared with the adapter; created in initializePlayer and set to null by
     * releasePlayer.
     */
    SimpleExoPlayer playerView;
    DefaultTrackSelector trackSelector;

    private RequestProgressDialog requestProgressDialog;
    /**
     * Set through setShowingStaticFeed; when true, moveToNextScreen, moveToScreenForResult and
     * onContentClick show the blocker instead of opening a screen.
     */
    private boolean staticFeed;

    /**
     * Post codes seen while the list is idle; a set, so a post spread over several rows is
     * recorded once. Cleared after sending and whenever a new scroll begins.
     */
    private HashSet<String> viewedStoryPostCodes = new HashSet<>();

    /**
     * Created in setUpFeedView, started when scrolling stops and cancelled when scrolling starts
     * or the view is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onEasyCommentClick(int adapterPosition, String postCode, String message, boolean hasViewMoreCommentStrip) {
        // The row position travels with the comment so the presenter's later calls back into this
        // view can address the same row.
        presenter.postComment(message, postCode, hasViewMoreCommentStrip, null, adapterPosition, true, true);
    }

    // ----------------------
    // Connecting Presenter to view
    // ----------------------

    @Override
    protected void initializePresenter() {
        // Attaches this fragment as the presenter's view so its callbacks reach the View methods
        // below.
        presenter.takeView(this);
    }

    // ----------------
    // Life Cycle Methods
    // ----------------

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        // registerSticky also delivers at once the latest sticky event of each subscribed type,
        // such as a CreatePostEvent posted while the fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the player was playing at the last onPause.
        playPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events are therefore received only between onStart and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether the player was playing before stopping it, so onResume can restore that
        // state.
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the field is null afterwards.
        releasePlayer();
    }

    /**
     * Builds the shared player with adaptive track selection driven by a bandwidth meter.
     * Releasing first means a repeat call does not leave an earlier player running, and repeat-one
     * mode loops the current item.
     */
    private void initializePlayer() {
        releasePlayer();

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    /**
     * Clearing both fields after release keeps later null checks, such as in
     * seekPlayerViewToPosition, from touching a released player.
     */
    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        playerView = null;
        trackSelector = null;
    }

    /**
     * Expects playerView to be non-null, since the player is called without a check; the current
     * playWhenReady is saved before it is forced to false.
     */
    private void pausePlayer() {
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();
    }

    /**
     * Does nothing unless the last pausePlayer found the player playing.
     */
    private void playPlayer() {
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }

    /**
     * Resets the presenter's static state only when the event reports that documents were
     * uploaded.
     */
    public void onEvent(DocumentsUploadedEvent documentsUploadedEvent) {
        if (documentsUploadedEvent.isDocumentsUploaded) {
            presenter.resetStatic();
        }
    }

    /**
     * Posted as a sticky event, so a post created while this fragment was stopped still arrives on
     * registerSticky in onStart. Removing the sticky event after use stops the same post from
     * being added again at the next registration.
     */
    public void onEvent(CreatePostEvent createPostEvent) {
        if (createPostEvent != null) {
            if (createPostEvent.storyBean != null && presenter != null) {
                presenter.createPostAndAddOnFeed(createPostEvent.storyBean);
                EventBus.getDefault().removeStickyEvent(createPostEvent);
            }
        }
    }

    /**
     * Carries a newly created story to this fragment over EventBus.
     */
    public static class CreatePostEvent {
        public StoryBean storyBean;

        public CreatePostEvent(StoryBean storyBean) {
            this.storyBean = storyBean;
        }
    }

    @Override
    public void onPollAnswered(PollModel pollModel, int optionId, int adapterPosition) {
        // Recolours the poll and redraws its row before sending the answer, so the change shows
        // without waiting for the presenter.
        Utils.setPollColorAfterAnswer(pollModel, ImRegister.getAppInstance().getPollColorConfig());
        networkFeedAdapter.notifyItemChanged(adapterPosition);
        presenter.sendPollAnswer(optionId, pollModel.postCode, adapterPosition);
    }

    @Override
    public void showMembershipInfoDialog() {
        // The dialog's callback goes through moveToNextScreen, so while staticFeed is true it
        // shows the blocker instead of the membership screen.
        MemberShipInfoDialog memberShipInfoDialog = new MemberShipInfoDialog(getActivity(), () -> {
            Intent intent = new Intent(getActivity(), GoodMdMembershipActivity.class);
            moveToNextScreen(intent, false);
        });
        memberShipInfoDialog.show();
    }

    /**
     * Lets other screens pause or resume the feed player; resuming still depends on isMediaPlaying
     * from the last pause.
     */
    public void onEvent(NetworkPlayMediaCallback networkPlayMediaCallback){
        if(networkPlayMediaCallback.shouldPlayMedia){
            playPlayer();
        }else{
            pausePlayer();
        }
    }

    public void onEvent(FeedScrollToTopEvent feedScrollToTopEvent){
        // Smoothly scrolls back to the first row.
        recyclerVwItems.smoothScrollToPosition(0);
    }

    // ----------------
    // View Methods
    // ----------------

    @Override
    protected void injectComponent() {
        // Injects presenter and networkFeedAdapter from the feed component.
        getComponent(NewNetworkFeedComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_network_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The player is built before setUpFeedView passes it to the adapter, and the list is wired
        // before the presenter starts with the fragment arguments.
        initializePlayer();
        setUpFeedView();
        presenter.start(getArguments());
    }

    private void setUpFeedView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        // 2000 ms with 1000 ms ticks; only onFinish acts, so codes are sent once the list has
        // stayed idle for two seconds. Calling start again restarts the count.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mayBeSendViewedPostCodes();
            }
        };

        // Makes this fragment the listener for each kind of row action and shares the one player
        // and track selector with the adapter's video rows.
        networkFeedAdapter.setStoryElementClickListener(this);
        networkFeedAdapter.setContactSyncListener(this);
        networkFeedAdapter.setSwanClickListener(this);
        networkFeedAdapter.setMediaPLayer(playerView, trackSelector);
        networkFeedAdapter.setEasyCommentListener(this);
        networkFeedAdapter.setonContentStripClickListener(this);

        recyclerVwItems.setAdapter(networkFeedAdapter);
        recyclerVwItems.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

                // The states follow RecyclerView's constants: 0 is idle, 1 is dragging by touch
                // and 2 is settling after a fling.
                switch (newState) {


                    // When the list comes to rest, post codes of all visible rows are collected
                    // and the delayed send is armed.
                    case 0: {

                        // The loop runs through lastVisibleItem, so the last visible row is
                        // collected too. Rows of the same post often share one post code, and the
                        // HashSet keeps one entry per code.
                        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {


                            try {
                                // Each visible row is read back from the adapter; a failed lookup
                                // or cast is caught and printed per row, so the rest of the rows
                                // are still collected.
                                NewBaseFeedModel baseFeedModel = networkFeedAdapter.getItemAtPosition(i);

                                // Only the six listed row types carry a post code; rows of any
                                // other type add nothing.
                                switch (baseFeedModel.getType()) {

                                    case 530: {
                                        NewTitleStripModel newTitleStripModel = (NewTitleStripModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(newTitleStripModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(newTitleStripModel.storyBean.postCode);
                                        }
                                        break;
                                    }

                                    // Content, user-info and poll rows are skipped when marked as
                                    // shared posts, while title, tags and metric rows are added
                                    // regardless of that flag.
                                    case 753: {
                                        NewContentStripModel contentStripModel = (NewContentStripModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(contentStripModel.storyBean.postCode) && !contentStripModel.isSharedPost) {
                                            viewedStoryPostCodes.add(contentStripModel.storyBean.postCode);
                                        }
                                        break;
                                    }

                                    case 945: {
                                        UserInfoBean userInfoBean = (UserInfoBean) baseFeedModel;
                                        if (!TextUtils.isEmpty(userInfoBean.postCode) && !userInfoBean.isSharedPost) {
                                            viewedStoryPostCodes.add(userInfoBean.postCode);
                                        }
                                        break;
                                    }

                                    case 605: {
                                        PollModel pollModel = (PollModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(pollModel.postCode) && !pollModel.isSharedPost) {
                                            viewedStoryPostCodes.add(pollModel.postCode);
                                        }
                                        break;
                                    }

                                    case 832: {
                                        NewTagsStripModel tagsStripModel = (NewTagsStripModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(tagsStripModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(tagsStripModel.storyBean.postCode);
                                        }
                                        break;
                                    }

                                    case 290: {
                                        NewMetricActionModel metricActionModel = (NewMetricActionModel) baseFeedModel;
                                        if (!TextUtils.isEmpty(metricActionModel.storyBean.postCode)) {
                                            viewedStoryPostCodes.add(metricActionModel.storyBean.postCode);
                                        }
                                        break;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Started after collecting, so the codes go out two seconds later unless a
                        // new drag or fling cancels the timer first.
                        countDownTimer.start();
                        break;
                    }

                    case 1: {
                        // Starting a drag drops codes collected at the last idle and cancels the
                        // pending send, so codes are sent only for rows that stayed visible
                        // through a full two-second idle.
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                    }

                    case 2: {
                        // A fling clears and cancels in the same way as a drag.
                        viewedStoryPostCodes.clear();
                        countDownTimer.cancel();
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

                // Loads the next page on downward scrolls once the number of rows off screen is at
                // most the first visible position plus 25. Example: 100 rows with 5 on screen
                // gives 95, so a load starts once the first visible position reaches 70; the check
                // repeats on each downward scroll event.
                if (dy > 0 && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 25)) {
                    presenter.loadFeed(false, null);
                }


                // autoplay for video views
                Rect rvRect = new Rect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Counts video rows chosen to play in this pass; it never goes above one.
                int totalMediaHolderCount = 0;
                // Adapter position of the chosen video row, read only when the count is above
                // zero.
                int currentMediaItemPosition = 0;
                int percentFirst;
                // The list's visible rectangle on screen, against which each row's visible share
                // is measured.
                recyclerView.getGlobalVisibleRect(rvRect);
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    Rect rowRect = new Rect();
                    View rowView = layoutManager.findViewByPosition(i);
                    if (rowView == null) {
                        continue;
                    }
                    rowView.getGlobalVisibleRect(rowRect);
                    int height = rowView.getHeight();
                    // If the row reaches or passes the list's bottom edge, its visible part runs
                    // from its top to that edge; otherwise from the list's top edge to its bottom.
                    // Example: a 400 px row whose top is 100 px above the list's bottom gives 100
                    // * 100 / 400 = 25%.
                    if (height > 0) {
                        if (rowRect.bottom >= rvRect.bottom) {
                            int heightVisible = rvRect.bottom - rowRect.top;
                            percentFirst = heightVisible * 100 / height;
                        } else {
                            int heightVisible = rowRect.bottom - rvRect.top;
                            percentFirst = heightVisible * 100 / height;
                        }
                    } else {
                        // A row with zero height counts as fully visible, which also avoids
                        // dividing by zero.
                        percentFirst = 100;
                    }
                    // A row lying fully inside the list can measure more than its height: with the
                    // list's top at 0, a 400 px row from 200 to 600 gives 600 * 100 / 400 = 150,
                    // clamped here to 100.
                    if (percentFirst > 100) {
                        percentFirst = 100;
                    }
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    // Only video holders take part; other rows are measured and then ignored.
                    if (viewHolder instanceof VideoHolder) {

                        VideoHolder videoHolder = (VideoHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        if (videoHolder != null) {
                            // More than 85% visible qualifies; the first qualifying video in
                            // top-to-bottom order is chosen, and later qualifying videos and any
                            // at 85% or less are stopped.
                            if (percentFirst > 85) {

                                if (totalMediaHolderCount == 0) {
                                    totalMediaHolderCount++;
                                    currentMediaItemPosition = i;
                                } else {
                                    //these will pause the old existing holders.
                                    videoHolder.stopMedia();
                                }

                            } else {
                                //these will pause the old existing holders.
                                videoHolder.stopMedia();
                            }
                        }
                    }

                }
                //play the correct video after the old video pause.
                if (totalMediaHolderCount > 0 && recyclerView.findViewHolderForAdapterPosition(currentMediaItemPosition) instanceof VideoHolder) {
                    // Played after the loop so the stops above happen first; the holder is looked
                    // up again by its saved position.
                    VideoHolder holder = (VideoHolder) recyclerView.findViewHolderForAdapterPosition(currentMediaItemPosition);
                    if (holder != null) {
                        holder.playMedia();
                    }
                }

            }
        });
        // Pull-to-refresh asks for a forced reload; loadData turns the spinner off when rows
        // arrive.
        swipeLytItems.setOnRefreshListener(() -> presenter.loadFeed(true, null));
    }

    /**
     * Sends the collected codes only when there are some, then clears the set so they start fresh
     * at the next idle.
     */
    private void mayBeSendViewedPostCodes() {
        if (!viewedStoryPostCodes.isEmpty()) {
            presenter.sendPostViewed(viewedStoryPostCodes);
            viewedStoryPostCodes.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the timer from sending codes after the view is gone; the presenter is
        // then detached from this view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        presenter.dropView();
    }

    @Override
    public void showProgressBar() {
        // Any dialog still showing is dismissed before a new one is created, so this fragment
        // shows at most one progress dialog at a time.
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
        requestProgressDialog = new RequestProgressDialog(getActivity(), "Please wait", 101);
        requestProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
    }

    @Override
    public void clearWriteCommentStrip(int adapterPosition) {
        NewBaseFeedModel model = networkFeedAdapter.getItemAtPosition(adapterPosition);
        // Acts only when the row is still of type 55, which is cast to WriteCommentModel; it
        // clears the sending flag, attached media and text, then redraws the row.
        if (model.getType() == 55) {
            WriteCommentModel writeCommentModel = (WriteCommentModel) model;
            writeCommentModel.isSendingComment = false;
            writeCommentModel.mediaSRO = null;
            writeCommentModel.commentText = null;
            networkFeedAdapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public int getItemPosition(int parentType, int commentCount) {
        if (networkFeedAdapter != null) {
            // Returns 0 when no adapter is set.
            return networkFeedAdapter.getPositionByTypeForEasyComments(parentType, commentCount);
        }
        return 0;
    }

    @Override
    public void addItemToList(final NewBaseFeedModel baseFeedModel, final int position) {
        networkFeedAdapter.addItemToPosition(baseFeedModel, position);
    }

    @Override
    public void notifyDataSetChanged() {
        if (networkFeedAdapter != null)
            networkFeedAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.button_inside)
    void onInsideClicked() {
        Intent intent = NetworkNuxActivity.getStartIntent(getActivity(), false, false);
        startActivity(intent);
        frmLytWalkthrough.setVisibility(View.GONE);
    }

    @Override
    public void loadData(List<NewBaseFeedModel> modelList, boolean forceUpdate) {
        Log.d("NewNetworkFeedFragment", "loadData");
        // Stops both the refresh spinner and the pagination loader before handing the rows to the
        // adapter; forceUpdate is passed through to addItems.
        swipeLytItems.setRefreshing(false);
        networkFeedAdapter.setIsLoadMoreFeeds(false);
        networkFeedAdapter.addItems(modelList, forceUpdate);
    }

    @Override
    public void showNetworkWalkthrough() {
        frmLytWalkthrough.setVisibility(View.VISIBLE);
        frmLytWalkthrough.animate().alpha(1);
    }

    @Override
    public void setShowingStaticFeed(boolean staticFeed) {
        // Keeps the adapter's static state and this fragment's flag in step.
        networkFeedAdapter.setStaticFeed(staticFeed);
        this.staticFeed = staticFeed;
    }

    @Override
    public void setStaticBlockerText(String title, String description, boolean showCTA, String btnText) {
        // Null or empty texts leave the current text in place, while the button's visibility
        // follows showCTA alone.
        if (!TextUtils.isEmpty(title)) {
            txtVwStaticTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            txtVwStaticDescription.setText(description);
        }
        if (!TextUtils.isEmpty(btnText)) {
            buttonUpload.setText(btnText);
        }
        buttonUpload.setVisibility(showCTA ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addStoryToTop(List<NewBaseFeedModel> baseFeedModels) {
        // Inserts the rows directly after the first row of type 802, raising the index each time
        // to keep their order. Example: if that row is at 2, three rows go to positions 3, 4 and
        // 5.
        int startFrom = networkFeedAdapter.getPositionByType(802) + 1;
        for (NewBaseFeedModel baseFeedModel : baseFeedModels) {
            networkFeedAdapter.addItemAtPosition(baseFeedModel, startFrom);
            startFrom++;
        }
    }

    @Override
    public void showNotVerifiedBlocker() {
        // Does nothing unless the feed is static and the overlay is hidden, so repeated calls do
        // not restart the 250 ms fade-in.
        if (staticFeed && frmLytStatic.getVisibility() == View.GONE) {
            frmLytStatic.setVisibility(View.VISIBLE);
            frmLytStatic.animate().setDuration(250).alpha(1).start();
        }
    }

    @Override
    public void addSwanContentToList(List<NewBaseFeedModel> models) {
        // Hands the rows to the adapter's addSwanItem.
        networkFeedAdapter.addSwanItem(models);
    }

    @Override
    public void showLoadingInWriteCommentStrip(int position, boolean showLoading) {
        NewBaseFeedModel model = networkFeedAdapter.getItemAtPosition(position);
        // Same type 55 check as clearWriteCommentStrip; only the sending flag changes, so the text
        // and media stay while loading.
        if (model.getType() == 55) {
            WriteCommentModel writeCommentModel = (WriteCommentModel) model;
            writeCommentModel.isSendingComment = showLoading;
            networkFeedAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showProgressDialog(String message) {
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
        }
        requestProgressDialog = new RequestProgressDialog(getContext(), message, 101);
        requestProgressDialog.show();
    }

    @Override
    public void showPaginationLoader() {
        // loadData sets this back to false when the next rows arrive.
        networkFeedAdapter.setIsLoadMoreFeeds(true);
    }

    @Override
    public void seekPlayerViewToPosition(long seekPosition) {
        // Ignored once the player has been released.
        if (playerView != null) {
            playerView.seekTo(seekPosition);
        }
    }

    @Override
    public void showShareDialog(ShareItem shareItem) {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            final SharePostDialog sharePostDialog = new SharePostDialog(getActivity(), "Share Post", shareItem);
            sharePostDialog.show();
        }
    }

    @Override
    public void changeStripInUi(int position, MetricsBean metricsBean, MetricActionBean metricActionBean) {
        NewBaseFeedModel baseFeedModel = networkFeedAdapter.getItemAtPosition(position);
        // A type 290 row takes its like, comment and reply counts from metricsBean; a type 114 row
        // takes only its like count from metricActionBean. Any other type, or a null source bean,
        // leaves the row unchanged.
        if (baseFeedModel.getType() == 290 && metricsBean != null) {
            NewMetricActionModel metricActionModel = (NewMetricActionModel) baseFeedModel;
            metricActionModel.storyBean.likeCount = metricsBean.likeCount;
            metricActionModel.storyBean.commentCount = metricsBean.commentCount;
            metricActionModel.storyBean.replyCount = metricsBean.replyCount;
            networkFeedAdapter.notifyItemChanged(position);
        } else if (baseFeedModel.getType() == 114 && metricActionBean != null) {
            CommentBean oldCommentBean = (CommentBean) baseFeedModel;
            oldCommentBean.likeCount = metricActionBean.likeCount;
            networkFeedAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void updateRowInList(int position) {
        networkFeedAdapter.notifyItemChanged(position);
    }

    @Override
    public void removeItemAtPosition(int position) {
        networkFeedAdapter.removeItem(position);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        // Unlike moveToScreenForResult, this starts the screen without checking staticFeed.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showReportIssueDialog(String postCode, String personId) {
        // Opens the feedback dialog for the given person and post.
        NegativeFeedbackDialog negativeFeedbackDialog = new NegativeFeedbackDialog(getActivity(),
                personId,
                postCode, false, "");
        negativeFeedbackDialog.show();
    }

    @Override
    public void showDeleteConfirm(String postCode) {
        final AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Are you sure you would like to delete this post?");
        // Deletion runs only from the positive button; Cancel just closes the dialog.
        alertDialogBuilder.setPositiveButton("Delete", (dialog, id) -> {
            presenter.deletePost(postCode);
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertBottomDialog alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void deleteStoryStrips(StoryBean storyBean) {
        // Reloads the whole feed with a forced refresh.
        presenter.loadFeed(true, null);
    }

    @Override
    public void showDeleteCommentConfirm(String postCode, String commentCode) {
        AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Are you sure you would like to delete this comment?");
        // The comment is deleted only from the positive button; Cancel just closes the dialog.
        alertDialogBuilder.setPositiveButton("Delete", (dialog, id) -> {
            presenter.deleteComment(postCode, commentCode);
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertBottomDialog alertDialog = alertDialogBuilder.build();
        alertDialog.show();
    }

    @Override
    public void showDeleteReplyConfirm(String postCode, String replyCode, int adapterPosition) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the presenter, including request code 103 from
        // onContentClick and 1001 from openVideoPlayerActivity; others are passed only to the
        // superclass.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean needToFinish) {
        // While static, shows the blocker; otherwise starts the intent only when it is non-null
        // and the fragment is attached, then finishes the host activity if asked.
        if (!staticFeed) {
            if (intent != null && getActivity() != null) {
                startActivity(intent);
                if (needToFinish) {
                    getActivity().finish();
                }
            }
        } else {
            showNotVerifiedBlocker();
        }
    }

    @Override
    public void openVerificationBlocker() {
        showNotVerifiedBlocker();
    }

    @Override
    public void openVideoPlayerActivity(long seekToPosition, String mediaURL) {
        // Passes the current playback position and media URL as extras; the result returns through
        // onActivityResult with request code 1001.
        Intent videoActivityIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        videoActivityIntent.putExtra("seekToPosition", seekToPosition);
        videoActivityIntent.putExtra("mediaURL", mediaURL);
        startActivityForResult(videoActivityIntent, 1001);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The clicked view's tag holds the deeplink; CREATE_POST in any letter case goes to
        // createPost, and every other value, null included, goes to onItemClicked.
        String deeplink = (String) view.getTag();
        if ("CREATE_POST".equalsIgnoreCase(deeplink)) {
            presenter.createPost();
        } else {
            presenter.onItemClicked(deeplink);
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @OnClick(R.id.btnPost)
    public void onViewClicked() {
        // Opens the onboarding screen from the blocker's call-to-action.
        Intent intent = OnBoardingActivity.getStartIntent(getActivity(), 10004, null);
        startActivity(intent);
    }

    @OnClick(R.id.btnCancel)
    public void onBlockerCancelPress() {
        // Hides the blocker; showNotVerifiedBlocker can show it again later.
        frmLytStatic.setVisibility(View.GONE);
    }

    @Override
    public void onDismissTapped() {
        // Records the dismissal time and removes the row at position 0, where the contact-sync row
        // is expected.
        RavenPreferences.setLastContactSyncCancelTime(getActivity());
        networkFeedAdapter.removeItem(0);
    }

    @Override
    public void onSyncTapped() {
        // With read permission already granted, goes straight to the generated dispatcher;
        // otherwise ContactSyncDialog is shown first and the request starts only when its button
        // is tapped. The dispatcher checks both read and write permissions before calling
        // syncContacts.
        if (RavenUtils.isReadContactPermissionGranted(getActivity())) {
            NewNetworkFeedFragmentPermissionsDispatcher.syncContactsWithCheck(this);
        } else {
            ContactSyncDialog contactSyncDialog = new ContactSyncDialog(getActivity(), new ContactSyncDialog.OnGetContactPermission() {
                @Override
                public void onGetContactPermissionTapped() {
                    NewNetworkFeedFragmentPermissionsDispatcher.syncContactsWithCheck(NewNetworkFeedFragment.this);
                }
            });
            contactSyncDialog.show();
        }
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS})
    public void syncContacts() {
        // Runs only once both contact permissions are granted: it triggers action 903, stores the
        // sync time and permission flag, and removes the contact-sync row at position 0.
        ImRegister.getAppInstance().generateActionFromRaven(getContext(), null, 903);
        RavenPreferences.setLastContactSyncTime(getActivity());
        RavenPreferences.setContactsSyncPermission(getActivity());
        networkFeedAdapter.removeItem(0);
    }

    @Override
    public void onSwanCtaButtonClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean isTakeAction) {
        // Passes the tapped call-to-action and its isTakeAction flag to the presenter.
        presenter.onSwanCtaClick(ctasBean, isTakeAction);
    }

    @Override
    public void onSwanHolderClickListener(String swanContentCode) {
        presenter.onSwanHolderClick(swanContentCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the generated dispatcher so a pending syncContacts call can go ahead
        // once permission is granted.
        NewNetworkFeedFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onContentClick(String postCode, String postType) {
        // Needs an attached context; while static it shows the blocker, and a null or empty post
        // code is ignored.
        if (getContext() != null) {
            if (!staticFeed) {
                if (postCode != null && !postCode.isEmpty()) {
                    // NEWS post types, in any letter case, pass 606 to the detail screen and all
                    // others pass 980; the result returns with request code 103.
                    Intent intent = NewPostDetailActivity.getStartIntent(getContext(), postCode, "NEWS".equalsIgnoreCase(postType) ? 606 : 980, false);
                    startActivityForResult(intent, 103);
                }
            } else {
                showNotVerifiedBlocker();
            }
        }
    }

    @Override
    public void onElementClicked(StoryBean storyBean, String postCode, int position) {
        presenter.takeAction(storyBean, postCode, position);
    }

    @Override
    public void commentElementTapped(CommentBean commentBean, String postCode, String commentCode, int position) {
        presenter.takCommentAction(commentBean, postCode, commentCode, position);
    }

    @Override
    public void onFollowTapped(StoryBean storyBean, String follow, int position) {
        presenter.followingTapped(storyBean, follow, position);
    }

    @Override
    public void onFollowTapped(Boolean isFollowing, String postCode, int position) {
        presenter.followTapped(isFollowing, postCode, position);
    }

    @Override
    public void onMoreClicked(View anchorView, int position, String postCode, StoryBean storyBean) {
        // Options depend on ownership: the signed-in doctor's own post gets delete, plus edit
        // unless its type is POLL in any letter case; anyone else's post gets report.
        List<String> elementsList = new ArrayList<>();
        if (storyBean.postedBy != null && ImRegister.getAppInstance().getDoctorPersonId().equals(storyBean.postedBy.personUid)) {
            elementsList.add(getString(R.string.delete_post));
            if (!storyBean.postType.equalsIgnoreCase("POll")) {
                elementsList.add(getString(R.string.edit_post));
            }
        } else {
            elementsList.add(getString(R.string.report_post));
        }
        if (getActivity() != null) {
            ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
            listPopupWindow.setAnchorView(anchorView);
            // The popup is 150 dp wide, converted to pixels.
            int width = RavenUtils.dipToPix(getResources(), 150);
            ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
            elementsArrayAdapter.addAll(elementsList);
            // The chosen label is matched against the same string resources used to build the list
            // and stored as a command in storyBean.actionIconURL, which takeAction then receives.
            listPopupWindow.setOnItemClickListener((parent, view, position1, id) -> {
                if (elementsList.get(position1).equalsIgnoreCase(getString(R.string.report_post))) {
                    storyBean.actionIconURL = "REPORT_POST";
                } else if (elementsList.get(position1).equalsIgnoreCase(getString(R.string.delete_post))) {
                    storyBean.actionIconURL = "DELETE_POST";
                } else if (elementsList.get(position1).equalsIgnoreCase(getString(R.string.edit_post))) {
                    storyBean.actionIconURL = "EDIT_POST";
                }
                presenter.takeAction(storyBean, postCode, position);
                listPopupWindow.dismiss();
            });
            listPopupWindow.setWidth(width);
            listPopupWindow.setAdapter(elementsArrayAdapter);
            listPopupWindow.show();
        }
    }

    @Override
    public void moveToScreenForResult(Intent intent, int requestCode) {
        // While static, shows the blocker; otherwise forwards a non-null intent to
        // moveToNextScreenForResult.
        if (!staticFeed) {
            if (intent != null) {
                moveToNextScreenForResult(intent, requestCode);
            }
        } else {
            showNotVerifiedBlocker();
        }
    }

    @Override
    public void commentMoreOptionsTapped(View anchorView, String postCode, String commentCode, CommentBean commentBean, int position) {
        // The signed-in doctor's own comment offers delete; anyone else's comment offers report
        // abuse.
        List<String> elementsList = new ArrayList<>();
        if (commentBean.userInfo != null && ImRegister.getAppInstance().getDoctorPersonId().equals(commentBean.userInfo.personUid)) {
            elementsList.add(getString(R.string.delete_comment));
        } else {
            elementsList.add(getString(R.string.report_abuse));
        }
        if (getActivity() != null) {
            ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
            listPopupWindow.setAnchorView(anchorView);
            int width = RavenUtils.dipToPix(getResources(), 150);
            ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
            elementsArrayAdapter.addAll(elementsList);
            // As with posts, the chosen label sets commentBean.actionIconURL to a command before
            // takCommentAction receives the comment.
            listPopupWindow.setOnItemClickListener((parent, view, position1, id) -> {
                if (elementsList.get(position1).equalsIgnoreCase(getString(R.string.report_abuse))) {
                    commentBean.actionIconURL = "REPORT_ABUSE";
                } else if (elementsList.get(position1).equalsIgnoreCase(getString(R.string.delete_comment))) {
                    commentBean.actionIconURL = "DELETE_COMMENT";
                }
                presenter.takCommentAction(commentBean, postCode, commentCode, position);
                listPopupWindow.dismiss();
            });
            listPopupWindow.setWidth(width);
            listPopupWindow.setAdapter(elementsArrayAdapter);
            listPopupWindow.show();
        }
    }


}
