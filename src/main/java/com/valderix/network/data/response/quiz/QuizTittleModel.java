/*
 * Quiz item that holds a tittle string, the question number and the total count, and reports type
 * code 919.
 */
package com.valderix.network.data.response.quiz;

public class QuizTittleModel extends BaseQuizModel {
    public String tittle;
    public int questionNumber;
    public int totalQuestions;

    @Override
    public int getType() {
        return 919;
    }
}
