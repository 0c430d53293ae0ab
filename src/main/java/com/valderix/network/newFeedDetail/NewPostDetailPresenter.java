/*
 * Presents a single feed story, fetched by code as either a post or a news item, and keeps that
 * story and its list screen in step as the user comments, follows, deletes comments, answers
 * surveys and taps Swan ads. start reads the launch Bundle, may jump straight to a likes or shares
 * screen, and otherwise fetches the story. The story is turned into list models on a background
 * executor, and the results are handed to the view on the main looper. A view must be attached
 * with takeView before start, and every callback checks view for null because dropView may clear
 * it at any time. The cached story, the post flags and the survey list and counter are shared
 * state that later callbacks read and change.
 */
package com.valderix.network.newFeedDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.activity.NewWebViewActivity;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.request.GetRecommendedPostRequest;
import com.valderix.network.data.request.MarkWebinarViewRequest;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.data.request.SendPostViewedRequest;
import com.valderix.network.data.response.GetRecommendedPostResponse;
import com.valderix.network.data.response.NewSwanContentResponse;
import com.valderix.network.data.response.SurveyResponse;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewDummySpaceModel;
import com.valderix.network.data.response.newFeed.NewPostDetailResponse;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SurveyFeedModel;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetNewNewsDetail;
import com.valderix.network.domain.GetNewPostDetail;
import com.valderix.network.domain.GetRecommendedPosts;
import com.valderix.network.domain.GetSurveyInfo;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.MarkWebinarView;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.feed.NewBaseFeedPresenter;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.utils.HtmlUtils;
import com.valderix.network.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPostDetailPresenter extends NewBaseFeedPresenter<NewPostDetail.View> implements NewPostDetail.Presenter {
    /**
     * Code of the story shown here, read from the launch Bundle and reused for the detail,
     * recommended posts, survey and webinar requests.
     */
    private String postCode;
    /**
     * Decides which detail request start makes: 980 fetches a post and 606 fetches news, and any
     * other value fetches nothing. It also picks the recommended-post page type and the Swan
     * source.
     */
    private int postType;
    private final Context context;
    private final GetDoctors getDoctors;
    private final NewFeedInteraction feedInteraction;
    private final GetNewPostDetail getNewPostDetail;
    private final GetNewNewsDetail getNewsDetail;
    private final UploadMedia uploadMedia;
    private final NewGetSwanContent getSwanContent;
    private final GetSwanDynamicApiContent getSwanDynamicApiContent;
    private final GetSurveyInfo getSurveyInfo;
    private final UpdateSurveyOption updateSurveyOption;
    private final GetRecommendedPosts getRecommendedPosts;
    private SendFeedViewed sendFeedViewed;
    private MarkWebinarView markWebinarView;
    /**
     * One-shot flag: after the first load it triggers a delayed scrollToBottom and is then reset
     * to false, so later reloads do not scroll again.
     */
    private boolean showKeyboard;
    private MediaSRO mediaSRO;
    /**
     * The most recently loaded story, which the comment, follow and delete handlers mutate in
     * place.
     */
    private StoryBean stories;
    /**
     * Index into surveyModelList of the next survey item to show. It is advanced both by each
     * survey's qno and by each answer click.
     */
    private int surveyCounter = 0;
    /**
     * Set to true once getSwanContent receives at least one content item.
     */
    private boolean containsAd = false;
    /**
     * True when the loaded story's postType is "AD". It makes metric updates target the strip
     * found by getItemPosition(178) instead of getItemPosition(290).
     */
    private boolean isSwanPost = false;
    /**
     * Set by checkIfContainSurvey when the story has at least two models of type 25. It is never
     * reset, and it lets an AD story request a survey.
     */
    private boolean shouldAddSurvey = false;
    /**
     * Ordered survey items to show one at a time: an optional intro, then every question of every
     * survey, then an optional ending.
     */
    private List<SurveyFeedModel> surveyModelList = new ArrayList<>();
    /**
     * Last Swan content list received, kept so deleteCommentAndRefreshFeed can add it back after
     * rebuilding the list.
     */
    private List<NewSwanContentResponse.SwanContentBean> swanContentBeanListData;
    /**
     * Raw deep link text, sent as qParams on the next detail request and cleared after the first
     * successful fetch, so refetches do not resend it.
     */
    private String deepLink = null;
    /**
     * Value of the trackerCode query parameter of the launch deep link. It is attached to comment
     * requests and returned by getTrackCode, and it stays null when there is no deep link.
     */
    private String trackCode;
    /**
     * Adapter position of the write-comment strip that opened the image picker, used when the
     * picker result with request code 10101 comes back.
     */
    private int writeCommentStripPosition = -1;
    /**
     * True when the loaded story's postType is "WEBINAR". It gates the webinar timer and the
     * webinar view request, and it stays false until a story has loaded.
     */
    private boolean isWebinarPost = false;

    /**
     * Single request object reused by every mention search, whose query and sid are overwritten on
     * each call.
     */
    private final GetDoctorsRequest getDoctorsRequest;

    /**
     * Follow, unfollow, delete and the shared interaction use case go to the base presenter. The
     * rest are kept for the detail, upload, Swan, survey, recommendation and view-tracking calls
     * made here.
     */
    public NewPostDetailPresenter(Context context, GetDoctors getDoctors, NewFeedInteraction feedInteraction,
                                  GetNewPostDetail getNewPostDetail,
                                  GetNewNewsDetail getNewsDetail, UploadMedia uploadMedia, FollowUser followUser,
                                  UnfollowUser unfollowUser, DeletePost deletePost, NewGetSwanContent getSwanContent, GetSwanDynamicApiContent getSwanDynamicApiContent, GetSurveyInfo getSurveyInfo, UpdateSurveyOption updateSurveyOption, GetRecommendedPosts getRecommendedPosts, SendFeedViewed sendFeedViewed, MarkWebinarView markWebinarView) {
        super(context, feedInteraction, followUser, unfollowUser, deletePost);
        this.context = context;
        this.getDoctors = getDoctors;
        this.feedInteraction = feedInteraction;
        this.getNewPostDetail = getNewPostDetail;
        this.getNewsDetail = getNewsDetail;
        this.uploadMedia = uploadMedia;
        this.getSwanContent = getSwanContent;
        this.getSwanDynamicApiContent = getSwanDynamicApiContent;
        this.getSurveyInfo = getSurveyInfo;
        this.updateSurveyOption = updateSurveyOption;
        this.getRecommendedPosts = getRecommendedPosts;
        this.sendFeedViewed = sendFeedViewed;
        this.markWebinarView = markWebinarView;

        this.getDoctorsRequest = new GetDoctorsRequest();
    }

    /**
     * Tags the screen for analytics before storing the view, which every later callback relies on
     * through its null check.
     */
    @Override
    public void takeView(NewPostDetail.View v) {
        ImRegister.getAppInstance().tagLocalyticsScreen("New Post Detail");

        this.view = v;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle != null) {
            this.postCode = bundle.getString("postCode");
            this.postType = bundle.getInt("postType");
            this.showKeyboard = bundle.getBoolean("showKeyboard", false);

            if (bundle.containsKey("deeplink_data")) {
                // The unchanged link is stored for qParams. Only the local copy has its scheme
                // rewritten to https, because okhttp's HttpUrl.parse returns null for schemes
                // other than http and https.
                String deepLink = bundle.getString("deeplink_data");
                this.deepLink = deepLink;
                if (deepLink != null && deepLink.startsWith("valderix:")) {
                    deepLink = deepLink.replace("valderix:", "https:");
                }

                okhttp3.HttpUrl httpUrl = null;
                if (deepLink != null) {
                    httpUrl = okhttp3.HttpUrl.parse(deepLink);
                }

                if (httpUrl != null) {
                    trackCode = httpUrl.queryParameter("trackerCode");
                }

                if (httpUrl != null && httpUrl.pathSegments().size() > 3) {
                    String contentType = httpUrl.pathSegments().get(3);
                    if (contentType.equalsIgnoreCase("plike")) {
                        Intent intent = NewCommentDetailActivity.getStartIntent(context, this.postCode, "", "LIKE_USERS", false);
                        if (view != null) {
                            view.moveToNextScreen(intent, true);
                        }
                        return;
                    } else if ("pshare".equalsIgnoreCase(contentType)) {
                        Intent intent = NewCommentDetailActivity.getStartIntent(context, this.postCode, "", "SHARE_USERS", false);
                        if (view != null) {
                            view.moveToNextScreen(intent, true);
                        }
                        return;
                    }
                }
            }
            // A "deepLink" extra replaces any link stored from "deeplink_data" just above.
            if (bundle.containsKey("deepLink")) {
                this.deepLink = bundle.getString("deepLink");
            }
        }

        switch (postType) {
            case 980:
                fetchPostDetails();
                break;
            case 606:
                fetchNewsDetails();
                break;
        }
    }

    @Override
    public StoryBean getUpdatedStory() {
        if (stories != null) {
            return stories;
        }
        return null;
    }

    /**
     * Fetches the story as news. It loads only when a view is attached and the response has a
     * story, and it requests Swan content with the MA-NDP source when the response carries Swan
     * configurations. Errors are ignored here.
     */
    private void fetchNewsDetails() {
        PostDetailRequest postDetailRequest = new PostDetailRequest();
        postDetailRequest.postCode = this.postCode;
        if (!TextUtils.isEmpty(deepLink))
            postDetailRequest.qParams = deepLink;

        getNewsDetail.getNewsDetail(postDetailRequest, new GetNewNewsDetail.GetNewsDetailCallback() {
            @Override
            public void onDataFetched(NewPostDetailResponse newPostDetailResponse, boolean smc) {
                if (view != null && newPostDetailResponse.story != null) {
                    // Clearing the link after success means later fetches, such as the refetch
                    // after request code 102, go out without qParams.
                    deepLink = null;
                    loadDataIntoUi(newPostDetailResponse.story, smc, true);


                    List<SwanConfiguration> swanConfigDTOs = newPostDetailResponse.swanConfigDTOs;
                    if (swanConfigDTOs != null && swanConfigDTOs.size() > 0) {
                        getSwanContent(newPostDetailResponse.swanConfigDTOs, false);
                    }
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }


    /**
     * Fetches the story as a post. After the story is loaded, it starts the webinar timer, hides
     * the comment box for AD stories whose showCommentBox is false, and requests Swan content with
     * the MA-PDP source only for stories that are not AD. Errors go to the view.
     */
    private void fetchPostDetails() {
        PostDetailRequest postDetailRequest = new PostDetailRequest();
        postDetailRequest.postCode = this.postCode;
        if (!TextUtils.isEmpty(deepLink))
            postDetailRequest.qParams = deepLink;

        getNewPostDetail.getPostDetail(postDetailRequest, new GetNewPostDetail.GetPostDetailCallback() {
            @Override
            public void onDataFetched(NewPostDetailResponse newPostDetailResponse, boolean smc) {
                if (view != null) {
                    deepLink = null;
                    loadDataIntoUi(newPostDetailResponse.story, smc, true);

                    // isWebinarPost has already been set by the synchronous part of loadDataIntoUi
                    // above, even though the list itself is still being built.
                    if (isWebinarPost) {
                        view.startWebinarTimer();
                    }

                    if (newPostDetailResponse.story.postType != null && newPostDetailResponse.story.postType.equalsIgnoreCase("AD") && !newPostDetailResponse.story.showCommentBox && view != null) {
                        view.hideCommentBox();
                    }

                    if (newPostDetailResponse.story.postType != null && !newPostDetailResponse.story.postType.equalsIgnoreCase("AD")) {
                        List<SwanConfiguration> swanConfigDTOs = newPostDetailResponse.swanConfigDTOs;
                        if (swanConfigDTOs != null && swanConfigDTOs.size() > 0) {
                            getSwanContent(newPostDetailResponse.swanConfigDTOs, true);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) {
                    view.showErrorMessage(errorMessage);
                }
            }
        });
    }

    /**
     * Records the story and its type flags synchronously, then builds the list models on a
     * background thread and posts them to the main looper. The first flag passed to loadData is
     * the inverse of fromNetwork, so it is true only for the local rebuild done by
     * deleteCommentAndRefreshFeed. Once the list is on screen, it may request a survey, schedule
     * the one-time scroll and request recommended posts.
     */
    private void loadDataIntoUi(StoryBean stories, boolean smc, boolean fromNetwork) {
        this.stories = stories;

        isWebinarPost = "WEBINAR".equalsIgnoreCase(stories.postType);

        isSwanPost = "AD".equalsIgnoreCase(stories.postType);

        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            final List<NewBaseFeedModel> tagList = NewFeedUtils.convertPostStoryToStripModelList(stories, true, view
                                    .getFragmentManeger());

                            // Runs on the background thread before the post to the main looper, so
                            // shouldAddSurvey is already set when the survey check below reads it.
                            checkIfContainSurvey(tagList);
                            new Handler(Looper.getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (view != null) {
                                                view.loadData(tagList, !fromNetwork, false, false);

                                                // A survey is requested only for AD stories with at
                                                // least two models of type 25.
                                                if ("AD".equalsIgnoreCase(stories.postType) && shouldAddSurvey) {
                                                    fetchSurveyInfo();
                                                }
                                                if (showKeyboard) {
                                                    showKeyboard = false;
                                                    // The scroll is delayed 250 ms so that it runs after
                                                    // the list just passed to loadData has been laid
                                                    // out.
                                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (view != null) {
                                                                view.scrollToBottom();
                                                            }
                                                        }
                                                    }, 250);
                                                }

                                                // Recommended posts are skipped for AD and WEBINAR
                                                // stories. Because a comment deletion also reloads
                                                // through here, recommended posts are requested
                                                // again after each deletion.
                                                if (!"AD".equalsIgnoreCase(stories.postType) && !"WEBINAR".equalsIgnoreCase(stories.postType)) {
                                                    switch (postType) {
                                                        case 980:
                                                            getRecommendedPosts(true);
                                                            break;
                                                        case 606:
                                                            getRecommendedPosts(false);
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Requests stories related to postCode, with page type "pdp" for posts and "ndp" for news. A
     * null response or an error adds nothing.
     */
    private void getRecommendedPosts(boolean isPost) {
        GetRecommendedPostRequest getRecommendedPostRequest = new GetRecommendedPostRequest();
        if (isPost) {
            getRecommendedPostRequest.pageType = "pdp";
        } else {
            getRecommendedPostRequest.pageType = "ndp";

        }
        ArrayList<String> postCodes = new ArrayList<>();
        postCodes.add(postCode);

        getRecommendedPostRequest.feedCodes = postCodes;

        getRecommendedPosts.
                getRecommendedPosts(getRecommendedPostRequest, new GetRecommendedPosts.GetRecommendedPostsCallback() {
                    @Override
                    public void onDataFetched(GetRecommendedPostResponse getRecommendedPostResponse) {

                        if (getRecommendedPostResponse != null) {
                            addRecommendedPosts(getRecommendedPostResponse, isPost);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
    }

    /**
     * Converts the recommended items off the main thread and appends them with loadData. For
     * posts, only the first entry of each story's itemsInStory is converted. News entries are
     * converted directly, and null entries are skipped. If the view is gone, an empty list is
     * still posted, and the main-thread check then drops it.
     */
    private void addRecommendedPosts(final GetRecommendedPostResponse getRecommendedPostResponse, final boolean isPost) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        List<NewBaseFeedModel> recommendedList = new ArrayList<>();

                        if (view != null) {
                            if (isPost) {
                                if (getRecommendedPostResponse.stories != null && !getRecommendedPostResponse.stories.isEmpty()) {

                                    for (int index = 0; index < getRecommendedPostResponse.stories.size(); index++) {
                                        List<NewBaseFeedModel> tagList = new ArrayList<>();
                                        if (getRecommendedPostResponse.stories.get(index) != null && getRecommendedPostResponse.stories.get(index).itemsInStory != null && !getRecommendedPostResponse.stories.get(index).itemsInStory.isEmpty()) {
                                            tagList = NewFeedUtils.convertPostStoryToStripModelList(getRecommendedPostResponse.stories.get(index).itemsInStory.get(0), false, view
                                                    .getFragmentManeger());
                                        }
                                        recommendedList.addAll(tagList);
                                    }
                                }

                            } else {
                                if (getRecommendedPostResponse.news != null && !getRecommendedPostResponse.news.isEmpty()) {
                                    for (int index = 0; index < getRecommendedPostResponse.news.size(); index++) {
                                        List<NewBaseFeedModel> tagList = new ArrayList<>();
                                        if (getRecommendedPostResponse.news.get(index) != null) {
                                            tagList = NewFeedUtils.convertPostStoryToStripModelList(getRecommendedPostResponse.news.get(index), false, view
                                                    .getFragmentManeger());
                                        }
                                        recommendedList.addAll(tagList);
                                    }
                                }

                            }
                        }


                        final List<NewBaseFeedModel> finalRecommendedList = recommendedList;
                        new Handler(Looper.getMainLooper())
                                .post(() -> {
                                    if (view != null) {
                                        view.loadData(finalRecommendedList, false, false, false);
                                    }
                                });
                    }
                });
    }

    /**
     * Counts the models of type 25. Two or more turn shouldAddSurvey on, and fewer leave it as it
     * was, so one positive story keeps it on.
     */
    private void checkIfContainSurvey(List<NewBaseFeedModel> tagList) {
        int webViewCount = 0;
        for (NewBaseFeedModel model : tagList) {
            if (model.getType() == 25) {
                webViewCount++;
            }
        }

        if (webViewCount >= 2)
            shouldAddSurvey = true;
    }

    /**
     * Flattens the configurations into indexed query keys. For example, two configurations give
     * spcDTO[0].posNums, spcDTO[0].posType, spcDTO[0].pageType and spcDTO[1].posNums,
     * spcDTO[1].posType, spcDTO[1].pageType. The single "pageType" key is overwritten on each
     * pass, so it ends up holding the last configuration's value. The source is MA-PDP for posts
     * and MA-NDP for news.
     */
    private void getSwanContent(List<SwanConfiguration> swanConfigurationList, boolean isPost) {
        Map<String, String> map = new ArrayMap<>();
        int counter = 0;
        for (SwanConfiguration swanConfiguration : swanConfigurationList) {
            map.put("spcDTO[" + counter + "].posNums", swanConfiguration.posNums);
            map.put("spcDTO[" + counter + "].posType", swanConfiguration.posType);
            map.put("spcDTO[" + counter + "].pageType", swanConfiguration.pageType);
            map.put("pageType", swanConfiguration.pageType);
            counter += 1;
        }
        if (isPost) {
            map.put("source", "MA-PDP");
        } else {
            map.put("source", "MA-NDP");
        }

        getSwanContent.getSwanContent(map, new NewGetSwanContent.GetSwanContentCallBack() {
            @Override
            public void onDataFetched(List<NewSwanContentResponse.SwanContentBean> contentBeanList) {
                if (contentBeanList != null && contentBeanList.size() > 0) {
                    for (int i = 0; i < contentBeanList.size(); i++) {
                        // Every returned item is stamped with the first configuration's pageType,
                        // whichever configuration produced it.
                        contentBeanList.get(i).pageType = swanConfigurationList.get(0).pageType;

                        NewSwanContentResponse.SwanContentBean swanContentBean = contentBeanList.get(i);
                        NewSwanContentResponse.SwanContentBean.ExtPixelsBean extPixelsBean = swanContentBean.extPixelsBean;
                        if (extPixelsBean != null) {
                            String value = extPixelsBean.IMPR;
                            if (value != null && !value.isEmpty()) {
                                // An impression pixel is fired for each item whose extPixelsBean
                                // has a non-empty IMPR, before the items are shown.
                                ImRegister.getAppInstance().hitPixelApi(swanContentBean.extPixelsBean.IMPR, swanContentBean.code, swanContentBean.type,
                                        "IMPR");
                            }
                        }
                    }

                    swanContentBeanListData = contentBeanList;
                    List<NewBaseFeedModel> list = new ArrayList<>();
                    // A transparent spacer is put before the Swan items so the block is separated
                    // from the content above it.
                    NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(android.R.color.transparent);
                    list.add(newDummySpaceModel);
                    list.addAll(contentBeanList);

                    if (view != null) {
                        view.addSwanContentToList(list, isWebinarPost);
                    }

                    if (contentBeanList.size() > 0) {
                        containsAd = true;
                    }
                }

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    @Override
    public void fetchMentionsList(CharSequence query, final MentionsEditText editText) {

        getDoctorsRequest.query = query.toString();
        getDoctorsRequest.sid = query.toString();

        getDoctors
                .getDoctors(getDoctorsRequest, new GetDoctors.GetDoctorsCallback() {
                    @Override
                    public void onDataFetched(List<Users> userList) {
                        if (view != null) {
                            if (userList != null && !userList.isEmpty()) {
                                view.loadDoctorsData(userList, editText);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
    }

    @Override
    public void postComment(final CharSequence comment, final String postCode, final boolean hasViewMoreCommentStrip, final MediaSRO mediaSRO, final int adapterPosition, final boolean isEasyCommentClick, final boolean hasEasyComment) {
        if (view != null) {
            if (isEasyCommentClick) {
                view.showProgressDialog("Posting comment...");
            } else {
                view.showLoadingInWriteCommentStrip(adapterPosition, true);
            }
        }
        if (mediaSRO != null) {
            // The attached media is compressed and uploaded first; the comment is sent once the upload returns.
            uploadMediaAndPost(postCode, comment, hasViewMoreCommentStrip, mediaSRO, adapterPosition, hasEasyComment);

        } else if (mediaSRO == null) {
            sendCommentInteraction(postCode, comment, hasViewMoreCommentStrip, null, null, adapterPosition, isEasyCommentClick, hasEasyComment);
        }

    }

    /**
     * Compresses the selected image, uploads it with owner type "COMMENT", and on success sends
     * the comment with the upper-cased media type and the returned file. It always passes false as
     * isEasyCommentClick. On failure it shows the error and stops the strip spinner.
     */
    private void uploadMediaAndPost(final String postCode, final CharSequence comment, final boolean hasViewMoreCommentStrip, final MediaSRO selectedMediaSRO, final int adapterPosition, final boolean hasEasyComment) {
        final String path = ImageUtils.compressImage(context, selectedMediaSRO.getMediaPath());


        String ownerType = "COMMENT";

        uploadMedia.uploadMedia(path, new UploadMedia.UploadMediaCallback() {
            @Override
            public void onSuccess(String mediaFile, String mediaType, String mimeType) {
                sendCommentInteraction(postCode, comment, hasViewMoreCommentStrip, mediaType.toUpperCase(), mediaFile, adapterPosition, false, hasEasyComment);
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) {
                    view.showErrorMessage(errorMessage);
                    view.showLoadingInWriteCommentStrip(adapterPosition, false);
                }
            }
        }, ownerType);


    }

    /**
     * Builds a CREATE comment request that carries the media fields, which are null without an
     * attachment, and the deep-link trackCode. It rewrites mentions into user ids, sends the
     * request, and on success updates the metrics strip and inserts the returned comment at a
     * position derived from which strips sit above the write-comment row.
     */
    private void sendCommentInteraction(String postCode, CharSequence comment, boolean hasViewMoreCommentStrip, String mediaType, String mediaSource, final int adapterPosition, final boolean isEasyCommentClick, final boolean hasEasyComment) {

        final FeedInteractionRequest feedInteractionRequest = new FeedInteractionRequest();
        feedInteractionRequest.postCode = postCode;
        feedInteractionRequest.itype = "COMMENT";
        feedInteractionRequest.interactionType = "COMMENT";
        feedInteractionRequest.commentRequestType = "CREATE";
        feedInteractionRequest.mediaSource = mediaSource;
        feedInteractionRequest.mediaType = mediaType;
        feedInteractionRequest.trackCode = trackCode;


        // Each mention span is replaced in the text by "@" plus the user's personUid, and that id
        // is also added to taggedUsers. For example, "Hi John" with a span over "John" for uid u1
        // becomes "Hi @u1", and taggedUsers becomes [u1].
        MentionsEditable mentionsEditable = new MentionsEditable(comment);
        if (!mentionsEditable.getMentionSpans().isEmpty()) {
            if (feedInteractionRequest.taggedUsers == null) {
                feedInteractionRequest.taggedUsers = new ArrayList<>();
            }

            for (MentionSpan mentionSpan : mentionsEditable.getMentionSpans()) {
                int start = mentionsEditable.getSpanStart(mentionSpan);
                int end = mentionsEditable.getSpanEnd(mentionSpan);

                mentionsEditable.removeSpan(mentionSpan);
                mentionsEditable.replace(start, end, "@" + ((Users) mentionSpan.getMention()).personUid);
                feedInteractionRequest.taggedUsers.add(((Users) mentionSpan.getMention()).personUid);
            }
        }
        feedInteractionRequest.comment = mentionsEditable.toString().trim();

        final boolean finalHasViewMoreCommentStrip = hasViewMoreCommentStrip;
        feedInteraction.onFeedInteraction(feedInteractionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(NewFeedInteractionResponse newFeedInteractionResponse) {
                // Clears the presenter's attached media once the server accepts the comment.
                mediaSRO = null;
                if (view != null) {
                    if (isSwanPost) {
                        view.changeStripInUi(view.getItemPosition(178), newFeedInteractionResponse.metrics
                                , null);
                    } else {
                        view.changeStripInUi(view.getItemPosition(290), newFeedInteractionResponse.metrics
                                , null);
                    }

                    // The offset depends on which extra rows precede the write-comment row. For
                    // example, with adapterPosition 10, an easy-comment strip and a view-more
                    // strip, and no easy-comment tap, the comment goes in at 8. An easy-comment
                    // tap with a view-more strip gives 9.
                    int position = 0;

                    if (isEasyCommentClick && finalHasViewMoreCommentStrip) {
                        position = adapterPosition - 1;
                    } else if (isEasyCommentClick) {
                        position = adapterPosition;
                    } else if (hasEasyComment && finalHasViewMoreCommentStrip) {
                        position = adapterPosition - 2;
                    } else if (hasEasyComment) {
                        position = adapterPosition - 1;
                    } else if (finalHasViewMoreCommentStrip) {
                        position = adapterPosition - 1;
                    } else {

                        position = adapterPosition;
                    }

                    if (isEasyCommentClick) {
                        view.hideProgressDialog();

                    } else {
                        view.clearWriteCommentStrip(adapterPosition);
                    }
                    loadCommentData(newFeedInteractionResponse.comment, position);

                }
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) {
                    view.showErrorMessage(errorMessage);
                    if (isEasyCommentClick) {
                        view.hideProgressDialog();
                    }
                    // The strip spinner is stopped even for easy-comment taps, which also had a
                    // progress dialog.
                    view.showLoadingInWriteCommentStrip(adapterPosition, false);
                }
            }
        });

    }

    @Override
    public void attachImageTapped(int adapterPosition) {
        this.writeCommentStripPosition = adapterPosition;
        Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10101);
        if (view != null) {
            view.moveToNextScreenForResult(intent, 10101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 102:
                List<NewBaseFeedModel> feedsList = new ArrayList<>();
                if (view != null) {
                    view.loadData(feedsList, true, false, false);
                    fetchPostDetails();
                }

                break;

            case 1001:
                if (data.hasExtra("seekToPosition")) {
                    long seekToPosition = data.getLongExtra("seekToPosition", 0L);
                    if (view != null) {
                        view.seekPlayerViewToPosition(seekToPosition);
                    }
                }
                break;
            case 518:
                if (data.hasExtra("personId") && data.hasExtra("followee")) {
                    String personId = data.getStringExtra("personId");
                    boolean isFollowing = data.getBooleanExtra("followee", false);

                    if (personId != null && !personId.isEmpty()) {
                        updatePersonInfoInStory(personId, isFollowing);
                    }
                }
                break;

            case 10101:
                if (data != null) {

                    ArrayList<MediaSRO> mediaList = data.getParcelableArrayListExtra("media_list_extra");
                    if (view != null) {
                        view.addImageInWriteCommentStrip(writeCommentStripPosition, mediaList.get(0));
                    }

                }


                break;

        }
    }

    /**
     * Updates the follow flag only when personId matches the story author's personUid, ignoring
     * case, and then refreshes the whole adapter.
     */
    private void updatePersonInfoInStory(String personId, boolean isFollowing) {
        if (stories != null && stories.postedBy != null && stories.postedBy.personUid != null && !stories.postedBy.personUid.isEmpty()) {
            if (stories.postedBy.personUid.equalsIgnoreCase(personId)) {
                stories.postedBy.followee = isFollowing;
                if (view != null) {
                    view.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void imageRemoved() {
        mediaSRO = null;
    }

    /**
     * Treats a link as a conversion or engage call when it contains either of the two event paths.
     * Such links are sent to hitDynamicAPI instead of being opened.
     */
    private boolean isConversionOrEngageApi(String deepLink) {
        return deepLink.contains("register/engage/event") || deepLink.contains("register/conversion/event");
    }

    @Override
    public void onSwanCtaClick(NewSwanContentResponse.SwanContentBean.CtasBean cta, boolean takeAction) {
        if (!TextUtils.isEmpty(cta.dUrl)) {
            if (cta.type != null && cta.type.equalsIgnoreCase("DL")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.dUrl));
                context.startActivity(browserIntent);
            } else if (isConversionOrEngageApi(cta.dUrl)) {
                hitDynamicAPI(cta.dUrl, cta.redirectUrl, takeAction);
            } else {
                Intent intent = new Intent(context, NewWebViewActivity.class);
                intent.putExtra("url", cta.dUrl);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onSwanHolderClick(String deepLink) {
        if (!TextUtils.isEmpty(deepLink)) {
            if (isConversionOrEngageApi(deepLink)) {
                hitDynamicAPI(deepLink, null, true);
            } else {
                Intent intent = new Intent(context, NewWebViewActivity.class);
                intent.putExtra("url", deepLink);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void hitDynamicAPI(String dUrl, String redirectUrl, boolean takeAction) {
        if (view != null && takeAction)
            view.showProgressDialog("Please Wait");

        Map<String, String> map = new ArrayMap<>();
        map.put("dUrl", dUrl);
        if (!TextUtils.isEmpty(redirectUrl)) {
            map.put("redirectUrl", redirectUrl);

        }

        if (postType == 980) {
            map.put("source", "MA-PDP");
        } else {
            map.put("source", "MA-NDP");
        }

        getSwanDynamicApiContent.getSwanContent(map, new GetSwanDynamicApiContent.GetSwanDynamicApiCallBack() {
            @Override
            public void onDataFetched(String data) {

                if (view != null)
                    view.hideProgressDialog();


                if (takeAction) {
                    JSONObject responseObj = null;
                    try {
                        responseObj = new JSONObject(data);
                        if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                            String dLink = responseObj.optString("redirectUrl");

                            if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {

                                // Other links go through HtmlUtils.mayBeAddAutoLoginUrl before
                                // they are opened.
                                if (!dLink.contains("/url/")) { // Links already containing /url/ are left as they are
                                    dLink = HtmlUtils.mayBeAddAutoLoginUrl(context, dLink);
                                }

                                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                                if (view != null) {
                                    view.moveToNextScreen(deepLinkIntent, false);
                                }


                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a response without a status object, ends here and
                        // nothing is opened.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null)
                    view.hideProgressDialog();
            }
        });
    }

    @Override
    public void sendPostViewed(HashSet<String> postCodesViewed) {
        if (postCodesViewed != null && !postCodesViewed.isEmpty()) {
            SendPostViewedRequest sendPostViewedRequest = new SendPostViewedRequest();
            sendPostViewedRequest.postCode.addAll(postCodesViewed);
            sendFeedViewed.sendFeedViewed(sendPostViewedRequest);
        }
    }

    @Override
    public void hitWebinarViewRequest() {
        if (isWebinarPost) {
            MarkWebinarViewRequest markWebinarViewRequest = new MarkWebinarViewRequest();
            markWebinarViewRequest.webinarCode = postCode;
            markWebinarView.markWebinarAsViewed(markWebinarViewRequest);
        }
    }

    @Override
    public void onActionClicked(StoryBean item, String postCode, int position) {
        if (TextUtils.isEmpty(item.actionIconURL)) {
            return;
        }
        switch (item.actionIconURL) {
            case "ALL_COMMENTS":
                Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "COMMENT", false);
                if (view != null) {
                    view.moveToNextScreenForResult(intent, 103);
                }
                break;

            case "COMMENT_COUNT":
                break;

            case "COMMENT":
                if (view != null) {
                    view.OnCommentBoxClick(position, postCode);
                }
                break;

            default:
                super.onActionClicked(item, postCode, position);
        }
    }

    @Override
    protected String getTrackCode() {
        return trackCode;
    }

    @Override
    public StoryBean findStoryFromCode(String sourceContentCode) {
        return stories;
    }

    /**
     * Flags the comment as belonging to a detail screen, appends it to the story's
     * selectiveComments so later rebuilds keep it, and inserts it at the given position.
     */
    private void loadCommentData(CommentBean commentBean, int adapterPosition) {
        commentBean.isPostDetail = true;

        stories.selectiveComments.add(commentBean);
        if (view != null) {
            view.addItemToList(commentBean, adapterPosition);
        }
    }

    @Override
    public void handleDeeplink(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            return;
        }

        if (deeplink.contains("d2d/feed/")) {
            HttpUrl httpUrl = HttpUrl.parse(deeplink);
            if (httpUrl != null && httpUrl.pathSegments().size() > 2) {
                String postCode = httpUrl.pathSegments().get(2);
                if (this.postCode.equalsIgnoreCase(postCode)) { // If it's the same post, take action
                    if (httpUrl.pathSegments().size() > 3) { // Likes or a single comment of this post
                        String contentType = httpUrl.pathSegments().get(3);
                        if (contentType.equalsIgnoreCase("plike")) {
                            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, "", "LIKE_USERS", false);
                            if (view != null) {
                                view.moveToNextScreen(intent, false);
                            }
                        } else if (contentType.equalsIgnoreCase("comment")) {
                            Intent intent = NewCommentDetailActivity.getStartIntent(context, postCode, httpUrl.pathSegments().get(4), "COMMENT_DETAIL", false);
                            if (view != null) {
                                view.moveToNextScreen(intent, false);
                            }

                        }
                    }
                } else { // Else open new post(deeplink)
                    Intent intent = NewPostDetailActivity.getStartIntent(context, postCode, 980, false);
                    if (view != null) {
                        view.moveToNextScreen(intent, false);
                    }
                }
            }
        } else {
            super.handleDeeplink(deeplink);
        }
    }

    @Override
    protected void deleteCommentAndRefreshFeed(String postCode, String commentCode, MetricsBean metrics) {
        if (stories.selectiveComments != null && stories.selectiveComments.size() > 0) {
            int commentPosition = -1;

            for (int i = 0; i < stories.selectiveComments.size(); i++) {
                if (stories.selectiveComments.get(i).code.equals(commentCode)) {
                    commentPosition = i;
                }
            }

            if (commentPosition >= 0) {
                stories.selectiveComments.remove(commentPosition);
            }

            if (view != null) {
                view.showErrorMessage("Comment has been deleted successfully.");

                if (isSwanPost) {
                    view.changeStripInUi(view.getItemPosition(178), metrics
                            , null);
                } else {
                    view.changeStripInUi(view.getItemPosition(290), metrics
                            , null);
                }

                // Passing false as fromNetwork makes loadData receive true as its first flag. The
                // recommended-post request in loadDataIntoUi also runs again.
                loadDataIntoUi(stories, false, false);


                final List<NewBaseFeedModel> list = new ArrayList<>();
                NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(android.R.color.transparent);
                list.add(newDummySpaceModel);

                if (swanContentBeanListData != null && swanContentBeanListData.size() > 0) {
                    list.addAll(swanContentBeanListData);
                }


                // loadDataIntoUi rebuilds the list on a background thread, so the cached Swan
                // items, behind a new spacer, are added back after a 250 ms delay instead of
                // immediately.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.addSwanContentToList(list, isWebinarPost);
                        }
                    }
                }, 250);

            }


        }
    }

    /**
     * Requests the survey for this screen with type "PDP" and, when there is one, the post code.
     * It is called only for AD stories, and a null response or a missing list is ignored.
     */
    public void fetchSurveyInfo() {

        Map<String, String> map = new ArrayMap<>(2);
        map.put("type", "PDP");

        if (postCode != null && !postCode.isEmpty())
            map.put("code", postCode);

        getSurveyInfo.fetchSurvey(map, new GetSurveyInfo.GetSurveyInfoCallback() {
            @Override
            public void onDataFetched(SurveyResponse surveyResponse) {
                if (surveyResponse != null && surveyResponse.surveyList != null) {
                    Log.e("Survey List", surveyResponse.toString());
                    parseSurveyResponse(surveyResponse.surveyList);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    /**
     * Flattens the surveys into surveyModelList: the first survey's intro, then each question of
     * each survey in order, then the last survey's ending. Every survey's qno is added to
     * surveyCounter. For example, one survey with qno 2, an intro, three questions and an ending
     * gives five items, and display starts at index 2, the second question. The first item goes
     * just below the model of type 25 that the view finds.
     */
    private void parseSurveyResponse(List<SurveyResponse.Survey> survey) {
        if (survey != null && survey.size() > 0) {

            if (survey.get(0).introInfo != null) {
                SurveyFeedModel homeSearchSurveyModel = new SurveyFeedModel();
                homeSearchSurveyModel.questions = survey.get(0).introInfo;
                homeSearchSurveyModel.bgColor = survey.get(0).bgColor;
                homeSearchSurveyModel.mediaPath = survey.get(0).mediaPath;
                homeSearchSurveyModel.code = survey.get(0).code;
                homeSearchSurveyModel.surveyCode = survey.get(0).surveyCode;
                homeSearchSurveyModel.qno = survey.get(0).qno;
                surveyModelList.add(homeSearchSurveyModel);
            }

            for (int i = 0; i < survey.size(); i++) {

                surveyCounter += survey.get(i).qno;

                if (survey.get(i).questions != null && survey.get(i).questions.size() > 0) {
                    for (int j = 0; j < survey.get(i).questions.size(); j++) {
                        SurveyFeedModel homeSearchSurveyModel = new SurveyFeedModel();
                        homeSearchSurveyModel.questions = survey.get(i).questions.get(j);
                        homeSearchSurveyModel.bgColor = survey.get(i).bgColor;
                        homeSearchSurveyModel.mediaPath = survey.get(i).mediaPath;
                        homeSearchSurveyModel.code = survey.get(i).code;
                        homeSearchSurveyModel.surveyCode = survey.get(i).surveyCode;
                        homeSearchSurveyModel.qno = survey.get(i).qno;
                        surveyModelList.add(homeSearchSurveyModel);
                    }
                }

            }

            if (survey.get(survey.size() - 1).endingInfo != null) {
                SurveyFeedModel homeSearchSurveyModel = new SurveyFeedModel();
                homeSearchSurveyModel.questions = survey.get(survey.size() - 1).endingInfo;
                homeSearchSurveyModel.bgColor = survey.get(survey.size() - 1).bgColor;
                homeSearchSurveyModel.mediaPath = survey.get(survey.size() - 1).mediaPath;
                homeSearchSurveyModel.code = survey.get(survey.size() - 1).code;
                homeSearchSurveyModel.surveyCode = survey.get(survey.size() - 1).surveyCode;
                homeSearchSurveyModel.qno = survey.get(survey.size() - 1).qno;
                surveyModelList.add(homeSearchSurveyModel);
            }


            if (view != null) {
                int initialPosition = view.getItemPosition(25);
                startSurveyFlow(true, initialPosition + 1);
            }

        }

    }

    @Override
    public void surveyAnswerClick(int position, int optionNo, SurveyFeedModel surveyFeedModel) {
        surveyCounter += 1;
        startSurveyFlow(false, position);

        updateOptionOnServer(surveyFeedModel, optionNo);

    }

    /**
     * Sends the question code, the chosen option as the only entry optionNo[0], and the survey
     * codes. No result is handled.
     */
    private void updateOptionOnServer(SurveyFeedModel surveyFeedModel, int optionNo) {
        Map<String, String> map = new ArrayMap<>();
        map.put("qcode", surveyFeedModel.questions.qcode);
        map.put("optionNo[0]", String.valueOf(optionNo));
        map.put("code", surveyFeedModel.code);
        map.put("surveyCode", surveyFeedModel.surveyCode);
        updateSurveyOption.updateSurveyOption(map);
    }

    /**
     * Shows the item at surveyCounter only while the counter is inside the list, so nothing is
     * added once every item has been shown or when the list is empty.
     */
    private void startSurveyFlow(boolean isFirstCall, int position) {
        if (surveyModelList.size() > 0 && surveyCounter < surveyModelList.size()) {
            if (view != null) {
                view.addItemToList(surveyModelList.get(surveyCounter), position);
            }
        }
    }
}
