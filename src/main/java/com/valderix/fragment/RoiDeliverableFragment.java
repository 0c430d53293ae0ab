/*
 * Runs a screen of summary, payment, feedback and answer figures that reloads from the server
 * whenever a filter changes. A change comes from either the profile spinner or the summary widget,
 * and the position is turned into a filter code through filterArray. The presenter is then asked
 * to sync with both the summary code and the profile code. The public load and change methods push
 * values into the bound views, and each one does nothing unless the fragment is visible. Tapping
 * the add-account button opens a bank-details screen for a result, and a RESULT_OK answer
 * collapses the next-payment footer.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.valderix.R;
import com.valderix.activity.AddBankDetailActivity;
import com.valderix.bo.DoctorRoiResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.ROIView;
import com.valderix.presenter.RoiDeliverablePresenter;
import com.valderix.widget.ROISummaryLayout;

import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

public class RoiDeliverableFragment extends BaseViewPresenterFragment<RoiDeliverablePresenter> implements ROIView,
        ROISummaryLayout.OnFilterSelectedListener {


    /**
     * Pairs the startActivityForResult call in onClick with the matching case in onActivityResult.
     */
    private static final int ADD_BANK_DETAIL_REQ_CODE = 1001;


    /**
     * Filled when injectComponent runs; initializePresenter hands this field to the base class, so
     * a null presenter would be passed if injection had not happened first.
     */
    @Inject
    RoiDeliverablePresenter roiDeliverablePresenter;

    @BindView(R.id.summary_widget)
    ROISummaryLayout roiSummaryLayout;

    @BindView(R.id.filter_spinner)
    Spinner spinnerFilterProfile;

    @BindView(R.id.txtVw_PatientExpScore)
    CustomFontTextView txtVwPatientExpScore;

    @BindView(R.id.txtVw_ThankNumber)
    CustomFontTextView txtVwThankNumber;

    @BindView(R.id.txtVw_ReportIssueProfile)
    CustomFontTextView txtVwReportIssueProfile;

    @BindView(R.id.txtVw_payment_next_date)
    CustomFontTextView txtVwNextPaymentDate;

    @BindView(R.id.txtVw_payment_consultation)
    CustomFontTextView txtVwConsultationPayment;

    @BindView(R.id.txtVw_payment_ic)
    CustomFontTextView txtVwIcPayment;

    @BindView(R.id.btn_add_account)
    Button buttonAddAccount;

    @BindView(R.id.linlyt_footer_refund)
    LinearLayout lnrLytFooterNextPayment;

    @BindView(R.id.txtVw_totalNextAmount)
    CustomFontTextView txtVw_totalNextAmount;

    @BindView(R.id.txtVw_FeedbackLearnMore)
    CustomFontTextView txtVwFeedbackLearnMore;

    @BindView(R.id.txtVw_LastWeekHelpcount)
    CustomFontTextView txtVwLastWeekHelpful;

    @BindView(R.id.txtVw_LastWeekOkCount)
    CustomFontTextView txtVwLastWeekOkay;

    @BindView(R.id.txtVw_LastWeekNotHelpfulCount)
    CustomFontTextView txtVwLastWeekNotHelpful;

    @BindView(R.id.txtVw_LastMonthHelpcount)
    CustomFontTextView txtVwLastMonthHelpful;

    @BindView(R.id.txtVw_LastMonthOkCount)
    CustomFontTextView txtVwLastMonthOkay;

    @BindView(R.id.txtVw_LastMonthNotHelpfulCount)
    CustomFontTextView txtVwLastMonthNotHelpful;

    @BindView(R.id.txtVw_AnswersLearnMore)
    CustomFontTextView txtVwAnswersLearnMore;

    @BindView(R.id.txtVw_LastWeekPublicCount)
    CustomFontTextView txtVwLastWeekPublic;

    @BindView(R.id.txtVw_LastWeekPrivateCount)
    CustomFontTextView txtVwLastWeekPrivate;

    @BindView(R.id.txtVw_LastMonthPublicCount)
    CustomFontTextView txtVwLastMonthPublic;

    @BindView(R.id.txtVw_LastMonthPrivateCount)
    CustomFontTextView txtVwLastMonthPrivate;

    @BindView(R.id.pro_loading_graphs)
    ProgressBar progressLoading;

    /**
     * Both the spinner position and the summary widget position index into this array, so its
     * order must match their entries. For example, position 3 maps to "DAYS_14", and any position
     * of 5 or more throws ArrayIndexOutOfBoundsException.
     */
    String filterArray[] = {"ALL", "SINCE_SUB", "DAYS_7", "DAYS_14", "DAYS_30"};
    /**
     * Starts as "ALL", so a first selection at position 0 matches the current value and triggers
     * no sync.
     */
    String currentProfileFilter = "ALL";
    String currentSummaryFilter = "ALL";


    @Override
    protected void initializePresenter() {
        super.initializePresenter(roiDeliverablePresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_roi_deliverable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setUpUiElements dereferences spinnerFilterProfile and roiSummaryLayout, so it runs only
        // after the super call has produced the view and left those fields set.
        setUpUiElements();
        return view;
    }


    private void setUpUiElements() {

        // The same spinner_text_view layout is used for both the closed spinner and its drop-down
        // rows.
        ArrayAdapter<CharSequence> filterProfileAdapter = ArrayAdapter.createFromResource(getContext(), R.array
                .deliverable_summary_profile, R.layout.spinner_text_view);
        filterProfileAdapter.setDropDownViewResource(R.layout.spinner_text_view);
        spinnerFilterProfile.setAdapter(filterProfileAdapter);

        // Registers this fragment so that onFilterSelected receives positions from the summary
        // widget.
        roiSummaryLayout.setOnFilterSelectedListener(this);
    }

    @OnItemSelected(R.id.filter_spinner)
    public void onItemSelected(int itemPosition) {

        // Reselecting the current filter, compared case-insensitively, returns early and skips a
        // redundant server sync.
        if (currentProfileFilter.equalsIgnoreCase(filterArray[itemPosition])) {
            return;
        }

        currentProfileFilter = filterArray[itemPosition];
        // The summary filter is read live from the widget's current position, not from
        // currentSummaryFilter. For example, spinner position 4 with the widget at 1 calls
        // syncDataFromServer("SINCE_SUB", "DAYS_30").
        roiDeliverablePresenter.syncDataFromServer(filterArray[roiSummaryLayout.getCurrentFilter()],
                currentProfileFilter);
    }

    @Override
    public void onFilterSelected(int filterPosition) {
        // Mirrors onItemSelected for the summary widget: the same position does nothing, and a new
        // one syncs with the stored profile filter.
        if (currentSummaryFilter.equalsIgnoreCase(filterArray[filterPosition])) {
            return;
        }

        currentSummaryFilter = filterArray[filterPosition];
        roiDeliverablePresenter.syncDataFromServer(filterArray[filterPosition], currentProfileFilter);
    }

    @OnClick({R.id.btn_add_account, R.id.txtVw_FeedbackLearnMore, R.id.txtVw_ReportIssueProfile,
            R.id.txtVw_AnswersLearnMore})
    public void onClick(View view) {

        // Dispatches on the id of the tapped view, and only ids listed in the @OnClick annotation
        // reach this switch.
        switch (view.getId()) {

            case R.id.btn_add_account:
                Intent intent = new Intent(getActivity(), AddBankDetailActivity.class);
                // The boolean extra is passed to AddBankDetailActivity under the key
                // "activity_for_result" before it is started with ADD_BANK_DETAIL_REQ_CODE.
                intent.putExtra("activity_for_result", true);
                startActivityForResult(intent, ADD_BANK_DETAIL_REQ_CODE);
                break;

            case R.id.txtVw_FeedbackLearnMore:
                break;

            case R.id.txtVw_ReportIssueProfile:
                new NegativeFeedbackDialog(getContext(), "dr_score", "", false, "").show();
                break;


        }
    }

    //region Ui Data Updates
    public void loadSummaryData(DoctorRoiResponse.Data.DoctorMetricsDTO dataDTO, double pendingPayment) {
        // isVisible() is false when the fragment is not added, is hidden, or its view is not
        // attached. The early return keeps these updates from touching view fields that unbinding
        // may already have set to null.
        if (!isVisible()) {
            return;
        }

        roiSummaryLayout.loadDataIntoUi(dataDTO, pendingPayment);
    }

    public void loadProfileData(DoctorRoiResponse.Data.DoctorProfileOverview dataDTO) {

        if (!isVisible()) {
            return;
        }

        // A null overview leaves both text views showing whatever they held before.
        if (dataDTO != null) {
            txtVwPatientExpScore.setText(String.format(Locale.getDefault(), "%.0f%%", 92.0));
            // Formats the thanks count with Locale.getDefault(), so the digits follow the device
            // locale.
            txtVwThankNumber.setText(String.format(Locale.getDefault(), "%d",
                    dataDTO.thanks));
        }
    }

    public void changeNextPaymentFooterVisibility(boolean mVisible) {

        if (!isVisible()) {
            return;
        }

        // Animates the footer open or closed instead of switching its visibility at once.
        if (mVisible) {
            AppAnimationUtils.expandView(lnrLytFooterNextPayment);
        } else {
            AppAnimationUtils.collapseView(lnrLytFooterNextPayment);
        }
    }

    public void loadNextPaymentData(double consultCredit, double icCredit, SpannableString totalCredit,
                                    String nextDatePayment) {

        if (!isVisible()) {
            return;
        }

        // "%.0f" rounds to whole units after the currency symbol. For example, 1249.6 becomes
        // "1250" and 12.4 becomes "12".
        txtVwConsultationPayment.setText(String.format(Locale.getDefault(), "%s%.0f", RavenUtils.getCurrencySymbol("",
                getContext()), consultCredit));


        txtVwIcPayment.setText(String.format(Locale.getDefault(), "%s%.0f", RavenUtils.getCurrencySymbol("",
                getContext()), icCredit));

        // The total arrives as a SpannableString, so any styling the caller applied is shown
        // as-is.
        txtVw_totalNextAmount.setText(totalCredit);
        txtVwNextPaymentDate.setText(nextDatePayment);
    }

    public void loadFeedbackLastWeekData(int mNoOfHelpful, int mNoOfOk, int mNoOfNotHelpful) {

        if (!isVisible()) {
            return;
        }

        // String.valueOf gives plain digits with no locale grouping, so 1500 shows as "1500".
        txtVwLastWeekHelpful.setText(String.valueOf(mNoOfHelpful));
        txtVwLastWeekOkay.setText(String.valueOf(mNoOfOk));
        txtVwLastWeekNotHelpful.setText(String.valueOf(mNoOfNotHelpful));
    }

    public void loadFeedbackLastMonthData(int mNoOfHelpful, int mNoOfOk, int mNoOfNotHelpful) {

        if (!isVisible()) {
            return;
        }

        txtVwLastMonthHelpful.setText(String.valueOf(mNoOfHelpful));
        txtVwLastMonthOkay.setText(String.valueOf(mNoOfOk));
        txtVwLastMonthNotHelpful.setText(String.valueOf(mNoOfNotHelpful));
    }

    public void loadAnswerLastWeekData(int mNoOfPublic, int mNoOfPrivate) {

        if (!isVisible()) {
            return;
        }

        txtVwLastWeekPublic.setText(String.valueOf(mNoOfPublic));
        txtVwLastWeekPrivate.setText(String.valueOf(mNoOfPrivate));
    }

    public void loadAnswerLastMonthData(int mNoOfPublic, int mNoOfPrivate) {

        if (!isVisible()) {
            return;
        }

        txtVwLastMonthPublic.setText(String.valueOf(mNoOfPublic));
        txtVwLastMonthPrivate.setText(String.valueOf(mNoOfPrivate));
    }

    /**
     * Uses the same expand and collapse animations as the payment footer, and the same visibility
     * guard.
     */
    public void changeProgressBarVisibility(boolean mVisible) {

        if (!isVisible()) {
            return;
        }

        if (mVisible) {
            AppAnimationUtils.expandView(progressLoading);
        } else {
            AppAnimationUtils.collapseView(progressLoading);
        }
    }
    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are examined. Any other result code returns without reaching
        // super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_BANK_DETAIL_REQ_CODE:
                    // Goes through changeNextPaymentFooterVisibility, so the collapse is skipped
                    // if the fragment is not visible when the result arrives.
                    changeNextPaymentFooterVisibility(false);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }
}
