/*
 * Shared presenter logic for feed screens that turns taps on posts, comments, follow buttons and
 * links into requests through the injected interaction, follow, unfollow and delete use cases, and
 * into screen changes through the attached view. Most actions read a code string from the story or
 * comment, some flip a local flag such as liked or followee, then send a request whose callback
 * reports back to the view. Subclasses supply the post-code-to-story lookup, the track code and
 * the refresh after a comment is deleted, and may override the empty counting hooks. The view
 * field may be null, so every call on it is guarded.
 */
package com.valderix.network.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.network.composer.PostComposerActivity;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.FollowUserRequest;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.request.UnfollowUserRequest;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.MetricActionBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;

public abstract class NewBaseFeedPresenter<B extends NewBaseFeed.View> implements NewBaseFeed.Presenter<B> {

    public final FollowUser followUser;
    protected final Context baseContext;
    private final NewFeedInteraction feedInteraction;
    private final UnfollowUser unfollowUser;
    private final DeletePost deletePost;
    /**
     * Attached view; it stays null until assigned, which is why each callback checks it before
     * use.
     */
    protected B view = null;

    public NewBaseFeedPresenter(Context context, NewFeedInteraction feedInteraction, FollowUser followUser, UnfollowUser unfollowUser, DeletePost deletePost) {
        this.baseContext = context;
        this.feedInteraction = feedInteraction;
        this.followUser = followUser;
        this.unfollowUser = unfollowUser;
        this.deletePost = deletePost;
    }

    /**
     * Maps a post code back to its story so a confirmed deletion can tell the view which strip to
     * remove.
     */
    protected abstract StoryBean findStoryFromCode(String postCode);

    @Override
    public void deletePost(final String post) {
        deletePost.deletePost(new PostDetailRequest(post), new DeletePost.DeletePostCallback() {
            @Override
            public void onPostDeleted() {
                // The story is looked up only after the server confirms deletion, and the view
                // receives whatever the lookup returns.
                final StoryBean stories = findStoryFromCode(post);
                if (view != null)
                    view.deleteStoryStrips(stories);
            }

            @Override
            public void onError(String error) {
                if (view != null)
                    view.showErrorMessage(error);
            }
        });
    }

    @Override
    public void takeAction(StoryBean storyBean, String code, int position) {
        // A non-empty clickURL takes priority: the action icon is ignored and the URL goes through
        // deeplink handling.
        if (!TextUtils.isEmpty(storyBean.clickURL))
            handleDeeplink(storyBean.clickURL);
        else onActionClicked(storyBean, code, position);
    }

    public void onActionClicked(StoryBean storyBean, String code, int position) {
        Intent intent;
        // The action icon string picks the behaviour; null or empty does nothing, and an unknown
        // value falls off the switch with no effect.
        if (TextUtils.isEmpty(storyBean.actionIconURL)) return;
        switch (storyBean.actionIconURL) {
            case "LIKE":
                increaseLikeCount();
                // falls through: a new like is sent the same way as an unlike
            case "LIKED":
                // The request is built before the flag flips, so its undo field carries the old
                // state: a liked story sends undo true, an unliked one undo false.
                sendLikeInteraction(storyBean, code, position);
                // Optimistic toggle; the request's error callback restores the old value and
                // redraws the row.
                storyBean.alreadyLiked = !storyBean.alreadyLiked;
                if (view != null)
                    view.updateRowInList(position);
                break;
            case "COMMENT":
                // Passes 606 for NEWS posts and 980 for any other type, a null type included; the
                // final true is the only difference from the COMMENT_COUNT case, which passes
                // false.
                intent = NewPostDetailActivity.getStartIntent(baseContext, code, !"NEWS".equalsIgnoreCase(storyBean.postType) ? 980 : 606, true);
                if (view != null)
                    view.moveToNextScreenForResult(intent, 103);
                break;
            case "COMMENT_COUNT":
                intent = NewPostDetailActivity.getStartIntent(baseContext, code, !"NEWS".equalsIgnoreCase(storyBean.postType) ? 980 : 606, false);
                if (view != null)
                    view.moveToNextScreenForResult(intent, 103);
                break;
            case "SHARE":
                // Increase share count on share click
                increaseShareCount();
                // Internal sharing is allowed for every post type except NEWS, and the share text
                // comes from findDescriptionBasedOnStory.
                ShareItem shareItem = new ShareItem();
                shareItem.code = code;
                shareItem.internalShareAllowed = !"NEWS".equalsIgnoreCase(storyBean.postType);
                shareItem.description = findDescriptionBasedOnStory(storyBean);

                // The media path comes from the first media item only and is skipped for WEBINAR
                // posts and for posts whose type is null.
                if (storyBean.postType != null && !storyBean.postType.equalsIgnoreCase("WEBINAR")) {
                    if (storyBean.postMedia != null && storyBean.postMedia.size() > 0 && storyBean.postMedia.get(0).absoluteMediaSrc != null) {
                        shareItem.mediaPath = storyBean.postMedia.get(0).absoluteMediaSrc;
                    }
                }

                if (view != null)
                    view.showShareDialog(shareItem);
                break;
            case "REPORT_POST":
                increaseReportCount();
                if (view != null)
                    view.showReportIssueDialog(code, "post");
                break;
            case "DELETE_POST":
                if (view != null)
                    view.showDeleteConfirm(code);
                break;
            case "EDIT_POST":
                // Editing reopens the composer with the post code and source "profile", whereas
                // createPost uses source "feed".
                intent = new Intent(baseContext, PostComposerActivity.class);
                intent.putExtra("postCode", code);
                intent.putExtra("source", "profile");
                if (view != null)
                    view.moveToNextScreenForResult(intent, 102);
                break;
            case "PERSON_INFO":
                intent = NewProfileDetailActivity.getStartIntent(baseContext, code);
                // Returns quietly when no profile intent could be built.
                if (intent == null) return;
                if (view != null)
                    view.moveToNextScreenForResult(intent, 518);
        }
    }

