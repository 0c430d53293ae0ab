/*
 * Row holder that shows a single quiz tip, taking the text from the tip model passed to
 * loadDataIntoUi.
 */
package com.valderix.network.quiz.holders;

import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizTipModel;

public class QuizTipHolder extends BaseQuizHolder {
    CustomFontTextView txtTip;

    public QuizTipHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_quiz_tip;
    }

    public void loadDataIntoUi(BaseQuizModel baseQuizModel) {
        QuizTipModel quizTipModel = (QuizTipModel) baseQuizModel;
        // A null model leaves the tip view showing whatever text it already holds.
        if (quizTipModel != null) {
            txtTip.setText(quizTipModel.tip);
        }
    }
}
