/*
 * Quiz item that wraps one answer option from the quiz response, with a selection state that
 * starts as NOT_SELECTED. It reports type code 391, which differs from the other quiz models'
 * codes.
 */
package com.valderix.network.data.response.quiz;

import com.valderix.network.data.response.GetQuizResponse;

public class QuizOptionsModel extends BaseQuizModel {
    public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean optionsBean;
    public OptionSelected optionSelected = OptionSelected.NOT_SELECTED;

    @Override
    public int getType() {
        return 391;
    }

    public enum OptionSelected {
        NOT_SELECTED,
        SELECTED,
        CORRECT_OPTION_SELECTED,
        INCORRECT_OPTION_SELECTED
    }
}
