/*
 * Defines the two-way contract for the quiz screen. The View side lists rendering calls such as
 * adding questions, toggling the Next and Submit buttons and showing result screens. The Presenter
 * side lists the user actions the view forwards, such as button clicks and option picks.
 * QuizActivity implements View and hands each tap to the injected Presenter.
 */
package com.valderix.network.quiz;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.GetQuizResponse;
import com.valderix.network.data.response.QuizCompleteResponse;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizOptionsModel;
import com.valderix.network.data.response.quiz.QuizTipModel;

import java.util.ArrayList;

public interface Quiz {
    interface View extends BaseView<Presenter> {
        /**
         * When isFinish is true, the implementing screen also closes itself after starting the
         * intent.
         */
        void moveToNextScreen(Intent intent, boolean isFinish);

        void hideLoaderAndShowQuiz();

        void addQuestionDataToList(ArrayList<BaseQuizModel> quizModelArrayList);

        void notifyOptionSelection(int adapterPosition, boolean isMultipleSelectionAllowed);

        void deSelectOptionAtPosition(int position);

        void setNextButtonVisibility(boolean visibility, String nextButtonText);

        void setSubmitButtonVisibility(boolean visibility);

        void showAnswerToUser();

        void showProgressDialog();

        void hideProgressDialog();

        void showQuizResultScreen(GetQuizResponse feedBaseResponse, int totalNumberOfQuestions, int totalCorrectAnswers);

        void addTipToList(QuizTipModel quizTipModel);

        void showAssessmentTypeQuizResultScreen(String quizTittle, QuizCompleteResponse.AssessmentDTOBean assessmentMedia, GetQuizResponse.UserBean doctorDetails);
    }

    interface Presenter extends BasePresenter<View> {
        void onNextButtonClick();

        void onSubmitButtonClick();

        void onOptionSelected(QuizOptionsModel option, int adapterPosition);

        void onDoctorCardClick();

        void onSwanRedirect();

        /**
         * Receives the screen's intent extras, which QuizActivity fills with the deep-link quiz
         * code and query values before calling this.
         */
        void start(Bundle arguments);

        void hitPixelImpressionAPI();
    }
}
