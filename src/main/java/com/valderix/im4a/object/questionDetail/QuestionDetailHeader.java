/*
 * Question-detail header that holds one name and reports type code 10002.
 */
package com.valderix.im4a.object.questionDetail;

public class QuestionDetailHeader extends BaseQuestionDetailModel {
    public String name;

    public QuestionDetailHeader(String name) {
        this.name = name;
    }
    
    @Override
    public int getType() {
        return 10002;
    }
}
