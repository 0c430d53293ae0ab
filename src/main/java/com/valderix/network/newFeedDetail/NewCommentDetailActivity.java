/*
 * Hosts the comment detail list and its reply box, and acts as both the presenter's view and the
 * rows' click listener. onCreate sets up the list, paging on scroll and mention suggestions, then
 * starts the presenter with the intent's extras. The presenter then pushes rows, suggestion lists
 * and row updates back. Row taps and overflow menus become action codes for the presenter's
 * takeAction or takCommentAction. The contentType extra COMMENT_DETAIL makes rows after the first
 * count as replies, and the commentCode extra is passed along when a reply is deleted.
 */
package com.valderix.network.newFeedDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;

import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.dialogs.AlertBottomDialog;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.di.component.DaggerNewCommentDetailComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.dialogs.SharePostDialog;
import com.valderix.network.feed.NewStoryElementClickListener;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.IntConsumer;

import javax.inject.Inject;

/**
 * Lists who liked or shared a post, a post's comments, or one comment with its replies and a box
 * to reply, as chosen by the "contentType" extra.
 */
public class NewCommentDetailActivity extends BaseActivity implements NewCommentDetail.View, NewStoryElementClickListener,
        QueryTokenReceiver, SuggestionsVisibilityManager {

    /**
     * Filled by the component in injectComponent; every method here that talks to the presenter or
     * the list needs these two set.
     */
    @Inject
    NewCommentDetail.Presenter presenter;
    @Inject
    NewProfileFeedAdapter adapter;

    /**
     * None of these views is looked up in this class, yet onCreate uses them right after
     * super.onCreate, so they must be non-null by then.
     */
    Toolbar toolbar;
    AppBarLayout appbarMain;
    RecyclerView recyclerVwStrips;
    MentionsEditText editTextComment;
    ImageView imageVwAttachment;
    ImageView imageVwSend;
    ImageView imageVwPic;
    CardView cardVwBottom;
    ProgressBar progressBarPosting;

    /**
     * A single popup serves every mention suggestion; loadDoctorsData gives it a new adapter each
     * time.
     */
    private ListPopupWindow listPopupWindow;
    /**
     * Set only for explicit, non-empty queries; loadDoctorsData pairs whatever list it receives
     * with the latest value held here.
     */
    private QueryToken queryToken;

    /**
     * contentType is one of SHARE_USERS, LIKE_USERS, COMMENT and COMMENT_DETAIL; commentCode is
     * read only for COMMENT_DETAIL.
     */
    public static Intent getStartIntent(Context context, String postCode, String commentCode, String contentType, boolean showKeyboard) {
        // All four extras are always written, commentCode even when null; onCreate hands the whole
        // bundle to presenter.start, and contentType and commentCode are read again later here.
        Intent intent = new Intent(context, NewCommentDetailActivity.class);
        intent.putExtra("postCode", postCode);
        intent.putExtra("commentCode", commentCode);
        intent.putExtra("contentType", contentType);
        intent.putExtra("showKeyboard", showKeyboard);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerNewCommentDetailComponent.builder()
                .mainComponent(mainComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        // Attaches this screen to the presenter; onDestroy detaches it with dropView.
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwStrips.setLayoutManager(linearLayoutManager);
        // Row taps come back to this activity through the NewStoryElementClickListener methods
        // below.
        adapter.setStoryElementClickListener(this);
        recyclerVwStrips.setAdapter(adapter);
        recyclerVwStrips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dy > 0 limits this to downward scrolls. With 20 rows, loadMore fires whenever the
            // last visible position is 19 or more, so each further scroll event at the end calls
            // it again.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row comes into view.
                if (dy > 0 && linearLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.loadMore();
                }
            }
        });

        // Picking a suggestion inserts that user as a mention in the reply box and then closes the
        // popup.
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAnchorView(editTextComment);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            editTextComment.insertMention((Users) parent.getItemAtPosition(position));
            listPopupWindow.dismiss();
        });
        // The tokenizer turns typed words into query tokens for onQueryReceived; popup visibility
        // goes through displaySuggestions and isDisplayingSuggestions.
        editTextComment.setTokenizer(new WordTokenizer(new WordTokenizerConfig.Builder().build()));
        editTextComment.setQueryTokenReceiver(this);
        editTextComment.setSuggestionsVisibilityManager(this);

        // The presenter starts last, so the adapter, listeners and popup are all in place before
        // it can push rows or suggestions.
        presenter.start(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from calling into a destroyed
        // screen.
        presenter.dropView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    void onImageVwAttachmentClicked() {
        presenter.attachImageTapped();
    }

    /**
     * Sends the typed reply; an empty box sends nothing.
     */
    void onImageVwSendClicked() {
        if (TextUtils.isEmpty(editTextComment.getText())) {
            return;
        }
        // getMentionsText keeps the inserted mentions as spans, so the presenter gets the mention
        // data along with the text.
        presenter.postComment(editTextComment.getMentionsText());
        // Clearing right after sending means a second tap on send finds an empty box and sends
        // nothing.
        editTextComment.setText("");
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public void setHeader(String header) {
        toolbar.setTitle(header);
    }

    @Override
    public void hideReplyFooter() {
        cardVwBottom.setVisibility(View.GONE);
    }

    @Override
    public void loadData(List<NewBaseFeedModel> feedModelList, boolean forceUpdate) {
        adapter.addItems(feedModelList, forceUpdate);
    }

    @Override
    public void loadDoctorsData(List<Users> doctorsList) {
        SuggestionsResult result = new SuggestionsResult(queryToken, doctorsList);
        NewPostDetailActivity.NewUsersAdapter usersAdapter = new NewPostDetailActivity.NewUsersAdapter(this);
        usersAdapter.addAll((List<Users>) result.getSuggestions());
        listPopupWindow.setAdapter(usersAdapter);
        // An empty list hides the popup instead of showing it with no rows.
        displaySuggestions(!doctorsList.isEmpty());
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToBottom() {
        // Math.max keeps the target at 0 for an empty list, where getItemCount() - 1 would be -1.
        recyclerVwStrips.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 1));
    }

    @Override
    public void showKeyboard() {
        editTextComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup may return null; focus still moves to the box, but no keyboard is
        // shown.
        if (imm != null)
            imm.showSoftInput(editTextComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public List<String> onQueryReceived(@NonNull QueryToken queryToken) {
        // An implicit or empty token starts no fetch and leaves the stored token as it was. The
        // same single bucket name is returned on every call.
        if (queryToken.isExplicit() && !TextUtils.isEmpty(queryToken.getKeywords())) {
            this.queryToken = queryToken;
            presenter.fetchMentionsList(queryToken.getKeywords());
        }
        return Collections.singletonList("people-network");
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
    public void showReportIssueDialog(String code, String source) {
        // The dialog takes source before code, the reverse of this method's parameter order.
        new NegativeFeedbackDialog(this, source, code, false, "").show();
    }

    @Override
    public void updateRowInList(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showDeleteConfirm(String id) {
        confirm("Are you sure you would like to delete this post?", () -> presenter.deletePost(id));
    }

    @Override
    public void changeStripInUi(int position, MetricsBean metricsBean, MetricActionBean metricActionBean) {
        NewBaseFeedModel model = adapter.getItemAtPosition(position);
        // Only comment rows are updated here, and only their like count; other rows or a null
        // action leave the list untouched.
        if (model instanceof CommentBean && metricActionBean != null) {
            ((CommentBean) model).likeCount = metricActionBean.likeCount;
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void deleteStoryStrips(StoryBean storyBean) {
        // Any story deletion closes the screen rather than removing a row.
        finish();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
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
    public void showDeleteCommentConfirm(String postId, String commentId) {
        confirm("Are you sure you would like to delete this comment?", () -> presenter.deleteComment(postId, commentId));
    }

    @Override
    public void showDeleteReplyConfirm(String rowId, String commentId, int position) {
        // The third argument always comes from the start intent's commentCode extra, not from the
        // caller.
        confirm("Are you sure you would like to delete this reply?", () -> presenter.deleteReply(rowId, commentId,
                getIntent().getStringExtra("commentCode"), position));
    }

    /**
     * Shared by the three delete confirmations. It hides the keyboard first, runs onConfirmed only
     * on Delete, and just cancels on Cancel.
     */
    private void confirm(String title, Runnable onConfirmed) {
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
        AlertBottomDialog.Builder alertDialogBuilder = new AlertBottomDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton("Delete", (dialog, id) -> onConfirmed.run());
        alertDialogBuilder.setNegativeButton("Cancel", (DialogInterface dialog, int id) -> dialog.cancel());
        alertDialogBuilder.build().show();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * Verification blocking, video playback and membership info do nothing on this screen.
     */
    @Override
    public void openVerificationBlocker() {
    }

    @Override
    public void openVideoPlayerActivity(long position, String url) {
    }

    @Override
    public void onPollAnswered(PollModel pollModel, int selectedOption, int position) {
        // The poll is recoloured and redrawn before the answer is sent, so the choice shows
        // without waiting for the presenter.
        Utils.setPollColorAfterAnswer(pollModel, ImRegister.getAppInstance().getPollColorConfig());
        adapter.notifyItemChanged(position);
        presenter.sendPollAnswer(selectedOption, pollModel.postCode, position);
    }

    @Override
    public void showMembershipInfoDialog() {
    }

    @Override
    public void onElementClicked(StoryBean storyBean, String code, int position) {
        presenter.takeAction(storyBean, code, position);
    }

    /**
     * Rows after the first on the reply screen are replies, and their taps go to the reply
     * actions.
     */
    @Override
    public void commentElementTapped(CommentBean commentBean, String postCode, String commentCode, int position) {
        // For example, on a COMMENT_DETAIL screen row 0 goes to takCommentAction and row 3 goes to
        // takeReplyAction; with any other contentType every row goes to takCommentAction.
        if ("COMMENT_DETAIL".equals(getIntent().getStringExtra("contentType")) && position > 0) {
            presenter.takeReplyAction(commentBean, postCode, commentCode, position);
        } else {
            presenter.takCommentAction(commentBean, postCode, commentCode, position);
        }
    }

    @Override
    public void onFollowTapped(StoryBean storyBean, String followingStatus, int position) {
        presenter.followingTapped(storyBean, followingStatus, position);
    }

    @Override
    public void onFollowTapped(Boolean showFollow, String ownerId, int position) {
        presenter.followTapped(showFollow, ownerId, position);
    }

    /**
     * The post's owner may delete it, and edit it unless it is a poll; anyone else may report it.
     */
    @Override
    public void onMoreClicked(View view, int position, String type, StoryBean storyBean) {
        // A post without postedBy never counts as one's own, so it only offers Report.
        boolean own = storyBean.postedBy != null && ImRegister.getAppInstance().getDoctorPersonId().equals(storyBean.postedBy.personUid);
        List<String> codes = new ArrayList<>(own ? Arrays.asList("DELETE_POST", "EDIT_POST") : Collections.singletonList("REPORT_POST"));
        // For one's own posts postType must be non-null, or equalsIgnoreCase throws.
        if (own && storyBean.postType.equalsIgnoreCase("POLL"))
            codes.remove("EDIT_POST");
        List<String> labels = new ArrayList<>();
        // Labels are built in the same order as the codes, so a popup index picks the matching
        // code. For example, one's own poll gives codes [DELETE_POST] and a single delete label.
        for (String code : codes)
            labels.add(getString(code.equals("DELETE_POST") ? R.string.delete_post : code.equals("EDIT_POST") ? R.string.edit_post : R.string.report_post));
        showActions(view, labels, which -> {
            // The chosen code reaches the presenter in actionIconURL, replacing what that field
            // held; type goes through as the element code.
            storyBean.actionIconURL = codes.get(which);
            presenter.takeAction(storyBean, type, position);
        });
    }

    /**
     * The author may delete the comment or reply; anyone else may report it.
     */
    @Override
    public void commentMoreOptionsTapped(View anchorView, String postCode, String commentCode, CommentBean commentBean, int position) {
        boolean own = commentBean.userInfo != null && ImRegister.getAppInstance().getDoctorPersonId().equals(commentBean.userInfo.personUid);
        // For example, one's own row 2 on a COMMENT_DETAIL screen gives DELETE_REPLY, one's own
        // row 0 gives DELETE_COMMENT, and someone else's row gives REPORT_ABUSE.
        boolean reply = "COMMENT_DETAIL".equals(getIntent().getStringExtra("contentType")) && position > 0;
        // The menu always has exactly one entry, so the index is not read.
        showActions(anchorView, Collections.singletonList(getString(own ? R.string.delete_comment : R.string.report_abuse)), which -> {
            commentBean.actionIconURL = own ? (reply ? "DELETE_REPLY" : "DELETE_COMMENT") : "REPORT_ABUSE";
            presenter.takCommentAction(commentBean, postCode, commentCode, position);
        });
    }

    /**
     * A 150dp popup of the actions under the anchor; the chosen one's index goes to chosen.
     */
    private void showActions(View anchorView, List<String> labels, IntConsumer chosen) {
        // Each call builds a fresh popup, and it is dismissed only after the callback has run.
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setAnchorView(anchorView);
        popupWindow.setWidth(RavenUtils.dipToPix(getResources(), 150));
        popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        popupWindow.setOnItemClickListener((parent, view, which, id) -> {
            chosen.accept(which);
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    @Override
    public void moveToScreenForResult(Intent intent, int requestCode) {
        // A null intent opens nothing.
        if (intent != null) {
            moveToNextScreenForResult(intent, requestCode);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The tapped view's tag must be a String or null, since any other type makes this cast
        // throw.
        presenter.onItemClicked((String) view.getTag());
    }

    /**
     * Long presses do nothing on this screen.
     */
    @Override
    public void onItemLongClick(int position) {
    }
}
