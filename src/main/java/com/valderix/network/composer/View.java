package com.valderix.network.composer;

import android.content.Intent;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.BaseView;
import com.valderix.network.data.PollItem;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.Users;
import com.valderix.network.data.response.newFeed.StoryBean;

import java.util.ArrayList;
import java.util.List;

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
