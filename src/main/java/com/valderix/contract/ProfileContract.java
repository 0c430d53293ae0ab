/*
 * The profile presenter starts from the screen's Bundle, uploads a picked image by its file path
 * and handles the edit tap; it hands the View a ProfileSRO to build its fragments from.
 */
package com.valderix.contract;

import android.os.Bundle;

import com.valderix.bo.ProfileSRO;
import com.valderix.presenter.BasePresenter;
import com.valderix.presenter.BaseView;

/**
 * The profile screen and its presenter.
 */
public interface ProfileContract {

    interface View extends BaseView {
        void initializeFragments(ProfileSRO profileSRO);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle extras);

        /**
         * Takes the path of a local image file.
         */
        void uploadImageToServer(String imagePath);

        void onEditProfileTapped();
    }
}
