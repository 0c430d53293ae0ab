/*
 * A white summary panel that shows a doctor's consult, appointment and enquiry counts, the amount
 * paid for each, the totals, and an enquiry-utilization percentage, with its views bound through
 * ButterKnife. A filter spinner filled from a string array sits behind a tappable row. Each
 * selection is forwarded to an optional OnFilterSelectedListener, and getCurrentFilter reads the
 * same spinner. Callers push data in through loadDataIntoUi, which logs any exception to
 * Crashlytics instead of throwing, so a failure partway can leave some fields updated and others
 * stale. The report-issue text opens a feedback dialog.
 */
package com.valderix.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.crashlytics.android.Crashlytics;
import com.valderix.R;
import com.valderix.bo.DoctorRoiResponse;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.Locale;

public class ROISummaryLayout extends RelativeLayout {

    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;

    @BindView(R.id.txtVwConsultNumber)
    CustomFontTextView txtVwConsultNumber;
    @BindView(R.id.txtVwAppointmentNumber)
    CustomFontTextView txtVwAppointmentNumber;
    @BindView(R.id.txtVwEnquiriesNumber)
    CustomFontTextView txtVwEnquiriesNumber;
    @BindView(R.id.txtVwConsultAmount)
    CustomFontTextView txtVwConsultAmount;
    @BindView(R.id.txtVwAppointmentAmount)
    CustomFontTextView txtVwAppointmentAmount;
    @BindView(R.id.txtVwEnquiriesAmount)
    CustomFontTextView txtVwEnquiriesAmount;
    @BindView(R.id.txtVwReportIssue)
    CustomFontTextView txtVwReportIssue;
    @BindView(R.id.txtVwTotalAmount)
    CustomFontTextView txtVwTotalAmount;
    @BindView(R.id.txtVwTotalAmountCredited)
    CustomFontTextView txtVwTotalAmountCredited;
    @BindView(R.id.txtVwEnquiryConversion)
    CustomFontTextView txtVwEnquiryConversion;
    private final Context mContext;
    OnFilterSelectedListener onFilterSelectedListener;

    public ROISummaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_roi_summary, this, true);
        // Binding must come before the spinner setup below, because spinnerFilter stays null until
        // it runs.
        ButterKnife.bind(this, view);
        view.setBackgroundColor(Color.WHITE);

        // The same row layout serves both the closed spinner and its dropdown entries.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(getContext(), R.array.filter_list, R.layout.spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerFilter.setAdapter(adapter);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.onFilterSelectedListener = onFilterSelectedListener;
    }

    /**
     * Counts are formatted with %d in the default locale, and amounts are prefixed with the
     * currency symbol from RavenUtils. The credited total is a double rounded by %.0f, so 1499.6
     * shows as the symbol followed by 1500. A null doctorMetricsDTO throws on the first setText
     * and is caught, which leaves every view unchanged.
     */
    public void loadDataIntoUi(DoctorRoiResponse.Data.DoctorMetricsDTO doctorMetricsDTO, double totalAmountCredited) {
        try {
            txtVwAppointmentNumber.setText(String.format(Locale.getDefault(), "%d", doctorMetricsDTO.doctorAppointments));
            txtVwEnquiriesNumber.setText(String.format(Locale.getDefault(), "%d", doctorMetricsDTO.doctorEnquiries));
            txtVwConsultNumber.setText(String.format(Locale.getDefault(), "%d", doctorMetricsDTO.doctorConsults));

            txtVwAppointmentAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", mContext), doctorMetricsDTO.appointmentsPaid));
            txtVwEnquiriesAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", mContext), doctorMetricsDTO.enquiriesPaid));
            txtVwConsultAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", mContext), doctorMetricsDTO.consultsPaid));

            txtVwTotalAmount.setText(String.format(Locale.getDefault(), "%s%d", RavenUtils.getCurrencySymbol("", mContext), doctorMetricsDTO.totalPaid));
            txtVwTotalAmountCredited.setText(String.format(Locale.getDefault(), "%s%.0f", RavenUtils.getCurrencySymbol("", mContext), totalAmountCredited));

            setEnquiryConversionData(doctorMetricsDTO.enquiryUtilization);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds two lines of text; for 42 this gives "42%" then "utilized". Only the first
     * conversionValue.length() characters, the three characters of "42%", get the accent colour
     * and 0.9 relative size.
     */
    private void setEnquiryConversionData(int enquiryUtilization) {
        String allValues = String.format(Locale.getDefault(), "%d%%\nutilized", enquiryUtilization);
        String conversionValue = String.format(Locale.getDefault(), "%d%%", enquiryUtilization);
        SpannableString spannableString = new SpannableString(allValues);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_accent)), 0, conversionValue.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(.9f), 0, conversionValue.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        txtVwEnquiryConversion.setText(spannableString);
    }

    @OnClick(R.id.txtVwReportIssue)
    public void onClick() {
        new NegativeFeedbackDialog(mContext, "dr_revenue", "", false, "").show();
    }

    @OnClick(R.id.linearLayoutFilter)
    public void onFilterTapped() {
        // A tap on the surrounding row opens the spinner's dropdown as if the spinner itself had
        // been tapped.
        spinnerFilter.performClick();
    }

    /**
     * Returns the selected index in the filter array, or AdapterView.INVALID_POSITION when nothing
     * is selected.
     */
    public int getCurrentFilter() {
        return spinnerFilter.getSelectedItemPosition();
    }

    @OnItemSelected(R.id.spinnerFilter)
    public void onItemSelected(int position) {
        if (onFilterSelectedListener != null)
            onFilterSelectedListener.onFilterSelected(position);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }
}
