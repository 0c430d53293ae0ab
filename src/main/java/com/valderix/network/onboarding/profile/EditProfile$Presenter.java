package com.valderix.network.onboarding.profile;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;

/**
 * Takes the edit-profile screen's user actions.
 */
interface Presenter extends BasePresenter<EditProfile.View> {

    void start(Bundle arguments);

    void addProfilePicTapped();

    void selectStreamTapped();

    void mainSpecialityTapped();

    void selectCityTapped();

    void subSpecialityTapped();

    void educationTapped();

    void registrationTapped();

    /**
     * gender arrives as "", "Male" or "Female"; dob is 0 when no date was entered.
     */
    void continueTapped(CharSequence initials, CharSequence name, String gender, long dob);

    /**
     * Receives only RESULT_OK results, without the result code.
     */
    void onActivityResult(int requestCode, Intent data);
}
