/*
 * Shows a paged feed of stories for the username in a deep link, autoplays inline video, and
 * routes row taps to a presenter. onCreate creates one ExoPlayer and hands it to the adapter,
 * wires the list and its scroll listener, then parses the launch intent, which calls
 * presenter.start when a username is present. The presenter pushes pages back through
 * addFeedToView and setTittle. On each scroll the listener asks for the next page near the end of
 * the list and picks one media row to play. onPause, onResume and onDestroy pause, resume and
 * release that shared player.
 */
package com.valderix.network.swanFeed;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SwanMediaActionStripModel;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.di.component.DaggerSwanFeedComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.module.SwanFeedModule;
import com.valderix.network.dialogs.MemberShipInfoDialog;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.feed.newHolder.NewContentStripHolder;
import com.valderix.network.feed.newHolder.NewMediaStripHolder;
import com.valderix.network.feed.newHolder.SwanMetricActionStripHolder;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import okhttp3.HttpUrl;

/**
 * Acts as the presenter's view and as the click listener for story, action-strip and content-strip
 * rows, so every row interaction goes to the presenter or opens another screen.
 */
public class SwanFeedActivity extends BaseActivity implements SwanFeed.View, NewStoryElementClickListener, SwanMetricActionStripHolder.onSwanActionStripClickListener, NewContentStripHolder.onContentStripClickListener {

    @Inject
    SwanFeed.Presenter presenter;
    @Inject
    NewProfileFeedAdapter adapter;

    /**
     * Records whether playback was wanted when the screen paused, so onResume restarts only a
     * player that was playing before.
     */
    private boolean isMediaPlaying = false;
    /**
     * Holds the single progress dialog so a later show or hide can dismiss the one already on
     * screen.
     */
    private RequestProgressDialog requestProgressDialog;

