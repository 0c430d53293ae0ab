package com.valderix.network.composer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.PollItem;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the post composer screen and its presenter.
 */
public interface PostComposer {

    /**
     * Composer actions driven by the view; each position argument indexes the media or poll option
     * list the view holds.
     */
    public interface Presenter extends BasePresenter<PostComposer.View> {
        void onAddImageTapped();

        void onAddPdfTapped();

        void onEditImagesTapped(int position);

        void onTagDoctorTapped();

        void onTagSpecialityTapped();

        void removeMedia(int position);

        void postFeed(CharSequence charSequence, boolean isAnonymous);

        void setPostTypePoll(boolean isPoll);

        void selectPollOptionImage(int position);

        /**
         * Receives only the request code and data, not the result code.
         */
        void onActivityResult(int requestCode, Intent data);

        void addImageFromIntent(Uri outputUri);

        void addMultipleImageFromIntent(ArrayList<Uri> imageUris);

        void setPollTypeAndPopulateInitialPollOptions(int pollType);

        void setPollExpiry(String pollExpiry);

        void addAnotherPollOption();

        void fetchMentionsList(CharSequence characterSequence);

        void fetchURLPreview(CharSequence sequence);

        void removeExternalPreview();

        /**
         * Takes the saved state so a recreated screen can restore its earlier state.
         */
        void start(Bundle savedInstanceState);
    }

    /**
     * UI operations the composer presenter calls; position arguments refer to the same list indices
     * the presenter passes in.
     */
    public interface View extends BaseView<PostComposer.Presenter> {
        void addMediaToList(MediaSRO mediaSRO);

        /**
         * Replaces an existing entry, as when an edited image returns, instead of appending.
         */
        void changeMediaAtPosition(MediaSRO mediaSRO, int position);

        void showProgressDialog(String progressDialogMessage);

        void hideProgressDialog();

        void showMediaList();

        /**
         * Enables or disables posting.
         */
        void changePostButtonState(boolean active);

        void successfullyPosted(StoryBean result);

        void showErrorMessage(String message);

        void setPollRecyclerViewLayoutManager(boolean isImagePoll);

        void removeAllPollOptions();

        void addPollOptions(ArrayList<PollItem> pollItems);

        void updatePollOptionImageAtPosition(int position, String imagePath);

        /**
         * Returns the poll options currently held by the view, so the presenter reads them from here.
         */
        ArrayList<PollItem> getAllPollOptions();

        void addPollOption(PollItem pollItem);

        void showComposer();

        void hideExternalLink();

        void addSpecialities(List<GetKeywordsResponse.Keywords> keywordsResponses);

        void addUsers(List<Users> users);

        void setAnonymousPost();

        void hideBottomSheet();

        void loadDoctorsData(List<Users> users);

        void setMainEditorContent(CharSequence content);

        void moveToNextScreen(Intent intent);

        /**
         * The request code comes back through the presenter's onActivityResult.
         */
        void moveToNextScreenForResult(Intent intent, int requestCode);

        void addURLPreview(String url, String title, String description);
    }
}
