/*
 * Row holder that displays a quiz question and its position in the quiz, reading both from the
 * question model it is given.
 */
package com.valderix.network.quiz.holders;

import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizQuestionModel;

public class QuizQuestionHolder extends BaseQuizHolder {

    CustomFontTextView txtVwQuestionNumber;
    CustomFontTextView txtVwQuestion;

    public QuizQuestionHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_quiz_question;
    }
    public void loadDataIntoUi(BaseQuizModel baseQuizModel) {
        QuizQuestionModel quizQuestionModel = (QuizQuestionModel) baseQuizModel;
        if (quizQuestionModel != null) {
            // The numbers are joined as text, so question 3 of 10 shows "3 of 10"; a null model
            // skips both fields.
            txtVwQuestionNumber.setText(quizQuestionModel.questionNumber + " of " + quizQuestionModel.totalQuestions);
            txtVwQuestion.setText(quizQuestionModel.question);
        }
    }
}