    @BindView(R.id.recycler_view_items)
    RecyclerView recyclerViewItems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar_main)
    AppBarLayout appbarMain;
    /**
     * The single player that all media rows share through the adapter; it is null after
     * releasePlayer.
     */
    SimpleExoPlayer playerView;
    DefaultTrackSelector trackSelector;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_swan_feed;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Fills the @Inject fields presenter and adapter, so it has to run before
        // initializePresenter and onCreate use them.
        DaggerSwanFeedComponent.builder()
                .mainComponent(mainComponent)
                .swanFeedModule(new SwanFeedModule())
                .build()
                .inject(SwanFeedActivity.this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean isFinish) {
        // When isFinish is true this screen is closed after the new one starts, so Back does not
        // return here.
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void openVerificationBlocker() {

    }

    @Override
    public void openVideoPlayerActivity(long currentSeekPPosition, String mediaUrl) {
        // Passes the current playback position and media URL as extras so the full-screen player
        // can resume at that point.
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("seekToPosition", currentSeekPPosition);
        intent.putExtra("mediaURL", mediaUrl);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onPollAnswered(PollModel pollBean, int selectedIndex, int position) {

    }


    @Override
    public void showMembershipInfoDialog() {
        // The dialog's callback opens the membership screen without closing this feed.
        final MemberShipInfoDialog memberShipInfoDialog = new MemberShipInfoDialog(this, () -> {
            Intent intent = new Intent(SwanFeedActivity.this, GoodMdMembershipActivity.class);
            moveToNextScreen(intent, false);
        });
        memberShipInfoDialog.show();
    }


    /**
     * Builds an adaptive track selector driven by a bandwidth meter and creates the shared player
     * with it; the selector is kept in a field because the adapter receives both.
     */
    private void initializePlayer() {

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);


        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
    }

    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        // Both fields are cleared even when the player was already null, so later code sees that
        // no player exists.
        playerView = null;
        trackSelector = null;


    }

    private void pausePlayer() {
        // Saves the play-when-ready flag before clearing it; for example, a video playing at pause
        // time leaves isMediaPlaying true, so playPlayer restarts it.
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);

        playerView.getPlaybackState();
    }

    private void playPlayer() {
        // A player that was already paused before onPause stays paused on resume.
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Detaches the view so presenter callbacks that arrive later skip their view updates.
        presenter.dropView();
    }

    @Override
    public void onResume() {
        super.onResume();
        playPlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before adapter.setMediaPLayer so the adapter gets a live player and selector,
        // not null.
        initializePlayer();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewItems.setLayoutManager(linearLayoutManager);
        recyclerViewItems.setItemAnimator(new SlideInItemAnimator());
        adapter.setStoryElementClickListener(this);
        adapter.setMediaPLayer(playerView, trackSelector);
        adapter.setOnSwanActionStripClickListener(this);
        adapter.setonContentStripClickListener(this);
        recyclerViewItems.setAdapter(adapter);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Handles both paging and autoplay on every scroll event, so the work here runs often and
        // reads only rows that are laid out.
        recyclerViewItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Paging runs only for downward scrolls; for example, 30 items, 6 children and
                // first visible 20 gives 24 <= 25, so the next page is requested, and the
                // presenter ignores the call while a load is running or no more data exists.
                if (dy > 0) {

                    if (totalItemCount - visibleItemCount <= (firstVisibleItem + 5)) {
                        presenter.loadData(false);
                    }
                }

                // Play only the first media row that is more than 85% visible; stop all others
                int heightFirst = 0;
                Rect rvRect = new Rect();
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.getGlobalVisibleRect(rvRect);
                int mediaHolderCount = 0;
                int mediaItemPosition = -1;

                // Walks only the visible positions and gives each row a visible-height percent
                // from global rectangles.
                for (int ii = firstVisibleItem; ii <= lastVisibleItem; ii++) {
                    Rect rowRect = new Rect();
                    mLinearLayoutManager.findViewByPosition(ii).getGlobalVisibleRect(rowRect);

                    int heightOfView = mLinearLayoutManager.findViewByPosition(ii).getHeight();

                    if (heightOfView > 0) {
                        // A row that reaches the list's bottom edge is measured from its top; for
                        // example, list bottom 1000, row top 700 and height 400 give 300*100/400 =
                        // 75. Other rows use rowRect.bottom minus the list's top, so a row with
                        // bottom 450, list top 100 and height 400 scores 87.
                        if (rowRect.bottom >= rvRect.bottom) {
                            int visibleHeightFirst = rvRect.bottom - rowRect.top;
                            heightFirst = (visibleHeightFirst * 100) / heightOfView;
                        } else {
                            int visibleHeightFirst = rowRect.bottom - rvRect.top;
                            heightFirst = (visibleHeightFirst * 100) / heightOfView;
                        }
                    } else {
                        // A row with zero height counts as fully visible, which also avoids
                        // dividing by zero.
                        heightFirst = 100;
                    }
                    // The second formula can go past 100 for rows well below the list's top, so
                    // the value is capped.
                    if (heightFirst > 100) {
                        heightFirst = 100;
                    }

                    // Only media rows take part; the first one above 85 percent is remembered, and
                    // every other media row is stopped, even a later one that also passes 85.
                    if (recyclerView.findViewHolderForAdapterPosition(ii) instanceof NewMediaStripHolder) {
                        NewMediaStripHolder holder = (NewMediaStripHolder) recyclerView.findViewHolderForAdapterPosition(ii);
                        if (heightFirst > 85) {
                            if (mediaHolderCount == 0) {
                                mediaItemPosition = ii;
                                mediaHolderCount++;
                            } else {
                                holder.stopMedia();
                            }
                        } else {
                            holder.stopMedia();
                        }
                    }
                }
                // mediaItemPosition stays -1 when no row qualifies, so playback starts only for a
                // non-negative position.
                if (mediaItemPosition >= 0) {
                    if (recyclerView.findViewHolderForAdapterPosition(mediaItemPosition) instanceof NewMediaStripHolder) {
                        NewMediaStripHolder holder = (NewMediaStripHolder) recyclerView.findViewHolderForAdapterPosition(mediaItemPosition);
                        // Playback starts after the loop, so other rows are already stopped before
                        // the chosen one plays.
                        holder.playMedia();
                    }
                }
            }
        });

        loadDataFromDeepLink();
    }


    /**
     * Reads ACTION_VIEW intents only; a parse failure or other exception is printed and no feed
     * load starts.
     */
    private void loadDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();

        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(data)) {
            try {
                // The app scheme is rewritten to https because OkHttp's HttpUrl.parse returns null
                // for schemes other than http and https.
                if (data.startsWith("valderix:")) {
                    data = data.replace("valderix:", "https:");
                }
                HttpUrl httpUrl = HttpUrl.parse(data);
                if (httpUrl != null) {
                    List<String> pathSegments = httpUrl.pathSegments();
                    // A link with at least four path segments opens the post whose code is the
                    // fourth segment; for example, /a/b/c/X opens post X and this screen finishes.
                    if (pathSegments.size() > 3) {
                        String postCode = httpUrl.pathSegments().get(3);
                        Intent openIntent = NewPostDetailActivity.getStartIntent(this, postCode, 980, false);
                        startActivity(openIntent);
                        finish();
                    }

                    // The username check still runs after that branch; a blank value or the
                    // literal text "null" skips presenter.start, so the list stays empty.
                    String username = httpUrl.queryParameter("username");
                    if (!TextUtils.isEmpty(username) && !username.equalsIgnoreCase("null")) {
                        presenter.start(username);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void addFeedToView(ArrayList<NewBaseFeedModel> feedModels) {
        // Appends the page to the adapter's existing rows; the three false flags are passed as
        // they are to addItems.
        adapter.addItems(feedModels, false, false, false);
    }

    @Override
    public void setTittle(String tittle) {
        toolbar.setTitle(tittle);
    }


    @Override
    public void showProgressBar() {
        // Any dialog already showing is dismissed and replaced, so repeated calls never stack
        // dialogs.
        if (requestProgressDialog != null) requestProgressDialog.dismiss();
        requestProgressDialog = new RequestProgressDialog(this, "Please wait", 101);
        requestProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        if (requestProgressDialog != null) requestProgressDialog.dismiss();
    }

    @Override
    public void onElementClicked(StoryBean storyBean, String code, int position) {
        presenter.takeAction(storyBean, code, position);
    }

    @Override
    public void commentElementTapped(CommentBean commentBean, String postCode, String source, int position) {
        presenter.takCommentAction(commentBean, postCode, source, position);
    }

    @Override
    public void onFollowTapped(StoryBean storyBean, String personID, int position) {

    }

    @Override
    public void onFollowTapped(Boolean followStatus, String personID, int position) {

    }


    @Override
    public void onMoreClicked(View view, int actionStripPosition, String postCode, StoryBean storyBean) {

    }

    @Override
    public void commentMoreOptionsTapped(View anchorView, String postCode, String source, final CommentBean commentBean, int position) {
        final List<String> listActions = new ArrayList<>();
        // Only the comment's author, matched by comparing person ids, is offered deletion;
        // everyone else, or a comment with no userInfo, gets report abuse.
        if (commentBean.userInfo != null && ImRegister.getAppInstance().getDoctorPersonId().equals(commentBean.userInfo.personUid))
            listActions.add(getString(R.string.delete_comment));
        else
            listActions.add(getString(R.string.report_abuse));

        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(anchorView);
        Resources r = getResources();
        int width = RavenUtils.dipToPix(r, 150);
        ArrayAdapter<String> elementsArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1);
        elementsArrayAdapter.addAll(listActions);
        // The chosen option is stored in the comment's actionIconURL as a marker string, and then
        // the same comment is handed to takCommentAction.
        listPopupWindow.setOnItemClickListener((parent, view, position1, id) -> {
            if (listActions.get(position1).equalsIgnoreCase(getString(R.string.report_abuse))) {
                commentBean.actionIconURL = "REPORT_ABUSE";
            } else if (listActions.get(position1).equalsIgnoreCase(getString(R.string.delete_comment))) {
                commentBean.actionIconURL = "DELETE_COMMENT";

            }
            presenter.takCommentAction(commentBean, postCode, source, position);

            listPopupWindow.dismiss();
        });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(elementsArrayAdapter);
        listPopupWindow.show();
    }

    @Override
    public void moveToScreenForResult(Intent intent, int requestCode) {
        // A null intent is ignored instead of being passed to startActivityForResult.
        if (intent != null) {
            moveToNextScreenForResult(intent, requestCode);
        }
    }

    @Override
    public void onItemClick(int position, View widget) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void updateRowInList(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void removeItemAtPosition(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void showShareDialog(ShareItem shareItem) {
        new SharePostDialog(this, "Share Post", shareItem).show();
    }

    @Override
    public void changeStripInUi(int position, MetricsBean metricsBean, MetricActionBean metricActionBean) {
        // Updates the cached model in place and redraws just that row, so the list is not reloaded
        // after a like, comment or share.
        NewBaseFeedModel newBaseFeedModel = adapter.getItemAtPosition(position);
        // Rows of type 178 are SwanMediaActionStripModel and get all three counts from
        // metricsBean. Type 114 rows are CommentBean and get only the like count, and only when
        // metricActionBean is present.
        if (newBaseFeedModel.getType() == 178) {
            SwanMediaActionStripModel oldStroyBean = ((SwanMediaActionStripModel) newBaseFeedModel);
            StoryBean storyBean = oldStroyBean.storyBean;
            storyBean.commentCount = metricsBean.commentCount;
            storyBean.likeCount = metricsBean.likeCount;
            storyBean.sharedCount = metricsBean.shareCount;
            adapter.notifyItemChanged(position);
        } else if (newBaseFeedModel.getType() == 114) {
            if (metricActionBean != null) {
                CommentBean oldCommentBean = ((CommentBean) newBaseFeedModel);
                oldCommentBean.likeCount = metricActionBean.likeCount;
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        showToastMessage(errorMsg);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showReportIssueDialog(String postCode, String source) {

    }

    @Override
    public void showDeleteConfirm(String postCode) {

    }

    @Override
    public void deleteStoryStrips(StoryBean storyBean) {

    }

    @Override
    public void showDeleteCommentConfirm(String postCode, String source) {

    }

    @Override
    public void showDeleteReplyConfirm(String commentCode, String replyCode, int position) {

    }

    @Override
    public void onSwanActionCtaClick(StoryBean storyBean, NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, String postCode, int position) {

        // A CTA whose type equals "API", ignoring case, runs with takeAction true, which shows
        // progress and may follow the redirect. Any other type fires the call without UI.
        if (ctasBean != null) {
            if (ctasBean.type.equalsIgnoreCase("API")) {
                presenter.hitDynamicApi(ctasBean.dUrl, ctasBean.redirectUrl, true);
            } else {
                presenter.hitDynamicApi(ctasBean.dUrl, ctasBean.redirectUrl, false);
            }
        }
        // This runs independently of the CTA branch, so one tap can start both the dynamic API
        // call and the story action.
        if (storyBean != null) {
            presenter.takeAction(storyBean, postCode, position);
        }
    }

    @Override
    public void onContentClick(String postCode, String postType) {
        // Opens the same post detail screen as a deep link with a post code, using the same 980
        // and false arguments.
        Intent intent = NewPostDetailActivity.getStartIntent(this, postCode, 980, false);
        startActivity(intent);
    }
}