    /**
     * Empty hooks that subclasses can override to count reports, shares, likes and follows; each
     * runs at the moment the matching action is taken.
     */
    public void increaseReportCount() {
    }

    public void increaseShareCount() {

    }

    protected abstract String getTrackCode();

    @Override
    public void followTapped(boolean isFollow, String PersonID, int position) {
        // isFollow means the user already follows, so true sends an unfollow; unlike
        // followingTapped, no story flag changes here and the follow hook runs after the request
        // is sent.
        if (isFollow) {
            sendUnFollowRequest(PersonID);
        } else {
            sendFollowRequest(PersonID);
            incrementFollowCount();
        }
    }

    /**
     * Wraps the single id in a one-element list; success is ignored and failures are only logged,
     * so nothing on screen is rolled back.
     */
    private void sendFollowRequest(String personId) {
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.userUidsToFollow = new ArrayList<String>();
        followUserRequest.userUidsToFollow.add(personId);
        followUser.followUser(followUserRequest, new FollowUser.FollowUserCallBack() {
            @Override
            public void onError(String error) {
                Log.e("followFailure", error);
            }
        });

    }

    /**
     * Builds share text in this order: a null story gives an empty string; a non-empty external
     * title plus the feed link wins; otherwise NEWS uses richText with the news link, WEBINAR uses
     * its title with the webinar comment link, and any other type uses richText with the feed
     * link, converting HTML with HtmlUtils.parseHtml first. Example: a post of another type with
     * plain richText "Hi" and code "p1" gives "Hi", a newline, then the feed link ending in "p1".
     */
    private String findDescriptionBasedOnStory(final StoryBean stories) {
        if (stories == null)
            return "";

        if (stories.externalContent != null && stories.externalContent.externalUrlTitle != null && !stories.externalContent.externalUrlTitle.isEmpty()) {
            return stories.externalContent.externalUrlTitle + "\nhttps://doctor.app.example/d2d/feed/" + stories.postCode;
        }
        // A NEWS post or one of any other type only gets past this check with non-empty richText,
        // which the NEWS and final branches rely on.
        if ((stories.richText != null && !stories.richText.isEmpty()) || ("WEBINAR".equalsIgnoreCase(stories.postType) && !TextUtils.isEmpty(stories.title))) {

            if (stories.postType != null && stories.postType.equalsIgnoreCase("NEWS")) {
                if (HtmlUtils.isHtml(stories.richText))
                    return HtmlUtils.parseHtml(baseContext, stories.richText) + "\nhttps://doctor.app.example/d2d/news/medshorts/" + stories.postCode;

                return stories.richText + "\nhttps://doctor.app.example/d2d/news/medshorts/" + stories.postCode;
            } else if (stories.postType != null && stories.postType.equalsIgnoreCase("WEBINAR")) {
                // A WEBINAR shares its title, and this branch is reached even when richText is
                // empty.
                if (HtmlUtils.isHtml(stories.title)) {
                    return HtmlUtils.parseHtml(baseContext, stories.title) + "\nhttps://doctor.app.example/webinar/view/" + stories.postCode + "/comment";
                }

                return stories.title + "\nhttps://doctor.app.example/webinar/view/" + stories.postCode + "/comment";
            } else {

                if (HtmlUtils.isHtml(stories.richText))
                    return HtmlUtils.parseHtml(baseContext, stories.richText) + "\nhttps://doctor.app.example/d2d/feed/" + stories.postCode;

                return stories.richText + "\nhttps://doctor.app.example/d2d/feed/" + stories.postCode;
            }
        }
        // Reached when there is no external title, no richText and, for a WEBINAR, no title.
        return "";
    }

