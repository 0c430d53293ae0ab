/*
 * Runs the network feed screen. start reads pending steps and deep-link query parameters from the
 * bundle, checks verification status and asks for the first page. Each page comes back through
 * onDataReceived. It is turned into strip models on a background executor and then committed to
 * storiesList and the view on the main looper. The paging fields start, trackCode, isDataLoading
 * and moreDataAvailable are shared by loadFeed and that callback, so a new request goes out only
 * after the previous one has cleared isDataLoading. Comment posting and deletion, swan content
 * clicks, activity results and follow changes update storiesList or the view in place, and a
 * static feed sends user actions to the not-verified blocker instead of the base presenter.
 */
package com.valderix.network.feed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.FeedRequest;
import com.valderix.network.data.request.SendPostViewedRequest;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewContactSyncModel;
import com.valderix.network.data.response.newFeed.NewFeedComposerModel;
import com.valderix.network.data.response.newFeed.NewFeedDummyEndStoryStripModel;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SwanConfigDTOsBean;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetFeeds;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.newFeedDetail.NewFeedUtils;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets its view in takeView and drops it in dropView. Every view call is checked for null, since
 * network and executor callbacks can finish after the view is gone.
 */
public class NewNetworkFeedPresenter extends NewBaseFeedPresenter<NewNetworkFeed.View> implements NewNetworkFeed.Presenter, NewGetFeeds.GetFeedCallback {
    Context context;
    private NewGetFeeds getFeed;
    private final NewGetSwanContent getSwanContent;
    private final GetSwanDynamicApiContent getSwanDynamicApiContent;
    private SendFeedViewed sendFeedViewed;
    /**
     * Set when a page request is sent and cleared by onError or by the page commit in
     * loadDataIntoUi. loadFeed sends nothing while it is true.
     */
    private boolean isDataLoading;
    /**
     * Offset sent in FeedRequest, equal to the number of stories received so far. A fresh load and
     * dropView reset it to 0, and loadDataIntoUi treats 0 as the first page.
     */
    private int start = 0;
    /**
     * Takes the page's more flag, is cleared by an empty successful page and is ignored by a fresh
     * load.
     */
    private boolean moreDataAvailable = true;
    /**
     * Interaction counters kept since the view was attached. They are reported by
     * fireLocalyticsEvent and zeroed in dropView.
     */
    private int likeCount;
    private int followCount;
    private int shareCount;
    private int reportCount;
    /**
     * Raw stories in feed order. Indexes here do not match adapter rows, which also hold the
     * composer, the contact sync card, dummy end strips and swan content.
     */
    private List<StoriesBean> storiesList = new ArrayList<>();
    /**
     * Taken from the first successful page and sent with every later page request and with each
     * comment interaction.
     */
    private String trackCode;
    /**
     * Row of the post last commented on, or of the comment row a delete started from.
     * deleteCommentAndRefreshFeed reads it.
     */
    int currentPostPosition = 0;
    /**
     * True when that post has type AD, which picks strip code 178 instead of 290.
     */
    private boolean isSwanPost = false;
    /**
     * Allows one swan content request per feed load. It is cleared once swan content arrives and
     * set again by start and by a fresh loadFeed.
     */
    private boolean hitSwanApi = true;
    /**
     * Step codes from the bundle, checked once after the first successful page.
     */
    private List<String> pendingSteps = new ArrayList<>();
    /**
     * Makes mayBeShowPendingSteps run only once per attached view. dropView sets it back.
     */
    private boolean firstTime = true;
    private String userVerificationStatus;
    /**
     * True unless the network verification status is VFD. While it is true, gated actions show the
     * not-verified blocker.
     */
    private boolean staticFeed;
    private final NewFeedInteraction feedInteraction;

    /**
     * Running total of models built for committed pages. It only ever grows.
     */
    private int stripCount;

    /**
     * feedInteraction goes both to the base presenter and to this class, which uses it to post
     * comments.
     */
    public NewNetworkFeedPresenter(Context context, NewGetFeeds getFeed, NewFeedInteraction feedInteraction, FollowUser followUser, UnfollowUser unfollowUser, DeletePost deletePost, NewGetSwanContent getSwanContent, GetSwanDynamicApiContent getSwanDynamicApiContent, SendFeedViewed sendFeedViewed) {
        super(context, feedInteraction, followUser, unfollowUser, deletePost);
        this.getFeed = getFeed;
        this.getSwanContent = getSwanContent;
        this.getSwanDynamicApiContent = getSwanDynamicApiContent;
        this.sendFeedViewed = sendFeedViewed;
        this.feedInteraction = feedInteraction;
        this.context = context;
    }

