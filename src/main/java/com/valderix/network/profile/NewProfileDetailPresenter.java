/*
 * Drives a doctor's profile screen: it reads the target from the launch bundle, fetches a profile
 * summary, renders header rows, and then pages that person's posts into one flat row list. Control
 * runs start, then loadDataFromExtras, then an asynchronous loadProfileInfo whose success calls
 * loadDataIntoUi and then loadFeed. Each page arrives in onDataReceived, is turned into rows on a
 * background thread, and is committed on the main thread. Shared state is storiesList, whose
 * stories carry their start/end row range, plus stripCount, the number of rows already handed to
 * the view, which is used to offset later pages. When the network verification status is not VFD,
 * staticFeed is set and user interactions show a blocker instead of the base-class behaviour;
 * edits made in other screens come back through onActivityResult and trigger a rebuild in
 * refreshFeed.
 */
package com.valderix.network.profile;

import android.content.Context;
import android.content.Intent;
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
import com.valderix.network.R;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.ShareItem;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.FollowUserRequest;
import com.valderix.network.data.request.ProfileMinInfoRequest;
import com.valderix.network.data.request.SendPostViewedRequest;
import com.valderix.network.data.request.UnfollowUserRequest;
import com.valderix.network.data.request.UserFeedRequest;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.newFeed.AboutModel;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewDummySpaceModel;
import com.valderix.network.data.response.newFeed.NewFeedComposerModel;
import com.valderix.network.data.response.newFeed.NewFooterStripModel;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeedInteraction.MetricsBean;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.data.response.profileDetail.ProfileMinInfoResponse;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetProfileMinInfo;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetUserFeed;
import com.valderix.network.domain.RecommendUser;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.feed.NewBaseFeedPresenter;
import com.valderix.network.newFeedDetail.NewFeedUtils;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The presenter is its own GetUserFeedCallback, so loadFeed passes this to the use case and
 * results arrive in onDataReceived or onError further down.
 */
public class NewProfileDetailPresenter extends NewBaseFeedPresenter<NewProfileDetail.View> implements NewProfileDetail.Presenter, NewGetUserFeed.GetUserFeedCallback {
    private final GetProfileMinInfo profileMinInfo;
    private final NewGetUserFeed userFeed;
    private final UnfollowUser unfollowUser;
    private final RecommendUser recommendUser;
    /**
     * Together with currentPostCode, this records the adapter position and post code of the last
     * comment that posted successfully, so deleteCommentAndRefreshFeed can update the same
     * interaction strip later.
     */
    int currentPostPosition = 0;
    private String currentPostCode;
    private SendFeedViewed sendFeedViewed;
    /**
     * Set from the commented post's type, which counts when it equals "AD" ignoring case, in
     * sendCommentInteraction. It picks the item type used for strip lookups both in that callback
     * and in deleteCommentAndRefreshFeed.
     */
    private boolean isSwanPost = false;

    /**
     * Starts empty so loadProfileInfo's isEmpty check leaves personUid off the request when the
     * bundle had none; the server's personUid later overwrites it.
     */
    private String personId = "";
    private String username;
    private String trackCode;
    private String initials;
    /**
     * Paging offset sent with each feed request: the count of stories received so far, with 0
     * marking the first page.
     */
    private int start = 0;
    private boolean self;
    /**
     * Prevents overlapping feed requests; it is cleared on an empty page, after a successful page
     * commit and in onError.
     */
    private boolean isDataLoading;
    /**
     * Turns false once a page returns fewer than 10 stories or none, after which loadFeed only
     * shows the end-of-list marker.
     */
    private boolean moreDataAvailable = true;
    private boolean staticFeed;
    private ProfileMinInfoResponse.Info info;
    /**
     * Rows already given to the view. Each new page's zero-based story indexes are shifted by this
     * so that start/end match adapter positions.
     */
    private int stripCount;

    private final NewFeedInteraction feedInteraction;

    /**
     * Stories in display order; lookups by postCode, edits from other screens and the full rebuild
     * in refreshFeed all read this list.
     */
    private List<StoryBean> storiesList = new ArrayList<>();

    /**
     * Raw deep-link string, sent as qParams on the profile request and on feed requests until the
     * first page arrives; onDataReceived then sets it to null.
     */
    private String deepLink = null;

