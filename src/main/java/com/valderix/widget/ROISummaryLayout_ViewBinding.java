/*
 * Wires ROISummaryLayout's annotated fields and handlers to views under a source view. It looks up
 * each view by id, casts it, and installs listeners that call back into the layout.
 * findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong type,
 * and the quoted description names the affected field or method. The three views that carry
 * listeners are kept so that unbind can detach them. unbind also nulls every bound field and works
 * only once.
 */
package com.valderix.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class ROISummaryLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private ROISummaryLayout target;

  /**
   * The spinner, kept so that unbind can clear its item-selected listener.
   */
  private View view2131297914;

  /**
   * The report-issue text view, kept so that unbind can clear its click listener.
   */
  private View view2131298618;

  /**
   * The filter row has no field on the layout, only a click handler, so this reference is the only
   * way to detach it.
   */
  private View view2131297114;

  public ROISummaryLayout_ViewBinding(final ROISummaryLayout target, View source) {
    this.target = target;

    View view;
    // The spinner is both a bound field and the source of selection events, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.spinnerFilter, "field 'spinnerFilter' and method 'onItemSelected'");
    target.spinnerFilter = Utils.castView(view, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
    view2131297914 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the adapter view, the row view and the row id are
        // dropped.
        target.onItemSelected(p2);
      }

      // A cleared selection is not reported to the layout.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.txtVwConsultNumber = Utils.findRequiredViewAsType(source, R.id.txtVwConsultNumber, "field 'txtVwConsultNumber'", CustomFontTextView.class);
    target.txtVwAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.txtVwAppointmentNumber, "field 'txtVwAppointmentNumber'", CustomFontTextView.class);
    target.txtVwEnquiriesNumber = Utils.findRequiredViewAsType(source, R.id.txtVwEnquiriesNumber, "field 'txtVwEnquiriesNumber'", CustomFontTextView.class);
    target.txtVwConsultAmount = Utils.findRequiredViewAsType(source, R.id.txtVwConsultAmount, "field 'txtVwConsultAmount'", CustomFontTextView.class);
    target.txtVwAppointmentAmount = Utils.findRequiredViewAsType(source, R.id.txtVwAppointmentAmount, "field 'txtVwAppointmentAmount'", CustomFontTextView.class);
    target.txtVwEnquiriesAmount = Utils.findRequiredViewAsType(source, R.id.txtVwEnquiriesAmount, "field 'txtVwEnquiriesAmount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVwReportIssue, "field 'txtVwReportIssue' and method 'onClick'");
    target.txtVwReportIssue = Utils.castView(view, R.id.txtVwReportIssue, "field 'txtVwReportIssue'", CustomFontTextView.class);
    view2131298618 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtVwTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtVwTotalAmount, "field 'txtVwTotalAmount'", CustomFontTextView.class);
    target.txtVwTotalAmountCredited = Utils.findRequiredViewAsType(source, R.id.txtVwTotalAmountCredited, "field 'txtVwTotalAmountCredited'", CustomFontTextView.class);
    target.txtVwEnquiryConversion = Utils.findRequiredViewAsType(source, R.id.txtVwEnquiryConversion, "field 'txtVwEnquiryConversion'", CustomFontTextView.class);
    // The filter row is looked up only to attach onFilterTapped and is never assigned to a field
    // on the target.
    view = Utils.findRequiredView(source, R.id.linearLayoutFilter, "method 'onFilterTapped'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterTapped();
      }
    });
  }

  @Override
  public void unbind() {
    ROISummaryLayout target = this.target;
    // A second call throws here rather than touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any layout method that uses them throws NullPointerException;
    // loadDataIntoUi would only log it through its catch.
    target.spinnerFilter = null;
    target.txtVwConsultNumber = null;
    target.txtVwAppointmentNumber = null;
    target.txtVwEnquiriesNumber = null;
    target.txtVwConsultAmount = null;
    target.txtVwAppointmentAmount = null;
    target.txtVwEnquiriesAmount = null;
    target.txtVwReportIssue = null;
    target.txtVwTotalAmount = null;
    target.txtVwTotalAmountCredited = null;
    target.txtVwEnquiryConversion = null;

    ((AdapterView<?>) view2131297914).setOnItemSelectedListener(null);
    view2131297914 = null;
    view2131298618.setOnClickListener(null);
    view2131298618 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
