/*
 * Declares the view and presenter pair for a question detail screen. The view is fed one header,
 * the main question, the answers and an empty state as separate model objects, and controls the
 * two progress bars and the answer footer. It also opens the answer, rating and issue dialogs,
 * shows errors and a share chooser. The Presenter type declares no methods, so callers only ever
 * reach the view through it.
 */
package com.valderix.im4a.contract;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.im4a.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailEmptyModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailHeader;
import com.valderix.im4a.object.questionDetail.QuestionDetailMainModel;
import com.valderix.im4a.presenter.BaseView;

public interface QuestionDetailContract {

    interface View extends BaseView{
        void setResult();

        void hideProgressBar();

        void hideHorizontalProgressBar();

        void changeFooterText(String footerText);

        void showAnswerDialog();

        /**
         * Both dialog calls take the id of the single answer they act on rather than a model
         * object.
         */
        void showRateAnswerDialog(String answerId);

        void showReportIssueDialog(String answerId);
        Bundle getExtras();
        void loadQuestionData(QuestionDetailMainModel mainModel);
        void loadQuestionAnswer(QuestionDetailAnswerModel answerModel);
        void loadEmptyView(QuestionDetailEmptyModel emptyModel);
        void loadQuestionHeader(QuestionDetailHeader headerModel, boolean showHeader);

        void hideAnswerFooter();
        void showAnswerFooter();
        void createChooserForSharing(Intent shareIntent);
        void showErrorMessage(String s);

        void showProgressBar();

        void showHorizontalProgressBar();
    }

    interface Presenter {

    }
}
