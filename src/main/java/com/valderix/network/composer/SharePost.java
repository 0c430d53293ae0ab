/*
 * Pairs a Presenter and a View for the share-post screen. The view hands the start bundle, typed
 * text (for mentions and for the final share), tag taps and activity results to the Presenter. The
 * Presenter answers through the View's callbacks.
 */
package com.valderix.network.composer;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.data.response.Users;

import java.util.List;

/**
 * Contract for sharing a post: the presenter loads the post's preview, tags doctors and
 * specialities, and sends the share; the view shows them.
 */
public interface SharePost {

    interface Presenter extends BasePresenter<SharePost.View> {

        void start(Bundle bundle);

        void sharePost(CharSequence s);

        void fetchMentionsList(CharSequence s);

        void onActivityResult(int requestCode, Intent data);

        void onTagDoctorTapped();

        void onTagSpecialityTapped();

    }

    interface View extends BaseView<SharePost.Presenter> {

        void addURLPreview(String title, String description, String previewImage, String viaSource);

        /**
         * Pairs with Presenter.onActivityResult: the request code passed here comes back there
         * together with the result Intent.
         */
        void moveToNextScreenForResult(Intent intent, int requestCode);

        void loadDoctorsData(List<Users> users);

        void addUsers(List<Users> users);

        void addSpecialities(List<GetKeywordsResponse.Keywords> specialitiesList);

        void successfullyShared();

    }
}
