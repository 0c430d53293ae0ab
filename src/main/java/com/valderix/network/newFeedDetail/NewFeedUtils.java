/*
 * Turns feed response beans into flat, ordered lists of NewBaseFeedModel rows, one row per visual
 * strip, for a list that draws each element by its type. Each converter walks a post in a fixed
 * order: header or author, title, tags, body, poll, media, external link, the shared parent post,
 * the action bar, comments and a comment entry. It adds a row only when the field behind it is
 * present. The methods keep no state between calls, but several write into the beans they are
 * given (reply codes, author flags, actionIconURL), and those same bean objects are placed in the
 * returned lists. The post type strings AD, NEWS, WEBINAR and PYMK, compared ignoring case, decide
 * which strips appear.
 */
package com.valderix.network.newFeedDetail;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.CommentBean;
import com.valderix.network.data.response.newFeed.EasyCommentsModel;
import com.valderix.network.data.response.newFeed.HeaderStripModel;
import com.valderix.network.data.response.newFeed.NewAddCommentStrip;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewContentStripModel;
import com.valderix.network.data.response.newFeed.NewDummySpaceModel;
import com.valderix.network.data.response.newFeed.NewExternalStripModel;
import com.valderix.network.data.response.newFeed.NewFeedCarousalModel;
import com.valderix.network.data.response.newFeed.NewFooterStripModel;
import com.valderix.network.data.response.newFeed.NewMediaStripModel;
import com.valderix.network.data.response.newFeed.NewMetricActionModel;
import com.valderix.network.data.response.newFeed.NewTagsStripModel;
import com.valderix.network.data.response.newFeed.NewTitleStripModel;
import com.valderix.network.data.response.newFeed.PollModel;
import com.valderix.network.data.response.newFeed.PostMediaBean;
import com.valderix.network.data.response.newFeed.StoriesBean;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.data.response.newFeed.SwanMediaActionStripModel;
import com.valderix.network.data.response.newFeed.UserInfoBean;
import com.valderix.network.data.response.newFeed.WebViewStripModel;
import com.valderix.network.data.response.newFeed.WebinarBrandImageModel;
import com.valderix.network.data.response.newFeed.WebinarPlayerModel;
import com.valderix.network.data.response.newFeed.WebinarTittleModel;
import com.valderix.network.data.response.newFeed.WriteCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member shown is static; declaring the class abstract stops callers from creating instances
 * of it directly.
 */
public abstract class NewFeedUtils {

