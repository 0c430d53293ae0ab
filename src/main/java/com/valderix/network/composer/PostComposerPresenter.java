/*
 * Drives a post-composing screen: when start receives a postCode it fills the editor from a
 * fetched post, and it collects media, documents, a link preview, tagged users, keywords and poll
 * options from picker screens and view callbacks. Local media are uploaded one at a time through
 * UploadMedia. Each success callback advances uploadCounter, or pollUploadCounter for poll images,
 * and starts the next upload, and the last success calls sendDataToServer. sendDataToServer and
 * setCreateRequest turn the collected state, the mentions in the text and the poll choices into a
 * CreatePostRequest sent through PostFeed. The view is attached by takeView and detached by
 * dropView, and many calls into it are skipped while it is null, so start must follow takeView for
 * the composer to be shown.
 */
package com.valderix.network.composer;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.Log;
import android.util.Patterns;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.PollItem;
import com.valderix.network.data.request.CreatePostRequest;
import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.request.PostForEditRequest;
import com.valderix.network.data.request.URLPreviewRequest;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.PostForEditResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.StoryBean;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostForEdit;
import com.valderix.network.domain.GetURLPreview;
import com.valderix.network.domain.PostFeed;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.imagePicker.DocumentPickerActivity;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.utils.FileUtils;
import com.valderix.network.utils.ImageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import net.ypresto.androidtranscoder.MediaTranscoder;
import net.ypresto.androidtranscoder.format.MediaFormatStrategyPresets;

public class PostComposerPresenter implements PostComposer.Presenter {

    /**
     * Poll kind set by setPollTypeAndPopulateInitialPollOptions. 1 is a text-only poll, 2 needs an
     * image per option, 3 needs both image and text, and 0 means none has been chosen yet.
     */
    private int pollType = 0;
    /**
     * Adapter position of the poll option whose image is being picked. It is set by
     * selectPollOptionImage and read when result 111 arrives, and it is -1 until then, which makes
     * that result do nothing.
     */
    private int selectedPollOptionPosition = -1;
    /**
     * Null until setPollExpiry is called. postFeed refuses to send a poll while it is null, and
     * setCreateRequest sends the value pollExpiryNever as no end date.
     */
    private String pollExpiry = null;
    /**
     * Chooses between the poll and general paths in postFeed, decides whether setCreateRequest
     * builds poll content, and sets postType to POLL or GENERAL.
     */
    private boolean isPostTypePoll = false;

    /**
     * Used to build every intent, compress images, resolve URIs to paths and reach the content
     * resolver and external files directory for video transcoding.
     */
    private final Context baseContext;

    private final PostFeed postFeed;
    private final UploadMedia uploadMedia;
    private final GetURLPreview getURLPreview;
    private final GetPostForEdit getPostForEdit;
    private final GetDoctors getDoctors;
    /**
     * Created in start and reused by every fetchMentionsList call, so start must run before
     * mentions are fetched.
     */
    private GetDoctorsRequest getDoctorsRequest;

    /**
     * At most one link preview exists at a time. fetchURLPreview does nothing while this is set,
     * and onImageAdded clears it because media and a preview are not kept together.
     */
    private CreatePostRequest.Content.ExternalLink externalLink;
    /**
     * Banner image of a fetched preview. setCreateRequest appends it to mediaList once while a
     * link is attached, and removeExternalPreview removes it again.
     */
    private CreatePostRequest.Content.Media externalLinkMedia;
    /**
     * Snapshot of the view's poll options, refreshed by isPollOptionsValid on each postFeed call
     * and read by the upload chain and setCreateRequest.
     */
    private ArrayList<PollItem> pollOptionsList = null;
    /**
     * Uploaded poll images in upload order. setCreateRequest reads index i for option i, so this
     * order must match pollOptionsList.
     */
    private List<CreatePostRequest.PollContent.OptionsBean.MediaBean> pollMediaBean = new ArrayList<>();
    /**
     * Local picks that still have to be uploaded. Its order matches the view's media list after any
     * server media, because adapter positions less serverMediaCount index into it.
     */
    private List<MediaSRO> mediaSROList = new ArrayList<>();
    /**
     * Media sent with the post: server media in edit mode, each upload result appended by
     * uploadMediaAndPost, and the link banner added by setCreateRequest.
     */
    private List<CreatePostRequest.Content.Media> mediaList = new ArrayList<>();

    /**
     * Users tagged through the tag-doctor screen, or tagged users not mentioned in the text of an
     * edited post. Their uids are sent unless the post is anonymous.
     */
    private List<Users> usersList = new ArrayList<>();
    /**
     * Keywords shown as specialities. Replaced by result 208, filled from the edited post, and
     * converted into request keywords in sendDataToServer.
     */
    private List<GetKeywordsResponse.Keywords> keywordsList = new ArrayList<>();

    /**
     * Event attributes gathered while composing and posting, such as source, media and tag counts.
     * dropView hands the whole map to fireLocalyticsEventFromRaven.
     */
    private Map<String, String> localyticsMap = new ArrayMap<>();


    /**
     * Built only on the edit path of start. loadDataIntoUi needs it, together with
     * mentionSpanConfig, to rebuild mention spans.
     */
    private MentionsEditText.MentionSpanFactory mentionSpanFactory;
    private MentionSpanConfig mentionSpanConfig;

    /**
     * Null before takeView and after dropView. Asynchronous callbacks check it so that results
     * arriving after the screen is gone are dropped.
     */
    private PostComposer.View view;

