/*
 * Answer entry among the question-detail models, carrying display values that are passed in once,
 * and reporting type code 10003.
 */
package com.valderix.im4a.object.questionDetail;

public class QuestionDetailAnswerModel extends BaseQuestionDetailModel {
    public String picUrl;
    public String docName;
    public String speciality;
    public String city;
    public int tuCount;
    public String body;
    public boolean alreadyRated;

    /**
     * The parameters list body before tuCount, unlike the field order, so positional calls must
     * follow this signature.
     */
    public QuestionDetailAnswerModel(String picUrl, String docName, String speciality, String city, String body, int tuCount, boolean alreadyRated) {
        this.picUrl = picUrl;
        this.docName = docName;
        this.speciality = speciality;
        this.city = city;
        this.body = body;
        this.tuCount = tuCount;
        this.alreadyRated = alreadyRated;
    }
    
    @Override
    public int getType() {
        return 10003;
    }
}
