/*
 * Drives a detail screen that, depending on the content type passed in a Bundle, shows the users
 * who shared or liked a post, a paged list of a post's comments, or one comment with its replies
 * and a reply composer. start reads the extras and then dispatches on the content type. Each fetch
 * goes through a network use case whose callback converts the results to feed models on a
 * background executor and posts them back to the main thread for view.loadData. The paging state
 * (start, moreDataAvailable, isLoading and the reused postInteractionsRequest) is shared by
 * comment and interaction fetches, while commentBeanList and userList accumulate what was fetched.
 * Posting, deleting and liking replies edit commentBeanList and re-render it, and the view is
 * checked for null before each use because dropView can clear it while requests are pending.
 */
package com.valderix.network.newFeedDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.request.PostInteractionsRequest;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetCommentDetail;
import com.valderix.network.domain.NewGetPostComments;
import com.valderix.network.domain.NewGetPostInteractions;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.feed.NewBaseFeedPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewCommentDetailPresenter extends NewBaseFeedPresenter<NewCommentDetail.View> implements NewCommentDetail.Presenter {
    private String commentCode;
    private String postCode;
    private String contentType;
    /**
     * Offset of the next page to request, advanced by the number of items each server page
     * returns.
     */
    private int start = 0;
    /**
     * moreDataAvailable turns false once a page brings fewer than 10 items; isLoading is set
     * before a request and cleared on error or after a page is applied, so loadMore can skip
     * overlapping or pointless requests.
     */
    private boolean moreDataAvailable = true, isLoading;
    /**
     * Comments held so far; in COMMENT_DETAIL mode index 0 is the single comment whose replies are
     * shown and extended.
     */
    private List<CommentBean> commentBeanList = new ArrayList<>();
    /**
     * Sharers or likers fetched so far, kept so their follow state can be updated after returning
     * from another screen.
     */
    private List<UserInfoBean> userList = new ArrayList<>();
    /**
     * Built lazily on the first fetch and reused so later pages only change start; setting it to
     * null makes the next fetch build a fresh one.
     */
    private PostInteractionsRequest postInteractionsRequest;
    private NewGetPostInteractions getPostInteractions;
    private NewGetPostComments getPostComments;
    private final NewGetCommentDetail getPostDetail;
    private final NewFeedInteraction feedInteraction;
    private boolean showKeyboard = false;
    private GetDoctorsRequest getDoctorsRequest;
    private final GetDoctors getDoctors;
    private final Context context;

    public NewCommentDetailPresenter(Context context, GetDoctors getDoctors, NewFeedInteraction feedInteraction,
                                     NewGetCommentDetail getPostDetail, NewGetPostInteractions getPostInteractions,
                                     NewGetPostComments getPostComments, FollowUser followUser, UnfollowUser unfollowUser,
                                     DeletePost deletePost) {
        super(context, feedInteraction, followUser, unfollowUser, deletePost);
        this.context = context;
        this.getDoctors = getDoctors;
        this.feedInteraction = feedInteraction;
        this.getPostDetail = getPostDetail;
        this.getPostInteractions = getPostInteractions;
        this.getPostComments = getPostComments;
        // One request object is reused for every mention query, with only its text fields
        // overwritten.
        getDoctorsRequest = new GetDoctorsRequest();
    }

    @Override
    public void takeView(NewCommentDetail.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle data) {
        // Extras must be read first because the dispatch switches on contentType; the Bundle is
        // expected to carry it, since a switch on a null String throws NullPointerException.
        loadDataFromExtras(data);
        loadDataBasedOnType();
    }

    private void loadDataFromExtras(Bundle data) {
        if (data != null) {
            commentCode = data.getString("commentCode");
            postCode = data.getString("postCode");
            contentType = data.getString("contentType");
            showKeyboard = data.getBoolean("showKeyboard");
        }
    }

    private void loadDataBasedOnType() {
        // An unmatched content type fetches nothing and leaves the header as is; only
        // COMMENT_DETAIL keeps the reply footer visible.
        switch (contentType) {
            case "SHARE_USERS":
                if (view != null) {
                    view.setHeader("Shares");
                    view.hideReplyFooter();
                }
                fetchPostInteractions("SHARE");
                break;
            case "LIKE_USERS":
                if (view != null) {
                    view.setHeader("Likes");
                    view.hideReplyFooter();
                }
                fetchPostInteractions("LIKE");
                break;
            case "COMMENT":
                if (view != null) {
                    view.setHeader("Comments");
                    view.hideReplyFooter();
                }
                fetchPostComments();
                break;
            case "COMMENT_DETAIL":
                if (view != null)
                    view.setHeader("Reply");
                fetchCommentDetailsFromServer();
                break;
        }
    }

    @Override
    public void refreshData() {
        // Refresh applies to the comment list only: an empty list with forceUpdate true is handed
        // to the view first, then the paging state is reset and the request nulled so fetching
        // restarts from offset 0; none of this runs while no view is attached.
        if (contentType.equalsIgnoreCase("COMMENT")) {
            List<NewBaseFeedModel> feedList = new ArrayList<>();
            if (view != null) {
                view.loadData(feedList, true);
                commentBeanList.clear();
                moreDataAvailable = true;
                start = 0;
                postInteractionsRequest = null;
                fetchPostComments();
            }
        }
    }

    private void fetchPostComments() {
        if (!moreDataAvailable)
            return;
        // maxResults of 10 matches the threshold used in setCommentInteractions to decide whether
        // another page may exist.
        if (postInteractionsRequest == null) {
            postInteractionsRequest = new PostInteractionsRequest();
            postInteractionsRequest.postCode = postCode;
            postInteractionsRequest.maxResults = 10;
        }
        isLoading = true;
        postInteractionsRequest.start = start;
        getPostComments.getPostComments(postInteractionsRequest, new NewGetPostComments.GetPostCommentsCallback() {
            @Override
            public void onError(String message) {
                isLoading = false;
                if (view != null)
                    view.showErrorMessage(message);
            }

            @Override
            public void onDataFetched(List<CommentBean> commentBeanList) {
                // With no view attached the fetched page is dropped rather than appended.
                if (view != null) {
                    setCommentInteractions(commentBeanList, false, true);
                }
            }
        });
    }

    /**
     * fromServer true means the list is a new page to append and count for paging; false means the
     * list is the full held list being re-rendered, usually with forceUpdate true. Example: a
     * first page of 10 comments at start 0 gives start 10 and moreDataAvailable true; a second
     * page of 4 gives start 14 and moreDataAvailable false.
     */
    private void setCommentInteractions(final List<CommentBean> commentBeanList, final boolean forceUpdate, final boolean fromServer) {
        if (fromServer)
            this.commentBeanList.addAll(commentBeanList);
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {

                // Only the list passed in is converted, so for a server page the view receives
                // just the new page with forceUpdate false.
                final List<NewBaseFeedModel> feedList = NewFeedUtils.convertCommentsListToModelList(commentBeanList, false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.loadData(feedList, forceUpdate);
                        }
                        if (fromServer) {
                            // Paging fields are written on the main thread after loadData, so
                            // loadMore calls made from the UI see a consistent state.
                            int size = commentBeanList.size();
                            moreDataAvailable = (size >= 10);
                            start += size;
                            isLoading = false;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void loadMore() {
        if (isLoading)
            return;
        if (!moreDataAvailable)
            return;
        // COMMENT_DETAIL is not paged, so loadMore does nothing in that mode.
        switch (contentType) {
            case "SHARE_USERS":
                fetchPostInteractions("SHARE");
                break;
            case "LIKE_USERS":
                fetchPostInteractions("LIKE");
                break;
            case "COMMENT":
                fetchPostComments();
                break;
        }
    }

    private void fetchPostInteractions(String interactionType) {
        if (!moreDataAvailable)
            return;
        // The interaction type is fixed when the request is first built; later calls reuse that
        // request, so the type of the first call applies to every page.
        if (postInteractionsRequest == null) {
            postInteractionsRequest = new PostInteractionsRequest();
            postInteractionsRequest.postCode = postCode;
            postInteractionsRequest.interactionType = interactionType;
            postInteractionsRequest.maxResults = 10;
        }
        isLoading = true;
        postInteractionsRequest.start = start;
        getPostInteractions.getPostInteraction(postInteractionsRequest, new NewGetPostInteractions.GetPostInteractionsCallback() {
            @Override
            public void onError(String message) {
                isLoading = false;
                if (view != null)
                    view.showErrorMessage(message);
            }

            @Override
            public void onDataFetched(List<UserInfoBean> userInfoBeanList) {
                if (view != null) {
                    setInteractionsData(userInfoBeanList);
                }
            }
        });
    }

    private void setInteractionsData(final List<UserInfoBean> userInfoBeanList) {
        // Appended before conversion so updatePersonInfoInList can find these users even while the
        // rendering is still in flight.
        userList.addAll(userInfoBeanList);
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                final List<NewBaseFeedModel> feedList = NewFeedUtils.convertPersonInfoToModelList(userInfoBeanList);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same paging rule as for comments, but here the state is updated before
                        // the view receives the page.
                        int size = userInfoBeanList.size();
                        moreDataAvailable = (size >= 10);
                        start += size;
                        isLoading = false;
                        if (view != null) {
                            view.loadData(feedList, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * The single comment is wrapped in a list and sent through the server path of
     * setCommentInteractions, making it commentBeanList[0], which loadReplyData relies on;
     * isLoading is never set here, and a null result is treated as a deleted comment that closes
     * the screen.
     */
    private void fetchCommentDetailsFromServer() {
        PostDetailRequest postDetailRequest = new PostDetailRequest();
        postDetailRequest.commentCode = commentCode;
        getPostDetail.getCommentDetail(postDetailRequest, new NewGetCommentDetail.GetCommentDetailCallback() {
            @Override
            public void onDataFetched(CommentBean detailModel) {
                if (view != null) {
                    if (detailModel != null) {
                        List<CommentBean> commentList = new ArrayList<>();
                        commentList.add(detailModel);
                        setCommentInteractions(commentList, false, true);
                        // The keyboard is opened only once the comment has arrived and only if the
                        // extras asked for it.
                        if (showKeyboard)
                            view.showKeyboard();
                    } else {
                        view.showErrorMessage("Comment already deleted");
                        view.finishActivity();
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showErrorMessage(message);
                }
            }
        });
    }

    @Override
    public void fetchMentionsList(CharSequence mention) {
        // The typed mention text is sent both as the query and as sid.
        getDoctorsRequest.query = mention.toString();
        getDoctorsRequest.sid = mention.toString();
        getDoctors.getDoctors(getDoctorsRequest, new GetDoctors.GetDoctorsCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onDataFetched(List<Users> doctorsList) {
                if (view != null) {
                    // A null or empty result is ignored, leaving any earlier suggestions in place.
                    if (doctorsList != null && !doctorsList.isEmpty()) {
                        view.loadDoctorsData(doctorsList);
                    }
                }
            }
        });
    }

    @Override
    public void postComment(CharSequence comment) {
        FeedInteractionRequest postInteractionRequest = new FeedInteractionRequest();
        postInteractionRequest.postCode = postCode;
        postInteractionRequest.commentCode = commentCode;
        postInteractionRequest.itype = "REPLY";
        postInteractionRequest.interactionType = "REPLY";
        postInteractionRequest.replyRequestType = "CREATE";
        // Each mention span is replaced by "@" plus the mentioned user's personUid, and that uid
        // is added to taggedUsers. Example: "Hi Ann", where "Ann" is a span for a user with
        // personUid u1, is sent as "Hi @u1" with taggedUsers [u1]. Each span's offsets are read
        // just before its replacement, so length changes from earlier replacements do not leave
        // stale positions.
        MentionsEditable mentionsEditable = new MentionsEditable(comment);
        if (!mentionsEditable.getMentionSpans().isEmpty()) {
            if (postInteractionRequest.taggedUsers == null)
                postInteractionRequest.taggedUsers = new ArrayList<>();
            for (MentionSpan mentionSpan : mentionsEditable.getMentionSpans()) {
                int spanStart = mentionsEditable.getSpanStart(mentionSpan);
                int spanEnd = mentionsEditable.getSpanEnd(mentionSpan);
                mentionsEditable.removeSpan(mentionSpan);
                mentionsEditable.replace(spanStart, spanEnd, "@" + ((Users) mentionSpan.getMention()).personUid);
                postInteractionRequest.taggedUsers.add(((Users) mentionSpan.getMention()).personUid);
            }
        }
        postInteractionRequest.reply = mentionsEditable.toString().trim();
        // Failures are silently ignored; on success the returned reply is appended locally instead
        // of refetching the comment.
        feedInteraction.onFeedInteraction(postInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onDataFetched(NewFeedInteractionResponse response) {
                if (view != null) {
                    loadReplyData(response.reply);
                }
            }
        });
    }

    /**
     * If no comment is held, the reply is dropped. The 250 ms delay gives the background
     * conversion and the posted loadData time to finish before scrolling, though it is not ordered
     * with them.
     */
    private void loadReplyData(final CommentBean reply) {
        if (commentBeanList.size() > 0) {
            commentBeanList.get(0).replies.add(reply);
            setCommentInteractions(commentBeanList, true, false);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.scrollToBottom();
                    }
                }
            }, 250);
        }
    }

    @Override
    protected String getTrackCode() {
        // No track code here, so like requests for replies carry null.
        return null;
    }

    @Override
    protected void deleteCommentAndRefreshFeed(String storyCode, String commentCode, MetricsBean metricsBean) {
        if (commentBeanList.size() > 0) {
            int pos = -1;
            for (int i = 0; i < commentBeanList.size(); i++) {
                if (commentBeanList.get(i).code.equals(commentCode)) {
                    pos = i;
                    break;
                }
            }
            if (pos >= 0) {
                commentBeanList.remove(pos);
            }
            if (view != null) {
                view.showErrorMessage("Comment has been deleted successfully.");
                if (commentBeanList.size() == 0) {
                    if (view != null) {
                        view.finishActivity();
                    }
                    return;
                }
                setCommentInteractions(commentBeanList, true, false);
            }
        }
    }

    @Override
    public void attachImageTapped() {

    }

    @Override
    protected StoryBean findStoryFromCode(String storyCode) {
        // Always null, so base-class lookups by story code find nothing on this screen.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // Result for request code 518: a person screen reporting a follow change. Both extras
            // must be present, and a null or empty personId is ignored.
            case 518:
                if (data.hasExtra("personId") && data.hasExtra("followee")) {
                    String personId = data.getStringExtra("personId");
                    boolean followee = data.getBooleanExtra("followee", false);
                    if (personId != null && !personId.isEmpty())
                        updatePersonInfoInList(personId, followee);
                }
                break;
        }
    }

    private void updatePersonInfoInList(final String personId, final boolean followee) {
        // userList is read and changed on the main thread. Only the first matching person is
        // updated, and the view is told to refresh on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userList == null || userList.isEmpty())
                return;
            for (int i = 0; i < userList.size(); i++) {
                // Matching is case-insensitive and skips null entries and blank uids; only the
                // first match is changed.
                if (userList.get(i) != null && userList.get(i).personUid != null && !userList.get(i).personUid.isEmpty() && userList.get(i).personUid.equalsIgnoreCase(personId)) {
                    userList.get(i).followee = followee;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The refresh is posted as a further main-thread message so it runs after the
                    // change has been made.
                    handler.post(() -> {
                        if (view != null)
                            view.notifyDataSetChanged();
                    });
                    break;
                }
            }
        });
    }

    @Override
    public void takeAction(StoryBean storyElement, String storyCode, int adapterPos) {
        // Both action handlers simply hand the tap to the base presenter's logic.
        super.takeAction(storyElement, storyCode, adapterPos);
    }

    @Override
    public void takCommentAction(CommentBean commentBean, String storyCode, String commentCode, int adapterPos) {
        super.takCommentAction(commentBean, storyCode, commentCode, adapterPos);
    }

    @Override
    public void deleteReply(final String storyCode, final String replyCode, final String commentCode, final int replyPosition) {
        FeedInteractionRequest postInteractionRequest = new FeedInteractionRequest();
        postInteractionRequest.postCode = storyCode;
        postInteractionRequest.commentCode = commentCode;
        postInteractionRequest.itype = "REPLY";
        postInteractionRequest.interactionType = "REPLY";
        postInteractionRequest.replyRequestType = "DELETE";
        postInteractionRequest.replyCode = replyCode;
        postInteractionRequest.sid = String.valueOf(replyPosition);
        feedInteraction.onFeedInteraction(postInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onDataFetched(NewFeedInteractionResponse response) {
                if (view != null) {
                    deleteReplyAndRefreshFeed(commentCode, replyCode);
                    if (response != null && response.sid != null)
                        view.removeItemAtPosition(Integer.valueOf(response.sid));
                }
            }
        });
    }

    /**
     * Removes the first reply with a matching code from every comment whose code matches (both
     * compared case-insensitively); the message and the full re-render happen even when nothing
     * matched.
     */
    private void deleteReplyAndRefreshFeed(String commentCode, String replyCode) {
        if (commentBeanList.size() > 0) {
            for (int i = 0; i < commentBeanList.size(); i++) {
                if (commentBeanList.get(i).code.equalsIgnoreCase(commentCode) && commentBeanList.get(i).replies != null && commentBeanList.get(i).replies.size() > 0) {
                    for (int j = 0; j < commentBeanList.get(i).replies.size(); j++) {
                        if (commentBeanList.get(i).replies.get(j).code.equalsIgnoreCase(replyCode)) {
                            commentBeanList.get(i).replies.remove(j);
                            break;
                        }
                    }
                }
            }
        }
        if (view != null) {
            view.showErrorMessage("Reply has been deleted successfully.");
        }
        setCommentInteractions(commentBeanList, true, false);
    }

    @Override
    public void takeReplyAction(CommentBean comment, String storyCode, String commentCode, int adapterPos) {
        // Only rows whose actionIconURL is LIKE or LIKED react. The request is sent with the old
        // liked state, then the flag is flipped and the row redrawn before the server answers.
        // Example: liked false sends undo false, a new like, and the row shows liked true at once.
        if ("LIKE".equalsIgnoreCase(comment.actionIconURL) || "LIKED".equalsIgnoreCase(comment.actionIconURL)) {
            setReplyLikeInteraction(comment.liked, storyCode, commentCode, adapterPos);
            comment.liked = !comment.liked;
            if (view != null)
                view.updateRowInList(adapterPos);
        }
    }

    private void setReplyLikeInteraction(final boolean liked, final String storyCode, final String replyCode, final int adapterPos) {
        FeedInteractionRequest postInteractionRequest = new FeedInteractionRequest();
        postInteractionRequest.postCode = storyCode;
        postInteractionRequest.commentCode = replyCode;
        postInteractionRequest.itype = "SIMPLE_COMMENT_INTERACTION";
        postInteractionRequest.interactionType = "LIKE";
        // Row position sent as sid so the response can name the row whose metrics strip to update.
        postInteractionRequest.sid = String.valueOf(adapterPos);
        // undo is true when the reply was already liked, turning the request into an unlike.
        postInteractionRequest.undo = liked;
        postInteractionRequest.trackCode = getTrackCode();
        feedInteraction.onFeedInteraction(postInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onDataFetched(NewFeedInteractionResponse response) {
                if (view != null) {
                    setReplyLikeData(response.sid, response.metricAction);
                }
            }
        });
    }

    private void setReplyLikeData(final String adapterPos, final MetricActionBean metricActionBean) {
        // sid comes back as text and is parsed as the row position; a null or non-numeric value
        // makes parseInt throw.
        final int pos = Integer.parseInt(adapterPos);
        // Only the metrics strip of that row is updated from the server's result; a missing
        // metricAction leaves the optimistic toggle as it is.
        if (view != null && metricActionBean != null)
            view.changeStripInUi(pos, null, metricActionBean);
    }
}
