/*
 * Loads a doctor's ROI dashboard from the server and passes its sections to an ROIView.
 * onViewCreated calls syncDataFromServer, which sends request type 2061 through the ApiController.
 * The reply reaches onDataReceived and is parsed by the ParsingExecutor. The parsed data is cached
 * in AppPreferences as JSON, then split into summary, profile, payment, feedback and answer data
 * for the view. The injected apiController and parsingExecutor must be set before onViewCreated
 * runs, because the first request is sent there.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.R;
import com.valderix.bo.DoctorRoiResponse;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RoiDeliverablePresenter extends BasePresenterImpl<ROIView> implements ApiDataReceiveCallback {

    ApiController apiController;
    ParsingExecutor<DoctorRoiResponse> parsingExecutor;

    RoiDeliverablePresenter(Context context) {
        super(context);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();

    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The first load uses "ALL" for both filters. The spinner is shown after the request is
        // sent and is hidden on error or once the reply arrives.
        syncDataFromServer("ALL", "ALL");
        if (view != null) {
            view.changeProgressBarVisibility(true);
        }
    }

    /**
     * The metrics filter and the profile overview filter vary per call. The week counts and the
     * stats code are fixed, so every request asks for four weeks of answers and feedback.
     */
    public void syncDataFromServer(String doctorMetricsFilterCode, String inClinicFilterCode) {
        RequestBuilder requestBuilder = new RequestBuilder(2061);

        Map<String, String> stringStringMap = new ArrayMap<>();
        stringStringMap.put("doctorMetricsFilterCode", doctorMetricsFilterCode);
        stringStringMap.put("doctorProfileOverviewFilterCode", inClinicFilterCode);
        stringStringMap.put("doctorAnswerWeeks", "4");
        stringStringMap.put("doctorFeedbackWeeks", "4");
        stringStringMap.put("statsParamCode", "all");
        requestBuilder.setExtraParameters(stringStringMap);
        apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onDataReceived(String result, int type) {
        // Replies of any other type are ignored, so this check must stay in step with the type
        // given to RequestBuilder above.
        if (type == 2061) {
            parseResponseUsingExecutor(result);
        }
    }

    /**
     * The toast shows the raw error text and is raised even when no view is attached.
     */
    @Override
    public void onError(String error) {
        if (view != null) {
            view.changeProgressBarVisibility(false);
        }
        RavenUtils.showToast(baseContext, error);
    }

    private void parseResponseUsingExecutor(String response) {
        if (view != null) {
            view.changeProgressBarVisibility(false);
        }

        final RoiDeliverablePresenter presenter = this;
        // A non-200 status shows the server's message as a toast. A 200 with null data ends
        // silently, with nothing cached or shown.
        parsingExecutor.execute(DoctorRoiResponse.class, response, result -> {
            if (result.status.getCode() == 200) {
                if (result.data == null) return;

                try{
                    // The cache is written before the view check, so the latest data is stored
                    // even after the view has detached. A serialization failure is only printed
                    // and does not block the view updates.
                    String json = LoganSquare.serialize(result.data);
                    AppPreferences.setRoiSummaryData(baseContext, json);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (presenter.view == null) return;

                // The summary needs both parts because its credited total comes from the payment
                // details.
                if (result.data.doctorMetricsDTO != null && result.data.doctorPaymentDetails != null) {
                    presenter.view.loadSummaryData(result.data.doctorMetricsDTO, result.data.doctorPaymentDetails.totalAmountCredited);
                }

                if (result.data.doctorProfileOverview != null) {
                    presenter.view.loadProfileData(result.data.doctorProfileOverview);
                }

                if (result.data.doctorPaymentDetails != null) {
                    // The footer is shown when no bank account is available and hidden when one
                    // is.
                    presenter.view.changeNextPaymentFooterVisibility(!result.data.doctorPaymentDetails.bankAccountAvailable);
                }

                loadNextPaymentData(result.data.doctorPaymentDetails);
                loadFeedbackData(result.data.doctorFeedbackStats);
                loadAnswersData(result.data.docAnswersCounts);
            } else {
                RavenUtils.showToast(baseContext, result.status.getMessage());
            }
        });
    }

    private void loadNextPaymentData(DoctorRoiResponse.Data.DoctorPaymentDetails details) {
        if (details == null) return;

        String totalAmountStr = "Total amount to be transferred:";
        // With a symbol of "$" and totalAmount 1500.4, this gives "Total amount to be transferred:
        // $1500", since %.0f rounds. The spans start at index 31, the length of the label, so only
        // " $1500" is coloured and enlarged.
        String amount = String.format(Locale.getDefault(), "%s %s%.0f", totalAmountStr, RavenUtils.getCurrencySymbol("", baseContext), details.totalAmount);
        SpannableString text = new SpannableString(amount);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.green_persian)), totalAmountStr.length(), amount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(new RelativeSizeSpan(1.1f), totalAmountStr.length(), amount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (view != null) {
            view.loadNextPaymentData(details.scAmount, details.icAmount, text, details.paymentDate);
        }
    }

    private void loadFeedbackData(List<DoctorRoiResponse.Data.DoctorFeedbackStats> doctorFeedbackStats) {
        // Entry 0 fills last week and entry 1 fills last month; further entries are unused. The
        // casts narrow each count to int.
        if (doctorFeedbackStats == null || doctorFeedbackStats.size() <= 0) return;

        DoctorRoiResponse.Data.DoctorFeedbackStats feedbackStats = doctorFeedbackStats.get(0);
        if (view != null) {
            view.loadFeedbackLastWeekData((int) feedbackStats.helpful, (int) feedbackStats.ok,
                    (int) feedbackStats.notHelpful);
        }

        if (doctorFeedbackStats.size() < 2) return;
        feedbackStats = doctorFeedbackStats.get(1);
        view.loadFeedbackLastMonthData((int) feedbackStats.helpful, (int) feedbackStats.ok,
                (int) feedbackStats.notHelpful);
    }

    private void loadAnswersData(List<DoctorRoiResponse.Data.DocAnswersCounts> docAnswersCounts) {
        // This uses the same layout as the feedback list: entry 0 is last week, entry 1 is last
        // month.
        if (docAnswersCounts == null || docAnswersCounts.isEmpty()) return;

        DoctorRoiResponse.Data.DocAnswersCounts answersCounts = docAnswersCounts.get(0);
        if (view != null) {
            view.loadAnswerLastWeekData(answersCounts.publicAns, answersCounts.privateAns);
        }

        if (docAnswersCounts.size() < 2) return;
        answersCounts = docAnswersCounts.get(1);
        view.loadAnswerLastMonthData(answersCounts.publicAns, answersCounts.privateAns);
    }
}