    @Override
    public void start(final Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("PENDING_STEPS")) {
                // getStringArrayList can return null. mayBeShowPendingSteps checks for that before
                // using the list.
                pendingSteps = bundle.getStringArrayList("PENDING_STEPS");
            }
        }

        Map<String, String> map = new ArrayMap<>();
        if (bundle != null) {
            if (bundle.containsKey("deeplink_data")) {
                String deepLinkStr = bundle.getString("deeplink_data");

                // OkHttp's HttpUrl only parses http and https, so the valderix: scheme is swapped
                // for https:. A link with query a=1&b=2 then parses, and a and b become map
                // entries below.
                if (deepLinkStr != null && deepLinkStr.startsWith("valderix:")) {
                    deepLinkStr = deepLinkStr.replace("valderix:", "https:");
                }
                HttpUrl urlPage = null;
                if (deepLinkStr != null) {
                    // The full link is kept under deepLink so that loadFeed can move it into
                    // qParams.
                    map.put("deepLink", deepLinkStr);
                    urlPage = HttpUrl.parse(deepLinkStr);
                }

                if (urlPage != null) {
                    Set<String> arrayList = urlPage.queryParameterNames();
                    if (!arrayList.isEmpty()) {
                        for (String param : arrayList) {
                            map.put(param, urlPage.queryParameter(param));
                        }
                    }
                }
            }
        }
        // Runs before the first request so staticFeed is already known when the page arrives and
        // when the user taps anything.
        setStatic();
        hitSwanApi = true;
        loadFeed(false, map);
    }

    @Override
    public void loadFeed(final boolean fresh, Map<String, String> paramsMap) {
        // A second call while a page is in flight is dropped. Without fresh it is also dropped
        // once moreDataAvailable is false, and a fresh load ignores that flag.
        if (!isDataLoading) {
            if (fresh || moreDataAvailable) {
                isDataLoading = true;
                // A fresh load starts again from offset 0 and allows swan content to be fetched
                // again. Only a page load shows the pagination loader.
                if (fresh) {
                    start = 0;
                    hitSwanApi = true;
                } else {
                    if (view != null) {
                        view.showPaginationLoader();
                    }
                }

                FeedRequest feedRequest = new FeedRequest(start);
                // The first page is sent without a track code. Later pages reuse the one the first
                // page returned.
                if (start != 0) {
                    feedRequest.trackCode = trackCode;
                }

                if (paramsMap != null) {
                    if (!paramsMap.isEmpty()) {
                        // The caller's map is changed: deepLink is moved into qParams and removed,
                        // so a map of deepLink, a, b goes out as qParams plus a and b. A null map
                        // leaves feedRequest.map null.
                        String deepLink = paramsMap.get("deepLink");

                        if (!TextUtils.isEmpty(deepLink)) {
                            feedRequest.qParams = deepLink;
                            paramsMap.remove("deepLink");
                        }
                    }
                }
                feedRequest.map = paramsMap;
                // The result comes back to this presenter through onDataReceived or onError.
                getFeed.getFeed(feedRequest, this);
            }
        }
    }

    /**
     * Scans storiesList, comparing each story's first item's post code without regard to case. If
     * nothing matches it returns 0, so an unknown code resolves to the first story. Every story
     * must have at least one item.
     */
    public int getPostPositionByPostCode(String postCode) {
        for (int i = 0; i < storiesList.size(); i++) {
            if (storiesList.get(i).itemsInStory.get(0).postCode != null && storiesList.get(i).itemsInStory.get(0).postCode.equalsIgnoreCase(postCode)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An easy comment shows a blocking dialog, while a typed comment shows a loader in the
     * write-comment strip at position. Media type and source are sent as null.
     */
    @Override
    public void postComment(final CharSequence comment, String postCode, boolean hasViewMoreCommentStrip, MediaSRO mediaSRO, int position, boolean isEasyComment, final boolean hasEasyComments) {
        if (view != null) {
            if (isEasyComment) {
                view.showProgressDialog("Posting comment...");
            } else {
                view.showLoadingInWriteCommentStrip(position, true);
            }
        }
        sendCommentInteraction(postCode, comment, hasViewMoreCommentStrip, null, null, position, isEasyComment, hasEasyComments);
    }

    private void sendCommentInteraction(String postCode, final CharSequence comment, final boolean hasViewMoreCommentStrip, final String mediaType, final String mediaSource, final int position, final boolean isEasyComment, final boolean hasEasyComments) {
        // The post type decides which strip code the comment strip uses.
        isSwanPost = storiesList.get(getPostPositionByPostCode(postCode)).itemsInStory.get(0).postType.equalsIgnoreCase("AD");
        FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
        feedInteractionRequest.postCode = postCode;
        feedInteractionRequest.itype = "COMMENT";
        feedInteractionRequest.interactionType = "COMMENT";
        feedInteractionRequest.commentRequestType = "CREATE";
        feedInteractionRequest.mediaSource = mediaSource;
        feedInteractionRequest.mediaType = mediaType;
        feedInteractionRequest.trackCode = trackCode;
        // MentionsEditable exposes the mention spans in the comment so they can be rewritten
        // before sending.
        MentionsEditable text = new MentionsEditable(comment);
        if (!text.getMentionSpans().isEmpty()) {
            if (feedInteractionRequest.taggedUsers == null) {
                feedInteractionRequest.taggedUsers = new ArrayList<>();
            }
            for (MentionSpan mention : text.getMentionSpans()) {
                // The span's range is read before the span is removed. That range is then replaced
                // with @ followed by the user's personUid, and the same uid goes into taggedUsers,
                // so the comment body and the tag list name the same users.
                int start = text.getSpanStart(mention);
                int end = text.getSpanEnd(mention);
                text.removeSpan(mention);
                text.replace(start, end, "@" + ((Users) mention.getMention()).personUid);
                feedInteractionRequest.taggedUsers.add(((Users) mention.getMention()).personUid);
            }
        }
        // The rewritten text is trimmed, so leading and trailing spaces around mentions are not
        // sent.
        feedInteractionRequest.comment = text.toString().trim();

        feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(NewFeedInteractionResponse response) {
                if (view != null) {
                    // 178 is the swan post comment strip, 290 the network post comment strip
                    if (isSwanPost)
                        view.changeStripInUi(view.getItemPosition(178, position), response.metrics, null);
                    else
                        view.changeStripInUi(view.getItemPosition(290, position), response.metrics, null);

                    // The row of the post last commented on.
                    currentPostPosition = position;
                    // Example with position 10. An easy comment keeps 10. Easy comments plus a
                    // view-more strip give 8. Either of those alone gives 9. Neither gives 10.
                    int adapterPos = position;

                    if (isEasyComment) {
                        adapterPos = position;
                    } else if (hasEasyComments && hasViewMoreCommentStrip) {
                        adapterPos = position - 2;
                    } else if (hasEasyComments) {
                        adapterPos = position - 1;
                    } else if (hasViewMoreCommentStrip) {
                        adapterPos = position - 1;
                    }

                    // Runs after the metrics strip is updated and before the new comment row is
                    // inserted at adapterPos.
                    if (isEasyComment) {
                        view.hideProgressDialog();
                    } else {
                        view.clearWriteCommentStrip(position);
                    }

                    loadCommentData(response.comment, adapterPos);

                }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showErrorMessage(error);
                    view.showLoadingInWriteCommentStrip(position, false);
                    if (isEasyComment) {
                        view.hideProgressDialog();
                    }
                }
            }
        });
    }

    private void loadCommentData(final CommentBean response, final int adapterPos) {
        // The comment is flagged as post detail before it is added as a row at adapterPos.
        response.isPostDetail = true;
        if (view != null) {
            view.addItemToList(response, adapterPos);
        }
    }

    /**
     * Wraps the post in a one-item story and puts it first in both storiesList and the view, so
     * both keep the same order.
     */
    @Override
    public void createPostAndAddOnFeed(StoryBean response) {
        if (response != null) {
            StoriesBean stories = new StoriesBean();
            List<StoryBean> items = new ArrayList<>();
            items.add(response);
            stories.itemsInStory = items;
            storiesList.add(0, stories);
            if (view != null)
                view.addStoryToTop(NewFeedUtils.convertFeedStoriesToStripModelList(stories, true));
        }

    }

    /**
     * data is read without a null check in every case.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Passes the returned playback position to the view's player, defaulting to 0.
                if (data.hasExtra("seekToPosition")) {
                    long seekPosition = data.getLongExtra("seekToPosition", 0);
                    if (view != null) view.seekPlayerViewToPosition(seekPosition);
                }
                break;
            case 101: {
                // A returned story is inserted at the top exactly as createPostAndAddOnFeed does.
                StoryBean story = data.getParcelableExtra("story");
                if (story != null) {
                    StoriesBean stories = new StoriesBean();
                    List<StoryBean> items = new ArrayList<>();
                    items.add(story);
                    stories.itemsInStory = items;
                    storiesList.add(0, stories);
                    if (view != null)
                        view.addStoryToTop(NewFeedUtils.convertFeedStoriesToStripModelList(stories, true));
                }
                break;
            }
            case 102:
                // Reloads from offset 0 only when a view is attached.
                if (view != null) loadFeed(true, null);
                break;
            case 103:
                // A deleted post triggers a full fresh reload instead of a local removal, and only
                // when a postCode extra is present.
                if (data.hasExtra("deletePost") && data.hasExtra("postCode")) {
                    boolean isPostDeleted = data.getBooleanExtra("deletePost", false);
                    if (isPostDeleted) {
                        String sharePostCode = data.getStringExtra("postCode");
                        if (sharePostCode != null) {
                            loadFeed(true, null);
                        }
                    }
                } else if (data.hasExtra("story")) {
                    // Otherwise the returned story's counts are copied onto the matching stored
                    // story.
                    StoryBean storyBean = data.getParcelableExtra("story");
                    if (storyBean != null) {
                        updateStory(storyBean);

                        // The author's follow state is then applied to every other story by the
                        // same person.
                        UserInfoBean userInfoBean = storyBean.postedBy;
                        if (userInfoBean != null) {
                            String personId = userInfoBean.personUid;
                            if (personId != null) {
                                updateFolloweeForAnotherStories(personId, userInfoBean.followee);
                            }
                        }
                    }
                }
                break;
            case 518:
                // Applies a follow change for one person to all of their stories. A null or empty
                // id is ignored.
                if (data.hasExtra("personId") && data.hasExtra("followee")) {
                    String personId = data.getStringExtra("personId");
                    boolean followee = data.getBooleanExtra("followee", false);
                    if (personId != null && !personId.isEmpty()) {
                        updateFolloweeForAnotherStories(personId, followee);
                    }
                }
                break;
        }
    }

    /**
     * Copies comment, reply, share and like state from the returned story onto the first stored
     * story with the same post code (ignoring case), along with the author's followee flag when
     * both authors are present. Only the first match is updated before the view is refreshed.
     */
    private void updateStory(StoryBean storyBean) {
        if (storyBean != null && storiesList.size() > 0) {
            for (int i = 0; i < storiesList.size(); i++) {
                if (storiesList.get(i).itemsInStory != null && storiesList.get(i).itemsInStory.size() > 0 && storiesList.get(i).itemsInStory.get(0).postCode != null && storyBean.postCode != null
                        && storiesList.get(i).itemsInStory.get(0).postCode.equalsIgnoreCase(storyBean.postCode)) {
                    storiesList.get(i).itemsInStory.get(0).commentCount = storyBean.commentCount;
                    storiesList.get(i).itemsInStory.get(0).replyCount = storyBean.replyCount;
                    storiesList.get(i).itemsInStory.get(0).sharedCount = storyBean.sharedCount;
                    storiesList.get(i).itemsInStory.get(0).alreadyLiked = storyBean.alreadyLiked;
                    storiesList.get(i).itemsInStory.get(0).likeCount = storyBean.likeCount;

                    if (storiesList.get(i).itemsInStory.get(0).postedBy != null && storyBean.postedBy != null) {
                        storiesList.get(i).itemsInStory.get(0).postedBy.followee = storyBean.postedBy.followee;
                    }
                    if (view != null) {
                        view.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    private void updateFolloweeForAnotherStories(final String personId, final boolean followee) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The ArrayList copy holds the same StoriesBean objects. The background loop reads the
        // copy, but its followee changes land in storiesList.
        final List<StoriesBean> stories = new ArrayList<>(storiesList);
        // Scans a copy of storiesList off the main thread, then notifies the view on the main looper.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            // The view is refreshed only when the id is set and there is at least one story, even
            // if no author matched.
            if (personId != null && !personId.isEmpty() && stories.size() > 0) {
                for (int i = 0; i < stories.size(); i++) {
                    if (stories.get(i).itemsInStory != null && stories.get(i).itemsInStory.size() > 0 && stories.get(i).itemsInStory.get(0).postedBy != null && stories.get(i).itemsInStory.get(0).postedBy.personUid != null
                            && stories.get(i).itemsInStory.get(0).postedBy.personUid.equalsIgnoreCase(personId)) {
                        stories.get(i).itemsInStory.get(0).postedBy.followee = followee;
                    }
                }
                mainHandler.post(() -> {
                    if (view != null) {
                        view.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Re-reads verification status and recomputes staticFeed without reloading the feed.
     */
    @Override
    public void resetStatic() {
        setStatic();
    }

    /**
     * True when dUrl contains either register event path. Such URLs are sent through hitDynamicAPI
     * instead of being opened.
     */
    private boolean isConversionOrEngageApi(String dUrl) {
        return dUrl.contains("register/engage/event") || dUrl.contains("register/conversion/event");
    }

    /**
     * Empty dUrl does nothing. A DL link is opened directly, an event URL goes through
     * hitDynamicAPI, and any other URL is opened through the view.
     */
    @Override
    public void onSwanCtaClick(NewSwanContentResponse.SwanContentBean.CtasBean ctasBean, boolean hitDynamicApi) {
        if (!TextUtils.isEmpty(ctasBean.dUrl)) {
            if (ctasBean.type != null && ctasBean.type.equalsIgnoreCase("DL")) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctasBean.dUrl));
                // A DL link starts an ACTION_VIEW activity from baseContext even when no view is
                // attached.
                baseContext.startActivity(myIntent);
            } else {
                if (isConversionOrEngageApi(ctasBean.dUrl)) {
                    hitDynamicAPI(ctasBean.dUrl, ctasBean.redirectUrl, hitDynamicApi);
                } else {
                    String url = ctasBean.dUrl;
                    // Only URLs containing /url/ go through mayBeAddAutoLoginUrl before being
                    // opened.
                    if (url.contains("/url/")) {
                        url = HtmlUtils.mayBeAddAutoLoginUrl(baseContext, url);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (view != null) {
                        // If moveToNextScreen fails, the error is printed and the click does
                        // nothing.
                        try {
                            view.moveToNextScreen(intent, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same routing as onSwanCtaClick without the DL case. It sends no redirect URL and always
     * follows the redirect in the response.
     */
    @Override
    public void onSwanHolderClick(String dUrl) {
        if (!TextUtils.isEmpty(dUrl)) {
            if (isConversionOrEngageApi(dUrl)) {
                hitDynamicAPI(dUrl, null, true);
            } else {
                String url = dUrl;
                if (url.contains("/url/")) {
                    url = HtmlUtils.mayBeAddAutoLoginUrl(baseContext, url);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (view != null) {
                    try {
                        view.moveToNextScreen(intent, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each string in the set is sent as a post code. A null or empty set sends nothing, and no
     * result is handled.
     */
    @Override
    public void sendPostViewed(HashSet<String> viewedPositions) {
        if (viewedPositions != null && !viewedPositions.isEmpty()) {
            SendPostViewedRequest postViewedRequest = new SendPostViewedRequest();
            postViewedRequest.postCode.addAll(viewedPositions);
            sendFeedViewed.sendFeedViewed(postViewedRequest);
        }

    }

    /**
     * Sends dUrl, the optional redirectUrl and the source to the dynamic API behind a progress
     * bar, and may open the redirect URL the server returns.
     */
    private void hitDynamicAPI(String dUrl, String redirectUrl, final boolean hitDynamicApi) {
        if (view != null) {
            view.showProgressBar();
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("dUrl", dUrl);
        if (!TextUtils.isEmpty(redirectUrl)) {
            map.put("redirectUrl", redirectUrl);
        }
        // Tags the request as coming from the feed. getSwanContent sends the same source.
        map.put("source", "MA-FEED");
        getSwanDynamicApiContent.getSwanContent(map, new GetSwanDynamicApiContent.GetSwanDynamicApiCallBack() {

            @Override
            public void onDataFetched(String response) {
                if (view != null) {
                    view.hideProgressBar();
                }
                // With hitDynamicApi false the event is still sent, but the response is not
                // followed.
                if (hitDynamicApi) {
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject statusObj = object.getJSONObject("status");
                        // Only a status code equal to the text 200 is followed. A missing status
                        // object throws and is caught below.
                        if (statusObj.optString("code").equals("200")) {
                            String dUrl = object.optString("redirectUrl");
                            // optString turns a JSON null into the text null, so that text is
                            // treated as no redirect.
                            if (!TextUtils.isEmpty(dUrl) && !dUrl.equalsIgnoreCase("null")) {
                                if (dUrl.contains("/url/")) {
                                    dUrl = HtmlUtils.mayBeAddAutoLoginUrl(baseContext, dUrl);
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dUrl));
                                if (view != null) {
                                    view.moveToNextScreen(intent, false);
                                }
                            }
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.hideProgressBar();
                    view.showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Passes the page to loadDataIntoUi, whose argument order differs from this callback's.
     */
    @Override
    public void onDataReceived(List<StoriesBean> list, String trackCode, boolean more, boolean isStatic, boolean success, List<SwanConfigDTOsBean> swanConfigDTOs) {
        loadDataIntoUi(list, success, trackCode, more, isStatic, swanConfigDTOs);
    }

    /**
     * Only the loading flag is cleared. start and moreDataAvailable stay as they were, so the next
     * loadFeed asks for the same page again.
     */
    @Override
    public void onError(String error) {
        isDataLoading = false;
    }

    /**
     * Reads both statuses from ImRegister. The network status decides staticFeed, and the user
     * status picks the blocker text.
     */
    private void setStatic() {
        Map<String, String> map = ImRegister.getAppInstance().getVerificationStatus();

        String networkVerificationStatus = map.get("network_verification_status");
        userVerificationStatus = map.get("user_verification_status");
        // Compared without regard to case. Any status other than VFD makes the feed static.
        if (!networkVerificationStatus.equalsIgnoreCase("VFD")) {
            staticFeed = true;

        } else {
            staticFeed = false;
        }
        // Blocker text is set only for a static feed.
        if (staticFeed) {
            mayBeShowVerificationBlocker(userVerificationStatus);
        }
    }

    /**
     * Builds all rows for the page on a background thread, then hands the results to the main
     * looper. That is where storiesList and the paging fields change, so they are updated on a
     * single thread.
     */
    private void loadDataIntoUi(List<StoriesBean> list, boolean success, String trackCode, boolean more, boolean isStatic, List<SwanConfigDTOsBean> swanConfigDTOs) {
        if (view != null) {
            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
                List<NewBaseFeedModel> itemList = new ArrayList<>();
                Map<String, String> map = ImRegister.getAppInstance().getBasicUserData();

                // Only the first page gets header rows: an optional contact sync card, then the
                // composer.
                if (start == 0) {
                    if (success) {
                        // The sync card needs both intervals to have passed: more than 30 days (30
                        // × INTERVAL_DAY) since the last sync and more than 6 hours (6 ×
                        // INTERVAL_HOUR) since the card was last cancelled.
                        if (((System.currentTimeMillis() - RavenPreferences.getLastContactSyncTime(baseContext)) > AlarmManager.INTERVAL_DAY * 30)
                                && ((System.currentTimeMillis() - RavenPreferences.getLastContactSyncCancelTime(baseContext)) > AlarmManager.INTERVAL_HOUR * 6)) {
                            itemList.add(new NewContactSyncModel());
                        }
                    }

                    // Counts each first-page build while contact sync permission has not been
                    // given.
                    if (!RavenPreferences.isContactSyncPermissionGiven(baseContext)) {
                        RavenPreferences.setContactSyncShownCount(baseContext, RavenPreferences.getContactSyncShownCount(baseContext) + 1);
                    }
                    // Missing initials fall back to the first character of formattedName, so a
                    // name starting with K gives K. With no name either, the fallback is I.
                    String nameInitials = map.get("nameInitials");
                    if (TextUtils.isEmpty(nameInitials)) {
                        if (!TextUtils.isEmpty(map.get("formattedName"))) {
                            nameInitials = map.get("formattedName").substring(0, 1);
                        } else {
                            nameInitials = "I";
                        }
                    }
                    String profileImageURL = map.get("profilePicURL");
                    String feeComposerText = "Hi " + map.get("formattedName") + ". What's on your mind? Share and discuss with your peers.";
                    itemList.add(new NewFeedComposerModel(profileImageURL, feeComposerText, nameInitials));
                }


                // For a null or empty page nothing below runs; only isDataLoading is cleared on the
                // main thread, and a successful empty page ends paging, so storiesList and start
                // keep their values.
                if (list != null && !list.isEmpty()) {
                    for (StoriesBean stories : list) {
                        // start and end record this story's range in itemList, including its
                        // leading dummy strip. Example: with only the composer present, the first
                        // story gets start 1, its dummy at row 1, its strips after it, and end
                        // equal to the size after they are added.
                        stories.start = itemList.size();
                        NewFeedDummyEndStoryStripModel editMyPostStripModel = new NewFeedDummyEndStoryStripModel();
                        itemList.add(editMyPostStripModel);
                        itemList.addAll(NewFeedUtils.convertFeedStoriesToStripModelList(stories, true));
                        stories.end = itemList.size();
                    }

                    // Swan content is requested only for a successful, non-empty page that has
                    // configs. hitSwanApi further limits this to once per load.
                    if (success && swanConfigDTOs != null && !swanConfigDTOs.isEmpty()) {
                        getSwanContent(swanConfigDTOs);
                    }

                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        // The first page replaces the stored stories, while later pages are
                        // appended.
                        if (start == 0) {
                            storiesList.clear();
                        }
                        storiesList.addAll(list);
                        stripCount += itemList.size();
                        if (view != null) {
                            // true tells the view to replace its list instead of appending to it.
                            view.loadData(itemList, start == 0);
                            view.setShowingStaticFeed(staticFeed);
                        }

                        if (success) {
                            if (start == 0) {
                                // Only the first page's track code is kept. Later pages send it
                                // back and do not overwrite it.
                                NewNetworkFeedPresenter.this.trackCode = trackCode;

                                // Any user status other than VFD shows the blocker after the first
                                // page.
                                if (userVerificationStatus != null && !userVerificationStatus.equalsIgnoreCase("VFD")) {
                                    if (view != null) {
                                        view.showNotVerifiedBlocker();
                                    }
                                }
                            }
                            isDataLoading = false;
                            // Example: a first page of 10 stories moves start from 0 to 10, and
                            // the next loadFeed asks from 10. A failed page leaves start and
                            // isDataLoading unchanged.
                            start += list.size();
                            // More pages are allowed only when the server says so and this page
                            // was non-empty.
                            moreDataAvailable = more && list.size() > 0;

                            // Pending steps are checked after the first successful page, once per
                            // attached view.
                            if (firstTime) {
                                firstTime = false;
                                mayBeShowPendingSteps();
                            }
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        isDataLoading = false;
                        if (success) {
                            moreDataAvailable = false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Flattens the configs into indexed keys. Two configs give spcDTO[0].posNums,
     * spcDTO[0].posType, spcDTO[0].pageType and the same keys under spcDTO[1].
     */
    private void getSwanContent(List<SwanConfigDTOsBean> swanConfigDTOsBeanList) {
        if (hitSwanApi) {
            Map<String, String> map = new ArrayMap<>();
            int i = 0;
            for (SwanConfigDTOsBean swanConfigDTOsBean : swanConfigDTOsBeanList) {
                map.put("spcDTO[" + i + "].posNums", swanConfigDTOsBean.posNums);
                map.put("spcDTO[" + i + "].posType", swanConfigDTOsBean.posType);
                map.put("spcDTO[" + i + "].pageType", swanConfigDTOsBean.pageType);
                // The top-level pageType is overwritten on each pass, so it ends with the last
                // config's value.
                map.put("pageType", swanConfigDTOsBean.pageType);
                i++;
            }
            map.put("source", "MA-FEED");
            getSwanContent.getSwanContent(map, new NewGetSwanContent.GetSwanContentCallBack() {
                @Override
                public void onDataFetched(List<NewSwanContentResponse.SwanContentBean> list) {
                    List<NewBaseFeedModel> baseFeedModels = new ArrayList<>();
                    baseFeedModels.addAll(list);
                    // Later pages of this load send no further swan requests.
                    hitSwanApi = false;
                    if (view != null) {
                        view.addSwanContentToList(baseFeedModels);
                    }
                    // Fires an impression pixel for each item that has a non-empty IMPR list,
                    // after the items are added to the view.
                    for (NewSwanContentResponse.SwanContentBean swanContentBean : list) {
                        if (swanContentBean.extPixelsBean != null) {
                            if (swanContentBean.extPixelsBean.IMPR != null && !swanContentBean.extPixelsBean.IMPR.isEmpty()) {
                                ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.IMPR, swanContentBean.code, swanContentBean.type, "IMPR");
                            }
                        }
                    }
                }

                // On failure hitSwanApi stays true, so the next successful page with configs tries
                // again.
                @Override
                public void onError(String error) {

                }
            });
        }
    }


    /**
     * NW-W-PEND wins over PYMK, so at most one of the walkthrough and the people screen is shown.
     */
    private void mayBeShowPendingSteps() {
        if (pendingSteps != null && !pendingSteps.isEmpty()) {
            if (pendingSteps.contains("NW-W-PEND")) {
                if (view != null) view.showNetworkWalkthrough();
            } else if (pendingSteps.contains("PYMK")) {
                Intent intent = NetworkNuxActivity.getStartIntent(baseContext, true, false);
                if (view != null) view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Only PAD, PAL and RTD set blocker text, matched with case. Other codes set nothing. With no
     * view attached, no text is set.
     */
    private void mayBeShowVerificationBlocker(String verificationStatus) {
        if (TextUtils.isEmpty(verificationStatus) || view == null) {
            return;
        }

        switch (verificationStatus) {
            case "PAD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "Verifying profiles helps us ensure only doctors get access to GoodMD. Kindly submit your documents to proceed.", true, "GET ACCESS NOW");
                break;
            case "PAL":
                view.setStaticBlockerText("YOUR PROFILE IS UNDER VERIFICATION", "Verifying profiles helps us ensure only doctors get access to GoodMD. We’ll notify you as soon as you’r profile is verified.", false, "");
                break;
            case "RTD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.", true, "REVIEW DOCUMENTS");
                break;
        }


    }

    /**
     * A static feed answers every action with the blocker instead of passing it to the base
     * presenter.
     */
    @Override
    public void takeAction(StoryBean item, String type, int stripCode) {
        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            super.takeAction(item, type, stripCode);
        }
    }

    /**
     * Item clicks are blocked the same way while the feed is static.
     */
    @Override
    public void onItemClicked(String item) {
        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            super.onItemClicked(item);
        }
    }

    /**
     * Follow taps reach the base presenter only when the feed is not static.
     */
    @Override
    public void followTapped(boolean followingEnabled, String postCode, int itemPosition) {
        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            super.followTapped(followingEnabled, postCode, itemPosition);
        }
    }


    /**
     * Each counter runs the base behaviour first, then counts locally for the report sent in
     * dropView.
     */
    @Override
    public void increaseShareCount() {
        super.increaseShareCount();
        shareCount++;
    }

    @Override
    public void increaseLikeCount() {
        super.increaseLikeCount();
        likeCount++;
    }

    @Override
    public void incrementFollowCount() {
        super.incrementFollowCount();
        followCount++;
    }

    @Override
    public void increaseReportCount() {
        super.increaseReportCount();
        reportCount++;
    }

    /**
     * In a static feed, comment actions only show the blocker.
     */
    @Override
    public void takCommentAction(CommentBean item, String postCode, String type, int position) {
        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            // A delete looks up the strip of the post whose comment row it starts from.
            if ("DELETE_COMMENT".equals(item.actionIconURL)) {
                // Stores the row and strip type before the base call, because
                // deleteCommentAndRefreshFeed reads them later.
                currentPostPosition = position;
                isSwanPost = storiesList.get(getPostPositionByPostCode(postCode)).itemsInStory.get(0).postType.equalsIgnoreCase("AD");
            }
            super.takCommentAction(item, postCode, type, position);
        }
    }

    /**
     * Post creation is blocked while the feed is static.
     */
    @Override
    public void createPost() {
        if (staticFeed) {
            if (view != null) view.showNotVerifiedBlocker();
        } else {
            super.createPost();
        }
    }

    /**
     * Removes the first cached comment whose code matches (ignoring case) and takes the comment
     * and reply counts from metrics when present. The view row is removed even when no cached
     * story or comment matched.
     */
    @Override
    protected void deleteCommentAndRefreshFeed(final String postCode, final String commentCode, MetricsBean metrics) {
        StoryBean data = findStoryFromCode(postCode);
        if (data != null) {
            if (data.selectiveComments != null && data.selectiveComments.size() > 0) {
                for (int i = 0; i < data.selectiveComments.size(); i++) {
                    if (data.selectiveComments.get(i).code != null && data.selectiveComments.get(i).code.equalsIgnoreCase(commentCode)) {
                        data.selectiveComments.remove(i);
                        if (metrics != null) {
                            data.commentCount = metrics.commentCount;
                            data.replyCount = metrics.replyCount;
                        }
                        break;
                    }
                }
            }
        }
        // Uses isSwanPost and currentPostPosition from the comment row the delete started from,
        // and removes the row right after that post's comment strip.
        if (view != null) {
            view.showErrorMessage("Comment has been deleted successfully.");

            // 178 is the swan post comment strip, 290 the network post comment strip
            if (isSwanPost)
                view.removeItemAtPosition(view.getItemPosition(178, currentPostPosition) + 1);
            else
                view.removeItemAtPosition(view.getItemPosition(290, currentPostPosition) + 1);
        }
    }

    @Override
    protected String getTrackCode() {
        return trackCode;
    }

    /**
     * Returns the stored StoryBean itself, so callers that change it are changing storiesList.
     */
    @Override
    protected StoryBean findStoryFromCode(String postCode) {
        for (StoriesBean stories : storiesList) {
            // Stories with no items are skipped. postCode must be non-null.
            if (stories.itemsInStory != null && stories.itemsInStory.size() > 0) {
                if (postCode.equalsIgnoreCase(stories.itemsInStory.get(0).postCode)) {
                    return stories.itemsInStory.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Tags the screen for analytics each time a view is attached.
     */
    @Override
    public void takeView(NewNetworkFeed.View view) {
        ImRegister.getAppInstance().tagLocalyticsScreen("Network Feed");
        this.view = view;
    }

    /**
     * The event is sent before the counters are zeroed, so it reports this visit's totals.
     * storiesList, trackCode and staticFeed are kept, while the paging state goes back to a first
     * load.
     */
    @Override
    public void dropView() {
        fireLocalyticsEvent();
        likeCount = 0;
        followCount = 0;
        shareCount = 0;
        reportCount = 0;
        view = null;
        isDataLoading = false;
        moreDataAvailable = true;
        firstTime = true;
        start = 0;
    }

    private void fireLocalyticsEvent() {
        Map<String, String> map = new ArrayMap<>();
        map.put("Likes Given", String.valueOf(likeCount));
        map.put("Follow Tapped", String.valueOf(followCount));
        map.put("Share Tapped", String.valueOf(shareCount));
        // Page Count is start divided by 10 using integer division, so 25 stories report 2.
        map.put("Page Count", String.valueOf(start / 10));
        map.put("Report Post", String.valueOf(reportCount));
        ImRegister.getAppInstance().fireLocalyticsEventFromRaven("Network Feed", map);
    }
}
