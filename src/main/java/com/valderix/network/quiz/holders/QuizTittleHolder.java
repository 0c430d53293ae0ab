/*
 * Row holder for the quiz header. It shows the quiz title with a "Quiz: " prefix and the current
 * question count, for example "2 of 5".
 */
package com.valderix.network.quiz.holders;

import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizTittleModel;

public class QuizTittleHolder extends BaseQuizHolder {
    CustomFontTextView txtVwTitle;
    CustomFontTextView txtVwQuestionNumber;

    public QuizTittleHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_quiz_tittle;
    }
    public void loadDataIntoUi(BaseQuizModel baseQuizModel) {
        QuizTittleModel quizTittleModel = (QuizTittleModel)baseQuizModel;
        if (quizTittleModel!=null){
            // The title is written only when it is non-empty, so a null or empty title leaves the
            // title view unchanged while the count is still updated.
            if (!TextUtils.isEmpty(quizTittleModel.tittle))
                txtVwTitle.setText("Quiz: "+quizTittleModel.tittle);
            txtVwQuestionNumber.setText(quizTittleModel.questionNumber+" of "+quizTittleModel.totalQuestions);
        }
    }
}
