/*
 * Quiz item that holds an image path and reports type code 98.
 */
package com.valderix.network.data.response.quiz;

public class QuizImageModel extends BaseQuizModel {
    public String imagePath;

    @Override
    public int getType() {
        return 98;
    }
}
