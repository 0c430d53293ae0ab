package com.valderix.network.composer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valderix.network.BasePresenter;

import java.util.ArrayList;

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