    public NewProfileDetailPresenter(Context context, GetProfileMinInfo profileMinInfo,
                                     NewGetUserFeed userFeed, NewFeedInteraction feedInteraction, FollowUser followUser,
                                     UnfollowUser unfollowUser, DeletePost deletePost,
                                     RecommendUser recommendUser, SendFeedViewed sendFeedViewed) {
        super(context, feedInteraction, followUser, unfollowUser, deletePost);
        this.profileMinInfo = profileMinInfo;
        this.userFeed = userFeed;
        this.unfollowUser = unfollowUser;
        this.recommendUser = recommendUser;
        this.sendFeedViewed = sendFeedViewed;
        this.feedInteraction = feedInteraction;
    }

    @Override
    public void takeView(NewProfileDetail.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        // Callbacks that arrive after this find view null and skip UI work, though some of them
        // still update presenter fields.
        view = null;
    }

    @Override
    public void takeAction(StoryBean storyBean, String postCode, int itemPosition) {
        // Each interaction override here, and createPost, delegates to the base presenter only for
        // a non-static feed; otherwise it shows the not-verified blocker when a view is attached.
        if (!staticFeed) {
            super.takeAction(storyBean, postCode, itemPosition);
        } else if (view != null) {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void onItemClicked(String postCode) {
        if (!staticFeed) {
            super.onItemClicked(postCode);
        } else {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        }
    }

    @Override
    public void followTapped(boolean isTop, String personUid, int itemPosition) {
        if (!staticFeed) {
            super.followTapped(isTop, personUid, itemPosition);
        } else {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        }
    }

    @Override
    public void takCommentAction(CommentBean commentBean, String postCode, String commentCode, int itemPosition) {
        if (!staticFeed) {
            super.takCommentAction(commentBean, postCode, commentCode, itemPosition);
        } else if (view != null) {
            view.showNotVerifiedBlocker();
        }
    }

    @Override
    public void start(Bundle arguments) {
        // Extras must be read before loadProfileInfo because the request is built from personId,
        // username and deepLink. setStatic runs only after the profile request has been issued.
        loadDataFromExtras(arguments);
        loadProfileInfo();
        setStatic();
    }

    private void loadDataFromExtras(Bundle arguments) {
        if (arguments != null) {
            // personId changes only when the key is present; otherwise it keeps its current value.
            if (arguments.containsKey("personId")) {
                personId = arguments.getString("personId");
            }
            if (arguments.containsKey("deeplink_data")) {
                deepLink = arguments.getString("deeplink_data");
                String deepLinkVal = arguments.getString("deeplink_data");
                if (deepLinkVal != null && deepLinkVal.startsWith("valderix:")) {
                    deepLinkVal = deepLinkVal.replace("valderix:", "https:");
                }
                HttpUrl urlObj = null;
                if (deepLinkVal != null) {
                    urlObj = HttpUrl.parse(deepLinkVal);
                }
                // Only a URL with at least three path segments yields a username (the third
                // segment); otherwise username stays as it was.
                if (urlObj != null && urlObj.pathSegments().size() > 2) {
                    username = urlObj.pathSegments().get(2);
                }
            }
        }
    }

    @Override
    public void resetStatic() {
        setStatic();
    }

    @Override
    public void createPost() {
        if (!staticFeed) {
            super.createPost();
        } else if (view != null) {
            view.showNotVerifiedBlocker();
        }
    }

    private void loadProfileInfo() {
        // Each identifier is set only when non-empty, so the request carries whichever of
        // personUid, username and qParams are known.
        ProfileMinInfoRequest profileMinInfoRequest = new ProfileMinInfoRequest();
        if (!TextUtils.isEmpty(personId)) {
            profileMinInfoRequest.personUid = personId;
        }
        if (!TextUtils.isEmpty(username)) {
            profileMinInfoRequest.username = username;
        }
        if (!TextUtils.isEmpty(deepLink)) {
            profileMinInfoRequest.qParams = deepLink;
        }
        profileMinInfo.getProfileMinInfo(profileMinInfoRequest, new GetProfileMinInfo.GetProfileMinInfoCallback() {
            @Override
            public void onDataFetched(ProfileMinInfoResponse.Info info, boolean self) {
                loadDataIntoUi(info, self);
                loadFeed();
            }

            @Override
            public void onError(String error) {
                // On failure only the error is shown; no feed load is started.
                if (view != null) {
                    view.showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Maps the user verification status to the blocker's title, body, whether a button is shown
     * and its label. An empty status, a detached view or any other status leaves the blocker text
     * untouched.
     */
    private void mayBeShowVerificationBlocker(String userVerificationStatus) {
        if (TextUtils.isEmpty(userVerificationStatus) || view == null) {
            return;
        }
        switch (userVerificationStatus) {
            case "PAL":
                view.setStaticBlockerText("YOUR PROFILE IS UNDER VERIFICATION", "Verifying profiles helps us ensure only doctors get access to GoodMD. We’ll notify you as soon as you’r profile is verified.", false, "");
                break;
            case "PAD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "Verifying profiles helps us ensure only doctors get access to GoodMD. Kindly submit your documents to proceed.", true, "GET ACCESS NOW");
                break;
            case "RTD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.", true, "REVIEW DOCUMENTS");
                break;
        }
    }

    private void loadDataIntoUi(ProfileMinInfoResponse.Info info, boolean self) {
        if (view == null) {
            return;
        }
        // Server values replace what came from the extras, so later follow, recommend, chat and
        // feed requests use this personUid and username.
        this.self = self;
        this.info = info;
        if (self) {
            view.hideTopActions();
        }
        personId = info.personUid;
        username = info.username;
        // Uses the server's nameInitials, or else the first character of firstName; the composer
        // row built for one's own profile shows these initials.
        this.initials = TextUtils.isEmpty(info.nameInitials) ? info.firstName.substring(0, 1) : info.nameInitials;
        view.setDoctorName(info.getFormattedName());
        view.setMembershipIcon(info.membershipType);
        view.setSpecialityAndCity(info.getFormattedInfo());
        // The follow state is shown only for someone else's profile; on one's own profile the top
        // actions are hidden instead.
        if (!self) {
            view.setFollowed(info.follwed);
        }
        view.setRecommended(info.recommended);
        if (!TextUtils.isEmpty(info.coverImage)) {
            view.setCoverImage(info.coverImage);
        }
        if (!TextUtils.isEmpty(info.profilePicUrl)) {
            view.setProfilePic(info.profilePicUrl);
        }
        // Header rows are an optional about row, one detail strip per profile detail item (each
        // with an empty StoryBean) and an optional More Details strip. For example, an intro plus
        // two detail items plus More Details gives 4 rows.
        List<NewBaseFeedModel> feedModels = new ArrayList<>();
        if (!TextUtils.isEmpty(info.intro)) {
            AboutModel aboutModel = new AboutModel();
            aboutModel.intro = info.intro;
            feedModels.add(aboutModel);
        }
        if (info.profileDetailItems != null) {
            for (ProfileMinInfoResponse.Info.ProfileDetailItems profileDetailItems : info.profileDetailItems) {
                NewFooterStripModel model = new NewFooterStripModel();
                StoryBean moreDetailStory = new StoryBean();
                model.textColor = R.color.darkest_grey;
                model.storyBean = moreDetailStory;
                model.iconUrl = profileDetailItems.icon;
                model.currentUserType = info.currentUserType;
                model.text = HtmlUtils.parseHtml(baseContext, profileDetailItems.desc);
                feedModels.add(model);
            }

        }
        addMoreDetailsStrip(feedModels);
        view.loadData(feedModels, false);
        view.setShowingStaticFeed(staticFeed);
        // stripCount now includes the header rows, so the first feed page's story indexes are
        // shifted past them.
        stripCount += feedModels.size();
        view.showMainView();
    }


    @Override
    public void moreDetailsTapped() {
        // Opens the onboarding screen for a result; navigation happens only while a view is
        // attached.
        Intent intent = OnBoardingActivity.getStartIntent(baseContext, 10002, null);
        if (view != null) {
            view.moveToScreenForResult(intent, 750);
        }
    }

    /**
     * Case-insensitive linear search by postCode that returns the first matching index, or 0 when
     * nothing matches. For example, with stories [P1, P2] and "p2" it returns 1, and with "p9" it
     * returns 0.
     */
    public int getPostPositionByPostCode(String mPostCode) {
        for (int i = 0; i < storiesList.size(); i++) {
            if (storiesList.get(i).postCode.equalsIgnoreCase(mPostCode)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void postComment(CharSequence text, String postCode, boolean moreCommentsAvailable, MediaSRO mediaSRO, int position, boolean isEasyCommentClicked, boolean isCommentEasyAvailable) {
        // A click on the easy-comment control shows a blocking progress dialog; otherwise a
        // spinner appears in the write-comment strip at position. The media arguments are passed
        // on as null.
        if (view != null) {
            if (isEasyCommentClicked) {
                view.showProgressDialog("Posting comment...");
            } else {
                view.showLoadingInWriteCommentStrip(position, true);
            }
        }
        sendCommentInteraction(postCode, text, moreCommentsAvailable, null, null, position, isEasyCommentClicked, isCommentEasyAvailable);
    }

    private void sendCommentInteraction(String postCode, CharSequence text, final boolean moreCommentsAvailable, String mediaType, String mediaSource, final int position, final boolean isEasyCommentClicked, final boolean isCommentEasyAvailable) {
        // Looks up the commented post's type through getPostPositionByPostCode and remembers
        // whether it is "AD".
        isSwanPost = storiesList.get(getPostPositionByPostCode(postCode)).postType.equalsIgnoreCase("AD") ? true : false;
        FeedInteractionRequest interactionRequest = new FeedInteractionRequest();
        interactionRequest.postCode = postCode;
        interactionRequest.itype = "COMMENT";
        interactionRequest.interactionType = "COMMENT";
        interactionRequest.commentRequestType = "CREATE";
        interactionRequest.mediaSource = mediaSource;
        interactionRequest.mediaType = mediaType;
        interactionRequest.trackCode = trackCode;
        // Each mention span is swapped in the text for "@" plus the mentioned user's personUid,
        // and that uid is added to taggedUsers. For example, "Hi Ann" with Ann mentioned as u1 is
        // sent as "Hi @u1" with taggedUsers [u1].
        MentionsEditable editable = new MentionsEditable(text);
        if (!editable.getMentionSpans().isEmpty()) {
            if (interactionRequest.taggedUsers == null) {
                interactionRequest.taggedUsers = new ArrayList<>();
            }
            for (MentionSpan span : editable.getMentionSpans()) {
                // The span bounds are read before removeSpan, since a removed span no longer
                // reports its start and end.
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                editable.removeSpan(span);
                editable.replace(start, end, "@" + ((Users) span.getMention()).personUid);

                interactionRequest.taggedUsers.add(((Users) span.getMention()).personUid);
            }
        }
        // The text is trimmed after the mention replacements, so surrounding whitespace is dropped
        // from the sent comment.
        interactionRequest.comment = editable.toString().trim();
        feedInteraction.onFeedInteraction(interactionRequest, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(NewFeedInteractionResponse response) {
                if (view != null) {

                    // 178: swan (ad) post item type, 290: regular feed strip item type
                    if (isSwanPost) {
                        view.changeStripInUi(view.getItemPosition(178, position), response.metrics, null);
                    } else {
                        view.changeStripInUi(view.getItemPosition(290, position), response.metrics, null);
                    }

                    // Saved only on success, so a later comment deletion can refresh this post's
                    // strip at the same position.
                    currentPostPosition = position;
                    currentPostCode = postCode;
                    // Subtracts 2 from position when both the easy-comment and more-comments flags
                    // are set, 1 when either one is set, and nothing otherwise; a click on the
                    // easy-comment control keeps position. For example, position 10 with both
                    // flags gives 8, and with one flag gives 9.
                    int commentPosition;
                    if (isEasyCommentClicked) {
                        commentPosition = position;
                    } else if (isCommentEasyAvailable && moreCommentsAvailable) {
                        commentPosition = position - 2;
                    } else if (isCommentEasyAvailable) {
                        commentPosition = position - 1;
                    } else if (moreCommentsAvailable) {
                        commentPosition = position - 1;
                    } else {
                        commentPosition = position;
                    }

                    if (isEasyCommentClicked) {
                        view.hideProgressDialog();
                    } else {
                        view.clearWriteCommentStrip(position);
                    }

                    // The returned comment is inserted at the computed row with isPostDetail set.
                    loadCommentData(response.comment, commentPosition);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    // On failure the progress dialog (if used) is hidden and the strip spinner
                    // stopped; the write strip is not cleared, so the text stays.
                    view.showErrorMessage(error);
                    if (isEasyCommentClicked) {
                        view.hideProgressDialog();
                    }
                    view.showLoadingInWriteCommentStrip(position, false);
                }
            }
        });

    }

    private void loadCommentData(CommentBean commentBean, int itemPosition) {
        commentBean.isPostDetail = true;
        if (view != null) {
            view.addItemToList(commentBean, itemPosition);
        }
    }

    @Override
    protected String getTrackCode() {
        return null;
    }

    @Override
    public void loadFeed() {
        // The spinner is shown before the busy check, so a repeated call while a request is in
        // flight keeps it visible and then returns.
        if (view != null) {
            view.showLoadMore(true);
        }
        if (isDataLoading) {
            return;
        }
        isDataLoading = true;

        if (!moreDataAvailable) {
            isDataLoading = false;
            if (view != null) {
                view.showLoadMore(false);
                view.showNoMorePost(true);
                view.notifyDataSetChanged();
            }
            return;
        }
        // The request carries the paging offset, the trackCode learned from the first page, and
        // self and username from the profile; qParams is added only while deepLink is still set.
        UserFeedRequest getUserFeedRequest = new UserFeedRequest();

        getUserFeedRequest.start = start;
        getUserFeedRequest.trackCode = trackCode;
        getUserFeedRequest.self = self;
        getUserFeedRequest.username = username;
        if (!TextUtils.isEmpty(deepLink)) {
            getUserFeedRequest.qParams = deepLink;
        }
        userFeed.getUserFeed(getUserFeedRequest, this);
    }

    @Override
    public void followUser() {
        // Optimistic update: the button shows followed at once and is turned back if the request
        // fails; success needs no further work.
        if (view != null) {
            view.setFollowed(true);
        }
        FollowUserRequest followUserRequest = new FollowUserRequest();
        followUserRequest.userUidsToFollow = new ArrayList<>();
        followUserRequest.userUidsToFollow.add(personId);
        followUser.followUser(followUserRequest, new FollowUser.FollowUserCallBack() {
            @Override
            public void onError(String error) {
                if (view != null)
                    view.setFollowed(false);
            }
        });
    }

    @Override
    public void unFollowUser() {
        // Optimistic, like followUser: it shows unfollowed first and restores followed on error.
        if (view != null) {
            view.setFollowed(false);
        }
        UnfollowUserRequest unfollowUserRequest = new UnfollowUserRequest();
        unfollowUserRequest.userUidToUnfollow = personId;
        unfollowUser.unfollowUser(unfollowUserRequest, new UnfollowUser.UnfollowUserCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.setFollowed(true);
                }
            }
        });
    }

    private void setStatic() {
        // Only network_verification_status, compared to "VFD" ignoring case, decides staticFeed;
        // user_verification_status only chooses the blocker text.
        Map<String, String> verificationStatus = ImRegister.getAppInstance().getVerificationStatus();
        String leadVerificationStatus = verificationStatus.get("network_verification_status");
        String userVerificationStatus = verificationStatus.get("user_verification_status");
        if (!leadVerificationStatus.equalsIgnoreCase("VFD")) {
            staticFeed = true;
        } else {
            staticFeed = false;
        }
        if (staticFeed) {
            mayBeShowVerificationBlocker(userVerificationStatus);
        }
    }

    @Override
    public void recommendUser() {
        // Optimistic: it marks the profile recommended first and clears the mark if the request
        // fails. The request sends the profile's username and a fixed recoText.
        if (view != null) {
            view.setRecommended(true);
        }
        Map<String, String> inputMap = new ArrayMap<>();
        inputMap.put("username", username);
        inputMap.put("recoText", "abc");
        recommendUser.recommendUser(inputMap, new RecommendUser.RecommendUserCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.setRecommended(false);
                }
            }
        });
    }


    @Override
    public void reportIssueTapped() {
        if (view != null) {
            // Passes this profile's personId with the "profile" type to the report dialog.
            view.showReportIssueDialog(personId, "profile");
        }
    }

    @Override
    public void shareProfileTapped() {
        // Builds the share text from the loaded profile's formatted name and username, so info
        // must already be set by loadDataIntoUi.
        String data = "Found " + info.getFormattedName() + " on Medvia GoodMD. Privately share everyday moments of your practice with 1.5 lakh other doctors. https://doctors.example/d2d/profile/" + info.username;
        ShareItem shareItem = new ShareItem(personId, data, null, false, null);

        if (view != null) {
                view.showShareDialog(shareItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case 101:
                StoryBean storyBean = data.getParcelableExtra("story");
                // The story is prepended to storiesList, and the view is asked to insert only that
                // story's rows at the top rather than rebuilding everything.
                storiesList.add(0, storyBean);
                if (view != null) {
                    view.addStoryToTop(NewFeedUtils.convertUserStoriesToStripModelList(storyBean, true));
                }
                break;
            case 102:
                StoryBean storyBeanEdit = data.getParcelableExtra("story");
                if (storyBeanEdit != null) {
                    editStoryInFeedOnAppEnd(storyBeanEdit);
                }
                break;

            case 103:
                // A delete needs both extras with deletePost true; without them, a "story" extra
                // instead copies counters into the matching story.
                if (data.hasExtra("deletePost") && data.hasExtra("postCode")) {
                    if (data.getBooleanExtra("deletePost", false)) {
                        String postCodeExtra = data.getStringExtra("postCode");
                        if (postCodeExtra != null) {
                            deleteStoryFromFeedOnAppEnd(postCodeExtra);
                        }
                    }
                } else if (data.hasExtra("story")) {
                    StoryBean storyData = data.getParcelableExtra("story");
                    if (storyData != null) {
                        updateStory(storyData);
                    }
                }
                break;
            case 1001:
                if (data.hasExtra("seekToPosition")) {
                    long seekToPosition = data.getLongExtra("seekToPosition", 0);
                    if (view != null) {
                        view.seekPlayerViewToPosition(seekToPosition);
                    }
                }
                break;
        }
    }

    private void deleteStoryFromFeedOnAppEnd(String postCode) {
        // Removes the first story whose postCode matches ignoring case, then rebuilds every row so
        // the remaining stories get new start/end values.
        if (postCode != null && storiesList.size() > 0) {

            for (int i = 0; i < storiesList.size(); i++) {
                if (storiesList.get(i).postCode != null && storiesList.get(i).postCode.equalsIgnoreCase(postCode)) {
                    storiesList.remove(i);
                    if (view != null) {
                        refreshFeed();
                    }
                    break;
                }
            }

        }
    }

    @Override
    protected StoryBean findStoryFromCode(String postCode) {
        if (!TextUtils.isEmpty(postCode)) {
            for (StoryBean storyBean : storiesList) {
                if (postCode.equalsIgnoreCase(storyBean.postCode)) {
                    return storyBean;
                }
            }
        }
        return null;
    }

    private void editStoryInFeedOnAppEnd(StoryBean storyBeanEdit) {
        // Swaps the matching story object in place and rebuilds the rows from it.
        if (storyBeanEdit != null && storyBeanEdit.postCode != null && storiesList.size() > 0) {
            for (int i = 0; i < storiesList.size(); i++) {
                if (storiesList.get(i).postCode != null && storiesList.get(i).postCode.equalsIgnoreCase(storyBeanEdit.postCode)) {
                    storiesList.set(i, storyBeanEdit);
                    if (view != null) {
                        refreshFeed();
                    }
                    break;
                }
            }
        }
    }


    /**
     * For updating story in feed incase of comment and Editing comments
     */
    private void updateStory(StoryBean storyBean1) {
        // Copies only the counters, the liked flag and the author's followee flag onto the
        // existing story, keeping its other fields. storiesList keeps its order and size, so the
        // view is only notified and no rebuild happens.
        if (storyBean1 != null && storiesList.size() > 0) {
            for (int i = 0; i < storiesList.size(); i++) {
                if (storiesList.get(i).postCode != null && storyBean1.postCode != null && storiesList.get(i).postCode.equalsIgnoreCase(storyBean1.postCode)) {

                    storiesList.get(i).commentCount = storyBean1.commentCount;
                    storiesList.get(i).replyCount = storyBean1.replyCount;
                    storiesList.get(i).sharedCount = storyBean1.sharedCount;
                    storiesList.get(i).alreadyLiked = storyBean1.alreadyLiked;
                    storiesList.get(i).likeCount = storyBean1.likeCount;

                    if (storiesList.get(i).postedBy != null && storyBean1.postedBy != null) {
                        storiesList.get(i).postedBy.followee = storyBean1.postedBy.followee;
                    }

                    if (view != null) {
                        view.notifyDataSetChanged();
                    }

                    return;
                }
            }
        }
    }

    @Override
    public void refreshFeedAfterDelete(StoryBean storyBean) {
        // Removes the story by object equality, then rebuilds all rows.
        storiesList.remove(storyBean);
        refreshFeed();
    }

    @Override
    public void profilePicTapped() {
        // The image dialog opens only when a profile picture URL exists; info must already be
        // loaded.
        if (!TextUtils.isEmpty(info.profilePicUrl)) {
            if (view != null) {
                view.openImageDialog(info.profilePicUrl);
            }
        }
    }

    @Override
    public String getPersonId() {
        return personId;
    }

    @Override
    public void openChatScreen() {
        // Builds the chat partner from the loaded profile's picture, formatted name and personId,
        // then opens the chat detail screen with it.
        GoodMDChatUser userBean = new GoodMDChatUser();
        userBean.profilePicUrl = info.profilePicUrl;
        userBean.displayName = info.getFormattedName();
        userBean.personUid = personId;
        Intent intent = new Intent(baseContext, GoodMDChatDetailActivity.class);
        intent.putExtra("user", userBean);
        if (view != null) {
            view.moveToNextScreen(intent, false);
        }
    }

    @Override
    public void sendPostViewed(HashSet<String> postCodeList) {
        // A null or empty set sends nothing; otherwise every code is copied into the request's
        // postCode list.
        if (postCodeList == null || postCodeList.isEmpty()) {
            return;
        }
        SendPostViewedRequest sendPostViewedRequest = new SendPostViewedRequest();
        sendPostViewedRequest.postCode.addAll(postCodeList);
        sendFeedViewed.sendFeedViewed(sendPostViewedRequest);
    }

    @Override
    public void onActionClicked(StoryBean storyBean, String postCode, int position) {
        // Stories with no action URL are ignored. "MORE_DETAILS", which is set on the strip built
        // by addMoreDetailsStrip, opens the more-details screen for this personId and username;
        // any other action goes to the base presenter.
        if (TextUtils.isEmpty(storyBean.actionIconURL)) {
            return;
        }
        switch (storyBean.actionIconURL) {
            case "MORE_DETAILS":
                Intent intent = ProfileMoreDetailActivity.getStartActivity(baseContext, personId, username);
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
                break;
            default:
                super.onActionClicked(storyBean, postCode, position);
                break;
        }
    }


    @Override
    protected void deleteCommentAndRefreshFeed(String postCode, String commentCode, MetricsBean metricsBean) {
        // Removes the first comment whose code matches ignoring case and, when metrics are given,
        // takes the new comment and reply counts from them.
        StoryBean storyBean = findStoryFromCode(postCode);
        if (storyBean != null && storyBean.selectiveComments != null && storyBean.selectiveComments.size() > 0) {
            for (int i = 0; i < storyBean.selectiveComments.size(); i++) {
                if (storyBean.selectiveComments.get(i).code != null && storyBean.selectiveComments.get(i).code.equalsIgnoreCase(commentCode)) {
                    storyBean.selectiveComments.remove(i);
                    if (metricsBean != null) {
                        storyBean.commentCount = metricsBean.commentCount;
                        storyBean.replyCount = metricsBean.replyCount;
                    }
                    break;
                }
            }
        }

        // After the rebuild, the interaction strip is updated only if the post was the last one
        // commented on through this presenter, using the same item-type choice as
        // sendCommentInteraction. For example, deleting on post P1 after commenting on P1 updates
        // the strip at currentPostPosition.
        if (view != null) {
            refreshFeed();
            view.showErrorMessage("Comment has been deleted successfully.");
            boolean lastCommentedPost = metricsBean != null && postCode != null && postCode.equalsIgnoreCase(currentPostCode);
            if (lastCommentedPost && isSwanPost) {
                view.changeStripInUi(view.getItemPosition(178, currentPostPosition), metricsBean, null);
            } else if (lastCommentedPost) {
                view.changeStripInUi(view.getItemPosition(290, currentPostPosition), metricsBean, null);

            }
        }
    }

    /**
     * Rebuilds every row from info and storiesList, so info must be set. The story row indexes are
     * recomputed from the rebuilt rows, and stripCount is reset to their count.
     */
    private void refreshFeed() {
        List<NewBaseFeedModel> feedModels = new ArrayList<>();
        if (!TextUtils.isEmpty(info.intro)) {
            AboutModel aboutModel = new AboutModel();
            aboutModel.intro = info.intro;
            feedModels.add(aboutModel);
        }
        if (info.profileDetailItems != null) {
            for (ProfileMinInfoResponse.Info.ProfileDetailItems profileDetailItems : info.profileDetailItems) {
                NewFooterStripModel model = new NewFooterStripModel();
                StoryBean moreDetailStory = new StoryBean();
                model.textColor = R.color.darkest_grey;
                model.storyBean = moreDetailStory;
                model.iconUrl = profileDetailItems.icon;
                model.text = HtmlUtils.parseHtml(baseContext, profileDetailItems.desc);
                feedModels.add(model);
            }
        }

        addMoreDetailsStrip(feedModels);
        // Unlike loadDataIntoUi, this also adds the dummy space, the Posts header and, for one's
        // own profile, the composer row, because the rebuild replaces the first-page rows too.
        addDummyPostsFooter(feedModels);
        if (self) {
            NewFeedComposerModel baseFeedEntity = new NewFeedComposerModel(ImRegister.getAppInstance().getDoctorProfilePic(), "What's on your mind? Share and discuss with your peers.", initials);
            feedModels.add(baseFeedEntity);
        }
        // For example, with 3 rows already built, a story that converts to 4 rows gets start 3
        // and end 7.
        for (StoryBean data : storiesList) {
            data.start = feedModels.size();

            feedModels.addAll(NewFeedUtils.convertUserStoriesToStripModelList(data, true));
            data.end = feedModels.size();
        }
        if (view != null) {
            view.loadData(feedModels, true);
            // stripCount is set rather than added to, since the view now holds only these rows.
            stripCount = feedModels.size();

        }
    }

    @Override
    public void onDataReceived(List<StoryBean> storyBeans, String trackCode) {
        // Clearing deepLink after any page means later page requests omit qParams.
        deepLink = null;
        loadFeedIntoUi(storyBeans, trackCode);
    }

    private void loadFeedIntoUi(final List<StoryBean> storiesData, final String trackCode) {
        if (view != null) {
            view.showLoadMore(false);
        }
        if (view != null) {

            // An empty page stops paging and shows the end marker; the background task below then
            // returns without posting, so start and trackCode stay unchanged.
            if (storiesData.size() == 0) {
                isDataLoading = false;
                moreDataAvailable = false;
                view.showNoMorePost(true);
                view.notifyDataSetChanged();
            }

            final NewProfileDetailPresenter presenter = this;
            // firstPage is captured before the background work, so the row list for that page
            // begins with the dummy space, the Posts header and, when self, the composer row.
            final boolean firstPage = start == 0;
            DefaultExecutorSupplier.getInstance().forBackgroundTasks()
                    .execute(() -> {
                        List<NewBaseFeedModel> feedModels = new ArrayList<>();
                        if (storiesData == null || storiesData.isEmpty()) return;
                        if (firstPage) {
                            addDummyPostsFooter(feedModels);
                            if (self) {
                                NewFeedComposerModel baseFeedEntity = new NewFeedComposerModel(ImRegister.getAppInstance().getDoctorProfilePic(), "What's on your mind? Share and discuss with your peers.", initials);
                                feedModels.add(baseFeedEntity);
                            }
                        }
                        // These start/end values are zero-based within this page. For example,
                        // with 3 leading rows and a story of 5 rows, that story gets start 3 and
                        // end 8 here.
                        for (StoryBean data : storiesData) {
                            data.start = feedModels.size();
                            feedModels.addAll(NewFeedUtils.convertUserStoriesToStripModelList(data, true));
                            data.end = feedModels.size();
                        }

                        // State is committed on the main thread, so storiesList, stripCount, start
                        // and the flags change only there; the first page also replaces any
                        // stories already held.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (firstPage) {
                                presenter.storiesList.clear();
                            }
                            for (StoryBean data : storiesData) {
                                // Shifts the page-local indexes past the rows already shown.
                                // Continuing the example, with 4 header rows the story moves to
                                // start 7 and end 12.
                                data.start += presenter.stripCount;
                                data.end += presenter.stripCount;
                            }
                            presenter.storiesList.addAll(storiesData);
                            if (presenter.view != null) {
                                presenter.view.loadData(feedModels, false);
                                presenter.stripCount += feedModels.size();
                                presenter.isDataLoading = false;
                                // trackCode is taken only from the first page's response and
                                // reused on later page requests.
                                if (presenter.start == 0) {
                                    presenter.trackCode = trackCode;
                                }
                                presenter.start += storiesData.size();
                                // A full page is 10 stories. For example, 10 stories set start to
                                // 10 and allow another page, while 7 stories stop paging.
                                presenter.moreDataAvailable = storiesData.size() >= 10;
                            }
                        });
                    });
        }
    }