    /**
     * Builds the row list for a single post's detail view. storyBean must not be null, because its
     * fields are read at once. shouldDisplay matters only for AD posts with rich text, and
     * fragmentManager is only handed to the webinar player row. The list is new on each call, but
     * rows such as the author, comments and replies are the story's own beans, so they are shared
     * with storyBean.
     */
    public static List<NewBaseFeedModel> convertPostStoryToStripModelList(StoryBean storyBean, boolean shouldDisplay, FragmentManager fragmentManager) {

        // Rows are appended in display order, so the order of the blocks below is the order on
        // screen.
        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();

        // With an author, a webinar title row comes before the author row. Without one, only an
        // anonymous post gets a header row, so a post that has neither starts straight at its
        // title or body.
        if (storyBean.postedBy != null) {

            // Putting the literal first makes the test false instead of throwing when postType is
            // null, and TextUtils.isEmpty treats a null title as empty.
            if ("WEBINAR".equalsIgnoreCase(storyBean.postType) && !TextUtils.isEmpty(storyBean.webinarTitle)) {
                WebinarTittleModel webinarTittleModel = new WebinarTittleModel();
                webinarTittleModel.webinarTitle = storyBean.webinarTitle;
                newBaseFeedList.add(webinarTittleModel);
            }

            // The fresh bean is replaced on the next line, so the row added is storyBean.postedBy
            // itself. The parentPost, isSwanPost and liveDate fields set below are written onto
            // that object and stay on it after this method returns.
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean = storyBean.postedBy;
            if (storyBean.parentPost != null) {
                userInfoBean.parentPost = storyBean.parentPost;
            }
            // postType is null-checked before equalsIgnoreCase here because the variable, not the
            // literal, is on the left.
            if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                userInfoBean.isSwanPost = true;
            }
            // liveDate is copied only when non-empty, so a null or empty value leaves whatever the
            // author bean already held.
            if (storyBean.liveDate != null && !storyBean.liveDate.isEmpty()) {
                userInfoBean.liveDate = storyBean.liveDate;
            }
            // The author row goes after any webinar title row and before the title strip.
            newBaseFeedList.add(userInfoBean);
        }
        else {

            if ("WEBINAR".equalsIgnoreCase(storyBean.postType) && !TextUtils.isEmpty(storyBean.webinarTitle)) {
                WebinarTittleModel webinarTittleModel = new WebinarTittleModel();
                webinarTittleModel.webinarTitle = storyBean.webinarTitle;
                newBaseFeedList.add(webinarTittleModel);
            }

            // An anonymous post has no author bean to reuse, so a new one carries only the
            // anonymous flag and, when present, liveDate.
            if (storyBean.anonymous) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.isAnonymousPost = storyBean.anonymous;
                if (storyBean.liveDate != null && !storyBean.liveDate.isEmpty()) {
                    userInfoBean.liveDate = storyBean.liveDate;
                }
                newBaseFeedList.add(userInfoBean);
            }
        }
        // Only NEWS and WEBINAR posts get a title row; a title on any other post type is not shown
        // as a separate strip.
        if (storyBean.title != null && !storyBean.title.isEmpty()) {
            if (storyBean.postType != null && (storyBean.postType.equalsIgnoreCase("NEWS") || storyBean.postType.equalsIgnoreCase("WEBINAR"))) {
                NewTitleStripModel newTitleStripModel = new NewTitleStripModel();
                // The title row holds the whole story bean rather than just the title text.
                newTitleStripModel.storyBean = storyBean;
                newBaseFeedList.add(newTitleStripModel);
            }
        }

        // Tags need a known postType: a null type skips this row, and AD posts never get tags even
        // when keywords are present.
        if (storyBean.postType != null && !storyBean.postType.equalsIgnoreCase("AD") && storyBean.keywordIdToKeyword != null) {
            NewTagsStripModel newTagsStripModel = new NewTagsStripModel();
            newTagsStripModel.storyBean = storyBean;
            newBaseFeedList.add(newTagsStripModel);
        }


        // For webinars the first media item is shown as a brand image from its absoluteMediaSrc.
        // The general media strip further down skips WEBINAR, so a post's media appears through
        // only one of the two paths.
        if ("WEBINAR".equalsIgnoreCase(storyBean.postType) && storyBean.postMedia!=null && storyBean.postMedia.size()>0 ) {

            WebinarBrandImageModel  newMediaStripModel= new WebinarBrandImageModel();
            newMediaStripModel.webinarBrandImage =storyBean.postMedia.get(0).absoluteMediaSrc;
            // isPostDetail true is set only in this detail path; the feed converters set it false.
            newMediaStripModel.isPostDetail = true;
            newMediaStripModel.postCode = storyBean.postCode;
            newMediaStripModel.postType = storyBean.postType;
                newBaseFeedList.add(newMediaStripModel);

            }



        // A webinar with a URL also gets a player row. It is the only row that receives the
        // caller's FragmentManager, together with webinarOn.
        if ("WEBINAR".equalsIgnoreCase(storyBean.postType)&& !TextUtils.isEmpty(storyBean.webinarUrl)) {

            WebinarPlayerModel webinarPlayerModel = new WebinarPlayerModel();
            webinarPlayerModel.webinarUrl = storyBean.webinarUrl;
            webinarPlayerModel.fragmentManager = fragmentManager;
            webinarPlayerModel.webinarOn = storyBean.webinarOn;
            newBaseFeedList.add(webinarPlayerModel);
        }

        // Body text is drawn one of three ways. AD posts with shouldDisplay become up to two
        // WebView rows split at an anchor marker. AD posts without it, and all other types, become
        // one NewContentStripModel row.
        if (storyBean.richText != null && !storyBean.richText.isEmpty()) {


            if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                if(shouldDisplay){
                    try {
                        String myRichText = storyBean.richText;
                        // The marker holds no regex metacharacters, so String.split, which takes a
                        // regex, matches it as plain text. split also drops trailing empty pieces,
                        // so text that ends in the marker yields one piece fewer.
                        String[] actualBodySplitBySURVEY_TAG  = myRichText.split("<a id=\"dynamicdv\" name=\"dynamicdv\">");
                        int count = 0;
                        // At most two pieces become rows. For example, text A, marker, B, marker,
                        // C splits into three pieces, count becomes 2, and only A and B are shown.
                        // Text with no marker gives one piece and one row.
                        if (actualBodySplitBySURVEY_TAG.length >= 2) {
                            count = 2; //Get only 2 strip to be displayed
                        }
                        else{
                            count = actualBodySplitBySURVEY_TAG.length;
                        }
                        // Each piece becomes its own WebView row carrying the post's postCode, in
                        // the order the pieces appear in the text.
                        for (int i = 0; i < count; i++) {
                            WebViewStripModel webViewStripModel = new WebViewStripModel();
                            webViewStripModel.richText = actualBodySplitBySURVEY_TAG[i];
                            webViewStripModel.postCode = storyBean.postCode;
                            newBaseFeedList.add(webViewStripModel);
                        }

                    }
                    catch (Exception e){
                        // On any exception while splitting, the whole rich text falls back to a
                        // single WebView row, so the body still appears once.
                        e.printStackTrace();

                        WebViewStripModel webViewStripModel = new WebViewStripModel();
                        webViewStripModel.richText = storyBean.richText;
                        webViewStripModel.postCode = storyBean.postCode;
                        newBaseFeedList.add(webViewStripModel);
                    }
                  }
                else {
                    // Without shouldDisplay the AD body is shown as ordinary content, not as split
                    // WebView rows.
                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean;
                    newBaseFeedList.add(newContentStripModel);
                }
            }
            else{

                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean;
                    newBaseFeedList.add(newContentStripModel);
            }
        }

        // The poll row copies the poll info, vote count, voted flag and post code from the story
        // rather than holding the story itself.
        if (storyBean.pollInfo != null) {
            PollModel pollModel = new PollModel();
            pollModel.pollIfoBean = storyBean.pollInfo;
            pollModel.voteCount = storyBean.voteCount;
            pollModel.voted = storyBean.voted;
            pollModel.postCode = storyBean.postCode;
            newBaseFeedList.add(pollModel);
        }



        // Every non-webinar post with media gets this row, including posts with a null postType,
        // because the literal-first test returns false for null.
        if (!"WEBINAR".equalsIgnoreCase(storyBean.postType)) {
            if (storyBean.postMedia != null && storyBean.postMedia.size() > 0) {
                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                newMediaStripModel.storyBean = storyBean;
                newBaseFeedList.add(newMediaStripModel);
            }
        }

        // External content, when present, follows the media and comes before any shared post.
        if (storyBean.externalContent != null) {
            NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
            newExternalStripModel.storyBean = storyBean;
            newBaseFeedList.add(newExternalStripModel);
        }

        // A shared post is drawn after the sharing post's own content: its author, body, poll,
        // media and external link. Each of these rows is marked isSharedPost so it can be told
        // apart from the sharing post's rows.
        if (storyBean.parentPost != null) {

            // The anonymous flag takes priority over postedBy. A parent that is neither anonymous
            // nor has an author gets no header row.
            if (storyBean.parentPost.anonymous) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.isAnonymousPost = storyBean.parentPost.anonymous;
                userInfoBean.isSharedPost = true;
                newBaseFeedList.add(userInfoBean);
            } else if (storyBean.parentPost.postedBy != null) {
                UserInfoBean userInfoBean = new UserInfoBean();
                // As with the main author, the parent's own postedBy bean is the row, so
                // isSharedPost stays set on it after the call.
                userInfoBean = storyBean.parentPost.postedBy;
                userInfoBean.isSharedPost = true;
                newBaseFeedList.add(userInfoBean);
            }

            if (storyBean.parentPost.richText != null && !storyBean.parentPost.richText.isEmpty()) {

                // The row type follows the sharing post's postType, not the parent's. Under an AD
                // post the parent body is a WebView row with no postCode set.
                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                    WebViewStripModel webViewStripModel = new WebViewStripModel();
                    webViewStripModel.richText = storyBean.parentPost.richText;
                    newBaseFeedList.add(webViewStripModel);
                } else {
                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean.parentPost;
                    newContentStripModel.isSharedPost = true;
                    newBaseFeedList.add(newContentStripModel);
                }
            }

            // This row is filled from the parent's poll data, not the sharing post's, and is
            // marked as shared.
            if (storyBean.parentPost.pollInfo != null) {
                PollModel pollModel = new PollModel();
                pollModel.pollIfoBean = storyBean.parentPost.pollInfo;
                pollModel.voteCount = storyBean.parentPost.voteCount;
                pollModel.voted = storyBean.parentPost.voted;
                pollModel.postCode = storyBean.parentPost.postCode;
                pollModel.isSharedPost = true;
                newBaseFeedList.add(pollModel);
            }

            if (storyBean.parentPost.postMedia != null && storyBean.parentPost.postMedia.size() > 0) {
                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                newMediaStripModel.storyBean = storyBean.parentPost;
                newMediaStripModel.isSharedPost = true;
                newBaseFeedList.add(newMediaStripModel);
            }

            if (storyBean.parentPost.externalContent != null) {
                NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                newExternalStripModel.storyBean = storyBean.parentPost;
                newExternalStripModel.isSharedPost = true;
                newBaseFeedList.add(newExternalStripModel);
            }
        }


        // Exactly one action bar row follows the content: SwanMediaActionStripModel for AD posts,
        // and NewMetricActionModel for every other type, including a null one.
        if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
            SwanMediaActionStripModel swanMediaActionStripModel = new SwanMediaActionStripModel();
            swanMediaActionStripModel.storyBean = storyBean;
            newBaseFeedList.add(swanMediaActionStripModel);
        }
        else {
            NewMetricActionModel newMetricActionModel = new NewMetricActionModel();
            newMetricActionModel.storyBean = storyBean;
            newBaseFeedList.add(newMetricActionModel);
        }

        // Each top-level comment with userInfo is added, followed at once by its replies, so
        // replies sit directly under their parent. A comment without userInfo is skipped together
        // with all its replies.
        if (storyBean.selectiveComments != null && storyBean.selectiveComments.size() > 0) {
            for (int i = 0; i < storyBean.selectiveComments.size(); i++) {
                if (storyBean.selectiveComments.get(i).userInfo != null) {
                    // isPostDetail is set to true only by this converter. The feed converters
                    // leave the flag as it already was on the bean.
                    storyBean.selectiveComments.get(i).isPostDetail = true;
                    newBaseFeedList.add(storyBean.selectiveComments.get(i));
                    if (storyBean.selectiveComments.get(i).replies != null && storyBean.selectiveComments.get(i).replies.size() > 0) {
                        for (int j = 0; j < storyBean.selectiveComments.get(i).replies.size(); j++) {
                            // Replies get their parent's code, the story's postCode and isReply.
                            // These are written onto the reply beans themselves, which are the
                            // objects added to the list.
                            storyBean.selectiveComments.get(i).replies.get(j).commentCode = storyBean.selectiveComments.get(i).code;
                            storyBean.selectiveComments.get(i).replies.get(j).postCode = storyBean.postCode;
                            storyBean.selectiveComments.get(i).replies.get(j).isReply = true;
                            storyBean.selectiveComments.get(i).replies.get(j).isPostDetail = true;
                            newBaseFeedList.add(storyBean.selectiveComments.get(i).replies.get(j));
                        }
                    }
                }
            }
            // The footer appears when the total count is larger than the number of selective
            // comments. For example, commentCount 7 with 3 selective comments shows it, and 3 with
            // 3 does not. Replies and skipped comments do not change the size compared here.
            if (storyBean.commentCount > storyBean.selectiveComments.size()) {
                NewFooterStripModel newFooterStripModel = new NewFooterStripModel();
                newFooterStripModel.actionIconURL = "ALL_COMMENTS";
                // The same ALL_COMMENTS marker is also written onto the story bean, so it stays
                // set on storyBean after the call.
                storyBean.actionIconURL = "ALL_COMMENTS";
                // textColor holds the colour resource id from R, not a resolved colour value.
                newFooterStripModel.textColor = R.color.valderix_red;
                newFooterStripModel.postCode = storyBean.postCode;
                newFooterStripModel.storyBean = storyBean;
                newFooterStripModel.text = "View all comments";
                // isDividerTop is set so the footer row carries a divider above it.
                newFooterStripModel.isDividerTop = true;
                newBaseFeedList.add(newFooterStripModel);
            }
        }

        // The cast requires the runtime list to be an ArrayList; any other List type throws
        // ClassCastException here.
        if(storyBean.easyComments != null && storyBean.easyComments.size() > 0) {
            EasyCommentsModel easyCommentsModel = new EasyCommentsModel();
            easyCommentsModel.easyComments = (ArrayList) storyBean.easyComments;
            easyCommentsModel.postCode = storyBean.postCode;
            // True when selectiveComments is non-null and commentCount exceeds its size. Unlike
            // the footer above, it does not require the list to be non-empty.
            easyCommentsModel.hasViewMoreCommentStrip = (storyBean.selectiveComments != null && storyBean.commentCount > storyBean.selectiveComments.size());
            newBaseFeedList.add(easyCommentsModel);
        }

        // AD posts get a comment box only when showCommentBox is set. Every other type, including
        // a null or empty one, always gets one.
        if (!TextUtils.isEmpty(storyBean.postType) && storyBean.postType.equalsIgnoreCase("AD")) {
            if (storyBean.showCommentBox) {
                WriteCommentModel writeCommentModel = new WriteCommentModel();
                writeCommentModel.postCode = storyBean.postCode;
                writeCommentModel.hasViewMoreCommentStrip = (storyBean.selectiveComments != null && storyBean.commentCount > storyBean.selectiveComments.size());
                // Both flags are computed the same way as the easy-comments row's view-more flag,
                // from the story's current comment lists.
                writeCommentModel.hasEasyComments = (storyBean.easyComments != null && storyBean.easyComments.size() > 0);
                newBaseFeedList.add(writeCommentModel);
            }
        } else {
            WriteCommentModel writeCommentModel = new WriteCommentModel();
            writeCommentModel.postCode = storyBean.postCode;
            writeCommentModel.hasViewMoreCommentStrip = (storyBean.selectiveComments != null && storyBean.commentCount > storyBean.selectiveComments.size());
            writeCommentModel.hasEasyComments = (storyBean.easyComments != null && storyBean.easyComments.size() > 0);
            newBaseFeedList.add(writeCommentModel);
        }
        // Every detail list ends with one grey spacer row.
        NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(R.color.feed_divider_grey);
        newBaseFeedList.add(newDummySpaceModel);

        return newBaseFeedList;

    }


    /**
     * Builds feed rows for one story group. A null or empty itemsInStory, or a first item whose
     * postType is null or empty, yields an empty list. NEWS groups become one carousel over all
     * items, PYMK groups become a list of people, and every other type shows only the first item
     * as a post.
     */
    public static List<NewBaseFeedModel> convertFeedStoriesToStripModelList(StoriesBean storyBean, boolean shouldDisplay) {

        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();

        if (storyBean.itemsInStory != null && storyBean.itemsInStory.size() > 0) {

            if (storyBean.itemsInStory.get(0).postType != null && !storyBean.itemsInStory.get(0).postType.isEmpty()) {
                // The spacer is added only after the postType test above, so groups that return
                // empty have no spacer either.
                NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(R.color.feed_divider_grey);
                newBaseFeedList.add(newDummySpaceModel);
                // NEWS groups get an optional header with isShowCta set, then a single carousel
                // built from the whole itemsInStory list.
                if (storyBean.itemsInStory.get(0).postType.equalsIgnoreCase("NEWS")) {

                    if(storyBean.headerLine != null && !storyBean.headerLine.isEmpty()) {
                        HeaderStripModel headerStripModel = new HeaderStripModel();
                        headerStripModel.headerText = storyBean.headerLine;
                        // storyType and postCode come from the first item, even though the
                        // carousel below covers all items.
                        headerStripModel.storyType = storyBean.itemsInStory.get(0).postType;
                        headerStripModel.postCode = storyBean.itemsInStory.get(0).postCode;
                        headerStripModel.isShowCta = true;
                        newBaseFeedList.add(headerStripModel);
                    }

                    NewFeedCarousalModel newFeedCarousalModel = new NewFeedCarousalModel(storyBean.itemsInStory);
                    newBaseFeedList.add(newFeedCarousalModel);
                } else if (storyBean.itemsInStory.get(0).postType.equalsIgnoreCase("PYMK")) {
                    // The PYMK header needs both headerLine and the nested pymk list. It is added
                    // even when that list is empty, since size is checked only for the loop below.
                    if(storyBean.headerLine != null && !storyBean.headerLine.isEmpty() &&
                       storyBean.itemsInStory.get(0).pymk != null && storyBean.itemsInStory.get(0).pymk.pymk != null) {
                        HeaderStripModel headerStripModel = new HeaderStripModel();
                        headerStripModel.headerText = storyBean.headerLine;
                        headerStripModel.storyType = storyBean.itemsInStory.get(0).postType;
                        headerStripModel.postCode = storyBean.itemsInStory.get(0).postCode;
                        newBaseFeedList.add(headerStripModel);
                    }

                    // Each non-null person becomes its own row, and that row is the response bean
                    // itself; null entries are skipped without a row.
                    if (storyBean.itemsInStory.get(0).pymk != null && storyBean.itemsInStory.get(0).pymk.pymk != null && storyBean.itemsInStory.get(0).pymk.pymk.size() > 0) {
                        for (int i = 0; i < storyBean.itemsInStory.get(0).pymk.pymk.size(); i++) {
                            if (storyBean.itemsInStory.get(0).pymk.pymk.get(i) != null) {
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean = storyBean.itemsInStory.get(0).pymk.pymk.get(i);
                                newBaseFeedList.add(userInfoBean);
                            }
                        }
                    }
                }

                else {
                    // For other types only the first item is shown; any items after it are
                    // ignored.
                    StoryBean story = storyBean.itemsInStory.get(0);
                    if (story != null) {
                        // The group header row is placed before the post's own webinar title and
                        // author rows.
                        if(storyBean.headerLine != null && !storyBean.headerLine.isEmpty()) {
                            HeaderStripModel headerStripModel = new HeaderStripModel();
                            headerStripModel.headerText = storyBean.headerLine;
                            headerStripModel.storyType = storyBean.itemsInStory.get(0).postType;
                            headerStripModel.postCode = storyBean.itemsInStory.get(0).postCode;
                            newBaseFeedList.add(headerStripModel);
                        }
                        if (story.postedBy != null) {
                            // story.postType was checked non-empty before this branch, so calling
                            // equalsIgnoreCase on it cannot throw here.
                            if (story.postType.equalsIgnoreCase("WEBINAR") && !TextUtils.isEmpty(story.webinarTitle)) {

                                WebinarTittleModel webinarTittleModel = new WebinarTittleModel();
                                webinarTittleModel.webinarTitle = story.webinarTitle;
                                newBaseFeedList.add(webinarTittleModel);
                            }

                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean = story.postedBy;
                            // Unlike the detail converter, this path also writes postCode onto the
                            // author bean, which is the story's own postedBy object.
                            userInfoBean.postCode = story.postCode;
                            if (story.parentPost != null) {
                                userInfoBean.parentPost = story.parentPost;
                            }
                            if (story.postType != null && story.postType.equalsIgnoreCase("AD")) {
                                userInfoBean.isSwanPost = true;
                            }

                            if (story.liveDate != null && !story.liveDate.isEmpty()) {
                                userInfoBean.liveDate = story.liveDate;
                            }
                            newBaseFeedList.add(userInfoBean);
                        }

                        else {

                            if (story.postType.equalsIgnoreCase("WEBINAR") && !TextUtils.isEmpty(story.webinarTitle)) {

                                WebinarTittleModel webinarTittleModel = new WebinarTittleModel();
                                webinarTittleModel.webinarTitle = story.webinarTitle;
                                newBaseFeedList.add(webinarTittleModel);
                            }
                            // An anonymous post with no author gets a new bean carrying only the
                            // anonymous flag and, when present, liveDate.
                            if (story.anonymous) {
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.isAnonymousPost = story.anonymous;
                                if (story.liveDate != null && !story.liveDate.isEmpty()) {
                                    userInfoBean.liveDate = story.liveDate;
                                }
                                newBaseFeedList.add(userInfoBean);
                            }
                        }
                        // The title rule matches the detail view: only NEWS and WEBINAR posts with
                        // a non-empty title get a title row.
                        if (story.title != null && !story.title.isEmpty()) {
                            if (story.postType != null && (story.postType.equalsIgnoreCase("NEWS") || story.postType.equalsIgnoreCase("WEBINAR"))) {
                                NewTitleStripModel newTitleStripModel = new NewTitleStripModel();
                                newTitleStripModel.storyBean = story;
                                newBaseFeedList.add(newTitleStripModel);
                            }
                        }

                        // Here tags are shown for every type that has keywords, AD posts included.
                        if (story.keywordIdToKeyword != null) {
                            NewTagsStripModel newTagsStripModel = new NewTagsStripModel();
                            newTagsStripModel.storyBean = story;
                            newBaseFeedList.add(newTagsStripModel);
                        }

                        // The body is always one content row with shouldGoToPostDetail set, even
                        // for AD posts; no WebView splitting happens in the feed.
                        if (story.richText != null && !story.richText.isEmpty()) {

                            NewContentStripModel newContentStripModel = new NewContentStripModel();
                            newContentStripModel.storyBean = story;
                            newContentStripModel.shouldGoToPostDetail = true;
                            newBaseFeedList.add(newContentStripModel);
                        }

                        // The poll row is filled from the post's poll fields in the same way as in
                        // the detail view.
                        if (story.pollInfo != null) {
                            PollModel pollModel = new PollModel();
                            pollModel.pollIfoBean = story.pollInfo;
                            pollModel.voteCount = story.voteCount;
                            pollModel.voted = story.voted;
                            pollModel.postCode = story.postCode;
                            newBaseFeedList.add(pollModel);
                        }

                        // The feed brand image uses postThumbnailUrl rather than the first media
                        // item, yet it still requires postMedia to be non-empty.
                        if (story.postType.equalsIgnoreCase("WEBINAR") && story.postMedia!=null && story.postMedia.size()>0 ) {

                                WebinarBrandImageModel newMediaStripModel= new WebinarBrandImageModel();
                                newMediaStripModel.webinarBrandImage =story.postThumbnailUrl;
                            newMediaStripModel.isPostDetail = false;
                            newMediaStripModel.postCode = story.postCode;
                            newMediaStripModel.postType = story.postType;
                                newBaseFeedList.add(newMediaStripModel);

                        }



                        // Non-webinar posts with media get the general media row; webinars are
                        // covered only by the brand image above.
                        if (!story.postType.equalsIgnoreCase("WEBINAR")) {
                            if (story.postMedia != null && story.postMedia.size() > 0) {
                                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                                newMediaStripModel.storyBean = story;
                                newBaseFeedList.add(newMediaStripModel);
                            }
                        }

                        if (story.externalContent != null) {
                            NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                            newExternalStripModel.storyBean = story;
                            newBaseFeedList.add(newExternalStripModel);
                        }

                        // The shared parent is drawn as in the detail view, each row marked
                        // isSharedPost.
                        if (story.parentPost != null) {

                            if (story.parentPost.anonymous) {
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.isAnonymousPost = story.parentPost.anonymous;
                                userInfoBean.isSharedPost = true;
                                newBaseFeedList.add(userInfoBean);
                            } else if (story.parentPost.postedBy != null) {
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean = story.parentPost.postedBy;
                                userInfoBean.isSharedPost = true;
                                newBaseFeedList.add(userInfoBean);
                            }

                            if (story.parentPost.richText != null && !story.parentPost.richText.isEmpty()) {

                                // As in the detail view, an AD sharing post turns the parent body
                                // into a WebView row without a postCode.
                                if (story.postType != null && story.postType.equalsIgnoreCase("AD")) {
                                    WebViewStripModel webViewStripModel = new WebViewStripModel();
                                    webViewStripModel.richText = story.parentPost.richText;
                                    newBaseFeedList.add(webViewStripModel);
                                } else {
                                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                                    newContentStripModel.storyBean = story.parentPost;
                                    newContentStripModel.isSharedPost = true;
                                    // The shared body row in the feed also carries
                                    // shouldGoToPostDetail.
                                    newContentStripModel.shouldGoToPostDetail = true;
                                    newBaseFeedList.add(newContentStripModel);
                                }
                            }

                            if (story.parentPost.pollInfo != null) {
                                PollModel pollModel = new PollModel();
                                pollModel.pollIfoBean = story.parentPost.pollInfo;
                                pollModel.voteCount = story.parentPost.voteCount;
                                pollModel.voted = story.parentPost.voted;
                                pollModel.postCode = story.parentPost.postCode;
                                pollModel.isSharedPost = true;
                                newBaseFeedList.add(pollModel);
                            }

                            if (story.parentPost.postMedia != null && story.parentPost.postMedia.size() > 0) {
                                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                                newMediaStripModel.storyBean = story.parentPost;
                                newMediaStripModel.isSharedPost = true;
                                newBaseFeedList.add(newMediaStripModel);
                            }

                            if (story.parentPost.externalContent != null) {
                                NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                                newExternalStripModel.storyBean = story.parentPost;
                                newExternalStripModel.isSharedPost = true;
                                newBaseFeedList.add(newExternalStripModel);
                            }
                        }


                        // One action bar row is added per post, chosen by whether the type is AD.
                        if (story.postType != null && story.postType.equalsIgnoreCase("AD")) {
                            SwanMediaActionStripModel swanMediaActionStripModel = new SwanMediaActionStripModel();
                            swanMediaActionStripModel.storyBean = story;
                            newBaseFeedList.add(swanMediaActionStripModel);
                        }
                        else {
                            NewMetricActionModel newMetricActionModel = new NewMetricActionModel();
                            newMetricActionModel.storyBean = story;
                            newBaseFeedList.add(newMetricActionModel);
                        }

                       // Comments in the feed are added without isPostDetail and without a
                       // view-all footer.
                       if (story.selectiveComments != null && story.selectiveComments.size() > 0) {
                            for (int i = 0; i < story.selectiveComments.size(); i++) {
                                if (story.selectiveComments.get(i).userInfo != null) {
                                    newBaseFeedList.add(story.selectiveComments.get(i));
                                    if (story.selectiveComments.get(i).replies != null && story.selectiveComments.get(i).replies.size() > 0) {
                                        for (int j = 0; j < story.selectiveComments.get(i).replies.size(); j++) {
                                            story.selectiveComments.get(i).replies.get(j).commentCode = story.selectiveComments.get(i).code;
                                            story.selectiveComments.get(i).replies.get(j).postCode = story.postCode;
                                            story.selectiveComments.get(i).replies.get(j).isReply = true;
                                            newBaseFeedList.add(story.selectiveComments.get(i).replies.get(j));
                                        }
                                    }
                                }
                            }
                            // An add-comment row follows the comments only when there are no easy
                            // comments. With easy comments it is added after them instead, so a
                            // story gets at most one such row, and none when it has neither kind
                            // of comment.
                            if (story.easyComments == null || story.easyComments.size() <= 0) {
                                // The row takes placeholder text, the picture returned by
                                // ImRegister.getAppInstance().getDoctorProfilePic(), and the story
                                // itself.
                                NewAddCommentStrip newAddCommentStrip = new NewAddCommentStrip("Write a comment...",
                                        ImRegister.getAppInstance().getDoctorProfilePic(), story);
                            newBaseFeedList.add(newAddCommentStrip);
                            }
                        }
                        // Easy comments are shown whether or not selective comments exist, and an
                        // add-comment row always follows them.
                        if (story.easyComments != null && story.easyComments.size() > 0) {
                            EasyCommentsModel easyCommentsModel = new EasyCommentsModel();
                            // As in the detail view, this cast requires the runtime list to be an
                            // ArrayList.
                            easyCommentsModel.easyComments = (ArrayList)story.easyComments;
                            easyCommentsModel.postCode = story.postCode;
                            easyCommentsModel.hasViewMoreCommentStrip = (story.selectiveComments != null && story.commentCount > story.selectiveComments.size());
                            newBaseFeedList.add(easyCommentsModel);

                            NewAddCommentStrip newAddCommentStrip = new NewAddCommentStrip("Write a comment...",
                                    ImRegister.getAppInstance().getDoctorProfilePic(), story);
                            newBaseFeedList.add(newAddCommentStrip);
                        }
                    }
                }
            }
        }

        return newBaseFeedList;

    }


    /**
     * Builds feed rows for one post in a user's list of posts. A leading spacer is added first, so
     * a null storyBean returns a list holding only that spacer. postType must be non-null, because
     * it is dereferenced without a null check.
     */
    public static List<NewBaseFeedModel> convertUserStoriesToStripModelList(StoryBean storyBean, boolean shouldDisplay) {

        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();
        NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(R.color.feed_divider_grey);
        newBaseFeedList.add(newDummySpaceModel);

        if (storyBean != null) {

            // A webinar with a title gets its title row ahead of the author row.
            if (storyBean.postType.equalsIgnoreCase("WEBINAR") && !TextUtils.isEmpty(storyBean.webinarTitle)) {

            if(storyBean.webinarTitle!= null && !TextUtils.isEmpty(storyBean.webinarTitle)) {
                WebinarTittleModel webinarTittleModel = new WebinarTittleModel();
                webinarTittleModel.webinarTitle = storyBean.webinarTitle;
                newBaseFeedList.add(webinarTittleModel);
            }
        }

            // The author header follows the detail view's rules, including reuse of the story's
            // own postedBy bean, but postCode is not written onto it.
            if (storyBean.postedBy != null) {

                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean = storyBean.postedBy;
                if (storyBean.parentPost != null) {
                    userInfoBean.parentPost = storyBean.parentPost;
                }
                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                    userInfoBean.isSwanPost = true;
                }
                if (storyBean.liveDate != null && !storyBean.liveDate.isEmpty()) {
                    userInfoBean.liveDate = storyBean.liveDate;
                }
                newBaseFeedList.add(userInfoBean);
            }

            else {

            // An anonymous post with no author gets a new bean holding only the anonymous flag
            // and, when present, liveDate.
            if (storyBean.anonymous) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.isAnonymousPost = storyBean.anonymous;
                if (storyBean.liveDate != null && !storyBean.liveDate.isEmpty()) {
                userInfoBean.liveDate = storyBean.liveDate;
            }
                newBaseFeedList.add(userInfoBean);
            }
        }
        // Only NEWS and WEBINAR posts get a title row.
        if (storyBean.title != null && !storyBean.title.isEmpty()) {
            if (storyBean.postType != null && (storyBean.postType.equalsIgnoreCase("NEWS") || storyBean.postType.equalsIgnoreCase("WEBINAR")) ) {
                NewTitleStripModel newTitleStripModel = new NewTitleStripModel();
                newTitleStripModel.storyBean = storyBean;
                newBaseFeedList.add(newTitleStripModel);
            }
        }

        // Tags are shown for any type that has keywords, AD included.
        if (storyBean.keywordIdToKeyword != null) {
                NewTagsStripModel newTagsStripModel = new NewTagsStripModel();
                newTagsStripModel.storyBean = storyBean;
                newBaseFeedList.add(newTagsStripModel);
        }

        // The body is one content row with shouldGoToPostDetail, whatever the type.
        if (storyBean.richText != null && !storyBean.richText.isEmpty()) {
                NewContentStripModel newContentStripModel = new NewContentStripModel();
                newContentStripModel.storyBean = storyBean;
                newContentStripModel.shouldGoToPostDetail = true;
                newBaseFeedList.add(newContentStripModel);
        }

        if (storyBean.pollInfo != null) {
            PollModel pollModel = new PollModel();
            pollModel.pollIfoBean = storyBean.pollInfo;
            pollModel.voteCount = storyBean.voteCount;
            pollModel.voted = storyBean.voted;
            pollModel.postCode = storyBean.postCode;
            newBaseFeedList.add(pollModel);
        }

            // The webinar brand image comes from postThumbnailUrl and is marked as not in post
            // detail.
            if (storyBean.postType.equalsIgnoreCase("WEBINAR") && storyBean.postMedia != null && storyBean.postMedia.size() > 0) {

                WebinarBrandImageModel newMediaStripModel = new WebinarBrandImageModel();
                newMediaStripModel.webinarBrandImage = storyBean.postThumbnailUrl;
                newMediaStripModel.isPostDetail = false;
                newMediaStripModel.postCode = storyBean.postCode;
                newMediaStripModel.postType = storyBean.postType;
                newBaseFeedList.add(newMediaStripModel);

            }

            // Other types with media get the general media row.
            if (!storyBean.postType.equalsIgnoreCase("WEBINAR")) {
                if (storyBean.postMedia != null && storyBean.postMedia.size() > 0) {
                    NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                    newMediaStripModel.storyBean = storyBean;
                    newBaseFeedList.add(newMediaStripModel);
                }
            }

        if (storyBean.externalContent != null) {
            NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
            newExternalStripModel.storyBean = storyBean;
            newBaseFeedList.add(newExternalStripModel);
        }

        // The shared parent block matches the feed group path, including shouldGoToPostDetail on
        // the parent body.
        if (storyBean.parentPost != null) {

            if (storyBean.parentPost.anonymous) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.isAnonymousPost = storyBean.parentPost.anonymous;
                userInfoBean.isSharedPost = true;
                newBaseFeedList.add(userInfoBean);
            } else if (storyBean.parentPost.postedBy != null) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean = storyBean.parentPost.postedBy;
                userInfoBean.isSharedPost = true;
                newBaseFeedList.add(userInfoBean);
            }

            if (storyBean.parentPost.richText != null && !storyBean.parentPost.richText.isEmpty()) {

                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                    WebViewStripModel webViewStripModel = new WebViewStripModel();
                    webViewStripModel.richText = storyBean.parentPost.richText;
                    newBaseFeedList.add(webViewStripModel);
                } else {
                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean.parentPost;
                    newContentStripModel.isSharedPost = true;
                    newContentStripModel.shouldGoToPostDetail = true;
                    newBaseFeedList.add(newContentStripModel);
                }
            }

            if (storyBean.parentPost.pollInfo != null) {
                PollModel pollModel = new PollModel();
                pollModel.pollIfoBean = storyBean.parentPost.pollInfo;
                pollModel.voteCount = storyBean.parentPost.voteCount;
                pollModel.voted = storyBean.parentPost.voted;
                pollModel.postCode = storyBean.parentPost.postCode;
                pollModel.isSharedPost = true;
                newBaseFeedList.add(pollModel);
            }

            if (storyBean.parentPost.postMedia != null && storyBean.parentPost.postMedia.size() > 0) {
                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                newMediaStripModel.storyBean = storyBean.parentPost;
                newMediaStripModel.isSharedPost = true;
                newBaseFeedList.add(newMediaStripModel);
            }

            if (storyBean.parentPost.externalContent != null) {
                NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                newExternalStripModel.storyBean = storyBean.parentPost;
                newExternalStripModel.isSharedPost = true;
                newBaseFeedList.add(newExternalStripModel);
            }
        }

        // An AD post gets the media action strip; every other type gets the metric action row.
        if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {

            SwanMediaActionStripModel swanMediaActionStripModel = new SwanMediaActionStripModel();
            swanMediaActionStripModel.storyBean = storyBean;
            newBaseFeedList.add(swanMediaActionStripModel);
        }
        else {
            NewMetricActionModel newMetricActionModel = new NewMetricActionModel();
            newMetricActionModel.storyBean = storyBean;
            newBaseFeedList.add(newMetricActionModel);
        }

        // Comments and their replies are flattened as in the other converters; there is no
        // view-all footer in this path.
        if (storyBean.selectiveComments != null && storyBean.selectiveComments.size() > 0) {
            for (int i = 0; i < storyBean.selectiveComments.size(); i++) {
                if (storyBean.selectiveComments.get(i).userInfo != null) {
                    newBaseFeedList.add(storyBean.selectiveComments.get(i));
                    if (storyBean.selectiveComments.get(i).replies != null && storyBean.selectiveComments.get(i).replies.size() > 0) {
                    for (int j = 0; j < storyBean.selectiveComments.get(i).replies.size(); j++) {
                            storyBean.selectiveComments.get(i).replies.get(j).commentCode = storyBean.selectiveComments.get(i).code;
                            storyBean.selectiveComments.get(i).replies.get(j).postCode = storyBean.postCode;
                            storyBean.selectiveComments.get(i).replies.get(j).isReply = true;
                        newBaseFeedList.add(storyBean.selectiveComments.get(i).replies.get(j));
                    }
                }
            }
        }
            // The add-comment row is placed here only when there are no easy comments, so at most
            // one is added per post.
            if (storyBean.easyComments == null || storyBean.easyComments.size() <= 0) {
                NewAddCommentStrip newAddCommentStrip = new NewAddCommentStrip("Write a comment...",
                        ImRegister.getAppInstance().getDoctorProfilePic(), storyBean);
                newBaseFeedList.add(newAddCommentStrip);
            }
        }

        // With easy comments, their row is followed by the add-comment row, and this is still
        // inside the null check on storyBean.
        if (storyBean.easyComments != null && storyBean.easyComments.size() > 0) {
            EasyCommentsModel easyCommentsModel = new EasyCommentsModel();
            easyCommentsModel.easyComments = (ArrayList) storyBean.easyComments;
            easyCommentsModel.postCode = storyBean.postCode;
            easyCommentsModel.hasViewMoreCommentStrip = (storyBean.selectiveComments != null && storyBean.commentCount > storyBean.selectiveComments.size());
            newBaseFeedList.add(easyCommentsModel);

            NewAddCommentStrip newAddCommentStrip = new NewAddCommentStrip("Write a comment...",
                    ImRegister.getAppInstance().getDoctorProfilePic(), storyBean);
            newBaseFeedList.add(newAddCommentStrip);
        }

        }

        return newBaseFeedList;

    }


    /**
     * Concatenates the rows of every story in the list, each story followed by a spacer.
     * storyBeanList must not be null; an empty list returns an empty list. This path draws no
     * webinar rows, polls, tags, easy comments or comment entry, and shows titles only for NEWS.
     */
    public static List<NewBaseFeedModel> convertStoryListToStripModelList(List<StoryBean> storyBeanList) {

        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();

        for (StoryBean storyBean : storyBeanList) {

            // The author row is the story's own postedBy bean; liveDate is not copied in this
            // path.
            if (storyBean.postedBy != null) {

                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean = storyBean.postedBy;
                if (storyBean.parentPost != null) {
                    userInfoBean.parentPost = storyBean.parentPost;
                }
                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                    userInfoBean.isSwanPost = true;
                }

                newBaseFeedList.add(userInfoBean);
            } else if (storyBean.anonymous) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.isAnonymousPost = storyBean.anonymous;
                newBaseFeedList.add(userInfoBean);
            }
            if (storyBean.title != null && !storyBean.title.isEmpty()) {
                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("NEWS")) {
                    NewTitleStripModel newTitleStripModel = new NewTitleStripModel();
                    newTitleStripModel.storyBean = storyBean;
                    newBaseFeedList.add(newTitleStripModel);
                }
            }

            // AD bodies become content rows with shouldGoToPostDetail; other types get content
            // rows without it.
            if (storyBean.richText != null && !storyBean.richText.isEmpty()) {

                if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean;
                    newContentStripModel.shouldGoToPostDetail = true;
                    newBaseFeedList.add(newContentStripModel);
                } else {
                    NewContentStripModel newContentStripModel = new NewContentStripModel();
                    newContentStripModel.storyBean = storyBean;
                    newBaseFeedList.add(newContentStripModel);
                }
            }

            // The media row is added for any type with media, webinars included, since this path
            // has no brand image row.
            if (storyBean.postMedia != null && storyBean.postMedia.size() > 0) {
                NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                newMediaStripModel.storyBean = storyBean;
                newBaseFeedList.add(newMediaStripModel);
            }

            if (storyBean.externalContent != null) {
                NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                newExternalStripModel.storyBean = storyBean;
                newBaseFeedList.add(newExternalStripModel);
            }

            if (storyBean.parentPost != null) {

                // The anonymous flag again takes priority over the parent's postedBy.
                if (storyBean.parentPost.anonymous) {
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.isAnonymousPost = storyBean.parentPost.anonymous;
                    userInfoBean.isSharedPost = true;
                    newBaseFeedList.add(userInfoBean);
                } else if (storyBean.parentPost.postedBy != null) {
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean = storyBean.parentPost.postedBy;
                    userInfoBean.isSharedPost = true;
                    newBaseFeedList.add(userInfoBean);
                }

                if (storyBean.parentPost.richText != null && !storyBean.parentPost.richText.isEmpty()) {

                    // An AD sharing post turns the parent body into a WebView row without a
                    // postCode.
                    if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                        WebViewStripModel webViewStripModel = new WebViewStripModel();
                        webViewStripModel.richText = storyBean.parentPost.richText;
                        newBaseFeedList.add(webViewStripModel);
                    } else {
                        NewContentStripModel newContentStripModel = new NewContentStripModel();
                        newContentStripModel.storyBean = storyBean.parentPost;
                        newContentStripModel.isSharedPost = true;
                        newBaseFeedList.add(newContentStripModel);
                    }
                }

                // No poll row is drawn for a shared parent in this path.
                if (storyBean.parentPost.postMedia != null && storyBean.parentPost.postMedia.size() > 0) {
                    NewMediaStripModel newMediaStripModel = new NewMediaStripModel();
                    newMediaStripModel.storyBean = storyBean.parentPost;
                    newMediaStripModel.isSharedPost = true;
                    newBaseFeedList.add(newMediaStripModel);
                }

                if (storyBean.parentPost.externalContent != null) {
                    NewExternalStripModel newExternalStripModel = new NewExternalStripModel();
                    newExternalStripModel.storyBean = storyBean.parentPost;
                    newExternalStripModel.isSharedPost = true;
                    newBaseFeedList.add(newExternalStripModel);
                }
            }

            // Exactly one action bar row per story, chosen by whether the type is AD.
            if (storyBean.postType != null && storyBean.postType.equalsIgnoreCase("AD")) {
                SwanMediaActionStripModel swanMediaActionStripModel = new SwanMediaActionStripModel();
                swanMediaActionStripModel.storyBean = storyBean;
                newBaseFeedList.add(swanMediaActionStripModel);
            }
            else {
                NewMetricActionModel newMetricActionModel = new NewMetricActionModel();
                newMetricActionModel.storyBean = storyBean;
                newBaseFeedList.add(newMetricActionModel);
            }

            // Top-level comments with userInfo and their replies are added in order; replies get
            // the parent's code, the story's postCode and isReply.
            if (storyBean.selectiveComments != null && storyBean.selectiveComments.size() > 0) {
                for (int i = 0; i < storyBean.selectiveComments.size(); i++) {
                    if (storyBean.selectiveComments.get(i).userInfo != null) {
                        newBaseFeedList.add(storyBean.selectiveComments.get(i));
                        if (storyBean.selectiveComments.get(i).replies != null && storyBean.selectiveComments.get(i).replies.size() > 0) {
                            for (int j = 0; j < storyBean.selectiveComments.get(i).replies.size(); j++) {
                                storyBean.selectiveComments.get(i).replies.get(j).commentCode = storyBean.selectiveComments.get(i).code;
                                storyBean.selectiveComments.get(i).replies.get(j).postCode = storyBean.postCode;
                                storyBean.selectiveComments.get(i).replies.get(j).isReply = true;
                                newBaseFeedList.add(storyBean.selectiveComments.get(i).replies.get(j));
                            }
                        }
                    }
                }

                // Same footer rule as the detail view. For example, commentCount 5 with 2
                // selective comments adds it, and the story's actionIconURL is also set to
                // ALL_COMMENTS.
                if (storyBean.commentCount > storyBean.selectiveComments.size()) {
                    NewFooterStripModel newFooterStripModel = new NewFooterStripModel();
                    newFooterStripModel.actionIconURL = "ALL_COMMENTS";
                    storyBean.actionIconURL = "ALL_COMMENTS";
                    newFooterStripModel.textColor = R.color.valderix_red;
                    newFooterStripModel.postCode = storyBean.postCode;
                    newFooterStripModel.storyBean = storyBean;
                    newFooterStripModel.text = "View all comments";
                    newFooterStripModel.isDividerTop = true;
                    newBaseFeedList.add(newFooterStripModel);
                }
            }

            // The spacer after each story separates one post's rows from the next.
            NewDummySpaceModel newDummySpaceModel = new NewDummySpaceModel(R.color.feed_divider_grey);
            newBaseFeedList.add(newDummySpaceModel);

        }

        return newBaseFeedList;

    }



    /**
     * Flattens a list of comments and their replies into rows, and the comments and replies
     * themselves are the rows. commentBeanList must not be null; an empty list returns an empty
     * list.
     */
    public static List<NewBaseFeedModel> convertCommentsListToModelList(List<CommentBean> commentBeanList, boolean shouldDisplay) {

        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();

        if (commentBeanList.size() > 0) {
            for (int i = 0; i < commentBeanList.size(); i++) {
                // A comment without userInfo is skipped together with its replies.
                if (commentBeanList.get(i).userInfo != null) {
                    newBaseFeedList.add(commentBeanList.get(i));
                    if (commentBeanList.get(i).replies != null && commentBeanList.get(i).replies.size() > 0) {
                        for (int j = 0; j < commentBeanList.get(i).replies.size(); j++) {
                            commentBeanList.get(i).replies.get(j).isReply = true;
                            // Replies take postCode from their parent comment, not from a story,
                            // and the parent's code as commentCode.
                            commentBeanList.get(i).replies.get(j).postCode = commentBeanList.get(i).postCode;
                            commentBeanList.get(i).replies.get(j).commentCode = commentBeanList.get(i).code;
                            newBaseFeedList.add(commentBeanList.get(i).replies.get(j));
                        }
                    }
                }
            }
        }

        return newBaseFeedList;

    }

    /**
     * Returns a new list holding the given user beans in their original order. userInfoBeanList
     * must not be null, and an empty list gives an empty result.
     */
    public static List<NewBaseFeedModel> convertPersonInfoToModelList(List<UserInfoBean> userInfoBeanList) {

        List<NewBaseFeedModel> newBaseFeedList = new ArrayList<>();

        if (userInfoBeanList.size() > 0) {
            newBaseFeedList.addAll(userInfoBeanList);
        }

        return newBaseFeedList;
    }
}
