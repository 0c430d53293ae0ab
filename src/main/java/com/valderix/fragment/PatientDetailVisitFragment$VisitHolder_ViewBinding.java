/*
 * Looks up each view of one visit row by id in the inflated row and stores it in the matching
 * VisitHolder field, and routes taps on the edit row to the holder's onEditClicked. A missing view
 * or one of the wrong type makes the constructor throw. The edit view is also kept in
 * lnrLytEditView so that unbind can take its click listener off again. unbind clears the holder's
 * fields and may run only once per binding.
 */
package com.valderix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PatientDetailVisitFragment$VisitHolder_ViewBinding implements Unbinder {
  private PatientDetailVisitFragment.VisitHolder target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View lnrLytEditView;

  public PatientDetailVisitFragment$VisitHolder_ViewBinding(
      final PatientDetailVisitFragment.VisitHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwVisitDate = Utils.findRequiredViewAsType(source, R.id.txtVwVisitDate, "field 'txtVwVisitDate'", CustomFontTextView.class);
    target.txtVwPayment = Utils.findRequiredViewAsType(source, R.id.txtVwPayment, "field 'txtVwPayment'", CustomFontTextView.class);
    target.lnrLytData = Utils.findRequiredViewAsType(source, R.id.lnrLytData, "field 'lnrLytData'", LinearLayout.class);
    target.txtVwClinic = Utils.findRequiredViewAsType(source, R.id.txtVwClinic, "field 'txtVwClinic'", CustomFontTextView.class);
    // The edit view is looked up once and used for both the field and the click listener, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.lnrLyt_edit, "field 'lnrLyt_edit' and method 'onEditClicked'");
    target.lnrLyt_edit = Utils.castView(view, R.id.lnrLyt_edit, "field 'lnrLyt_edit'", LinearLayout.class);
    lnrLytEditView = view;
    // The debouncing listener turns a quick burst of taps into a single doClick call, so only one
    // edit screen is opened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked(p0);
      }
    });
    target.lnrLyt_delete = Utils.findRequiredViewAsType(source, R.id.lnrLyt_delete, "field 'lnrLyt_delete'", LinearLayout.class);
    target.lnrLyt_email = Utils.findRequiredViewAsType(source, R.id.lnrLyt_email, "field 'lnrLyt_email'", LinearLayout.class);
    // This id is read from the im4a R class, while the other ids here come from the network R
    // class.
    target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
    target.vW_bottom_divider = Utils.findRequiredView(source, R.id.vW_bottom_divider, "field 'vW_bottom_divider'");
  }

  @Override
  public void unbind() {
    PatientDetailVisitFragment.VisitHolder target = this.target;
    // The target is read and cleared before the fields are reset, so a second call fails here and
    // does not touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwVisitDate = null;
    target.txtVwPayment = null;
    target.lnrLytData = null;
    target.txtVwClinic = null;
    target.lnrLyt_edit = null;
    target.lnrLyt_delete = null;
    target.lnrLyt_email = null;
    target.lnrLytFooterCTAs = null;
    target.vW_bottom_divider = null;

    // Taking the listener off drops the view's reference to the holder through the anonymous
    // listener.
    lnrLytEditView.setOnClickListener(null);
    lnrLytEditView = null;
  }
}
