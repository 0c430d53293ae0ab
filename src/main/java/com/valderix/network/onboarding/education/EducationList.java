/*
 * Pairs the view and presenter roles for the editable education list. The presenter receives the
 * start extras, the taps, and the results from the add or edit screen. It drives the view through
 * list updates, result delivery and navigation.
 */
package com.valderix.network.onboarding.education;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BaseView;
import com.valderix.network.BasePresenter;
import com.valderix.network.data.request.UpdateProfileRequest;

public interface EducationList {
    interface View extends BaseView<Presenter> {
        void finishActivity();

        void moveToNextScreenForResult(Intent intent, int requestCode);

        void setResult(Intent intent);

        void addEducation(UpdateProfileRequest.EducationDetails educationDetail);

        void setEducationData(int position, UpdateProfileRequest.EducationDetails educationDetail);

        void removeEducation(int position);
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle bundle);

        void continueTapped();

        void onActivityResult(int requestCode, Intent data);

        void addMoreTapped();

        void editTapped(int position);

        void deleteTapped(int position);
    }
}