    /**
     * Index of the next local item in mediaSROList to upload. It is only advanced on success, so
     * after a failed upload the next postFeed call resumes at the failed item and keeps earlier
     * results in mediaList.
     */
    private int uploadCounter;
    /**
     * Index of the next poll option whose image is uploaded. Like uploadCounter it only advances
     * on success, so a retry continues where the chain stopped.
     */
    private int pollUploadCounter;
    /**
     * A non-empty value marks edit mode. It is sent with the request and makes removeMedia treat
     * early positions as server media.
     */
    private String postCode;
    /**
     * Number of server media shown ahead of local picks in the view's media list (edit mode).
     */
    private int serverMediaCount;

    /**
     * Stores the collaborators only. The mention request object and any edit state are set up
     * later in start.
     */
    public PostComposerPresenter(Context baseContext, PostFeed postFeed,
                                 UploadMedia uploadMedia, GetURLPreview getURLPreview, GetPostForEdit getPostForEdit,
                                 GetDoctors getDoctors) {
        this.baseContext = baseContext;
        this.postFeed = postFeed;
        this.uploadMedia = uploadMedia;
        this.getURLPreview = getURLPreview;
        this.getPostForEdit = getPostForEdit;
        this.getDoctors = getDoctors;
    }

    /**
     * Entry point after takeView. It reads the optional source and postCode arguments and either
     * shows an empty composer or loads the post to edit.
     */
    @Override
    public void start(Bundle arguments) {
        getDoctorsRequest = new GetDoctorsRequest();

        // Recorded so the event fired in dropView reports where the composer was opened from.
        if (arguments != null && arguments.containsKey("source")) {
            localyticsMap.put("source", arguments.getString("source"));
        }

        // A non-empty postCode means editing: the mention helpers needed by loadDataIntoUi are
        // built first, and the composer is shown only after the fetched post is loaded. Otherwise
        // the composer is shown right away if a view is attached.
        if (arguments != null && (!TextUtils.isEmpty(arguments.getString("postCode")))) {
            this.mentionSpanFactory = new MentionsEditText.MentionSpanFactory();
            this.mentionSpanConfig = new MentionSpanConfig.Builder().build();
            this.postCode = arguments.getString("postCode");
            fetchPostDetailsFromServer();
        } else if (view != null) {
            view.showComposer();
        }
    }

    /**
     * Requests the post identified by postCode. Both callbacks are ignored when the view has been
     * dropped in the meantime.
     */
    private void fetchPostDetailsFromServer() {
        PostForEditRequest postForEditRequest = new PostForEditRequest();
        postForEditRequest.postCode = postCode;

        getPostForEdit.getPostForEdit(postForEditRequest, new GetPostForEdit.GetPostForEditCallback() {
            @Override
            public void onDataFetched(PostForEditResponse postForEditResponse) {
                if(view != null) {
                    loadDataIntoUi(postForEditResponse);
                }
            }

            @Override
            public void onError(String errorString) {
                if (view != null) {
                    view.showErrorMessage(errorString);
                }
            }
        });
    }