    @Override
    public void takCommentAction(CommentBean commentBean, String postCode, String commentCode, int position) {
        Intent intent;
        if (TextUtils.isEmpty(commentBean.actionIconURL)) return;
        switch (commentBean.actionIconURL) {
            case "LIKE":
            case "LIKED":
                // The liked state before the toggle becomes the undo flag; unlike post likes, a
                // failed request only logs and leaves the toggled flag in place.
                setCommentLikeInteraction(commentBean.liked, postCode, commentCode, position);
                commentBean.liked = !commentBean.liked;
                if (view != null)
                    view.updateRowInList(position);
                break;
            case "REPLY":
                // Opens the comment thread in "COMMENT_DETAIL" mode as a plain screen change
                // rather than one that expects a result.
                intent = NewCommentDetailActivity.getStartIntent(baseContext, postCode, commentCode, "COMMENT_DETAIL", false);
                if (view != null)
                    view.moveToNextScreen(intent, false);
                break;
            case "REPORT_ABUSE":
                if (view != null)
                    view.showReportIssueDialog(commentCode, "comment");
                break;
            case "DELETE_COMMENT":
                if (view != null)
                    view.showDeleteCommentConfirm(postCode, commentCode);
                break;
            case "DELETE_REPLY":
                if (view != null)
                    view.showDeleteReplyConfirm(postCode, commentCode, position);
                break;
        }
    }

    public void increaseLikeCount() {
    }

    public void incrementFollowCount() {

    }


