/*
 * Screen callbacks the feedback presenter drives: header picture, category filter, progress, the
 * feedback list, and row updates addressed by list position.
 */
package com.valderix.presenter;

import com.valderix.bo.PatientFeedbackResponse;

import java.util.List;

public interface PatientFeedbackView extends BaseView {
    void setUpFeedView(String doctorProfilePic);

    String getFeedbackCategory();

    void changeProgressVisibility(boolean isVisible);

    void loadDataIntoUi(List<PatientFeedbackResponse.Data.Feedback> feedbacks);

    void changeFeedbackStatus(int position);

    void changeDoctorReplied(int position);
}
