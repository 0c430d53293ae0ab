/*
 * Connects the views of a NewRecordVisitActivity layout to the activity's fields and wires click
 * handlers, and unbind undoes both. The constructor looks up every view in source through
 * ButterKnife's Utils, which fails if a view is missing or has the wrong type. Each of the eight
 * clickable views is also kept in a view field of this class so unbind can later detach its
 * listener. unbind can run once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.valderix.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class NewRecordVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private NewRecordVisitActivity target;

  /**
   * Each view field below keeps one clickable view found in the constructor, so unbind can remove
   * the listener set on it.
   */
  private View view2131298573;

  private View view2131298364;

  private View view2131298338;

  private View view2131298706;

  private View view2131298547;

  private View view2131298577;

  private View view2131298595;

  private View view2131298757;

  public NewRecordVisitActivity_ViewBinding(final NewRecordVisitActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped first so the same View can be
    // cast into the typed field and also get a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtVwHintPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwHint_patientName, "field 'txtVwHintPatientName'", CustomFontTextView.class);
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.txtVw_patientName, "field 'txtVwPatientName' and method 'onTxtVwPatientClicked'");
    target.txtVwPatientName = Utils.castView(view, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    view2131298573 = view;
    // ButterKnife's debouncing listener drops a click that arrives before its re-enable step has
    // run, and that state is shared across all such listeners, so two fast taps on different views
    // here call only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPatientClicked();
      }
    });
    target.txtVwHintDate = Utils.findRequiredViewAsType(source, R.id.txtVwHint_date, "field 'txtVwHintDate'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_date, "field 'txtVwDate' and method 'onTxtVwDateClicked'");
    target.txtVwDate = Utils.castView(view, R.id.txtVw_date, "field 'txtVwDate'", CustomFontTextView.class);
    view2131298364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDateClicked();
      }
    });
    target.txtVwHintClinic = Utils.findRequiredViewAsType(source, R.id.txtVwHint_clinic, "field 'txtVwHintClinic'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_clinic, "field 'txtVwClinic' and method 'onTxtVwClinicClicked'");
    target.txtVwClinic = Utils.castView(view, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwClinicClicked();
      }
    });
    target.txtVwHintTreatment = Utils.findRequiredViewAsType(source, R.id.txtVwHint_treatment, "field 'txtVwHintTreatment'", CustomFontTextView.class);
    // The treatment row calls the general onViewClicked handler rather than a treatment-named one.
    view = Utils.findRequiredView(source, R.id.txtVw_treatment, "field 'txtVwTreatment' and method 'onViewClicked'");
    target.txtVwTreatment = Utils.castView(view, R.id.txtVw_treatment, "field 'txtVwTreatment'", CustomFontTextView.class);
    view2131298706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The complaint and consultation inputs are plain lookups with no listener, so they get no
    // view field and unbind only clears the activity's fields for them.
    target.editTextComplaint = Utils.findRequiredViewAsType(source, R.id.editText_complaint, "field 'editTextComplaint'", EditText.class);
    target.inputLayoutComplaint = Utils.findRequiredViewAsType(source, R.id.inputLayout_complaint, "field 'inputLayoutComplaint'", TextInputLayout.class);
    target.editTextConsultation = Utils.findRequiredViewAsType(source, R.id.editText_consultation, "field 'editTextConsultation'", EditText.class);
    target.inputLayoutConsultation = Utils.findRequiredViewAsType(source, R.id.inputLayout_consultation, "field 'inputLayoutConsultation'", TextInputLayout.class);
    target.txtVwHintNextAppointment = Utils.findRequiredViewAsType(source, R.id.txtVwHint_nextAppointment, "field 'txtVwHintNextAppointment'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_nextAppointment, "field 'txtVwNextAppointment' and method 'onTxtVwAppointmentClicked'");
    target.txtVwNextAppointment = Utils.castView(view, R.id.txtVw_nextAppointment, "field 'txtVwNextAppointment'", CustomFontTextView.class);
    view2131298547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwAppointmentClicked();
      }
    });
    target.txtVwHintPayment = Utils.findRequiredViewAsType(source, R.id.txtVwHint_payment, "field 'txtVwHintPayment'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_payment, "field 'txtVwPayment' and method 'onTxtVwPaymentClicked'");
    target.txtVwPayment = Utils.castView(view, R.id.txtVw_payment, "field 'txtVwPayment'", CustomFontTextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPaymentClicked();
      }
    });
    target.txtVwHintPrescription = Utils.findRequiredViewAsType(source, R.id.txtVwHint_prescription, "field 'txtVwHintPrescription'", CustomFontTextView.class);
    // This id comes from com.valderix.network.R, unlike the others. The lookup and the cast use the
    // same class, so both refer to the same id.
    view = Utils.findRequiredView(source, com.valderix.network.R.id.txtVw_prescription, "field 'txtVwPrescription' and method 'onTxtVwPrescriptionClicked'");
    target.txtVwPrescription = Utils.castView(view, com.valderix.network.R.id.txtVw_prescription, "field 'txtVwPrescription'", CustomFontTextView.class);
    view2131298595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPrescriptionClicked();
      }
    });
    // The scroll container and progress bar take no clicks and are bound by type only.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", ProgressBar.class);
    // The done button is the last clickable view and calls onDoneClicked.
    view = Utils.findRequiredView(source, R.id.txtDone, "field 'txtDone' and method 'onDoneClicked'");
    target.txtDone = Utils.castView(view, R.id.txtDone, "field 'txtDone'", CustomFontTextView.class);
    view2131298757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    // The last two lookups carry no handlers.
    target.cardVwDone = Utils.findRequiredViewAsType(source, R.id.cardVw_done, "field 'cardVwDone'", CardView.class);
    target.clPrescription = Utils.findRequiredViewAsType(source, R.id.cl_prescription, "field 'clPrescription'", ConstraintLayout.class);
  }

  /**
   * Takes target into a local and clears the field before touching anything, so a repeat call hits
   * the IllegalStateException instead of re-clearing fields.
   */
  @Override
  public void unbind() {
    NewRecordVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbind.
    target.toolbar = null;
    target.txtVwHintPatientName = null;
    target.txtVwPatientName = null;
    target.txtVwHintDate = null;
    target.txtVwDate = null;
    target.txtVwHintClinic = null;
    target.txtVwClinic = null;
    target.txtVwHintTreatment = null;
    target.txtVwTreatment = null;
    target.editTextComplaint = null;
    target.inputLayoutComplaint = null;
    target.editTextConsultation = null;
    target.inputLayoutConsultation = null;
    target.txtVwHintNextAppointment = null;
    target.txtVwNextAppointment = null;
    target.txtVwHintPayment = null;
    target.txtVwPayment = null;
    target.txtVwHintPrescription = null;
    target.txtVwPrescription = null;
    target.mainContent = null;
    target.progBar = null;
    target.txtDone = null;
    target.cardVwDone = null;
    target.clPrescription = null;

    // Each anonymous listener captures target, so detaching it keeps the view from holding the
    // activity; the view field is then cleared too.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131298364.setOnClickListener(null);
    view2131298364 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298706.setOnClickListener(null);
    view2131298706 = null;
    view2131298547.setOnClickListener(null);
    view2131298547 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131298595.setOnClickListener(null);
    view2131298595 = null;
    view2131298757.setOnClickListener(null);
    view2131298757 = null;
  }
}