    private void addMoreDetailsStrip(List<NewBaseFeedModel> feedModels) {
        // The strip is added only when detail items exist and currentUserType is non-empty and not
        // "CME" ignoring case. Its "MORE_DETAILS" action routes taps through onActionClicked.
        if (info.profileDetailItems != null && info.profileDetailItems.size() > 0
                && !TextUtils.isEmpty(info.currentUserType)
                && !info.currentUserType.equalsIgnoreCase("CME")) {
            NewFooterStripModel model = new NewFooterStripModel();
            model.actionIconURL = "MORE_DETAILS";
            StoryBean moreDetailStory = new StoryBean();
            moreDetailStory.actionIconURL = "MORE_DETAILS";
            model.textColor = R.color.valderix_red;
            model.storyBean = moreDetailStory;
            model.text = "More Details";
            model.isDividerTop = true;
            feedModels.add(model);
        }
    }

    private void addDummyPostsFooter(List<NewBaseFeedModel> feedModels) {
        // Adds two rows, a transparent spacer and then a bold, size-16 "Posts" header, ahead of
        // the first page's stories.
        NewDummySpaceModel dummySpaceModel = new NewDummySpaceModel(android.R.color.transparent);
        feedModels.add(dummySpaceModel);
        NewFooterStripModel newFooterStripModel = new NewFooterStripModel();
        newFooterStripModel.textColor = R.color.darkest_grey;
        newFooterStripModel.text = "Posts";
        newFooterStripModel.textSize = 16;
        newFooterStripModel.font = "bold";
        feedModels.add(newFooterStripModel);
    }

    @Override
    public void onError(String error) {
        // Clearing the busy flag lets the next loadFeed retry with the same start offset;
        // moreDataAvailable is left unchanged.
        isDataLoading = false;
        if (view != null) {
            view.showLoadMore(false);
            view.showErrorMessage(error);
        }
    }
}