    /**
     * The row position travels as the request's sid string and comes back in the response sid,
     * which setCommentLikeData parses to find the row; position 7 becomes "7" and then row 7
     * again. The request also carries the subclass track code.
     */
    private void setCommentLikeInteraction(final boolean isLiked, final String postCode, final String commentCode, final int position) {
        final String sid = String.valueOf(position);
        FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
        feedInteractionRequest.postCode = postCode;
        feedInteractionRequest.commentCode = commentCode;
        feedInteractionRequest.itype = "SIMPLE_COMMENT_INTERACTION";
        feedInteractionRequest.interactionType = "LIKE";
        feedInteractionRequest.sid = sid;
        feedInteractionRequest.undo = isLiked;
        feedInteractionRequest.trackCode = getTrackCode();

        feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(final NewFeedInteractionResponse feedInteractionResponse) {
                if (view != null)
                    setCommentLikeData(feedInteractionResponse.sid, feedInteractionResponse.metricAction);
            }

            @Override
            public void onError(String error) {
                Log.e("error", error);
            }
        });
    }

    /**
     * Post like request; wasLiked is captured before onActionClicked flips alreadyLiked, so the
     * error callback can put the old value back.
     */
    private void sendLikeInteraction(final StoryBean storyBean, final String code, final int position) {
        final String sid = String.valueOf(position);
        FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
        feedInteractionRequest.postCode = code;
        feedInteractionRequest.itype = "SIMPLE_REACTION";
        feedInteractionRequest.interactionType = "LIKE";
        feedInteractionRequest.sid = sid;
        feedInteractionRequest.undo = storyBean.alreadyLiked;
        final boolean wasLiked = storyBean.alreadyLiked;
        feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(final NewFeedInteractionResponse feedInteractionResponse) {
                if (view != null)
                    setLikeData(feedInteractionResponse.sid, feedInteractionResponse.metrics);
            }

            @Override
            public void onError(String error) {
                storyBean.alreadyLiked = wasLiked;
                if (view != null) {
                    view.updateRowInList(position);
                    view.showErrorMessage(error);
                }
            }
        });
    }

    @Override
    public void sendPollAnswer(int pos, final String postCode, int position) {
        final String sid = String.valueOf(position);
        FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
        feedInteractionRequest.postCode = postCode;
        feedInteractionRequest.itype = "POLL_VOTE";
        feedInteractionRequest.interactionType = "POLL_VOTE";
        feedInteractionRequest.sid = sid;
        feedInteractionRequest.undo = false;
        feedInteractionRequest.optionIndex = pos;
        feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(final NewFeedInteractionResponse feedInteractionResponse) {
                if (view != null) {

                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {

                }
            }
        });
    }


    private void setCommentLikeData(final String sid, final MetricActionBean metricAction) {
        // Integer.parseInt throws NumberFormatException if the returned sid is not a whole number,
        // so the response is expected to carry the position string sent in the request.
        int position = Integer.parseInt(sid);
        if (view != null)
            view.changeStripInUi(position, null, metricAction);
    }

    private void setLikeData(final String sid, final MetricsBean metricsBean) {
        int position = Integer.parseInt(sid);
        if (metricsBean != null && view != null)
            view.changeStripInUi(position, metricsBean, null);
    }

    @Override
    public void onItemClicked(String clickUrl) {
        handleDeeplink(clickUrl);
    }

    /**
     * URLs containing the app's deeplink host get their http: or https: scheme swapped for
     * "valderix:" and open through ACTION_VIEW. For example, "https:" followed by the rest becomes
     * "valderix:" followed by the same rest. Any other URL opens in NewWebViewActivity, and an
     * empty URL does nothing.
     */
    public void handleDeeplink(final String clickUrl) {
        if (!TextUtils.isEmpty(clickUrl)) {
            if (clickUrl.contains(ImRegister.getAppInstance().getHostForDeeplink())) {
                String deeplink = clickUrl;
                // The scheme swap is case-sensitive and only at the start, so a URL beginning with
                // "HTTPS:" or with no scheme is parsed unchanged.
                if (clickUrl.startsWith("http:"))
                    deeplink = clickUrl.replaceFirst("http:", "valderix:");
                else if (clickUrl.startsWith("https:"))
                    deeplink = clickUrl.replaceFirst("https:", "valderix:");
                final Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                if (view != null) {
                    view.moveToNextScreen(deeplinkIntent, false);
                }
            } else {
                final Intent i = new Intent(baseContext, NewWebViewActivity.class);
                i.putExtra("url", clickUrl);
                if (view != null) {
                    view.moveToNextScreen(i, false);
                }
            }
        }
    }

    @Override
    public void followingTapped(final StoryBean storyBean, final String PersonId, final int position) {
        // Flips the author's followee flag before the request so the row reflects it at once;
        // failures of either request are only logged and the flag is not reverted.
        if (storyBean.postedBy.followee) {
            storyBean.postedBy.followee = false;
            sendUnFollowRequest(PersonId);
        } else {
            storyBean.postedBy.followee = true;
            incrementFollowCount();
            sendFollowRequest(PersonId);
        }
    }

    /**
     * The outcome is only logged; success writes an empty message under the "UnfollowSuccess" tag.
     */
    private void sendUnFollowRequest(final String personId) {
        final UnfollowUserRequest unfollowUserRequest = new UnfollowUserRequest();
        unfollowUserRequest.userUidToUnfollow = personId;
        unfollowUser.unfollowUser(unfollowUserRequest, new UnfollowUser.UnfollowUserCallback() {
            @Override
            public void onSuccess() {
                Log.e("UnfollowSuccess", "");
            }

            @Override
            public void onError(String error) {
                Log.e("UnFollowFailure", error);
            }
        });
    }

    @Override
    public void createPost() {
        // Opens the composer with source "feed" and the number 101 for the returned result.
        final Intent postComposerIntent = new Intent(baseContext, PostComposerActivity.class);
        postComposerIntent.putExtra("source", "feed");
        if (view != null) {
            view.moveToNextScreenForResult(postComposerIntent, 101);
        }
    }

    @Override
    public void deleteComment(final String postCode, final String commentCode) {
        // Deletion goes through the interaction endpoint, with itype and interactionType "COMMENT"
        // and commentRequestType "DELETE".
        FeedInteractionRequest interactionRequest = new FeedInteractionRequest();
        interactionRequest.postCode = postCode;
        interactionRequest.itype = "COMMENT";
        interactionRequest.interactionType = "COMMENT";
        interactionRequest.commentRequestType = "DELETE";
        interactionRequest.commentCode = commentCode;
        feedInteraction.onFeedInteraction(interactionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(NewFeedInteractionResponse feedInteractionResponse) {
                // Runs even when no view is attached, handing the subclass the metrics returned
                // with the deletion.
                deleteCommentAndRefreshFeed(postCode, commentCode, feedInteractionResponse.metrics);
            }

            @Override
            public void onError(String error) {
                if (view != null)
                    view.showErrorMessage(error);
            }
        });

    }

    /**
     * Subclass hook that removes the comment and refreshes the feed after the server confirms
     * deletion.
     */
    protected abstract void deleteCommentAndRefreshFeed(String postCode, String commentCode, MetricsBean metrics);
}
