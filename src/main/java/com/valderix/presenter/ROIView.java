/*
 * Callbacks a return-on-investment screen implements so a presenter can drive it: toggle the
 * progress bar and payment footer, then push profile details, summary metrics with a separately
 * computed roi, answer and feedback counts for last week and last month, and next-payment figures.
 */
package com.valderix.presenter;

import android.text.SpannableString;

import com.valderix.bo.DoctorRoiResponse;

public interface ROIView extends BaseView{
    void changeProgressBarVisibility(boolean show);
    void changeNextPaymentFooterVisibility(boolean show);
    void loadProfileData(DoctorRoiResponse.Data.DoctorProfileOverview doctorProfileOverview);
    void loadSummaryData(DoctorRoiResponse.Data.DoctorMetricsDTO doctorMetricsDTO, double roi);
    /**
     * Answers arrive as raw counts, leaving any percentage to the view.
     */
    void loadAnswerLastWeekData(int answersGiven, int totalQuestions);
    void loadAnswerLastMonthData(int answersGiven, int totalQuestions);
    void loadFeedbackLastWeekData(int exceededExpectations, int metExpectations, int neutral);
    void loadFeedbackLastMonthData(int exceededExpectations, int metExpectations, int neutral);
    /**
     * Free question charges come preformatted as a SpannableString and the date as display text.
     */
    void loadNextPaymentData(double frozenEarnings, double freePaidAmount, SpannableString freeQuestionCharges,String paymentDate);

}
