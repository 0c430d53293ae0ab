/*
 * Binds the fragment's view fields to views found by id in a source view and routes clicks on nine
 * of them to the fragment's single onClick. Each clickable view is kept in its own field so that
 * unbind can detach its listener. unbind nulls every bound field in the fragment, detaches those
 * listeners, and can run only once per binding.
 */
package com.valderix.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MultipleAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MultipleAppointmentFragment target;

  /**
   * These fields keep the clickable views so unbind can clear their listeners after the fragment's
   * own fields are nulled.
   */
  private View view2131298573;

  private View view2131296409;

  private View view2131298427;

  private View view2131298700;

  private View view2131298628;

  private View view2131296465;

  private View view2131298723;

  private View view2131298348;

  private View view2131296408;

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * has another type, with the quoted field name in the message; the source must therefore contain
   * every listed id with a matching type.
   */
  @UiThread
  public MultipleAppointmentFragment_ViewBinding(final MultipleAppointmentFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_patientName, "field 'txtVwPatientName' and method 'onClick'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // loop, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onClick switches on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'btnAddPatient' and method 'onClick'");
    target.btnAddPatient = Utils.castView(view, R.id.btn_add_patient, "field 'btnAddPatient'", CustomFontTextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and the binding keeps no
    // reference of its own to them.
    target.editAppointmentCount = Utils.findRequiredViewAsType(source, R.id.edit_appointmentCount, "field 'editAppointmentCount'", EditText.class);
    target.editDayCount = Utils.findRequiredViewAsType(source, R.id.edit_dayCount, "field 'editDayCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtVw_from, "field 'txtVwFrom' and method 'onClick'");
    target.txtVwFrom = Utils.castView(view, R.id.txtVw_from, "field 'txtVwFrom'", CustomFontTextView.class);
    view2131298427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_to, "field 'txtVwTo' and method 'onClick'");
    target.txtVwTo = Utils.castView(view, R.id.txtVw_to, "field 'txtVwTo'", CustomFontTextView.class);
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_selectPackage, "field 'txtVwSelectPackage' and method 'onClick'");
    target.txtVwSelectPackage = Utils.castView(view, R.id.txtVw_selectPackage, "field 'txtVwSelectPackage'", CustomFontTextView.class);
    view2131298628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerClinic = Utils.findRequiredViewAsType(source, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    target.edtTxtNotes = Utils.findRequiredViewAsType(source, R.id.edtTxt_notes, "field 'edtTxtNotes'", EditText.class);
    target.checkboxMsg = Utils.findRequiredViewAsType(source, R.id.checkbox_msg, "field 'checkboxMsg'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'buttonDone' and method 'onClick'");
    target.buttonDone = Utils.castView(view, R.id.btn_done, "field 'buttonDone'", Button.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_viewCalendar, "field 'txtVwViewCalendar' and method 'onClick'");
    target.txtVwViewCalendar = Utils.castView(view, R.id.txtVw_viewCalendar, "field 'txtVwViewCalendar'", CustomFontTextView.class);
    view2131298723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_consultnatName, "field 'txtVwConsultantName' and method 'onClick'");
    target.txtVwConsultantName = Utils.castView(view, R.id.txtVw_consultnatName, "field 'txtVwConsultantName'", CustomFontTextView.class);
    view2131298348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_consultant, "field 'btnAddConsultant' and method 'onClick'");
    target.btnAddConsultant = Utils.castView(view, R.id.btn_add_consultant, "field 'btnAddConsultant'", CustomFontTextView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnrLytAddedConsultants = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consultnatList, "field 'lnrLytAddedConsultants'", LinearLayout.class);
  }

  /**
   * Clears the fragment's bound fields first, then detaches each stored listener and drops the
   * view, so neither side keeps the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MultipleAppointmentFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwPatientName = null;
    target.btnAddPatient = null;
    target.editAppointmentCount = null;
    target.editDayCount = null;
    target.txtVwFrom = null;
    target.txtVwTo = null;
    target.txtVwSelectPackage = null;
    target.spinnerClinic = null;
    target.edtTxtNotes = null;
    target.checkboxMsg = null;
    target.buttonDone = null;
    target.mainContent = null;
    target.txtVwViewCalendar = null;
    target.txtVwConsultantName = null;
    target.btnAddConsultant = null;
    target.lnrLytAddedConsultants = null;

    // Each listener holds the fragment through the captured target, so removing them stops the old
    // views from keeping the fragment reachable.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131298427.setOnClickListener(null);
    view2131298427 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131298723.setOnClickListener(null);
    view2131298723 = null;
    view2131298348.setOnClickListener(null);
    view2131298348 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