    /**
     * Rebuilds the editor from an existing post: it turns @-tokens into mention spans, restores
     * tags, the anonymous flag, keywords and either a link preview or the media list, and then
     * shows the composer.
     */
    private void loadDataIntoUi(PostForEditResponse postForEditResponse) {
        String temp = postForEditResponse.content.rawContent;
        // Copy of the tagged users. Every user whose token is found in the text is removed from
        // it, so the keys left over are tagged users not mentioned in the text, and they are shown
        // as separate tags.
        Map<String, Users> map = postForEditResponse.taggedUsers != null
                ? new HashMap<String, Users>(postForEditResponse.taggedUsers) : new HashMap<String, Users>();

        MentionsEditable mentionsEditable = new MentionsEditable(postForEditResponse.content.rawContent);
        if (postForEditResponse.taggedUsers != null && !postForEditResponse.taggedUsers.isEmpty()) {
            // Any character styles on the new text are cleared first, so the only spans left are
            // the mention spans added below.
            Object[] spans = mentionsEditable.getSpans(0, mentionsEditable.length(),
                    CharacterStyle.class);
            for (Object span : spans) {
                mentionsEditable.removeSpan(span);
            }

            // Each "@key" token in the raw text is replaced by the user's display name, which
            // carries a mention span. temp mirrors the editable so that indexOf offsets stay
            // aligned after earlier replacements change the length.
            for (String key : postForEditResponse.taggedUsers.keySet()) {
                String personId = "@" + key;
                // Example: text "Hi @u1 and @u1" with name "Ann". The first match at 3..6 becomes
                // "Hi Ann and @u1" with a span over 3..6, the search resumes at 6, and the next
                // match at 11..14 is replaced the same way.
                int start = temp.indexOf(personId);
                while (start != -1) {
                    int end = start + personId.length();

                    MentionSpan mentionSpan =
                            mentionSpanFactory.createMentionSpan(postForEditResponse.taggedUsers.get(key),
                                    mentionSpanConfig);


                    String name = postForEditResponse.taggedUsers.get(key).getSuggestiblePrimaryText();
                    temp = temp.substring(0, start) + name + temp.substring(end);
                    mentionsEditable.replace(start, end, name);
                    int length = name.length();

                    mentionsEditable.setSpan(mentionSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    map.remove(key);
                    // The search continues after the inserted name, so the name just placed is
                    // never searched again for the same token.
                    start = temp.indexOf(personId, start + length);
                }
            }

            if (!map.isEmpty()) {
                List<Users> tempList = new ArrayList<>();
                for (String key : map.keySet()) {
                    tempList.add(map.get(key));
                }
                usersList.addAll(tempList);
                if(view != null) {
                    view.addUsers(tempList);
                    view.hideBottomSheet();
                }
            }
        }

        if (postForEditResponse.anonymous) {
            if(view != null) {
                view.setAnonymousPost();
            }
        }

        if ((postForEditResponse.keywords != null) && (!postForEditResponse.keywords.isEmpty())) {
            for (CreatePostRequest.Keywords keyword : postForEditResponse.keywords) {
                keywordsList.add(new GetKeywordsResponse.Keywords(keyword));
            }
            if(view != null) {
                view.addSpecialities(keywordsList);
                view.hideBottomSheet();
            }
        }

        // A link post keeps its media only as the preview image, and only the first is shown.
        // serverMediaCount stays unchanged because nothing is added to the view's media list.
        if (postForEditResponse.content.externalLink != null) {
            externalLink = postForEditResponse.content.externalLink;
            if ((postForEditResponse.content.media != null) && (!postForEditResponse.content.media.isEmpty())) {
                mediaList.addAll(postForEditResponse.content.media);
            }
            if(view != null) {
                view.addURLPreview(externalLink.title, externalLink.description,
                        ((postForEditResponse.content.media != null) && (!postForEditResponse.content.media.isEmpty()))
                                ? postForEditResponse.content.media.get(0).absoluteMediaSrc : "");
            }
            if(view != null) {
                view.hideBottomSheet();
            }
        } else {
            // Each server item is shown as a MediaSRO built from its absolute paths.
            // serverMediaCount records how many there are, so later adapter positions can be split
            // between mediaList and mediaSROList.
            if ((postForEditResponse.content.media != null) && (!postForEditResponse.content.media.isEmpty())) {
                mediaList.addAll(postForEditResponse.content.media);
                serverMediaCount = postForEditResponse.content.media.size();
                for (CreatePostRequest.Content.Media media : mediaList) {
                    MediaSRO mediaSRO = new MediaSRO();
                    mediaSRO.setRmp(media.absoluteRmp);
                    mediaSRO.setMediaPath(media.absoluteMediaSrc);
                    mediaSRO.setMediaType(media.mediaType);
                    if(view != null) {
                        view.addMediaToList(mediaSRO);
                    }
                    if(view != null) {
                        view.hideBottomSheet();
                    }
                    if(view != null) {
                        view.showMediaList();
                    }
                }

            }
        }

        if(view != null) {
            view.setMainEditorContent(mentionsEditable);
        }
        if(view != null) {
            view.showComposer();
        }
    }

    /**
     * Attaches the view and tags the screen. Call it before start so that start can show the
     * composer.
     */
    @Override
    public void takeView(PostComposer.View v) {
        ImRegister.getAppInstance().tagLocalyticsScreen("Network Create Post");
        view = v;
    }

    /**
     * Fires the screen event with every attribute collected so far, then detaches the view so
     * pending callbacks stop touching it.
     */
    @Override
    public void dropView() {
        ImRegister.getAppInstance().fireLocalyticsEventFromRaven("Network Create Post", localyticsMap);
        view = null;
    }

    /**
     * Shared by picker results, document results and incoming URIs. Adding media drops any link
     * preview, because a post carries either local media or a preview.
     */
    public void onImageAdded(MediaSRO selectedImage) {
        // Hide the bottom sheet
        if(view != null) {
            view.hideBottomSheet();
        }
        // Show the recyclerview with the media
        if(view != null) {
            view.showMediaList();
        }

        // If an URL preview exists, remove the URL preview
        if (externalLink != null) {
            externalLink = null;
            // Remove thumbnail preview
            if(view != null) {
                view.hideExternalLink();
            }
        }

        // Appended to the list and to the view in the same order, which keeps adapter positions
        // minus serverMediaCount valid indexes into mediaSROList.
        mediaSROList.add(selectedImage);
        if(view != null) {
            view.addMediaToList(selectedImage);
        }
    }

    @Override
    public void onEditImagesTapped(int position) {
        // Images open the editor, PDFs open through a chooser, and anything else is treated as a
        // video. Positions before serverMediaCount are server media (edit mode), which are not
        // local files and open nothing; the rest index mediaSROList after them.
        if (position < serverMediaCount) {
            return;
        }
        MediaSRO mediaSRO = mediaSROList.get(position - serverMediaCount);
        if (mediaSRO.getMediaType().equalsIgnoreCase("IMAGE")) {
            // The editor's result comes back under request code 933 with this position, which
            // onActivityResult uses to replace the edited item.
            Intent intent = ImageEditorActivity.getStartIntent(baseContext, mediaSRO);
            intent.putExtra("position", position);
            view.moveToNextScreenForResult(intent, 933);
        } else if (mediaSRO.getMediaType().equalsIgnoreCase("PDF")) {
            // PDFs are opened from their local file path through a chooser. If no activity can
            // handle it, the exception is caught and nothing opens.
            File file = new File(mediaSRO.getMediaPath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri mediaPath= Uri.fromFile(file);
            intent.setDataAndType(mediaPath, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent i = Intent.createChooser(intent, "Open With");
            try {
                view.moveToNextScreen(i);
            } catch(ActivityNotFoundException e) {
            }
        } else {
            // Any type other than IMAGE or PDF is opened as video from its parsed path.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(mediaSRO.getMediaPath()), "video/*");
            view.moveToNextScreen(intent);
        }
    }

    @Override
    public void onAddImageTapped() {
        // Launch image picker
        Intent intent = ImagePickerActivity.getStartIntent(baseContext, 10, 10103);
        intent.putExtra("showVideoOption", true);
        if(view != null) {
            view.moveToNextScreenForResult(intent, 101);
        }
    }

    @Override
    public void onAddPdfTapped() {
        // The document picker returns a single selectedDocument under request code 102.
        Intent intent = new Intent(baseContext, DocumentPickerActivity.class);
        if(view != null) {
            view.moveToNextScreenForResult(intent, 102);
        }
    }

    /**
     * Routes picker results by request code: 933 edited image, 208 specialities, 503 tagged users,
     * 101 picked media, 111 poll option image, 102 document. Null data and unknown codes are
     * ignored.
     */
    @Override
    public void onActivityResult(int reqCode, Intent data) {
        switch (reqCode) {
            case 933: {
                if (data != null) {
                    MediaSRO mediaSRO = data.getParcelableExtra("mediaSRO");
                    int position = data.getIntExtra("position", -1);
                    // Maps the adapter position back to a local index. Example: with 2 server
                    // items, position 3 replaces mediaSROList index 1.
                    mediaSROList.set(position - serverMediaCount, mediaSRO);
                    view.changeMediaAtPosition(mediaSRO, position);
                    view.addSpecialities(keywordsList);
                    view.hideBottomSheet();
                    keywordsList = keywordsList;
                }
            }
            break;

            // Result from tag speciality screen
            case 208: {
                if (data != null) {
                    // The speciality screen returns the whole selection, so the list is replaced,
                    // not appended to.
                    List<GetKeywordsResponse.Keywords> specialitiesList = data.getParcelableArrayListExtra("specialitiesList");
                    view.addSpecialities(specialitiesList);
                    view.hideBottomSheet();
                    keywordsList = specialitiesList;
                }
            }
            break;

            // Result from tag doctor screen
            case 503: {
                if (data != null) {
                    // As with specialities, the returned selection replaces usersList entirely.
                    List<Users> users = data.getParcelableArrayListExtra("selectedUsers");
                    view.addUsers(users);
                    view.hideBottomSheet();
                    usersList = users;
                }
            }
            break;
            case 101: {
                if (data != null) {
                    ArrayList<MediaSRO> images = data.getParcelableArrayListExtra("media_list_extra");
                    // Each picked item goes through onImageAdded, so picker order is kept and any
                    // link preview is dropped.
                    for (MediaSRO media : images) {
                        onImageAdded(media);
                    }
                }
            }
            break;

            case 111: {
                if (data != null) {
                    ArrayList<MediaSRO> images = data.getParcelableArrayListExtra("media_list_extra");
                    // Only the first picked image is used for the poll option
                    if (images != null && !images.isEmpty()) {
                        if (selectedPollOptionPosition >= 0) {
                            if(view != null) {
                                view.updatePollOptionImageAtPosition(selectedPollOptionPosition,
                                        images.get(0).getMediaPath());
                            }
                        }
                    }
                }
            }
            break;

            case 102: {
                if (data != null) {
                    MediaSRO selectedDocument = data.getParcelableExtra("selectedDocument");
                    // A document is added like any other media and is uploaded without compression
                    // in compressMediaAndUpload.
                    onImageAdded(selectedDocument);
                }
            }
            break;
        }
    }

    /**
     * Validates the draft, then starts or resumes the upload chain, or sends at once when nothing
     * is left to upload.
     */
    @Override
    public void postFeed(CharSequence charSequence, boolean isAnonymous) {
        // Whitespace-only text counts as empty, and only local picks in mediaSROList count as
        // media here.
        if ((charSequence.toString().trim().length() == 0) && mediaSROList.isEmpty()) {
            if(view != null) {
                view.showErrorMessage("Please enter some text to post");
            }
            return;
        }

        // A poll needs every option filled for its type and an expiry before any upload starts.
        if (isPostTypePoll) {
            if (isPollOptionsValid()) {
                if (pollExpiry == null) {
                    if(view != null) {
                        view.showErrorMessage("Please select the Poll expiry time.");
                    }
                } else if (pollOptionsList != null) {
                    if(view != null) {
                        // Disabled before any upload starts so a second tap can't start another
                        // upload. It is turned back on only in the error callbacks.
                        view.changePostButtonState(false);
                    }
                    if (pollType == 1 || pollUploadCounter >= pollOptionsList.size()) {
                        // Text-only polls have no images, and a retry after every image was
                        // uploaded has none left, so the request goes out at once.
                        sendDataToServer(charSequence, isAnonymous);
                    } else {
                        //image type and image-text type uploads image
                        compressPollMediaAndUpload(charSequence, isAnonymous);
                    }
                }
            } else {
                if(view != null) {
                    view.showErrorMessage("Please add data in all the poll options.");
                }
            }
        } else {//general post
            if ( view != null) {
                view.changePostButtonState(false);
            }
            // Continues uploading from uploadCounter. When every local item is uploaded, or there
            // were none, the request is sent directly.
            if (uploadCounter < mediaSROList.size()) {
                compressMediaAndUpload(charSequence, mediaSROList.get(uploadCounter), isAnonymous);
            } else {
                sendDataToServer(charSequence, isAnonymous);
            }
        }
    }

    /**
     * Refreshes pollOptionsList from the view and checks each option by its own pollType: 1 needs
     * text, 2 an image path, 3 both, and other types pass. It is false when no list is available
     * and true for an empty list.
     */
    private boolean isPollOptionsValid() {
        if(view != null) {
            pollOptionsList = view.getAllPollOptions();
        }
        if (pollOptionsList != null) {

            for (PollItem item : pollOptionsList) {
                if (item.pollType == 1) {
                    if (TextUtils.isEmpty(item.pollText))
                        return false;
                } else if (item.pollType == 2) {
                    if (TextUtils.isEmpty(item.pollImagePath))
                        return false;
                } else if (item.pollType == 3) {
                    if (TextUtils.isEmpty(item.pollImagePath) || TextUtils.isEmpty(item.pollText))
                        return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Looks up a preview for the first URL in the text only. It is skipped while a preview exists,
     * and a result is kept only when it has both a title and an image. Errors are ignored.
     */
    @Override
    public void fetchURLPreview(CharSequence charSequence) {
        if (externalLink != null) {
            return;
        }
        final List<String> urlList = fetchLinkFromText(charSequence);
        if ((urlList != null) && (!urlList.isEmpty())) {
            URLPreviewRequest urlPreviewRequest = new URLPreviewRequest();
            urlPreviewRequest.url = urlList.get(0);
            getURLPreview.getUrlPreview(urlPreviewRequest, new GetURLPreview.GetURLPreviewCallback() {
                @Override
                public void onDataFetched(String title, String description, List<String> images, String website) {
                    if(view != null) {
                        view.hideBottomSheet();
                        String bannerPicURL = "";
                        if ((images != null) && (!images.isEmpty())) {
                            bannerPicURL = images.get(0);
                        }

                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(bannerPicURL)) {
                            externalLink = new CreatePostRequest.Content.ExternalLink();
                            externalLink.description = description;
                            externalLink.title = title;
                            externalLink.url = urlList.get(0);
                            externalLink.website = website;

                            externalLinkMedia = new CreatePostRequest.Content.Media();
                            externalLinkMedia.mediaSrc = bannerPicURL;
                            externalLinkMedia.via = "OPEN_GRAPH";
                            externalLinkMedia.mediaType = "IMAGE";

                            view.addURLPreview(title, description, images != null && !images.isEmpty() ? images.get(0) : "");
                        }
                    }
                }

                @Override
                public void onError(String errorString) {

                }
            });
        }
    }

    /**
     * Collects every Patterns.WEB_URL match in text order. It never returns null: the list is
     * empty when there is no link.
     */
    private List<String> fetchLinkFromText(CharSequence charSequence) {
        List<String> links = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(charSequence);
        while (matcher.find()) {
            links.add(matcher.group(0));
        }
        return links;
    }

    /**
     * Passes the current selection so the tag screen can start from it. Its result returns under
     * request code 503.
     */
    @Override
    public void onTagDoctorTapped() {
        Intent intent = new Intent(baseContext, TagDoctorsActivity.class);
        if (usersList.size() > 0) {
            // The cast relies on usersList holding an ArrayList, as its initial value and the
            // picker results do.
            intent.putParcelableArrayListExtra("selectedUsers", (ArrayList<? extends Parcelable>) usersList);
        }
        if(view != null) {
            view.moveToNextScreenForResult(intent, 503);
        }
    }

    /**
     * Same as onTagDoctorTapped, for keywords, with the result under request code 208.
     */
    @Override
    public void onTagSpecialityTapped() {
        Intent intent = new Intent(baseContext, TagSpecialityActivity.class);
        if (keywordsList.size() > 0) {
            intent.putParcelableArrayListExtra("specialitiesList", (ArrayList<? extends Parcelable>) keywordsList);
        }
        if(view != null) {
            view.moveToNextScreenForResult(intent, 208);
        }
    }

    /**
     * Sends the typed text as both query and sid on the shared request object. Empty or null
     * results are not passed to the view.
     */
    @Override
    public void fetchMentionsList(CharSequence charSequence) {
        getDoctorsRequest.query = charSequence.toString();
        getDoctorsRequest.sid = charSequence.toString();
        getDoctors.getDoctors(getDoctorsRequest, new GetDoctors.GetDoctorsCallback() {
            @Override
            public void onDataFetched(List<Users> usersList) {
                if(view != null) {
                    if (usersList != null && !usersList.isEmpty()) {
                        view.loadDoctorsData(usersList);
                    }
                }
            }

            @Override
            public void onError(String errorString) {

            }
        });
    }

    /**
     * Example in edit mode with serverMediaCount 2: position 0 removes mediaList index 0 and the
     * count drops to 1, while position 3 removes mediaSROList index 1.
     */
    @Override
    public void removeMedia(int adapterPosition) {
        // Positions before serverMediaCount refer to mediaList (server media), the rest to
        // mediaSROList.
        if (!TextUtils.isEmpty(postCode) && adapterPosition < serverMediaCount) {
            mediaList.remove(adapterPosition);
            serverMediaCount -= 1;
        } else {
            mediaSROList.remove(adapterPosition - serverMediaCount);
        }
    }

    /**
     * Each URI is resolved and added as an image, one at a time, in list order.
     */
    @Override
    public void addMultipleImageFromIntent(ArrayList<Uri> listOfImages) {
        for (Uri data : listOfImages) {
            handleLocalImage(data);
        }
    }

    @Override
    public void addImageFromIntent(Uri data) {
        handleLocalImage(data);
    }

    @Override
    public void removeExternalPreview() {
        externalLink = null;
        // A fetched preview's image is removed alone. A preview loaded for editing keeps its image
        // in mediaList, so that list is emptied.
        if (externalLinkMedia != null) {
            mediaList.remove(externalLinkMedia);
        } else {
            mediaList.clear();
        }
    }

    @Override
    public void setPostTypePoll(boolean checked) {
        this.isPostTypePoll = checked;
    }

    /**
     * Types 1, 2 and 3 reset the view's options to two blank ones, with 1 passing false and 2 or 3
     * passing true to setPollRecyclerViewLayoutManager. Any other value is stored but leaves the
     * options untouched.
     */
    @Override
    public void setPollTypeAndPopulateInitialPollOptions(int pollType) {
        this.pollType = pollType;

        switch (pollType) {
            case 1:
                if(view != null) {
                    view.setPollRecyclerViewLayoutManager(false);
                }
                if(view != null) {
                    view.removeAllPollOptions();
                }
                setInitialPollOptions();
                break;

            case 3:
            case 2:
                if(view != null) {
                    view.setPollRecyclerViewLayoutManager(true);
                }
                if(view != null) {
                    view.removeAllPollOptions();
                }
                setInitialPollOptions();
                break;

            default:
                break;
        }
    }

    /**
     * The new option takes the current pollType, so it is validated the same way as the existing
     * ones.
     */
    @Override
    public void addAnotherPollOption() {
        PollItem pollItem = new PollItem();
        pollItem.pollType = pollType;
        if(view != null) {
            view.addPollOption(pollItem);
        }
    }

    /**
     * Remembers which option asked for an image, so result 111 updates that option.
     */
    @Override
    public void selectPollOptionImage(int adapterPosition) {
        this.selectedPollOptionPosition = adapterPosition;
        Intent intent = ImagePickerActivity.getStartIntent(baseContext, 1, 10101);
        if(view != null) {
            view.moveToNextScreenForResult(intent, 111);
        }
    }

    @Override
    public void setPollExpiry(String expiry) {
        this.pollExpiry = expiry;
    }

    /**
     * Two blank options of the current type form the starting set of every new poll.
     */
    private void setInitialPollOptions() {
        PollItem pollItem_one = new PollItem();
        pollItem_one.pollType = pollType;
        PollItem pollItem_two = new PollItem();
        pollItem_two.pollType = pollType;
        ArrayList<PollItem> pollItems = new ArrayList<>();
        pollItems.add(pollItem_one);
        pollItems.add(pollItem_two);
        if(view != null) {
            view.addPollOptions(pollItems);
        }
    }

    /**
     * Resolves the URI to a file path and adds it as an IMAGE whatever the content is, with the
     * last path segment as its source. Any exception is printed and the item is skipped.
     */
    private void handleLocalImage(Uri data) {
        try {
            String filePath = FileUtils.getPath(baseContext, data);
            MediaSRO mediaSRO = new MediaSRO();
            mediaSRO.setMediaPath(filePath);
            mediaSRO.setMediaType("IMAGE");
            mediaSRO.setSource(data.getLastPathSegment());
            onImageAdded(mediaSRO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the image of option pollUploadCounter and uploads it. The progress text is
     * 1-based, e.g. "Uploading 2/3..." when the counter is 1 with three options.
     */
    private void compressPollMediaAndUpload(final CharSequence charSequence, final boolean isAnonymous) {
        if(view != null) {
            view.showProgressDialog(String.format(Locale.getDefault(), "Uploading %d/%d...",
                    (pollUploadCounter + 1), pollOptionsList.size()));
        }
        String compressedImage = ImageUtils.compressImage(baseContext, pollOptionsList.get(pollUploadCounter).pollImagePath);
        uploadPollMediaAndPost(compressedImage, charSequence, isAnonymous);
    }

    /**
     * Each success records the uploaded image and either uploads the next option or, after the
     * last one, hides progress and sends the post. On error the counter is unchanged and the post
     * button is turned back on for a retry.
     */
    private void uploadPollMediaAndPost(String mediaPath, final CharSequence charSequence, final boolean anonymous) {
        uploadMedia.uploadMedia(mediaPath, new UploadMedia.UploadMediaCallback() {
            @Override
            public void onSuccess(String mediaSrc, String mediaType, String mediaRmp) {
                CreatePostRequest.PollContent.OptionsBean.MediaBean mediaBean = new CreatePostRequest.PollContent.OptionsBean.MediaBean();
                mediaBean.mediaSrc = mediaSrc;
                mediaBean.mediaType = mediaType.toUpperCase();
                mediaBean.via = "UPLOAD";
                pollMediaBean.add(mediaBean);
                // Example: with 3 options the counter goes 0, 1, 2, 3, and the success that moves
                // it to 3 sends the post.
                pollUploadCounter += 1;
                if (pollUploadCounter < pollOptionsList.size()) {
                    compressPollMediaAndUpload(charSequence, anonymous);
                } else {
                    if(view != null) {
                        view.hideProgressDialog();
                    }
                    sendDataToServer(charSequence, anonymous);
                }


            }

            @Override
            public void onError(String errorString) {
                Log.i("error", errorString);
                if (view != null) {
                    view.hideProgressDialog();
                    view.changePostButtonState(true);
                    view.showErrorMessage(errorString);
                }
            }
        }, "POST");
    }

    /**
     * Prepares one local item for upload by type: images are compressed, videos are transcoded
     * when the SDK is above JELLY_BEAN_MR2 and transcoding can start, and everything else is
     * uploaded as is.
     */
    private void compressMediaAndUpload(final CharSequence charSequence, MediaSRO mediaSRO, final boolean anonymous) {
        if(view != null) {
            view.showProgressDialog(String.format(Locale.getDefault(), "Uploading %d/%d...",
                    (uploadCounter + 1), mediaSROList.size()));
        }
        if (mediaSRO.getMediaType().equalsIgnoreCase("IMAGE")) {

            String compressedImage = ImageUtils.compressImage(baseContext, mediaSRO.getMediaPath());
            uploadMediaAndPost(compressedImage, charSequence, mediaSRO, anonymous);
        } else if (mediaSRO.getMediaType().equalsIgnoreCase("VIDEO")) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                // True means transcoding started and its listener will call uploadMediaAndPost
                // itself, so the upload must not also start here. False means it could not start,
                // so the original file is uploaded.
                boolean check = canCompressVideo(mediaSRO.getMediaPath(), charSequence, mediaSRO, anonymous);
                if (!check) {
                    String mediaPath = mediaSRO.getMediaPath();
                    uploadMediaAndPost(mediaPath, charSequence, mediaSRO, anonymous);
                }
            }
            else
            {
                String mediaPath = mediaSRO.getMediaPath();
                uploadMediaAndPost(mediaPath, charSequence, mediaSRO, anonymous);
            }

        } else {
            String mediaPath = mediaSRO.getMediaPath();
            uploadMediaAndPost(mediaPath, charSequence, mediaSRO, anonymous);
        }
    }

    /**
     * Each success appends the uploaded media, with its type upper-cased and via UPLOAD, to
     * mediaList, then uploads the next local item or sends the post. Errors re-enable the post
     * button and keep the counter for a retry.
     */
    private void uploadMediaAndPost(String mediaPath, final CharSequence charSequence, final MediaSRO mediaSRO, final boolean anonymous) {
        uploadMedia.uploadMedia(mediaPath, new UploadMedia.UploadMediaCallback() {
            @Override
            public void onSuccess(String mediaSrc, String mediaType, String mediaRmp) {
                CreatePostRequest.Content.Media media = new CreatePostRequest.Content.Media();
                media.mediaSrc = mediaSrc;
                media.mediaType = mediaType.toUpperCase();
                media.via = "UPLOAD";
                mediaList.add(media);
                // Example: with 2 local items the counter goes 0, 1, 2, and the success that moves
                // it to 2 hides progress and sends the post.
                uploadCounter += 1;
                if (uploadCounter < mediaSROList.size()) {
                    compressMediaAndUpload(charSequence, mediaSROList.get(uploadCounter), anonymous);
                } else {
                    if (view != null) {
                        view.hideProgressDialog();
                    }
                    sendDataToServer(charSequence, anonymous);
                }


            }

            @Override
            public void onError(String errorString) {
                Log.i("error", errorString);
                if (view != null) {
                    view.hideProgressDialog();
                    view.changePostButtonState(true);
                    view.showErrorMessage(errorString);
                }
            }
        }, "POST");
    }

    /**
     * Builds the request from the collected state, records attributes for the screen event and
     * submits it.
     */
    private void sendDataToServer(CharSequence charSequence, boolean anonymous) {
        localyticsMap.put("Anonymous",String.valueOf(anonymous));
        CreatePostRequest createPostRequest = new CreatePostRequest();
        setCreateRequest(createPostRequest, charSequence, anonymous);
        createPostRequest.anonymous = anonymous;
        // taggedUsers holds the uids from mention spans, added in setCreateRequest, followed by
        // those in usersList. Anonymous posts get neither.
        if (!anonymous) {
            if (usersList != null) {
                if (createPostRequest.taggedUsers == null) {
                    createPostRequest.taggedUsers = new ArrayList<>();
                }

                for (Users users : usersList) {
                    createPostRequest.taggedUsers.add(users.personUid);
                }
            }
        }

        List<String> taggedUsers = createPostRequest.taggedUsers;
        if (taggedUsers != null) {
            // The count covers mentions and tags together, and is 0 when there are none.
            localyticsMap.put("Tagged Users", String.valueOf(taggedUsers.size()));
        } else {
            localyticsMap.put("Tagged Users", String.valueOf(0));
        }

        // Each selected keyword is copied field by field into the request form.
        if ((keywordsList != null) && (!keywordsList.isEmpty())) {
            createPostRequest.keywords = new ArrayList<>();
            for (GetKeywordsResponse.Keywords keyword : keywordsList) {
                CreatePostRequest.Keywords keywords = new CreatePostRequest.Keywords();
                keywords.keywordId = keyword.keywordId;
                keywords.keyword = keyword.keyword;
                keywords.type = keyword.type;
                createPostRequest.keywords.add(keywords);
            }
        }

        List<CreatePostRequest.Keywords> keywords = createPostRequest.keywords;
        if (keywords != null) {
            localyticsMap.put("Tagged Keywords", String.valueOf(keywords.size()));
        } else {
            localyticsMap.put("Tagged Keywords", String.valueOf(0));
        }


        if (!TextUtils.isEmpty(postCode)) {
            createPostRequest.postCode = postCode;
        }

        if (isPostTypePoll) {
            createPostRequest.postType = "POLL";
        } else {
            createPostRequest.postType = "GENERAL";
        }

        // Creation time as epoch milliseconds in a string.
        createPostRequest.created = String.valueOf(System.currentTimeMillis());
        postFeed.postFeed(createPostRequest, new PostFeed.PostFeedCallback() {
            @Override
            public void onError(String errorString) {
                if (view != null) {
                    view.changePostButtonState(true);
                    view.hideProgressDialog();
                    view.showErrorMessage(errorString);
                }
            }

            @Override
            public void onSuccess(StoryBean story) {
                // The button stays disabled after success so the same post can't be sent again.
                if (view != null) {
                    view.changePostButtonState(false);
                    view.successfullyPosted(story);
                }
            }
        });
    }

    /**
     * Fills the request content. Only general posts attach mediaList directly, but a link
     * preview's banner attaches mediaList for either post type.
     */
    private void setCreateRequest(CreatePostRequest createPostRequest, CharSequence charSequence, boolean isAnonymous) {
        CreatePostRequest.Content content = new CreatePostRequest.Content();
        if (!isPostTypePoll) {
            if ((mediaList != null) && (!mediaList.isEmpty())) {
                content.media = mediaList;
                localyticsMap.put("Media Attached", String.valueOf(content.media.size()));
            } else {
                localyticsMap.put("Media Attached", String.valueOf(0));
            }
        }
        localyticsMap.put("External Link Attached", String.valueOf(externalLink != null));
        if (externalLink != null) {
            content.externalLink = externalLink;

            if (externalLinkMedia != null) {
                if (mediaList == null) {
                    mediaList = new ArrayList<>();
                }
                // The contains check keeps the banner from being added twice when a failed send is
                // retried.
                if (!mediaList.contains(externalLinkMedia)) {
                    mediaList.add(externalLinkMedia);
                }
                content.media = mediaList;
            }
        }

        if (isPostTypePoll) {
            CreatePostRequest.PollContent pollContent = new CreatePostRequest.PollContent();
            // pollExpiry is non-null here because postFeed refuses a poll without it.
            if (pollExpiry.equalsIgnoreCase("pollExpiryNever")) {
                pollContent.endDate = null;
            } else {
                pollContent.endDate = pollExpiry;
            }

            List<CreatePostRequest.PollContent.OptionsBean> optionsBeanList = new ArrayList<>();

            // Options are numbered in list order. Non-text options take the uploaded image at the
            // same index, e.g. option 2 uses pollMediaBean.get(2), which relies on uploads having
            // run in option order.
            for (int i = 0; i < pollOptionsList.size(); i++) {
                PollItem item = pollOptionsList.get(i);
                CreatePostRequest.PollContent.OptionsBean optionsBean = new CreatePostRequest.PollContent.OptionsBean();
                optionsBean.optionIndex = i;
                optionsBean.displayName = item.pollText;

                if (item.pollType == 1)
                    optionsBean.media = null;
                else {
                    List<CreatePostRequest.PollContent.OptionsBean.MediaBean> mediaBeanList = new ArrayList<>();
                    mediaBeanList.add(pollMediaBean.get(i));
                    optionsBean.media = mediaBeanList;
                }
                optionsBeanList.add(optionsBean);
            }

            pollContent.options = optionsBeanList;
            content.pollContent = pollContent;
        }


        // Reverses loadDataIntoUi: each mention span, e.g. over "Ann" for uid u1, becomes the
        // token "@u1" and its uid is added to taggedUsers. Anonymous posts keep the display names
        // and send no mention uids.
        MentionsEditable mentionsEditable = new MentionsEditable(charSequence);
        if (!isAnonymous && !mentionsEditable.getMentionSpans().isEmpty()) {
            if (createPostRequest.taggedUsers == null) {
                createPostRequest.taggedUsers = new ArrayList<>();
            }

            for (MentionSpan span : mentionsEditable.getMentionSpans()) {
                int start = mentionsEditable.getSpanStart(span);
                int end = mentionsEditable.getSpanEnd(span);
                mentionsEditable.removeSpan(span);
                String personUid = "@" + ((Users) span.getMention()).personUid;
                mentionsEditable.replace(start, end, personUid);
                createPostRequest.taggedUsers.add(((Users) span.getMention()).personUid);
            }
        }

        // The trimmed text is sent as both richContent and rawContent.
        String cmttxt = mentionsEditable.toString().trim();

        content.richContent = cmttxt;
        content.rawContent = cmttxt;
        createPostRequest.content = content;
    }

    /**
     * Starts an asynchronous transcode into a temporary mp4 under the app's external outputs
     * directory, using the library's 720p preset. It returns false before starting when the file
     * or descriptor cannot be opened.
     */
    private boolean canCompressVideo(String path, final CharSequence charSequence, final MediaSRO mediaSRO, final boolean anonymous) {

        Uri data = Uri.fromFile(new File(path));
        String TAG = "Video compression";
        Log.i("original path ",path);
        File tmp;
        try {
            File outputDir = new File(baseContext.getExternalFilesDir(null), "outputs");
            outputDir.mkdir();
            tmp = File.createTempFile("transcode_test", ".mp4", outputDir);

        } catch (IOException e) {
            Log.e(TAG, "Failed to create temporary file.", e);
            return false;
        }
        final File outputFile = tmp;

        final ContentResolver resolver = baseContext.getContentResolver();
        final ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(data, "r");
        } catch (FileNotFoundException e) {
            Log.w("Could not open '" + data + "'", e);
            return false;
        }

        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        final long startTime = SystemClock.uptimeMillis();
        // Whatever the outcome, the listener closes the descriptor and then continues the upload
        // chain: with the transcoded file on completion, or with the original path on cancel or
        // failure.
        MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            @Override
            public void onTranscodeProgress(double progress) {

            }

            @Override
            public void onTranscodeCompleted() {
                closeDescriptor(parcelFileDescriptor);
                Log.d(TAG, "transcoding took " + (SystemClock.uptimeMillis() - startTime) + "ms");
                FileProvider.getUriForFile(baseContext, "com.valderix.fileprovider", outputFile);
                uploadMediaAndPost(outputFile.getAbsolutePath(), charSequence, mediaSRO, anonymous);
            }

            @Override
            public void onTranscodeCanceled() {
                closeDescriptor(parcelFileDescriptor);
                uploadMediaAndPost(path, charSequence, mediaSRO, anonymous);
            }

            @Override
            public void onTranscodeFailed(Exception e) {
                closeDescriptor(parcelFileDescriptor);
                uploadMediaAndPost(path, charSequence, mediaSRO, anonymous);
            }
        };

        Log.d(TAG, "transcoding into " + outputFile);

        MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outputFile.getAbsolutePath(),
                MediaFormatStrategyPresets.createAndroid720pStrategy(2000000, 128000, 1), listener);
        return true;

    }

    /**
     * A close failure is only logged, so the upload that follows still runs.
     */
    private void closeDescriptor(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            Log.w("Video compression", "Could not close file descriptor", e);
        }
    }
}
