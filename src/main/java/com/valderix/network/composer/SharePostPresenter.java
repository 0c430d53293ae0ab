/*
 * Presenter for the share screen. It keeps the shared post's code, the users and speciality
 * keywords chosen on the tagging screens, and a reusable doctor-search request. It talks to three
 * domain use cases through callbacks. start reads the post code and requests a link preview, and
 * fetchMentionsList runs a doctor search for mention suggestions. The tag taps launch picker
 * screens whose results return through onActivityResult and are stored, and sharePost builds one
 * FeedInteractionRequest from the typed text, the mentions, the picked users and the keywords.
 * Most callbacks check that a view is attached, because they can arrive after dropView.
 */
package com.valderix.network.composer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.valderix.network.data.request.CreatePostRequest;
import com.valderix.network.data.request.FeedInteractionRequest;
import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.request.PostPreviewRequest;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.PostPreviewResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeedInteraction.NewFeedInteractionResponse;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostPreview;
import com.valderix.network.domain.NewFeedInteraction;

import java.util.ArrayList;
import java.util.List;

public class SharePostPresenter implements SharePost.Presenter {

    private final GetPostPreview getPostPreview;
    private final NewFeedInteraction feedInteraction;
    private final GetDoctors getDoctors;
    private final Context context;

    /**
     * A single request object is reused for every search; fetchMentionsList overwrites its query
     * fields on each call.
     */
    private GetDoctorsRequest getDoctorsRequest;
    private SharePost.View view;

    /**
     * Both lists start empty so the size checks in the tap handlers work before any pick; a picker
     * result replaces a list as a whole.
     */
    private List<Users> usersList = new ArrayList<>();
    private List<GetKeywordsResponse.Keywords> keywordsList = new ArrayList<>();

    /**
     * Stays null if start receives no bundle; the preview and share requests then carry a null
     * code.
     */
    private String postCode;

    public SharePostPresenter(Context context, GetPostPreview getPostPreview,
                              NewFeedInteraction feedInteraction, GetDoctors getDoctors) {
        this.context = context;
        this.getPostPreview = getPostPreview;
        this.feedInteraction = feedInteraction;
        this.getDoctors = getDoctors;
        getDoctorsRequest = new GetDoctorsRequest();
    }

    @Override
    public void takeView(SharePost.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle != null) {
            postCode = bundle.getString("postCode");
        }
        // The preview is requested even when no bundle was given.
        fetchPostPreview();
    }

    private void fetchPostPreview() {
        getPostPreview.getPostPreview(new PostPreviewRequest(postCode), new GetPostPreview.GetPostPreviewCallback() {
            @Override
            public void onDataFetched(PostPreviewResponse data) {
                if (view != null) {
                    view.addURLPreview(data.title, data.description, data.previewImage, data.viaSource);
                }
            }

            // Errors are ignored here, and the preview card keeps the state it already has.
            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void sharePost(CharSequence s) {
        FeedInteractionRequest request = new FeedInteractionRequest();
        request.postCode = postCode;
        // The share is sent as a feed interaction with "SHARE" in both type fields and "CREATE" as
        // the request kind.
        request.itype = "SHARE";
        request.interactionType = "SHARE";
        request.commentRequestType = "CREATE";

        // Each mention span is replaced in the text by "@" plus the user's personUid, and that id
        // is also added to taggedUsers. For example, "Hi Ann" with Ann mentioned as u1 becomes "Hi
        // @u1" with taggedUsers [u1]. Removing the span before the replace keeps the new text from
        // carrying the mention span.
        MentionsEditable editable = new MentionsEditable(s);
        if (!editable.getMentionSpans().isEmpty()) {
            if (request.taggedUsers == null) {
                request.taggedUsers = new ArrayList<>();
            }
            for (MentionSpan span : editable.getMentionSpans()) {
                int start = editable.getSpanStart(span);
                int end = editable.getSpanEnd(span);
                editable.removeSpan(span);
                editable.replace(start, end, "@" + ((Users) span.getMention()).personUid);
                request.taggedUsers.add(((Users) span.getMention()).personUid);
            }
        }
        request.sharedContent = editable.toString();

        // Picked users are appended after the mention ids, so the list holds the mentions first
        // and then the picker selection.
        if (usersList != null) {
            if (request.taggedUsers == null) {
                request.taggedUsers = new ArrayList<>();
            }
            for (Users users : usersList) {
                request.taggedUsers.add(users.personUid);
            }
        }

        // Each picked keyword is copied, keyword and type, into the request's own Keywords type;
        // the field stays unset when nothing was picked.
        if (keywordsList != null && !keywordsList.isEmpty()) {
            request.keywords = new ArrayList<>();
            for (GetKeywordsResponse.Keywords keywords : keywordsList) {
                CreatePostRequest.Keywords keywordDummy = new CreatePostRequest.Keywords();
                keywordDummy.keyword = keywords.keyword;
                keywordDummy.type = keywords.type;
                request.keywords.add(keywordDummy);
            }
        }


        // Errors are shown as a toast, and the screen stays open.
        feedInteraction.onFeedInteraction(request, new NewFeedInteraction.FeedInteractionCallback() {
            @Override
            public void onDataFetched(NewFeedInteractionResponse data) {
                if (view != null) {
                    view.successfullyShared();
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    // The toast uses the context passed to the constructor and is shown only while
                    // a view is attached.
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void fetchMentionsList(CharSequence s) {
        // The same text is written to both query and sid.
        getDoctorsRequest.query = s.toString();
        getDoctorsRequest.sid = s.toString();

        getDoctors.getDoctors(getDoctorsRequest, new GetDoctors.GetDoctorsCallback() {
            @Override
            public void onDataFetched(List<Users> users) {
                // Null or empty results are dropped, so the popup keeps its previous suggestions
                // instead of closing.
                if (view != null && users != null && !users.isEmpty()) {
                    view.loadDoctorsData(users);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // These codes are the ones sent by onTagDoctorTapped and onTagSpecialityTapped, and the
        // extra keys match the ones put on the outgoing intents; any other code is ignored.
        switch (requestCode) {
            case 503:
                if (data != null) {
                    List<Users> users = data.getParcelableArrayListExtra("selectedUsers");
                    view.addUsers(users);
                    // The returned list replaces the previous selection entirely and is what
                    // sharePost later reads.
                    this.usersList = users;
                }
                break;

            case 208:
                if (data != null) {
                    List<GetKeywordsResponse.Keywords> specialitiesList = data.getParcelableArrayListExtra("specialitiesList");
                    view.addSpecialities(specialitiesList);
                    this.keywordsList = specialitiesList;
                }
                break;
        }
    }

    @Override
    public void onTagDoctorTapped() {
        Intent intent = new Intent(context, TagDoctorsActivity.class);
        // The current selection is sent only when it is non-empty, so the picker opens with those
        // users already selected.
        if (usersList.size() > 0) {
            intent.putParcelableArrayListExtra("selectedUsers", (ArrayList<? extends Parcelable>) usersList);
        }
        if (view != null) {
            view.moveToNextScreenForResult(intent, 503);
        }
    }

    @Override
    public void onTagSpecialityTapped() {
        Intent intent = new Intent(context, TagSpecialityActivity.class);
        // The current specialities are passed only when some exist, so the picker can start from
        // them.
        if (keywordsList.size() > 0) {
            intent.putParcelableArrayListExtra("specialitiesList",
                    (ArrayList<? extends Parcelable>) keywordsList);
        }
        if (view != null) {
            view.moveToNextScreenForResult(intent, 208);
        }
    }
}
