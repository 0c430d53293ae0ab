/*
 * Runs a quiz screen. It loads a quiz by code, shows one question at a time as a list of display
 * models, and tracks which options the user picks. It scores each submitted question, reports
 * every answer and the final completion to the server, and handles a sponsored redirect with click
 * and impression pixels. The expected order is takeView, start, then repeated rounds of
 * onOptionSelected, onSubmitButtonClick and onNextButtonClick. Those rounds share
 * quizQuestionNumber, optionsSelectedByUser, isAnswerSubmitted and correctAnswersCount. View calls
 * check for null, because dropView can clear the view while a network callback is still pending.
 */
package com.valderix.network.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.data.response.GetQuizResponse;
import com.valderix.network.data.response.QuizCompleteResponse;
import com.valderix.network.data.response.quiz.BaseQuizModel;
import com.valderix.network.data.response.quiz.QuizImageModel;
import com.valderix.network.data.response.quiz.QuizOptionsModel;
import com.valderix.network.data.response.quiz.QuizQuestionModel;
import com.valderix.network.data.response.quiz.QuizTipModel;
import com.valderix.network.data.response.quiz.QuizTittleModel;
import com.valderix.network.domain.GetQuizData;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.SendQuizAnswers;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class QuizPresenter implements Quiz.Presenter {

    private Context context;
    private Quiz.View view;
    private GetQuizResponse quizResponse;
    /**
     * Zero-based index into quizDTO.quizQuestions for the question on screen. It starts at 0, so
     * the first load shows the first question, and only onNextButtonClick advances it.
     */
    private int quizQuestionNumber;
    /**
     * Counts the questions whose selected options exactly match the correct set. It is passed to
     * the result screen when no assessment result comes back.
     */
    private int correctAnswersCount = 0;
    /**
     * Set on submit and cleared on Next. While it is true, onOptionSelected ignores taps, so the
     * answer cannot change after it was sent and scored.
     */
    private boolean isAnswerSubmitted = false;
    private GetQuizData getQuizData;
    /**
     * Options chosen for the current question only. It is emptied on a single-select tap and by
     * onNextButtonClick.
     */
    private ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsSelectedByUser = new ArrayList<>();
    private SendQuizAnswers sendQuizAnswers;
    private GetSwanDynamicApiContent getSwanDynamicApiContent;


    /**
     * Keeps the context and the three data sources. The view is attached later through takeView.
     */
    public QuizPresenter(Context context, GetQuizData getQuizData, SendQuizAnswers sendQuizAnswers,GetSwanDynamicApiContent getSwanDynamicApiContent) {
        this.context = context;
        this.getQuizData = getQuizData;
        this.getSwanDynamicApiContent = getSwanDynamicApiContent;
        this.sendQuizAnswers = sendQuizAnswers;
    }

    @Override
    public void start(Bundle bundle) {
        // Nothing is requested unless the bundle exists and carries a non-null "quizCode". The
        // optional "ic" and "deepLink" extras are forwarded as "ic" and "qParams".
        if (bundle != null) {
            if (bundle.containsKey("quizCode")) {
                String quizCode = bundle.getString("quizCode");
                if (quizCode != null) {
                    Map<String, String> quizMap = new ArrayMap<>();
                    quizMap.put("code", quizCode);
                    if(bundle.containsKey("ic")) {
                        quizMap.put("ic",bundle.getString("ic"));
                    }

                    if(bundle.containsKey("deepLink")) {
                        quizMap.put("qParams", bundle.getString("deepLink"));
                    }

                    getQuizData.getQuizDataResponse(quizMap, new GetQuizData.QuizDataCallBack() {
                        @Override
                        public void onQuizDataLoaded(GetQuizResponse quizResponse) {
                            if (quizResponse != null) {
                                // The response is stored before the first question is built,
                                // because addQuestionToList and every later handler read the quiz
                                // through this field.
                                QuizPresenter.this.quizResponse = quizResponse;
                                addQuestionToList(QuizPresenter.this.quizResponse);
                                if (view != null) {
                                    view.hideLoaderAndShowQuiz();
                                }
                            }
                        }

                        @Override
                        public void onDataNotAvailable() {

                        }
                    });
                }

            }
        }
    }

    @Override
    public void onOptionSelected(QuizOptionsModel optionsModel, int adapterPosition) {
        if (!isAnswerSubmitted) {
            // For an "SS" question (case-insensitive), each tap replaces the whole selection with
            // this one option. Other question types toggle the tapped option in or out of the
            // list.
            if (quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).questionType.equalsIgnoreCase("SS")) {
                optionsSelectedByUser.clear();
                optionsSelectedByUser.add(optionsModel.optionsBean);
                if (view != null)
                    view.notifyOptionSelection(adapterPosition, false);
            } else {
                // A second tap on an option already chosen removes it and deselects it, so tapping
                // options 2, 3 and 2 again leaves only option 3 selected.
                if (removedOptionIfAlreadySelected(optionsModel.optionsBean)) {
                    if (view != null) {
                        view.deSelectOptionAtPosition(adapterPosition);
                    }
                } else {
                    optionsSelectedByUser.add(optionsModel.optionsBean);
                    if (view != null) {
                        view.notifyOptionSelection(adapterPosition, true);
                    }
                }
            }
            // The submit button is shown after any accepted tap, including one that deselects the
            // last chosen option.
            if (view != null) {
                view.setSubmitButtonVisibility(true);
            }
        }
    }

    @Override
    public void onSwanRedirect() {
        if (view != null) {
            Map<String, String> queryParams = new ArrayMap<>();
            // The click pixel fires only when a non-empty CLKD URL is present. It fires before the
            // content request, whatever that request returns.
            if (quizResponse != null && quizResponse.swanResponse != null &&
                        quizResponse.swanResponse.extPixels != null && !TextUtils.isEmpty(quizResponse.swanResponse.extPixels.CLKD)) {
                    ImRegister.getAppInstance().hitPixelApi(quizResponse.swanResponse.extPixels.CLKD, null,
                            "CLKD", "CLKD");
                }
            queryParams.put("source", "MA-QZ");
            // Both URLs come from the first call-to-action entry. The redirect URL is added only
            // when non-empty, while dUrl is always put, even when it is null.
            String rUrl = quizResponse.swanResponse.ctas.get(0).redirectUrl;
            String dUrl = quizResponse.swanResponse.ctas.get(0).dUrl;
            queryParams.put("dUrl", dUrl);
            if (!TextUtils.isEmpty(rUrl))
                queryParams.put("redirectUrl", rUrl);
            view.showProgressDialog();
            // The progress dialog shown just above is hidden on every outcome: after a 200 status,
            // on a non-200 status, on a parse exception, and in onError.
            getSwanDynamicApiContent.getSwanContent(queryParams, new GetSwanDynamicApiContent.GetSwanDynamicApiCallBack() {
                @Override
                public void onDataFetched(String response) {
                    try {
                        JSONObject mainObject = new JSONObject(response);

                        JSONObject status = mainObject.getJSONObject("status");

                        // Only a status code of "200" leads anywhere. Any other code, or a body
                        // that fails to parse, only hides the progress dialog.
                        if (status.optString("code").equals("200")) {

                            String url = mainObject.optString("redirectUrl");
                            // Only URLs containing "/url/" go through
                            // HtmlUtils.mayBeAddAutoLoginUrl. Any other URL is opened unchanged.
                            if (!TextUtils.isEmpty(url) && url.contains("/url/"))
                                url = HtmlUtils.mayBeAddAutoLoginUrl(context, url);
                            if (view != null)
                                view.hideProgressDialog();
                            startDeepLinkIntent(url);

                        } else if (view != null) {
                            view.hideProgressDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (view != null)
                            view.hideProgressDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    if (view != null)
                        view.hideProgressDialog();

                }
            });

        }

    }


    /**
     * Opens the URL as an ACTION_VIEW intent through the view. It does nothing for an empty string
     * or the literal text "null", and a parse failure is printed rather than thrown.
     */
    private void startDeepLinkIntent(String deepLink) {
        try {
            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                Uri dataUri = Uri.parse(deepLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, dataUri);

                if (view != null) {
                    view.moveToNextScreen(intent, true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void hitPixelImpressionAPI() {
        // Does nothing until the quiz has loaded with pixel data, and skips the call when the IMPR
        // URL is empty.
        if (quizResponse != null && quizResponse.swanResponse != null && quizResponse.swanResponse.extPixels != null) {
            if (!TextUtils.isEmpty(quizResponse.swanResponse.extPixels.IMPR))
                ImRegister.getAppInstance().hitPixelApi(quizResponse.swanResponse.extPixels.IMPR, null,
                        "IMPR", "IMPR");
        }
    }

    @Override
    public void onDoctorCardClick() {
        // Opens the profile of the quiz's user, but only when a person uid is present and the
        // start intent is not null.
        if (quizResponse.user != null && !TextUtils.isEmpty(quizResponse.user.personUid)) {
            Intent intent = NewProfileDetailActivity.getStartIntent(context, quizResponse.user.personUid);
            if (intent != null && view != null) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    @Override
    public void onNextButtonClick() {
        // Resets the per-question state before advancing, so the next question starts unlocked
        // with no selections. For example, with 5 questions, pressing Next on index 4 moves to 5,
        // which is not below 5, so the completion request is sent instead of a new question.
        isAnswerSubmitted = false;
        optionsSelectedByUser.clear();
        quizQuestionNumber++;
        if (quizQuestionNumber < quizResponse.quizDTO.quizQuestions.size()) {
            addQuestionToList(quizResponse);
            if (view != null)
                view.setNextButtonVisibility(false, "NEXT");
        } else {
            sendQuizResponse(null, null, true);
        }
    }

    @Override
    public void onSubmitButtonClick() {
        // Locks selection first, then sends the chosen options and scores them, both from the same
        // list, and then shows the tip. The list stays intact until Next clears it.
        isAnswerSubmitted = true;
        sendQuizResponse(quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).title, optionsSelectedByUser, false);
        checkUserAnswers(optionsSelectedByUser);
        addTipToList();
        if (view != null) {
            view.setSubmitButtonVisibility(false);
            view.setNextButtonVisibility(true, "NEXT");
            // Only "SS" questions ask the view to reveal the answer here. On the last question,
            // the Next button label is switched afterwards to "VIEW RESULT".
            if (quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).questionType.equalsIgnoreCase("SS")) {
                view.showAnswerToUser();
            }
        }
        if (quizResponse.quizDTO.quizQuestions.size() - 1 == quizQuestionNumber) {
            if (view != null)
                view.setNextButtonVisibility(true, "VIEW RESULT");
        }
    }

    /**
     * Builds one flat map of "quizCompletedRequestDTO." keys for both kinds of call. A
     * per-question call adds the title and the selected options. The completion call sends only
     * the four base fields, with completed set to "true", and its response alone drives the result
     * screen.
     */
    private void sendQuizResponse(String questionTittle, ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsSelectedByUser, final boolean isQuizComplete) {
        Map<String, String> map = new ArrayMap<>();
        map.put("quizCompletedRequestDTO.quizType", quizResponse.quizDTO.type);
        map.put("quizCompletedRequestDTO.quizAttemptCode", quizResponse.quizAttemptCode);
        map.put("quizCompletedRequestDTO.quizCode", quizResponse.quizDTO.code);
        map.put("quizCompletedRequestDTO.completed", String.valueOf(isQuizComplete));
        if (!isQuizComplete) {
            if (!TextUtils.isEmpty(questionTittle))
                map.put("quizCompletedRequestDTO.attemptedQuesInfo.title", questionTittle);
            if (optionsSelectedByUser != null && !optionsSelectedByUser.isEmpty()) {
                // Option keys are numbered by position in the selection list, not by option index.
                // Two picks produce optionsSelected[0] and optionsSelected[1] entries, and
                // assessmentTypes is written only when it is non-empty.
                for (int options = 0; options < optionsSelectedByUser.size(); options++) {
                    if (optionsSelectedByUser.get(options).assessmentTypes != null && !optionsSelectedByUser.get(options).assessmentTypes.isEmpty())
                        map.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected[" + options + "].assessmentTypes", optionsSelectedByUser.get(options).assessmentTypes);
                    map.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected[" + options + "].selectedOptionText", optionsSelectedByUser.get(options).text);
                    map.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected[" + options + "].isAnswer", String.valueOf(optionsSelectedByUser.get(options).isAnswer));
                    map.put("quizCompletedRequestDTO.attemptedQuesInfo.optionsSelected[" + options + "].selectedOptionIndex", String.valueOf(optionsSelectedByUser.get(options).index));
                }
            }
        }
        // The progress dialog is shown only for the completion call. Per-question sends run
        // silently and their callbacks do nothing.
        if (isQuizComplete) {
            if (view != null) {
                view.showProgressDialog();
            }
        }

        sendQuizAnswers.sendQuizResponse(map, new SendQuizAnswers.SendQuizResponseCallBack() {
            @Override
            public void onQuizResponseSend(QuizCompleteResponse quizCompleteResponse) {
                if (isQuizComplete) {
                    // A missing response or assessmentDTO falls back to the score screen, using
                    // the total question count and correctAnswersCount. Otherwise the assessment
                    // result screen is shown with the quiz title and user.
                    if (quizCompleteResponse == null || quizCompleteResponse.assessmentDTO == null) {
                        if (view != null) {
                            view.hideProgressDialog();
                            view.showQuizResultScreen(quizResponse, quizResponse.quizDTO.quizQuestions.size(), correctAnswersCount);
                        }
                    } else {
                        if (view != null) {
                            view.showAssessmentTypeQuizResultScreen(quizResponse.quizDTO.title, quizCompleteResponse.assessmentDTO, quizResponse.user);
                            view.hideProgressDialog();
                        }
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                // A failed completion call also shows the score screen, so the user still gets a
                // result.
                if (isQuizComplete && view != null) {
                    view.hideProgressDialog();
                    view.showQuizResultScreen(quizResponse, quizResponse.quizDTO.quizQuestions.size(), correctAnswersCount);
                }
            }
        });
    }


    /**
     * Adds a tip row only when the current question's tip has text other than whitespace.
     */
    private void addTipToList() {
        if (quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip != null &&
                !quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip.trim().isEmpty()) {
            QuizTipModel tipModel = new QuizTipModel();
            tipModel.tip = quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).tip;
            if (view != null) {
                view.addTipToList(tipModel);
            }
        }
    }

    /**
     * Matches options by index rather than by object identity, and removes the first match. The
     * break right after the removal ends the loop before the changed list is iterated again.
     */
    private boolean removedOptionIfAlreadySelected(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsSelected) {
        boolean isOptionAlreadySelected = false;
        for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean : optionsSelectedByUser) {
            if (optionsBean.index == optionsSelected.index) {
                isOptionAlreadySelected = true;
                optionsSelectedByUser.remove(optionsBean);
                break;
            }
        }
        return isOptionAlreadySelected;
    }

    /**
     * Builds one question's rows in a fixed order: image, title header, question text, then one
     * row per option in server order. The view receives the whole list at once. The image comes
     * from the first media entry, so each question is expected to carry at least one.
     */
    private void addQuestionToList(GetQuizResponse getQuizResponse) {
        ArrayList<BaseQuizModel> baseQuizzes = new ArrayList<>();
        GetQuizResponse.QuizDTOBean.QuizQuestionsBean quizQuestionsBean = getQuizResponse.quizDTO.quizQuestions.get(quizQuestionNumber);
        QuizImageModel quizImageModel = new QuizImageModel();
        quizImageModel.imagePath = quizQuestionsBean.questionMedias.get(0).mediaUrl;
        baseQuizzes.add(quizImageModel);

        QuizTittleModel quizTittleModel = new QuizTittleModel();
        quizTittleModel.totalQuestions = getQuizResponse.quizDTO.quizQuestions.size();
        quizTittleModel.questionNumber = quizQuestionNumber + 1; // starts from 0
        quizTittleModel.tittle = getQuizResponse.quizDTO.title;
        baseQuizzes.add(quizTittleModel);

        QuizQuestionModel quizQuestionModel = new QuizQuestionModel();
        quizQuestionModel.question = quizQuestionsBean.title;
        //add total question here
        quizQuestionModel.totalQuestions = getQuizResponse.quizDTO.quizQuestions.size();
        //add current question here
        quizQuestionModel.questionNumber = quizQuestionNumber+1;
        baseQuizzes.add(quizQuestionModel);

        for (int quizOptions = 0; quizOptions < quizQuestionsBean.options.size(); quizOptions++) {
            GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean = quizQuestionsBean.options.get(quizOptions);
            QuizOptionsModel optionsModel = new QuizOptionsModel();
            optionsModel.optionsBean = optionsBean;
            baseQuizzes.add(optionsModel);
        }
        if (view != null)
            view.addQuestionDataToList(baseQuizzes);
    }



    /**
     * A question counts as correct only when the number of selections equals the number of correct
     * options and every correct option index was selected. Correct {1,3} with picks {3,1} scores;
     * picks {1,2} do not, because 3 is missing.
     */
    private void checkUserAnswers(ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsSelectedByUser) {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> correctOptionList = getAllCorrectOptions();
        if (correctOptionList.size() == optionsSelectedByUser.size()) {
            if (isOptionListEqual(optionsSelectedByUser, correctOptionList)) {
                correctAnswersCount++;
            }
        }
    }

    /**
     * For each correct option, it searches the selection for the same index and returns false at
     * the first one not found. When the correct list is empty, it returns false, so a question
     * with no marked answer never adds to the score.
     */
    private boolean isOptionListEqual(ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsSelectedByUser, ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> correctOptionsList) {
        boolean isOptionContainInTheAnswer = false;
        for (int correctAnswer = 0; correctAnswer < correctOptionsList.size(); correctAnswer++) {
            GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean correctOptionBean = correctOptionsList.get(correctAnswer);
            isOptionContainInTheAnswer = false;
            for (int selectedOption = 0; selectedOption < optionsSelectedByUser.size(); selectedOption++) {
                GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean selectedByUserBean = optionsSelectedByUser.get(selectedOption);
                if (correctOptionBean.index == selectedByUserBean.index) {
                    isOptionContainInTheAnswer = true;
                }

            }
            if (!isOptionContainInTheAnswer) {
                return false;
            }

        }

        return isOptionContainInTheAnswer;
    }


    /**
     * Collects the current question's options flagged isAnswer, in their original order. The cast
     * assumes the options list is an ArrayList.
     */
    private ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> getAllCorrectOptions() {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> actionOptions = new ArrayList<>();
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> optionsBeans = (ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean>)
                quizResponse.quizDTO.quizQuestions.get(quizQuestionNumber).options;
        for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean : optionsBeans) {
            if (optionsBean.isAnswer) {
                actionOptions.add(optionsBean);
            }
        }

        return actionOptions;
    }


    @Override
    public void takeView(Quiz.View view) {
        // Attaches the view that receives all later UI calls.
        this.view = view;
    }

    @Override
    public void dropView() {
        // Detaches the view. Pending callbacks then skip their UI work through the null checks.
        this.view = null;
    }
}
