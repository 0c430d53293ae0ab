package com.valderix.network.onboarding.profile;

import android.content.Intent;
import android.os.Bundle;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import java.util.List;

/**
 * Contract between EditProfileFragment and EditProfilePresenter.
 */
public interface EditProfile {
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

    interface View extends BaseView<EditProfile.Presenter> {

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void setStreamIntoUi(String name);

        void setSpecialityIntoUI(String name);

        void setCityIntoUI(String city);

        void setFullName(String formattedName);

        void setEducationDetails(String formattedEducationDetails);

        void setSubSpecialities(String formattedSubSpecialities);

        void setRegistrationDetail(String formattedRegistrationDetails);

        void setNamePrefix(String namePrefix);

        /**
         * dob is epoch milliseconds, shown in the default-locale date format.
         */
        void setDateOfBirth(long dob);

        /**
         * "male" in any case selects male; every other value, including "", selects female.
         */
        void setGender(String gender);

        void showErrorMessage(String error);

        /**
         * Hands the remaining onboarding steps to the host activity.
         */
        void showNextOnboardingScreen(List<String> nuxPendingSteps);

        void onProfilePicAdded(MediaSRO mediaSRO);

        /**
         * With boo true the continue button spins; otherwise success picks the done state over the
         * reverted one.
         */
        void showOrHideProgressBar(boolean boo, boolean success);

        void showProgressDialog();

        void hideProgressDialog();

        void hideRegistrationDetails();

        void showRegistrationDetails();

        void showProfilePic(String thumbUrl);

        /**
         * true hides sub-speciality, education and date of birth with their hints; false shows them
         * again.
         */
        void updateViewAccordingToFlow(boolean isFromSignInFlow);
    }
}
