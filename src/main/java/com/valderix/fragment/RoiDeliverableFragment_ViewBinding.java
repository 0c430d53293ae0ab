/*
 * Connects the fragment's view fields and listeners to views under a root view and later
 * disconnects them. The constructor looks up every id, checks its type and assigns it to the
 * fragment. For the spinner and the four clickable views it also keeps the View here and attaches
 * a listener that forwards to the fragment's onItemSelected or onClick. unbind clears every field
 * and detaches those listeners, and it may run only once per instance.
 */
package com.valderix.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.widget.ROISummaryLayout;

public class RoiDeliverableFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings are gone.
   */
  private RoiDeliverableFragment target;

  /**
   * Only views that received listeners are kept, so unbind can detach them after the fragment's
   * own fields have been cleared.
   */
  private View spinnerFilterProfileView;
  private View reportIssueProfileView;
  private View buttonAddAccountView;
  private View feedbackLearnMoreView;
  private View answersLearnMoreView;

  public RoiDeliverableFragment_ViewBinding(final RoiDeliverableFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the described field, if the id is absent or the view is
    // not a ROISummaryLayout.
    target.roiSummaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_widget, "field 'roiSummaryLayout'", ROISummaryLayout.class);
    // One lookup serves both the field and the listener, which is why the description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.filter_spinner, "field 'spinnerFilterProfile' and method 'onItemSelected'");
    target.spinnerFilterProfile = Utils.castView(view, R.id.filter_spinner, "field 'spinnerFilterProfile'", Spinner.class);
    spinnerFilterProfileView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter position is forwarded; the row view and row id are dropped.
        target.onItemSelected(p2);
      }

      // No-selection events are ignored, so both filters keep their last values.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.txtVwPatientExpScore = Utils.findRequiredViewAsType(source, R.id.txtVw_PatientExpScore, "field 'txtVwPatientExpScore'", CustomFontTextView.class);
    target.txtVwThankNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_ThankNumber, "field 'txtVwThankNumber'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_ReportIssueProfile, "field 'txtVwReportIssueProfile' and method 'onClick'");
    target.txtVwReportIssueProfile = Utils.castView(view, R.id.txtVw_ReportIssueProfile, "field 'txtVwReportIssueProfile'", CustomFontTextView.class);
    reportIssueProfileView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run. As a result, a rapid double tap across any of these four views reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwNextPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtVw_payment_next_date, "field 'txtVwNextPaymentDate'", CustomFontTextView.class);
    target.txtVwConsultationPayment = Utils.findRequiredViewAsType(source, R.id.txtVw_payment_consultation, "field 'txtVwConsultationPayment'", CustomFontTextView.class);
    target.txtVwIcPayment = Utils.findRequiredViewAsType(source, R.id.txtVw_payment_ic, "field 'txtVwIcPayment'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'buttonAddAccount' and method 'onClick'");
    target.buttonAddAccount = Utils.castView(view, R.id.btn_add_account, "field 'buttonAddAccount'", Button.class);
    buttonAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnrLytFooterNextPayment = Utils.findRequiredViewAsType(source, R.id.linlyt_footer_refund, "field 'lnrLytFooterNextPayment'", LinearLayout.class);
    target.txtVw_totalNextAmount = Utils.findRequiredViewAsType(source, R.id.txtVw_totalNextAmount, "field 'txtVw_totalNextAmount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_FeedbackLearnMore, "field 'txtVwFeedbackLearnMore' and method 'onClick'");
    target.txtVwFeedbackLearnMore = Utils.castView(view, R.id.txtVw_FeedbackLearnMore, "field 'txtVwFeedbackLearnMore'", CustomFontTextView.class);
    feedbackLearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwLastWeekHelpful = Utils.findRequiredViewAsType(source, R.id.txtVw_LastWeekHelpcount, "field 'txtVwLastWeekHelpful'", CustomFontTextView.class);
    target.txtVwLastWeekOkay = Utils.findRequiredViewAsType(source, R.id.txtVw_LastWeekOkCount, "field 'txtVwLastWeekOkay'", CustomFontTextView.class);
    target.txtVwLastWeekNotHelpful = Utils.findRequiredViewAsType(source, R.id.txtVw_LastWeekNotHelpfulCount, "field 'txtVwLastWeekNotHelpful'", CustomFontTextView.class);
    target.txtVwLastMonthHelpful = Utils.findRequiredViewAsType(source, R.id.txtVw_LastMonthHelpcount, "field 'txtVwLastMonthHelpful'", CustomFontTextView.class);
    target.txtVwLastMonthOkay = Utils.findRequiredViewAsType(source, R.id.txtVw_LastMonthOkCount, "field 'txtVwLastMonthOkay'", CustomFontTextView.class);
    target.txtVwLastMonthNotHelpful = Utils.findRequiredViewAsType(source, R.id.txtVw_LastMonthNotHelpfulCount, "field 'txtVwLastMonthNotHelpful'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_AnswersLearnMore, "field 'txtVwAnswersLearnMore' and method 'onClick'");
    target.txtVwAnswersLearnMore = Utils.castView(view, R.id.txtVw_AnswersLearnMore, "field 'txtVwAnswersLearnMore'", CustomFontTextView.class);
    answersLearnMoreView = view;
    // As with the other clickable views, every tap is routed into the same onClick, whose switch
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwLastWeekPublic = Utils.findRequiredViewAsType(source, R.id.txtVw_LastWeekPublicCount, "field 'txtVwLastWeekPublic'", CustomFontTextView.class);
    target.txtVwLastWeekPrivate = Utils.findRequiredViewAsType(source, R.id.txtVw_LastWeekPrivateCount, "field 'txtVwLastWeekPrivate'", CustomFontTextView.class);
    target.txtVwLastMonthPublic = Utils.findRequiredViewAsType(source, R.id.txtVw_LastMonthPublicCount, "field 'txtVwLastMonthPublic'", CustomFontTextView.class);
    target.txtVwLastMonthPrivate = Utils.findRequiredViewAsType(source, R.id.txtVw_LastMonthPrivateCount, "field 'txtVwLastMonthPrivate'", CustomFontTextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.pro_loading_graphs, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RoiDeliverableFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part-way through still leaves this binding marked as
    // unbound.
    this.target = null;

    // Fragment fields are cleared first; listeners are removed afterwards through the views kept
    // in this object's own fields, because the fragment's fields are already null by then.
    target.roiSummaryLayout = null;
    target.spinnerFilterProfile = null;
    target.txtVwPatientExpScore = null;
    target.txtVwThankNumber = null;
    target.txtVwReportIssueProfile = null;
    target.txtVwNextPaymentDate = null;
    target.txtVwConsultationPayment = null;
    target.txtVwIcPayment = null;
    target.buttonAddAccount = null;
    target.lnrLytFooterNextPayment = null;
    target.txtVw_totalNextAmount = null;
    target.txtVwFeedbackLearnMore = null;
    target.txtVwLastWeekHelpful = null;
    target.txtVwLastWeekOkay = null;
    target.txtVwLastWeekNotHelpful = null;
    target.txtVwLastMonthHelpful = null;
    target.txtVwLastMonthOkay = null;
    target.txtVwLastMonthNotHelpful = null;
    target.txtVwAnswersLearnMore = null;
    target.txtVwLastWeekPublic = null;
    target.txtVwLastWeekPrivate = null;
    target.txtVwLastMonthPublic = null;
    target.txtVwLastMonthPrivate = null;
    target.progressLoading = null;

    ((AdapterView<?>) spinnerFilterProfileView).setOnItemSelectedListener(null);
    spinnerFilterProfileView = null;
    // Each kept view loses its listener and is then dropped, so no click can reach the fragment
    // after unbinding.
    reportIssueProfileView.setOnClickListener(null);
    reportIssueProfileView = null;
    buttonAddAccountView.setOnClickListener(null);
    buttonAddAccountView = null;
    feedbackLearnMoreView.setOnClickListener(null);
    feedbackLearnMoreView = null;
    answersLearnMoreView.setOnClickListener(null);
    answersLearnMoreView = null;
  }
}
