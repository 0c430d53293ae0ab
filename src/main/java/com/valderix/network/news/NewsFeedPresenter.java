/*
 * Presents a paged news feed: it reads a post code and deep link from the launch extras, requests
 * pages through GetNewsFeed, keeps every loaded item in newsList and hands each new page to the
 * attached view, fetching Swan content for the first page only. Card actions are gated by a
 * verification blocker computed from the status map in ImRegister, and each allowed action bumps a
 * counter. takeView should attach the view before start, because a detail deep link navigates
 * through the view without a null check. dropView reports the counters as one analytics event and
 * then detaches the view.
 */
package com.valderix.network.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.request.SendPostViewedRequest;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.NewsFeedResponse;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.data.response.news.MedshortsSwanModel;
import com.valderix.network.domain.GetNewsFeed;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedPresenter implements NewsFeed.Presenter {

    private Context context;
    private NewsFeed.View view;
    /**
     * Offset of the next page to request; after each successful load it equals the number of items
     * held, and a forced reload resets it to 0.
     */
    private int start = 0;
    /**
     * Set false once a page returns fewer than 10 items, after which non-forced loads return
     * early.
     */
    private boolean moreDataAvailable = true;
    private final GetNewsFeed getNewsFeed;
    /**
     * Prevents overlapping requests; set before the call and cleared in both the success and error
     * callbacks.
     */
    private boolean isDataLoading;
    /**
     * Every item loaded so far across pages; updateStory edits entries here in place.
     */
    private List<NewsFeedResponse.News> newsList = new ArrayList<>();
    /**
     * Raw deeplink_data string, sent as qParams until the first successful fetch clears it.
     */
    private String deepLink = null;
    /**
     * Post code requested with the first page, from the "code" extra or the last path segment of a
     * news deep link.
     */
    private String code;
    private NewFeedInteraction feedInteraction;
    private SendFeedViewed sendFeedViewed;
    private final NewGetSwanContent getSwanContent;
    private final GetSwanDynamicApiContent getSwanDynamicApiContent;
    /**
     * True when the network verification status is anything other than "VFD"; every card action
     * checks it first.
     */
    private boolean showBlocker;
    private int likeCount;
    private int commentCount;
    private int shareCount;
    private int reportCount;
    /**
     * Static, so it is shared by all presenter instances and by increaseSourceViewed; start resets
     * it to zero.
     */
    private static int sourceViewed;
    private int cardSwiped;

    public NewsFeedPresenter(
            Context context,
            GetNewsFeed getNewsFeed,
            NewFeedInteraction feedInteraction,
            NewGetSwanContent getSwanContent,
            GetSwanDynamicApiContent getSwanDynamicApiContent,
            SendFeedViewed sendFeedViewed
    ) {
        this.context = context;
        this.getNewsFeed = getNewsFeed;
        this.feedInteraction = feedInteraction;
        this.getSwanContent = getSwanContent;
        this.getSwanDynamicApiContent = getSwanDynamicApiContent;
        this.sendFeedViewed = sendFeedViewed;
    }

    @Override
    public void start(Bundle bundle) {
        loadDataFromExtras(bundle);
        loadFeed(true);
        shouldShowBlocker();
        likeCount = 0;
        commentCount = 0;
        shareCount = 0;
        reportCount = 0;
        cardSwiped = 0;
        sourceViewed = 0;
    }

    /**
     * The network status is compared case-insensitively with "VFD"; any other value raises the
     * blocker and lets the user status choose its text.
     */
    private void shouldShowBlocker() {
        Map<String, String> verificationStatusMap = ImRegister.getAppInstance().getVerificationStatus();
        final String networkVerificationStatus = verificationStatusMap.get("network_verification_status");
        final String userVerificationStatus = verificationStatusMap.get("user_verification_status");

        if (!networkVerificationStatus.equalsIgnoreCase("VFD")) {
            mayBeShowVerificationBlocker(userVerificationStatus);
            showBlocker = true;
        } else {
            showBlocker = false;
        }
    }

    private void loadDataFromExtras(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("code")) {
                code = bundle.getString("code");
            }
            String data = bundle.getString("deeplink_data");
            // The field keeps the unrewritten string, so qParams and the detail intent receive the
            // original scheme.
            deepLink = data;

            if (data != null && data.startsWith("valderix:")) {
                data = data.replace("valderix:", "https:");
            }
            HttpUrl url = null;
            if (data != null) {
                url = HttpUrl.parse(data);
            }
            if (url != null && url.pathSegments().contains("news")) {
                // The last segment is taken as the code wherever "news" appears in the path.
                code = url.pathSegments().get(url.pathSize() - 1);
                if (url.pathSegments().contains("detail")) {
                    Intent intent = NewPostDetailActivity.getStartIntent(context, code, 606, false);
                    intent.putExtra("deepLink", deepLink);
                    view.moveToNextScreen(intent, false);
                }
            }
        }
    }

    @Override
    public void loadFeed(final boolean forceUpdate) {
        if (isDataLoading) {
            return;
        }
        // A forced load always proceeds, but paging stops once the last page came back short.
        if (!forceUpdate && !moreDataAvailable) {
            return;
        }

        NewsFeedRequest newsFeedRequest = new NewsFeedRequest();
        if (forceUpdate) {
            newsFeedRequest.start = 0;
            start = 0;
        } else {
            newsFeedRequest.start = start;
        }

        // The pinned code is only requested with the first page, so later pages do not repeat it.
        if (newsFeedRequest.start == 0 && !TextUtils.isEmpty(code)) {
            newsFeedRequest.codes = new ArrayList<>(1);
            newsFeedRequest.codes.add(code);
        }

        if (!TextUtils.isEmpty(deepLink)) {
            newsFeedRequest.qParams = deepLink;
        }

        isDataLoading = true;
        getNewsFeed.getNewsFeed(newsFeedRequest, new GetNewsFeed.GetNewsFeedCallback() {
            @Override
            public void onDataFetched(List<NewsFeedResponse.News> newsList, List<SwanConfiguration> swanConfigurationList) {

                if (!(view == null)) {
                    // start is still 0 here only on the first page, because loadDataIntoUi has not
                    // updated it yet.
                    if (swanConfigurationList != null && swanConfigurationList.size() > 0 && start == 0) {
                        getSwanContent(swanConfigurationList);
                    }
                }
                // Cleared so later pages stop sending qParams; on error it is kept and resent by
                // the next request.
                deepLink = null;
                loadDataIntoUi(newsList, forceUpdate);
                isDataLoading = false;
            }

            @Override
            public void onError(String error) {
                isDataLoading = false;
            }
        });
    }

    /**
     * A forced load replaces the list, while other loads append to it. The view receives only the
     * new page, flagged as first when start is 0. For example, after two pages of 10, start is 20;
     * a following page of 7 sets moreDataAvailable to false.
     */
    private void loadDataIntoUi(List<NewsFeedResponse.News> newsList, boolean forceUpdate) {
        if (forceUpdate) {
            this.newsList.clear();
        }
        this.newsList.addAll(newsList);
        if (view != null) {
            view.loadNewsData(newsList, start == 0);
        }
        start = this.newsList.size();
        moreDataAvailable = newsList.size() >= 10;
    }

    /**
     * Each configuration becomes indexed form fields, for example two configurations give
     * spcDTO[0].posNums and spcDTO[1].posNums. The shared "pageType" key is overwritten on each
     * pass, so it carries the last configuration's value.
     */
    private void getSwanContent(final List<SwanConfiguration> swanConfigurationList) {
        Map<String, String> param = new ArrayMap<>();
        int i = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            param.put("spcDTO[" + i + "].posNums", swanConfiguration.posNums);
            param.put("spcDTO[" + i + "].posType", swanConfiguration.posType);
            param.put("spcDTO[" + i + "].pageType", swanConfiguration.pageType);
            param.put("pageType", swanConfiguration.pageType);
            i++;
        }
        param.put("source", "MA-FEED");
        getSwanContent.getSwanContent(param, new NewGetSwanContent.GetSwanContentCallBack() {
            @Override
            public void onDataFetched(List<NewSwanContentResponse.SwanContentBean> swanContentBeans) {
                String pageType;
                for (int i = 0; i < swanContentBeans.size(); i++) {
                    // Every returned bean is tagged with the first configuration's pageType,
                    // whatever its index.
                    pageType = swanConfigurationList.get(0).pageType;
                    swanContentBeans.get(i).pageType = pageType;
                    final MedshortsSwanModel feedSwanBean = new MedshortsSwanModel();
                    feedSwanBean.swanContentBean = swanContentBeans.get(i);
                    // Each bean is inserted at the position the server gave it, not at its index
                    // in the response.
                    int position = swanContentBeans.get(i).position;
                    if (view != null) {
                        view.addSwanAddToMedShorts(feedSwanBean, position);
                    }

                    // Pixel Fired
                    NewSwanContentResponse.SwanContentBean swanContentBean = swanContentBeans.get(i);
                    NewSwanContentResponse.SwanContentBean.ExtPixelsBean extPixelsBean = swanContentBean.extPixelsBean;
                    // The impression pixel fires even when no view is attached, but only if an
                    // IMPR value is present and non-empty.
                    if (extPixelsBean != null && extPixelsBean.IMPR != null && !extPixelsBean.IMPR.isEmpty()) {
                        ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.IMPR, swanContentBean.code, swanContentBean.type, "IMPR");
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onSwanCtaClick(String dUrl, final String redirectUrl) {
        if (view != null) {
            view.showProgressBar();
        }
        Map<String, String> param = new ArrayMap<>();
        param.put("dUrl", dUrl);
        if (!TextUtils.isEmpty(redirectUrl)) {
            param.put("redirectUrl", redirectUrl);
        }
        param.put("source", "MA-FEED");
        getSwanDynamicApiContent.getSwanContent(param, new GetSwanDynamicApiContent.GetSwanDynamicApiCallBack() {
            @Override
            public void onDataFetched(String swanContentResponse) {
                if (view != null) {
                    view.hideProgressBar();
                }
                try {
                    JSONObject jsonObject = new JSONObject(swanContentResponse);
                    JSONObject statusObject = jsonObject.getJSONObject("status");
                    String statusCode = statusObject.optString("code");
                    if (statusCode.equals("200")) {
                        // A local that shadows the field, so the presenter's deepLink is left
                        // untouched.
                        String deepLink = jsonObject.optString("redirectUrl");
                        if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                            if (deepLink.contains("/url/")) {
                                // Links containing "/url/" go through
                                // HtmlUtils.mayBeAddAutoLoginUrl before being opened as an
                                // ACTION_VIEW intent.
                                deepLink = HtmlUtils.mayBeAddAutoLoginUrl(context, deepLink);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                            if (view != null) {
                                view.moveToNextScreen(intent, false);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override

            public void onError(String error) {
                if (view != null) {
                    view.hideProgressBar();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // The player screen returns its seek position, which is handed back to the feed's
            // player view.
            case 1001:
                if (data.hasExtra("seekToPosition")) {
                    long seekPosition = data.getLongExtra("seekToPosition", 0);
                    if (view != null) {
                        view.seekPlayerViewToPosition(seekPosition);
                    }
                }
                break;
            // 103 is the request code onCommentClicked uses, so the edited story flows back into
            // the matching list item.
            case 103:
                if (data.hasExtra("story")) {
                    StoryBean storyBean = data.getParcelableExtra("story");
                    if (storyBean != null) {
                        updateStory(storyBean);
                    }
                }
                break;
        }
    }

    @Override
    public void onVideoPlayerClick(long currentPosition, String filePath) {
        if (view != null) {
            view.openVideoPlayerActivity(currentPosition, filePath);
        }


    }

    @Override
    public void sendPostViewed(String postCode) {
        // Null or empty codes send nothing; each request carries exactly one code.
        if(postCode != null && !postCode.isEmpty()) {
            SendPostViewedRequest request = new SendPostViewedRequest();
            request.postCode.add(postCode);
            sendFeedViewed.sendFeedViewed(request);
        }
    }

    /**
     * Only the first item whose code matches case-insensitively is updated. Its comment count
     * becomes comments plus replies, for example 4 + 2 = 6, and the view is refreshed once.
     */
    private void updateStory(StoryBean storyBean) {
        if (storyBean == null
                || storyBean.postCode == null || newsList.size() <= 0) {
            return;
        }
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i) != null
                    && newsList.get(i).code != null && newsList.get(i).code.equalsIgnoreCase(storyBean.postCode)) {
                newsList.get(i).commentCount = storyBean.commentCount + storyBean.replyCount;
                newsList.get(i).liked = storyBean.alreadyLiked;
                newsList.get(i).likeCount = storyBean.likeCount;
                if (view != null) {
                    view.notifyDataSetChanged();
                }
                break;
            }

        }
    }

    @Override
    public void increaseCardViewSwipeCount(int position) {
        if (position > cardSwiped) {
            cardSwiped += 1;
        }
    }

    /**
     * Lets callers without a presenter reference bump the shared source count.
     */
    public static void increaseSourceViewed() {
        sourceViewed += 1;
    }

    @Override
    public void showNotVerifiedBlocker() {
        if (view != null) {
            view.showNotVerifiedBlocker();
        }
    }

    /**
     * Maps three user status codes to blocker title, message, a flag and a button label; the flag
     * is true exactly when a label is given. Unknown or empty codes, or a detached view, leave the
     * blocker text unchanged.
     */
    private void mayBeShowVerificationBlocker(final String userVerificationStatus) {
        if (TextUtils.isEmpty(userVerificationStatus) || this.view == null) {
            return;
        }
        switch (userVerificationStatus) {
            case "PAD":
                this.view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "Verifying profiles helps us ensure only doctors get access to GoodMD. Kindly submit your documents to proceed.", true, "GET ACCESS NOW");
                break;
            case "PAL":
                this.view.setStaticBlockerText("YOUR PROFILE IS UNDER VERIFICATION", "Verifying profiles helps us ensure only doctors get access to GoodMD. We\u2019ll notify you as soon as your profile is verified.", false, "");
                break;
            case "RTD":
                this.view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.", true, "REVIEW DOCUMENTS");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommentClicked(NewsFeedResponse.News newsItem, boolean shouldShowKeyboard) {
        if (!showBlocker) {
            commentCount++;
            // Started for result with 103 so that onActivityResult can apply the returned story to
            // the list.
            view.moveToNextScreenForResult(NewPostDetailActivity.getStartIntent(context, newsItem.code, 606, shouldShowKeyboard), 103);
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onLikeClicked(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            likeCount++;
            FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
            feedInteractionRequest.postCode = newsItem.code;
            feedInteractionRequest.itype = "SIMPLE_REACTION";
            feedInteractionRequest.interactionType = "LIKE";
            // undo mirrors the current liked state, so tapping an already liked item sends an
            // unlike. The callbacks ignore the response, and the item itself is not changed here.
            feedInteractionRequest.undo = newsItem.liked;
            feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
                @Override
                public void onDataFetched(NewFeedInteractionResponse newFeedInteractionResponse) {
                }

                @Override
                public void onError(String error) {
                }
            });
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onShareClicked(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            shareCount++;
            if (view != null) {
                view.showShareSheet();
            }
        } else{
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void swipeRightDetected(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            // Increments the static counter, so the total is shared with increaseSourceViewed.
            sourceViewed++;
            Intent intent = new Intent(context, NewWebViewActivity.class);
            // The item's source URL opens in NewWebViewActivity.
            intent.putExtra("url", newsItem.sourceUrl);
            view.moveToNextScreen(intent, false);
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onLikeCountClicked(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            Intent intent = NewCommentDetailActivity.getStartIntent(context, newsItem.code, null, "LIKE_USERS", false);
            view.moveToNextScreen(intent, false);
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onReportClicked(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            reportCount++;
            view.showReportIssue(newsItem.code);
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onTitleTapped(NewsFeedResponse.News newsItem) {
        if (!showBlocker) {
            Intent intent = NewPostDetailActivity.getStartIntent(context, newsItem.code, 606, false);
            view.moveToNextScreen(intent, false);
        } else {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void resetBlocker() {
        shouldShowBlocker();
    }

    @Override
    public boolean isBlocker() {
        return showBlocker;
    }

    @Override
    public void takeView(NewsFeed.View view) {
        // Tags the analytics screen each time a view is attached.
        ImRegister.getAppInstance().tagLocalyticsScreen("MedShorts");
        this.view = view;
    }

    @Override
    public void dropView() {
        // The event is fired while the counters still hold this session's values; they are reset
        // only in start.
        fireLocalyticsEvent();
        view = null;
    }

    private void fireLocalyticsEvent() {
        final Map<String, String> attrs = new ArrayMap<>();
        attrs.put("Likes Given", String.valueOf(likeCount));
        attrs.put("Share Tapped", String.valueOf(shareCount));
        // Integer division by the page size of 10, so 25 loaded items report 2 pages.
        attrs.put("Page Count", String.valueOf(newsList.size() / 10));
        attrs.put("Report Post", String.valueOf(reportCount));
        attrs.put("Source Viewed", String.valueOf(sourceViewed));
        attrs.put("Cards Swipped", String.valueOf(cardSwiped));
        attrs.put("Comment Tapped", String.valueOf(commentCount));
        ImRegister.getAppInstance().fireLocalyticsEventFromRaven("MedShorts",attrs);
    }
}
