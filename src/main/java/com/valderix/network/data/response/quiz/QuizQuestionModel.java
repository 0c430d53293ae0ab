/*
 * Quiz item that holds the question text, its number and the total question count, and reports
 * type code 336.
 */
package com.valderix.network.data.response.quiz;

public class QuizQuestionModel extends BaseQuizModel {
    public String question;
    public int questionNumber;
    public int totalQuestions;

    @Override
    public int getType() {
        return 336;
    }
}
