/*
 * Drives the question detail screen. start first reads the question, its code and any earlier
 * answer from the view's extras. It then shows what the passed question already holds and fetches
 * the full detail through QuestionDetail, pushing a header and answer rows, or an empty
 * placeholder, to the view. User actions (answering, agreeing, disagreeing, reporting, sharing,
 * going back) either hand intents and dialogs to the view or call AgreeAnswer, and each one sets a
 * flag or counter that fireLocalyticsEvent later sends as one analytics event. Most view calls are
 * skipped when view.isActive() is false.
 */
package com.valderix.im4a.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.valderix.im4a.activity.NewAddResponseActivity;
import com.valderix.im4a.contract.QuestionDetailContract;
import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.QuestionDetail;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.object.QuestionDetailResponse;
import com.valderix.im4a.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailEmptyModel;
import com.valderix.im4a.object.questionDetail.QuestionDetailHeader;
import com.valderix.im4a.object.questionDetail.QuestionDetailMainModel;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.presenter.BasePresenterImpl;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class QuestionDetailPresenter extends BasePresenterImpl<QuestionDetailContract.View> implements QuestionDetailContract.Presenter {
    /**
     * Filled by QuestionDetailPresenter_MembersInjector after the constructor runs, so they are
     * null until injection; QuestionDetailPresenter_Factory.get does both steps before handing the
     * presenter out.
     */
    @Inject QuestionDetail questionDetail;
    @Inject AgreeAnswer agreeAnswer;

    /**
     * The user's own earlier response, read from the "earlier_response" extra; when set, the
     * matching row is labelled "You Replied" and answerTapped opens the editor in edit mode.
     */
    private Answer answer;
    /**
     * The question being shown; null when only a code was passed, and replaced by the server copy
     * once the detail loads, so later actions read the fresh data.
     */
    private PublicMessage messageSRO;

    @SuppressWarnings("FieldCanBeLocal")
    private String questionCode;

    /**
     * These flags are only ever set to true and never reset; they feed the Yes/No values in
     * fireLocalyticsEvent.
     */
    private boolean footerTapped;
    private boolean emptyAnswerTapped;
    private boolean shareTapped;
    private boolean reportIssueTapped;
    private boolean answerDialogShown;
    private boolean agreeModalShown;
    /**
     * Counted per tap, so repeated taps on the same answer each add one.
     */
    private int agreeTappedCount;
    private int disAgreeTappedCount;

    QuestionDetailPresenter(Context baseContext) {
        super(baseContext);
    }

    /**
     * Extras must be read first: mayBeLoadQuestionData branches on messageSRO, and the server call
     * uses questionCode.
     */
    public void start() {
        setDataFromExtras(this.view.getExtras());
        mayBeLoadQuestionData();
    }

    /**
     * If both "question_code" and "question" are present, the question's own code wins because it
     * is read second; null extras leave every field unset.
     */
    private void setDataFromExtras(@Nullable Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("question_code")) {
                questionCode = extras.getString("question_code");
            }
            if (extras.containsKey("question")) {
                messageSRO = extras.getParcelable("question");
                if (null != messageSRO) {
                    questionCode = messageSRO.code;
                }
            }
            if (extras.containsKey("earlier_response")) {
                answer = extras.getParcelable("earlier_response");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RavenUtils.trackScreenForLocalytics("Question Detail Screen");
    }

    /**
     * Example: a passed question with answerCount 0 hides the footer and shows the empty view with
     * no network call, while answerCount 3 and not yet answered shows the footer and then fetches
     * the answers.
     */
    private void mayBeLoadQuestionData() {
        if (null != messageSRO) {
            final QuestionDetailMainModel detailMainModel = new QuestionDetailMainModel(messageSRO.body, messageSRO.getFormattedPatientData(), messageSRO.getFormattedAdditionalInfo(), messageSRO.getFormattedMedicalCondition(), messageSRO.getFormattedMedication(), messageSRO.getFormattedAllergies());

            if (view.isActive()) {
                view.loadQuestionData(detailMainModel);
            }

            // An already answered question gets the edit label here, but its footer is then hidden
            // in both branches below.
            if (messageSRO.alreadyAnswered) {
                if (view.isActive()) {
                    view.changeFooterText("EDIT YOUR ANSWER");
                }
            }

            if (messageSRO.answerCount > 0) {

                if (messageSRO.alreadyAnswered) {
                    if (view.isActive()) {
                        view.hideAnswerFooter();
                    }
                } else {
                    if (view.isActive()) {
                        view.showAnswerFooter();
                    }
                }

                // The answer rows come only from the server; the passed question supplies just the
                // main body.
                loadQuestionDetailFromServer();
            } else {
                if (view.isActive()) {
                    view.hideAnswerFooter();
                }

                QuestionDetailEmptyModel emptyModel = new QuestionDetailEmptyModel();
                if (view.isActive()) {
                    view.loadEmptyView(emptyModel);
                }
            }
        } else {
            // With no question passed, everything is loaded from the server by questionCode.
            loadQuestionDetailFromServer();
        }
    }

    //region Networking
    private void loadQuestionDetailFromServer() {
        // The full progress bar is used when nothing is on screen yet; the horizontal bar is used
        // when the passed question is already displayed.
        if (view.isActive()) {
            if (messageSRO == null) {
                view.showProgressBar();
            } else {
                view.showHorizontalProgressBar();
            }
        }
        questionDetail.getQuestionDetail(questionCode, new QuestionDetail.QuestionDetailCallback() {
            @Override
            public void onQuestionDetailLoaded(QuestionDetailResponse data) {
                buildQuestionDataAndNotifyView(data);
            }

            @Override
            public void onRequestFailed(String message) {
                // Both bars are hidden because either one may be showing, depending on which was
                // started.
                if (view.isActive()) {
                    view.hideProgressBar();
                    view.hideHorizontalProgressBar();
                    view.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * The main model is built here only when nothing was shown from extras, so loadQuestionData is
     * not called twice; the server copy then replaces messageSRO.
     */
    private void buildQuestionDataAndNotifyView(QuestionDetailResponse data) {
        if (messageSRO == null) {
            final QuestionDetailMainModel detailMainModel = new QuestionDetailMainModel(data.messageSRO.body, data.messageSRO.getFormattedPatientData(), data.messageSRO.getFormattedAdditionalInfo(), data.messageSRO.getFormattedMedicalCondition(), data.messageSRO.getFormattedMedication(), data.messageSRO.getFormattedAllergies());
            if (view.isActive()) {
                view.loadQuestionData(detailMainModel);
            }
        }
        messageSRO = data.messageSRO;
        if (messageSRO.alreadyAnswered) {
            if (view.isActive()) {
                view.hideAnswerFooter();
            }
        } else {
            if (view.isActive()) {
                view.showAnswerFooter();
            }
        }
        if (messageSRO.answerCount > 0) {
            // The header uses answerCount, not the size of the answers list: 1 gives "1 Doctor
            // Answered" and 3 gives "3 Doctors Answered".
            final QuestionDetailHeader headerModel = new QuestionDetailHeader(String.format(Locale.getDefault(), "%d %s Answered", data.messageSRO.answerCount, data.messageSRO.answerCount > 1 ? "Doctors" : "Doctor"));
            if (view.isActive()) {
                view.loadQuestionHeader(headerModel, true);
            }
            for (PublicMessage message : data.messageSRO.answers) {
                QuestionDetailAnswerModel answerModel;
                // Codes are compared ignoring case; the user's own answer is shown as "You
                // Replied" and is always marked as agreed.
                if (answer != null && answer.code.equalsIgnoreCase(message.code)) {
                    answerModel = new QuestionDetailAnswerModel(message.from.getPicUrl(),
                            "You Replied", message.from.getSpeciality(), message.from.getCity(),
                            message.body, message.tuCount, true);
                } else {
                    answerModel = new QuestionDetailAnswerModel(message.from.getPicUrl(), message.from.getFormattedName(),
                            message.from.getSpeciality(), message.from.getCity(),
                            message.body, message.tuCount, message.alreadyAgreed);
                }
                if (view.isActive()) {
                    view.loadQuestionAnswer(answerModel);
                }
            }
        } else {
            QuestionDetailEmptyModel emptyModel = new QuestionDetailEmptyModel();
            if (view.isActive()) {
                view.loadEmptyView(emptyModel);
            }
        }
        // The bars are hidden only after every row has been pushed to the view.
        if (view.isActive()) {
            view.hideProgressBar();
            view.hideHorizontalProgressBar();
        }
    }
    //endregion

    public void answerTapped(boolean footerClicked) {
        // footerClicked tells the footer button apart from the empty view's button; it only
        // chooses which analytics flag to set.
        if (footerClicked) footerTapped = true;
        else emptyAnswerTapped = true;

        Intent intent = new Intent(baseContext, NewAddResponseActivity.class);
        intent.putExtra("question", messageSRO);
        intent.putExtra("Answer Source", "DA-QDP");
        // The edit extras are added only when an earlier response was passed in, carrying its body
        // and code.
        if (answer != null) {
            intent.putExtra("is_response_an_edit", true);
            intent.putExtra("param_from_edit_answer", true);
            intent.putExtra("earlier_response", answer.body);
            intent.putExtra("earlier_response_code", answer.code);
        }

        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * With 0 answers the screen prompts the user to answer; with exactly 1 answer not yet agreed
     * it asks for a rating; otherwise, or with no question loaded, it sets the result. setResult
     * is called without the isActive check.
     */
    public void backPressed() {
        if (null != messageSRO) {
            int answerCount = messageSRO.answerCount;

            if (answerCount == 0) {
                answerDialogShown = true;

                if (view.isActive()) {
                    view.showAnswerDialog();
                }
            } else if (answerCount == 1) {
                // The list is checked separately because answerCount and the answers list can
                // disagree.
                if (messageSRO.answers != null && !messageSRO.answers.isEmpty() && !messageSRO.answers.get(0).alreadyAgreed) {
                    agreeModalShown = true;

                    if (view.isActive()) {
                        view.showRateAnswerDialog(messageSRO.answers.get(0).code);
                    }
                } else {
                    view.setResult();
                }
            } else {
                view.setResult();
            }
        } else {
            view.setResult();
        }
    }

    /**
     * The adapter position is turned into an answers index by subtracting 2, so position 2 selects
     * the first answer. alreadyAgreed is set locally before any request, for disagree too, and
     * stays set if the request fails, which stops backPressed from offering the rating dialog for
     * that answer.
     */
    public void agreeTapped(int position, boolean agree) {
        if (agree) agreeTappedCount++;
        else disAgreeTappedCount++;

        final PublicMessage thisAnswer = messageSRO.answers.get(position - 2);
        thisAnswer.alreadyAgreed = true;

        if (agree) {
            agreeAnswer.agreeAnswer(thisAnswer.code, new AgreeAnswer.AgreeAnswerCallBack() {
                @Override
                public void onSuccessful() {
                    RavenUtils.showToast(baseContext, "Great! Answers that other doctors agree to help the patients identify the best advice");
                }

                @Override
                public void onActionFailed() {
                }
            });
        } else {
            // A disagree sends no request; it only opens the report dialog for that answer's code.
            if (view.isActive()) {
                view.showReportIssueDialog(thisAnswer.code);
            }
        }
    }

    /**
     * Reports on the question itself, so messageSRO must already be set.
     */
    public void reportIssueTapped() {
        reportIssueTapped = true;

        if (view.isActive()) {
            view.showReportIssueDialog(messageSRO.code);
        }
    }

    public void shareTapped() {
        shareTapped = true;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject and body are read from the returned map under the keys
        // "question_share_subject" and "question_share_content".
        final Map<String, String> shareTexts = RavenUtils.buildQuestionShareText(baseContext, messageSRO);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareTexts.get("question_share_content"));
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareTexts.get("question_share_subject"));

        if (view.isActive()) {
            view.createChooserForSharing(sharingIntent);
        }
    }

    /**
     * Turns the flags into "Yes" or "No" and the counters into decimal strings, then sends them as
     * one event under the screen name.
     */
    public void fireLocalyticsEvent() {
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("Footer Tapped", footerTapped ? "Yes" : "No");
        parameters.put("Empty Answer Tapped", emptyAnswerTapped ? "Yes" : "No");
        parameters.put("Agree Count", String.valueOf(agreeTappedCount));
        parameters.put("DisAgree Count", String.valueOf(disAgreeTappedCount));
        parameters.put("Share Tapped", shareTapped ? "Yes" : "No");
        parameters.put("Agree Popup Shown", agreeModalShown ? "Yes" : "No");
        parameters.put("Report Issue Tapped", reportIssueTapped ? "Yes" : "No");
        parameters.put("Answer Popup Shown", answerDialogShown ? "Yes" : "No");

        RavenUtils.sendEventToAnalytics("Question Detail Screen", parameters);
    }
}
