/*
 * Quiz item that holds a tip string and reports type code 671.
 */
package com.valderix.network.data.response.quiz;

public class QuizTipModel extends BaseQuizModel {
    public String tip;

    @Override
    public int getType() {
        return 671;
    }
}
