/*
 * Declares the view and presenter pair for the screen that answers one question. The presenter is
 * started with a Bundle and later given the typed answer. The view is fed the formatted patient
 * details, the question, any earlier response and the result Intent.
 */
package com.valderix.im4a.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.valderix.im4a.presenter.BaseView;

public interface AddResponseContract {

    interface View extends BaseView {
        void setResult(Intent data);

        void loadAllergies(SpannableString formattedAllergies);

        void loadPatientHeightAndWeight(String formattedHeightAndWeight);

        void loadMedications(SpannableString medicationsString);

        void loadMedicalConditions(SpannableString medicalConditionsString);

        void loadPatientInfo(String patientInfo);

        void loadQuestion(String question);

        void loadPreviousResponse(String response);
    }

    interface Presenter {
        /**
         * The Bundle carries the screen's launch arguments, so the presenter is expected to run
         * this before the view can show anything.
         */
        void start(Bundle bundle);

        void submitAnswer(String answer);
    }
}
