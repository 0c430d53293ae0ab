/*
 * Main question-detail model holding the question text, patient details and three styled Android
 * text spans, and reporting type code 10001.
 */
package com.valderix.im4a.object.questionDetail;

import android.text.SpannableString;

public class QuestionDetailMainModel extends BaseQuestionDetailModel {
    public String questionText;
    public String patientInfo;
    public String patientHeightWeight;
    public SpannableString medicalConditions;
    public SpannableString allergies;
    public SpannableString medications;

    /**
     * medications comes before allergies in the parameters but after it in the fields, so passing
     * them in field order swaps the two texts.
     */
    public QuestionDetailMainModel(String questionText, String patientInfo, String patientHeightWeight, SpannableString medicalConditions, SpannableString medications, SpannableString allergies) {
        this.questionText = questionText;
        this.patientInfo = patientInfo;
        this.patientHeightWeight = patientHeightWeight;
        this.medicalConditions = medicalConditions;
        this.medications = medications;
        this.allergies = allergies;
    }
    
    @Override
    public int getType() {
        return 10001;
    }
}
