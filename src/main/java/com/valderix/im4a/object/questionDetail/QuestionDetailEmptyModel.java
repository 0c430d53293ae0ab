/*
 * Question-detail model with no data, reporting type code 10004.
 */
package com.valderix.im4a.object.questionDetail;

public class QuestionDetailEmptyModel extends BaseQuestionDetailModel {

    @Override
    public int getType() {
        return 10004;
    }
}
